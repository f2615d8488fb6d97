/*
 * Builds the checkout page. A logged-in member sees an eCoupon sliding drawer listing
 * Member.eCouponList, an expandable summary of the purchased items, and buttons that go on to the
 * checkout summary with or without a coupon; a guest sees only a sign-in panel that opens
 * LoginActivity. If Bills holds any error codes, a shopping cart fragment replaces this one,
 * although the rest of the view is still built. Tapping a coupon opens Fragment_AdvWebView through
 * a landing URL, and Manager_Page.isOpenedUseCoupon records whether the drawer is open. Once the
 * view is ready, the quantity and total are reported to Brasavo (outside the test environment),
 * TrackingUtil and Facebook app events.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brasavo.tracking.BrasavoTracking;
import com.facebook.AppEventsConstants;
import com.facebook.AppEventsLogger;
import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.ExpAdapter_Checkout_Summary;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Ecoupon;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.WrapSlidingDrawer;

import java.util.HashMap;

public class Fragment_Checkout extends Fragment {
	private static final String TAG = "Fragment_Checkout";
	
	Fragment_Checkout fc = this;
	/**
	 * The fragment is not yet attached when fields are initialised, so getActivity() yields null
	 * here. onAttach assigns the real activity, and the click handlers below rely on that.
	 */
	private FragmentActivity fcActivity = getActivity();
	
	public static WrapSlidingDrawer ecouponsDrawer;
	public static ImageView iv_ecou_drawer_bg;
	
	private ExpandableListView checkoutExpList;
	private LinearLayout ll_buttons;
	private TextView tv_noEcoupon;
	public static ListView lv_ecoupon;
	
	/**
	 * Pairs with the automatic opening further down. Passing slowly animates the drawer shut,
	 * otherwise it snaps closed; either way the dim background is hidden and
	 * Manager_Page.isOpenedUseCoupon is cleared.
	 */
	final void closeECouponDrawer(boolean slowly) {
		if (slowly) {
			ecouponsDrawer.animateClose();
		} else {
			ecouponsDrawer.close();
		}
		iv_ecou_drawer_bg.setVisibility(View.INVISIBLE);
		Manager_Page.isOpenedUseCoupon = false;
	}
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        fcActivity = (FragmentActivity)activity;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_checkout, container, false);
		
		TrackingUtil.sendGAScreens(getActivity(), "Checkout");
		
		// header on top of the eCoupon sliding drawer list
		lv_ecoupon = (ListView) view.findViewById(R.id.lv_ecoupon);
		View header = getActivity().getLayoutInflater().inflate(R.layout.view_listview_header_vip_club, null);
		ImageView headerIV = (ImageView) header.findViewById(R.id.iv_listview_header);
		if(Member.getFinalLocale().contains("zh"))	headerIV.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.coupon_list_header_notification_zh));
		else 	headerIV.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.coupon_list_header_notification));
		// The header is added before setAdapter, which older ListView versions require. It becomes
		// row 0, so the item click handler shifts positions by one.
		lv_ecoupon.addHeaderView(header);
		
		Manager_Page.setCurrentPage(1501);
		Manager_ActionBar.refreshActionbarTitleWithShoppingCart(getActivity());
		
		tv_noEcoupon 			= (TextView) view.findViewById(R.id.tv_noEcoupon);
		ll_buttons 				= (LinearLayout) view.findViewById(R.id.ll_buttons);
		
		checkoutExpList 		= (ExpandableListView) view.findViewById(R.id.checkoutExpList);
		
		ecouponsDrawer 			= (WrapSlidingDrawer) view.findViewById(R.id.ecouponSlidingDrawer);
		iv_ecou_drawer_bg		= (ImageView) view.findViewById(R.id.iv_ecou_drawer_bg);
		
		if (Member.isLoggedIn()) {
			
			Bills.showErrorLog(fc.getActivity());
			
			// Execution continues after this transaction is committed, so the checkout views are
			// still filled in even when the cart replaces them.
			if (Bills.errPCodeHM.size() > 0 || Bills.checkoutErrorCodeList.size() > 0) {
				LoadingDialog.endDA();//close dialog;
				Manager_Page.changePage(fc.getActivity(), 16, false);
				Fragment_ShoppingCart fsc = new Fragment_ShoppingCart();
				fc.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fsc, "SHOPPING_CART").addToBackStack(null).commit();
			}

			//when user is logged in, show ecoupon at initial state
			Bundle args = getArguments();
			
			// The adapter reads Member.eCouponList directly, so the list shows that static list
			// as it is now.
			ecouponAdapter.notifyDataSetChanged();
			lv_ecoupon.setAdapter(ecouponAdapter);
			
			lv_ecoupon.setVisibility(View.VISIBLE);
			tv_noEcoupon.setVisibility(View.GONE);
			
			// The buttons layout is always shown
			ll_buttons.setVisibility(View.VISIBLE);
			// The drawer opens by itself only when arriving from the shopping cart with that flag
			// true and no coupon chosen yet.
			if (args!= null && args.containsKey("checkoutFromShoppingCart") && args.getBoolean("checkoutFromShoppingCart") && Bills.selectedEcoupon.size()==0) {
				iv_ecou_drawer_bg.setVisibility(View.VISIBLE);
				ecouponsDrawer.animateOpen();
				Manager_Page.isOpenedUseCoupon = true;
			}
			
//			checkout process summary, purchased item price info
			TrackingUtil.sendGAScreens(getActivity(), "Use eCoupon");
			ExpAdapter_Checkout_Summary newExpAdapter = new ExpAdapter_Checkout_Summary(fc.getActivity(), true);
			checkoutExpList.setAdapter(newExpAdapter);
			new StringBuilder("onPostExecute FINISHED. Fragments_Checkout process = ")
					.append((Bills.checkoutErrorCodeList.size() > 0)? "Error" : "Success").toString();
		}
		
		LinearLayout main_checkout 			= (LinearLayout) view.findViewById(R.id.ll_drawer1_mainPage);
		LinearLayout checkout_sign_in_space = (LinearLayout) view.findViewById(R.id.ll_drawer1_need_login_page);
		
		// Both panels read the same login state, so exactly one of them is visible.
		main_checkout.setVisibility(Member.isLoggedIn() ? View.VISIBLE : View.GONE);
		checkout_sign_in_space.setVisibility(Member.isLoggedIn() ? View.GONE : View.VISIBLE);
		
		((FrameLayout) view.findViewById(R.id.fl_use_ecoupon)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtil.sendGAScreens(fcActivity, "No e-Coupon is needed");
				Bundle args = new Bundle();
				args.putBoolean("checkoutFromEcoupon", true);
				// The two buttons differ only in the page code they request from Manager_Page.
				// Each passes checkoutFromEcoupon, closes the drawer with animation so the open
				// flag is cleared, and replaces the content with the summary on the back stack
				// named for the shopping cart.
				Fragment fCS = new FragmentGenerator().genFcsByAgencyPage(fcActivity, Manager_Page.getPageCode(fcActivity, true, 0));
				fCS.setArguments(args);
				closeECouponDrawer(true);
				fcActivity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fCS, Manager_Page.TAG_CHECKOUT_SUMMARY)
					.addToBackStack(Manager_Page.TAG_SHOPPING_CART)
					.commit();
			}
		});
		
		((FrameLayout) view.findViewById(R.id.fl_checkout_redeem_button)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// redeem selected coupon;
				Bundle args = new Bundle();
				args.putBoolean("checkoutFromEcoupon", true);
				Fragment fCS = new FragmentGenerator().genFcsByAgencyPage(fcActivity, Manager_Page.getPageCode(fcActivity, false, Manager_Page.TAB_INDEX_CHECKOUT));
				fCS.setArguments(args);
				closeECouponDrawer(true);
				fcActivity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fCS, Manager_Page.TAG_CHECKOUT_SUMMARY)
					.addToBackStack(Manager_Page.TAG_SHOPPING_CART)
					.commit();
			}
		});
		
		lv_ecoupon.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				TrackingUtil.sendGAScreens(fcActivity, "eCoupon page");
				// the first row is the list header
				if (position - 1 >= 0) {
					// For example, row 3 in the list maps to coupon index 2.
					int pos = position-1;
					String couponLink = (Member.eCouponList.get(pos).getEcouponLink().equals(null) || Member.eCouponList.get(pos).getEcouponLink().equals(""))
							? "" : Member.eCouponList.get(pos).getEcouponLink();
					// The coupon link is appended as redirectUrl after Uri.encode, so its own
					// query characters stay inside one parameter: "a?b=1&c=2" becomes
					// "a%3Fb%3D1%26c%3D2". An empty link gives an empty redirectUrl.
					String landing_url = getString(R.string.MAIN_URL) + "landing.htm?init=1&u1=" + Member.getUserID() + "&language="
							+ Member.getLocale();
					Bundle args = new Bundle();
					// Fragment_AdvWebView reads this "miniSite" key and loads the URL only when it
					// is non-empty.
					args.putString("miniSite", landing_url + "&redirectUrl=" + Uri.encode(couponLink));
					Fragment eCou = new FragmentGenerator().genFragAdv(fcActivity, Manager_Page.CODE_FRAGMENT_ADV_WEBVIEW);
					eCou.setArguments(args);
					fcActivity.getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, eCou, Manager_Page.TAG_ADVWEBVIEW)
						.addToBackStack(Manager_Page.TAG_SHOPPING_CART)
						.commit();
				}

			}
		});
		
		((FrameLayout) view.findViewById(R.id.fl_col_all)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Manager_Page.toPage(fc.getActivity(), FragmentGenerator.getInstance().createFragment(Manager_Page.CODE_FRAGMENT_VOUCHER_OVERVIEW));
			}
		});
		
		((FrameLayout) view.findViewById(R.id.fl_drawer1_need_login_button_relative)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.needReturnCheckout = true;
				Intent i = new Intent(getActivity(), LoginActivity.class);
				getActivity().startActivity(i);
			}
		});
		
		iv_ecou_drawer_bg.setOnClickListener(new OnClickListener() {//If user wants to close the voucher drawer and leave to another frag;
			@Override
			public void onClick(View v) {
				// Tapping the dimmed background closes the drawer without animation.
				closeECouponDrawer(false);
			}
		});
		
		LoadingDialog.endDA();
		
		// The Brasavo tracker is created once, cached in the static LoginActivity.ar and reused
		// afterwards. Any exception here is printed and dropped, so the page is still returned.
		if (!DEBUGMODE.checkIfInTestingEnv()) {
			try {
				HashMap<String, String> attributes = new HashMap<String, String>();
				attributes.put("QTY", "" + Member.getTotalQuantity());
				attributes.put("VALUE", "" + Member.oneDigit.format(Bills.getTotalFee()));
				if (LoginActivity.ar == null)	LoginActivity.ar = BrasavoTracking.getInstance(getActivity(), getActivity()
						.getResources().getString(R.string.BrasavoTracking_KEY));
				LoginActivity.ar.brasavoTracking("CHK",attributes);
			} catch (Exception e) { e.printStackTrace(); }
		}
		
		// item count & total price
		double price = Bills.getTotalFee();
        try {
        	price = Double.parseDouble(Member.oneDigit.format(Bills.getTotalFee()));
		} catch (Exception e) { }
		TrackingUtil.sendGAEvent(fcActivity, "checkout", "" + Member.oneDigit.format(Bills.getTotalFee()));
		Bundle params = new Bundle();
		params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, Member.getTotalQuantity());
		// The initiated-checkout event carries price as its value and the total quantity as the
		// item count.
		AppEventsLogger logger = AppEventsLogger.newLogger(fcActivity, getResources().getString(R.string.facebook_app_id), null);
		logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);
		
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * getCount follows the live size of Member.eCouponList, so notifyDataSetChanged is enough to
	 * show changes to it.
	 */
	BaseAdapter ecouponAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return Member.eCouponList.size();
		}

		@Override
		public Object getItem(int position) {
			// Positions here exclude the header, because ListView wraps the adapter once a header
			// is added, so no shift is needed, unlike in the click handler.
			return Member.eCouponList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return Member.eCouponList.indexOf(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final int pos = position;
			// Recycled rows come back with their old contents, so every field below is set on each
			// call.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.util_ecoupon, null);
			}

			// CVS marker for CVS eCoupons
			ImageView iv_ecoupon_icon_cvsMarker = (ImageView) convertView.findViewById(R.id.iv_ecoupon_icon_cvsMarker);
			// Both visibilities are set so a recycled row never keeps the marker from an earlier
			// CVS coupon.
			iv_ecoupon_icon_cvsMarker.setVisibility((Member.eCouponList.get(pos).getEcouponLink().contains("cvs"))
					? View.VISIBLE : View.GONE);
			
			((TextView) convertView.findViewById(R.id.ec_title)).setText(Member.eCouponList.get(pos).getEcouponTitle());
			((TextView) convertView.findViewById(R.id.ec_content)).setText(Member.eCouponList.get(pos).getEcouponDesc());
			return convertView;
		}
	};
}
