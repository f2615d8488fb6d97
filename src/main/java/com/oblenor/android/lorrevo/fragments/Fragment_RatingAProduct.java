/*
 * Lets the user rate a product with one to five stars, a title and a comment, and posts the rating
 * to the server. The product code comes from Fragment_ProductDetailPage.pCode, replaced by a
 * non-empty "pCode" argument when one is given. Star taps set ratedStar and repaint the stars;
 * submit needs a non-empty title and at least one star, then posts addComment to a new
 * HandlerThread. addComment calls the rating URL and reports back on the UI thread with a toast,
 * popping the back stack on success. The view-product link opens the detail page for the same
 * code.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.confs.Utility;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_RatingAProduct extends Fragment implements View.OnClickListener {

	EditText et_title;
	EditText et_comment;

	private View contentV;

	private HandlerThread mHandlerThread;
	private Handler mHandler;

	/**
	 * Static, so it is shared by all instances and holds whatever the latest onCreateView
	 * resolved.
	 */
	static String pCode;

	FragmentActivity frActivity = getActivity();
	/**
	 * 0 means no star picked yet; a star tap sets 1 to 5.
	 */
	int ratedStar = 0;
	/**
	 * Kept up to date by the title field's TextWatcher.
	 */
	boolean hasTitle;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws if the host activity is not a FragmentActivity.
		frActivity = (FragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (Fragment_ProductDetailPage.pCode == null) {
			pCode = "";
		} else {
			pCode = Fragment_ProductDetailPage.pCode;
		}

		Bundle myArgs = getArguments();
		if (myArgs != null) {
			if (myArgs.containsKey("pCode")) {
				// Only a non-null, non-empty value replaces the code; a "pCode" argument of ""
				// keeps the value from the product page.
				if (myArgs.getString("pCode") != null && !myArgs.getString("pCode").equals("")) {
					pCode = myArgs.getString("pCode");
				}
			}
		}

		contentV = inflater.inflate(R.layout.layout_rating_a_product, container, false);

		Manager_ActionBar.forcedSetSubtitle(getActivity(), "");
		Manager_ActionBar.forcedSetTitleWithColor(getActivity(), R.color.drawable_state_actionbar_title_val,
				getActivity().getResources().getString(R.string.shopping_cart_rate_product_comment));

		ImageView imgStar1 = (ImageView) contentV.findViewById(R.id.iv_star1);
		ImageView imgStar2 = (ImageView) contentV.findViewById(R.id.iv_star2);
		ImageView imgStar3 = (ImageView) contentV.findViewById(R.id.iv_star3);
		ImageView imgStar4 = (ImageView) contentV.findViewById(R.id.iv_star4);
		ImageView imgStar5 = (ImageView) contentV.findViewById(R.id.iv_star5);
		TextView tv_view_product = (TextView) contentV.findViewById(R.id.tv_view_product);
		TextView tv_submit = (TextView) contentV.findViewById(R.id.tv_submit);
		
		et_title = (EditText) contentV.findViewById(R.id.et_title);
		et_comment = (EditText) contentV.findViewById(R.id.et_comment);

		// Reset on every view creation so a rebuilt view starts with no rating and no title.
		ratedStar = 0;
		hasTitle = false;

		et_title.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any character, including a space, counts as a title.
				if (et_title.getText().length() > 0) {
					hasTitle = true;
				} else {
					hasTitle = false;
				}
			}
		});

		imgStar1.setOnClickListener(this);
		imgStar2.setOnClickListener(this);
		imgStar3.setOnClickListener(this);
		imgStar4.setOnClickListener(this);
		imgStar5.setOnClickListener(this);
		tv_view_product.setOnClickListener(this);
		tv_submit.setOnClickListener(this);

		LoadingDialog.endDA();
		return contentV;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Runs on the HandlerThread, not the UI thread. It builds the URL from pCode, the comment, the
	 * star count as text and the title; success only when "Result" equals "true" ignoring case,
	 * while "Need login", any other value or a missing key count as failure.
	 */
	public Runnable addComment = new Runnable() {

		// Fields of this single Runnable instance, which every submission posts again.
		boolean addCommentSuccess, goToBought;

		@Override
		public void run() {
			String addCommentUrl = "";
			goToBought = false;
			try {
				addCommentUrl = URLs.getAddRatingCommentURL(pCode, et_comment.getText().toString(), ratedStar + "", et_title
						.getText().toString());
				JSONObject json = new JSONObject();
				json = GetJSON.doGet2(addCommentUrl);
				String logMsg = "addCommentUrl = " + addCommentUrl + "\n" + "json.toString(1) = " + json.toString();

				if (json.has("Result")) {
					String result = json.getString("Result");
					// Result: true
					if (result.equalsIgnoreCase("true")) {
						addCommentSuccess = true;
					} else if (result.equalsIgnoreCase("Need login")) {
						addCommentSuccess = false;
					} else {
						addCommentSuccess = false;
					}
				} else {
					addCommentSuccess = false;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The dialog is ended before the activity check, so it closes even when the fragment
			// has detached.
			LoadingDialog.endDA();
			final FragmentActivity activity = getActivity();
			if (activity == null) {
				// run() executes on the HandlerThread, so myLooper() is that thread's looper;
				// quitting it ends the thread when there is no activity to report to.
				Looper.myLooper().quit();
				return;
			}
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (addCommentSuccess) {
						Toast.makeText(activity, activity.getResources().getString(R.string.comment_add_success),
								Toast.LENGTH_SHORT).show();
						// On success the rating screen is popped to return to the previous one.
						activity.getSupportFragmentManager().popBackStack();
					} else {
						Toast.makeText(activity, activity.getResources().getString(R.string.connect_to_server_fail_msg),
								Toast.LENGTH_SHORT).show();
					}
					// Quitting and clearing the thread here means the next submit always creates a
					// fresh one.
					mHandlerThread.quit();
					mHandlerThread = null;
				}
			});
		}
	};

	@Override
	public void onClick(View v) {
		// AQuery is rooted at this fragment's content view, so the star ids resolve inside it.
		AQuery aq = new AQuery(contentV);
		switch (v.getId()) {
			// Each star case lights stars 1 to n with fav_active, dims the rest and sets ratedStar
			// to n; tapping star 3 lights 1 to 3, dims 4 and 5 and gives ratedStar = 3.
			case R.id.iv_star5:
				aq.id(R.id.iv_star1).image(R.drawable.fav_active);
				aq.id(R.id.iv_star2).image(R.drawable.fav_active);
				aq.id(R.id.iv_star3).image(R.drawable.fav_active);
				aq.id(R.id.iv_star4).image(R.drawable.fav_active);
				aq.id(R.id.iv_star5).image(R.drawable.fav_active);
				ratedStar = 5;
				break;

			case R.id.iv_star4:
				aq.id(R.id.iv_star1).image(R.drawable.fav_active);
				aq.id(R.id.iv_star2).image(R.drawable.fav_active);
				aq.id(R.id.iv_star3).image(R.drawable.fav_active);
				aq.id(R.id.iv_star4).image(R.drawable.fav_active);
				aq.id(R.id.iv_star5).image(R.drawable.fav_deactive);
				ratedStar = 4;
				break;

			case R.id.iv_star3:
				aq.id(R.id.iv_star1).image(R.drawable.fav_active);
				aq.id(R.id.iv_star2).image(R.drawable.fav_active);
				aq.id(R.id.iv_star3).image(R.drawable.fav_active);
				aq.id(R.id.iv_star4).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star5).image(R.drawable.fav_deactive);
				ratedStar = 3;
				break;

			case R.id.iv_star2:
				aq.id(R.id.iv_star1).image(R.drawable.fav_active);
				aq.id(R.id.iv_star2).image(R.drawable.fav_active);
				aq.id(R.id.iv_star3).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star4).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star5).image(R.drawable.fav_deactive);
				ratedStar = 2;
				break;

			case R.id.iv_star1:
				aq.id(R.id.iv_star1).image(R.drawable.fav_active);
				aq.id(R.id.iv_star2).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star3).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star4).image(R.drawable.fav_deactive);
				aq.id(R.id.iv_star5).image(R.drawable.fav_deactive);
				ratedStar = 1;
				break;

			case R.id.tv_view_product:
				Utility.hideKeyboard(getActivity());
				// Navigation only happens when networkIsConnect reports a connection; the detail
				// page replaces fl_main and joins the back stack, so Back returns here.
				if (InternetState.networkIsConnect(getActivity(), true)) {
					Fragment_ProductDetailPage fragment_productDetail = Fragment_ProductDetailPage.create(pCode);
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment_productDetail)
							.addToBackStack(null).commit();
				}
				break;

			case R.id.tv_submit:
				Utility.hideKeyboard(getActivity());
				if (InternetState.networkIsConnect(getActivity(), true)) {
					if (checkIfRatingValid()) {
						LoadingDialog.startDA(getActivity());
						// A new HandlerThread is created for each submission. The UI callback in
						// addComment quits it and clears the field.
						mHandlerThread = new HandlerThread("ratingCommentA");
						mHandlerThread.start();
						// The Handler is bound to the new thread's looper, so addComment runs off
						// the UI thread.
						mHandler = new Handler(mHandlerThread.getLooper());
						mHandler.post(addComment);
					}
				}
				break;
		}
	}

	private boolean checkIfRatingValid() {
		String hasTitleLog = "hasTitle = " + hasTitle + "; ratedStar = " + ratedStar;
		// For example, a title "Good" with no star gives false; the same title with 4 stars gives
		// true.
		if (hasTitle && ratedStar > 0) {
			return true;
		}
		return false;
	}

}
