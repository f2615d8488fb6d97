/*
 * Shows a list of promotions and, when one is tapped, either a detail panel inside the same layout
 * or a two-column product list. onCreateView records the screen for tracking, sets the current
 * page code and calls init. init starts a private HandlerThread, binds the views and posts
 * getPromotion to that thread. promotionArray backs both exclusiveOfferAdapter and onItemClick, so
 * a list position indexes straight into it. onItemClick branches on the promotion's ptype, and
 * onDestroyView quits the thread so it does not outlive the view.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.androidquery.AQuery;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.Promotion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Fragment_ExclusiveOffer extends Fragment implements AdapterView.OnItemClickListener {
	private static final String TAG = Fragment_ExclusiveOffer.class.getSimpleName();
	/**
	 * Row positions from the ListView are used directly as indexes here, both by the adapter and
	 * by onItemClick.
	 */
	ArrayList<Promotion> promotionArray = new ArrayList<Promotion>();
	ListView promotionList;
	/**
	 * Static, so these hold the views of the most recently created instance; onItemClick hides
	 * frontpage and shows backpage to switch from the list to the detail panel.
	 */
	public static RelativeLayout frontpage, backpage;
	private TextView tv_name, tv_date, tv_des;
	private ImageView iv_promote_detail;
	AQuery imageQuery;
	Dialog daloading;
	/**
	 * Stays -1 until a promotion with ptype 1 or 2 is clicked, then holds that ptype; being
	 * static, it is shared by every instance.
	 */
	public static int isPromoteDetailType = -1;

	/**
	 * Posts to mThread's looper; both are created in init and the thread is quit in onDestroyView,
	 * so each view lifetime owns one thread.
	 */
	private Handler mThreadHandler;
	private HandlerThread mThread;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_exclusiveoffer, container, false);

		TrackingUtil.sendGAScreens(Fragment_ExclusiveOffer.this.getActivity(), "Exclusive Offer");

		// The page code is set before the action bar title is refreshed.
		Manager_Page.setCurrentPage(10);
		Manager_ActionBar.refreshActionbarTitleWithNonList(getActivity());

		init(rootView);
		
		LoadingDialog.endDA();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mThread != null) {
			mThread.quit();
		}
	}

	private void init(View rootView){
		mThread = new HandlerThread("name");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());

		promotionList = (ListView) rootView.findViewById(R.id.list_exclusiveOffer);
		promotionList.setOnItemClickListener(this);

		frontpage = (RelativeLayout) rootView.findViewById(R.id.relTitle);
		backpage = (RelativeLayout) rootView.findViewById(R.id.relDetail);
		iv_promote_detail = (ImageView)rootView.findViewById(R.id.iv_promote_detail);

		tv_name = (TextView) rootView.findViewById(R.id.tv_name);
		tv_date = (TextView) rootView.findViewById(R.id.tv_validdate);
		tv_des = (TextView) rootView.findViewById(R.id.tv_description);

		LoadingDialog.startDA(this.getActivity());

		// getPromotion runs on the background thread, not the main thread.
		mThreadHandler.post(getPromotion);

	}

	// Loads the promotions in the background thread
	private Runnable getPromotion = new GetPromotionRunnable(this);

	/**
	 * getItemId returns the position itself, so item ids are only stable while promotionArray
	 * keeps its order.
	 */
	public BaseAdapter exclusiveOfferAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return promotionArray.size();
		}

		@Override
		public Object getItem(int position) {
			Promotion promotionitem = promotionArray.get(position);
			return promotionitem;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			AQuery imageQuery;
			// A recycled convertView is reused; a row is inflated only when none is passed in.
			if(v == null)  
			{  
				v = getLayoutInflater(null).inflate(R.layout.exclusive_offer_row, null);
			}  
			imageQuery = new AQuery(v);

			String imageURL;
			Promotion promo = (Promotion)exclusiveOfferAdapter.getItem(position);
			// A locale containing "zh", such as "zh_TW", picks the default image URL; any other,
			// such as "en_US", picks the EN URL.
			if (Member.locale.contains("zh")) {
				imageURL = promo.getPromoOfferImgUrl();
			} else {
				imageURL = promo.getPromoOfferImgUrlEN();
			}

			// A null URL, or one equal to Link.URLResources ignoring case, clears the image
			// instead of loading one, so a recycled row never keeps the previous promotion's
			// picture; otherwise AQuery loads into the row with file caching and exclusive_offer
			// as the fallback.
			if (imageURL != null && !imageURL.equalsIgnoreCase(Link.URLResources)) {
				// the loaded image is shown automatically once downloaded
				imageQuery
						.id(R.id.imageview_promotion_offer_image)
						.image(imageURL, false, true, 0,
								R.drawable.exclusive_offer);

			} else {
				((ImageView) v.findViewById(R.id.imageview_promotion_offer_image)).setImageDrawable(null);
			}
			return v;
		}
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View itemClicked, int position, long id) {

		Promotion promo = promotionArray.get(position);

		// Only ptype 1 (detail panel) and ptype 2 (product list) are handled; any other ptype
		// makes the click do nothing.
		if (promo.getPtype() == 1) {
			Manager_Page.setCurrentPage(1000);
			isPromoteDetailType = promo.getPtype();
			String title="", content="";

			// Language code 1001 reads the EN fields, 1002 the CN fields and 1003 the TW fields;
			// any other value falls back to the TW fields.
			switch (Manager_Language.getLang()) {
			case 1001:
				title = promo.getTandCEN();
				content = promo.getDescEN();
				break;
			case 1002:
				title = promo.getTandCCN();
				content = promo.getDescCN();
				break;
			case 1003:
				title = promo.getTandCTW();
				content = promo.getDescTW();
				break;
			default:
				title = promo.getTandCTW();
				content = promo.getDescTW();
				break;
			} 

			frontpage.setVisibility(View.GONE);
			backpage.setVisibility(View.VISIBLE);

			String imageURL;

			// The imageQuery field is rebuilt around the detail image view, with
			// product_image_icon as the fallback drawable.
			imageQuery = new AQuery(iv_promote_detail);
			if (Member.locale.contains("zh")) {
				imageURL = promo.getPromoOfferImgUrl();
			} else {
				imageURL = promo.getPromoOfferImgUrlEN();
			}

			imageQuery
			.id(R.id.iv_promote_detail)
			.image(imageURL, false, true, 0, R.drawable.product_image_icon);

			tv_name.setText(content);
			// getEndDate is treated as epoch milliseconds and formatted in the device's default
			// time zone; for example, 0 formats as "01/01/1970" in UTC.
			long date = promotionArray.get(position).getEndDate();
			Date d = new Date(date);

			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

			String Date = formatter.format(d);

			tv_date.setText(getResources().getString(R.string.valid_from) + ": " + Date);
			tv_des.setText(getResources().getString(R.string.description) + ":" + "\n\n" + title);


			} else if (promo.getPtype() == 2) {
				Manager_Page.setCurrentPage(1000);
				isPromoteDetailType = promo.getPtype();

				// The clicked promotion is stored in the static Promotion.choosenPromotion before
				// the list refresh is triggered.
				Promotion.choosenPromotion = (Promotion)exclusiveOfferAdapter.getItem(position);

				// The last argument tags the list with the promotion id; an id of 42 gives
				// "exclusiveOffer_42".
				Manager_TwoColumnList.refreshTwoColumnsList("EXCLUSIVE_OFFER", 
						getActivity(), ProductListActivity.productListFragment, getFragmentManager(), "exclusiveOffer_" + promo.getId());
			}
		}

}
