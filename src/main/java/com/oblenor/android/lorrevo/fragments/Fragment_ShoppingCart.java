package com.oblenor.android.lorrevo.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Ecoupon;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Ecoupon;
import com.oblenor.android.lorrevo.object.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shopping cart screen. It reuses the previous-order layout, which is why the list id is
 * v_prev_order_exp_list.
 */
public class Fragment_ShoppingCart extends Fragment {

	private static final String TAG = "Fragment_ShoppingCart";

	/** shopping cart Expandable List */
	ExpandableListView shopCartExpList;

	public static ExpandableListAdapter shopCartExpListAdapter;

	static String promptMsg = "";
	static String promptErrorReason = "";
	static boolean isFail = false;
	static boolean isCheckoutFail = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v_shopping_cart = inflater.inflate(R.layout.layout_prev_order_detail, container, false);
		TrackingUtil.sendGAScreens(getActivity(), "Shopping Cart");
		Manager_Page.setSelectedProduct("");
		Manager_Page.setCurrentPage(16);
		shopCartExpList = (ExpandableListView) v_shopping_cart.findViewById(R.id.v_prev_order_exp_list);

		// Cart data is fetched only for a logged-in member, in the background. The results land in
		// the static Bills fields.
		if (Member.isLoggedIn()) {
			new getDataSync().execute();
		}

		// The e-coupon selection is cleared each time the view is created. getCheckoutData sends
		// this list with the request.
		Bills.selectedEcoupon = new ArrayList<String>();

		FrameLayout fl_viewcoupons = (FrameLayout) v_shopping_cart.findViewById(R.id.fl_viewcoupons);
		fl_viewcoupons.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String logMsg = "go to view ecoupons";
				Manager_Ecoupon.gotoViewEcoupons(getActivity(), 1501, v_shopping_cart, false);
			}
		});

		FrameLayout fl_checkout = (FrameLayout) v_shopping_cart.findViewById(R.id.fl_checkout);
		fl_checkout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A logged-in member goes to checkout in fl_main; anyone else goes to login in
				// fl_main_login_regist. Both paths set page 1501 first.
				if (InternetState.networkIsConnect(getActivity(), true)) {
					if (Member.isLoggedIn()) {
						Manager_Page.changePage(getActivity(), 1501, false);
						Fragment_Checkout fragment_checkout = new Fragment_Checkout();
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment_checkout).addToBackStack(null)
				        .commit();
					} else {
						Manager_Page.changePage(getActivity(), 1501, false);
						Fragment_Login fragment_login = new Fragment_Login();
						getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_login_regist, fragment_login).addToBackStack(null)
				        .commit();
					}
				}
			}
		});

		shopCartExpList.setOnChildClickListener(new OnChildClickListener() {

			// Returning true consumes every child click.
			@Override
			public boolean onChildClick(ExpandableListView arg0, View arg1, int arg2, int arg3, long arg4) {
				// Do Nothing, block All 3rd Level Onclick
				return true;
			}
		});

		return v_shopping_cart;

	}

	/**
	 * Blocking network call; it is run from getDataSync.doInBackground. Every Bills output
	 * collection is replaced first, so a failed or partial parse leaves empty collections rather
	 * than earlier results.
	 */
	public static void getCheckoutData() {
		Bills.checkoutErrorCodeList = new HashSet<Bills.errorType>();
		Bills.errorEcouponList = new LinkedHashMap<String, String>();
		Bills.usedEcoupon = new ArrayList<String>();

		Bills.errPCodeHM = new HashMap<String, String>();
		Bills.customErrMsg = new ArrayList<String>();

		Bills.orderList = new LinkedHashMap<String, ArrayList<CheckoutProductItem>>();

		Bills.catNameList = new HashMap<String, String>();
		Bills.amounts = new HashMap<String, Double>();

		try {
			String json = "";
			// With no coupon selected, the URL gets "" rather than an empty JSON array.
			if (Bills.selectedEcoupon.size() > 0) {
				Gson gson = new Gson();
				json = gson.toJson(Bills.selectedEcoupon);
				String aa = "Bills.selectedEcoupon = " + json;
			}

			String checkoutUrl = URLs.getCheckoutURL(json, DeviceIdReg.googleRegID);
			JSONObject joObj = GetJSON.doGet2(checkoutUrl);

			// isFail is reset on each call. isCheckoutFail is not reset by this method.
			isFail = false;
			try {
				// "login false" flags a forced logout. A result containing "fail" counts as a
				// general error only when a reason is present. A missing "result" here is
				// swallowed by the inner catch.
				if (joObj.getString("result").equals("login false")) {
					Manager_Dialog.isForceLogout = true;
					Manager_Dialog.logoutReason = joObj.getString("reason");
					
				} else if (joObj.get("result").toString().contains("fail")) {
					if (joObj.has("reason")) {
						Bills.checkoutErrorCodeList.add(Bills.errorType.GENERAL_ERROR);
						Bills.customErrMsg.add(joObj.getString("reason"));
						promptErrorReason = joObj.getString("reason");
						isFail = true;
					}
				}
			} catch (Exception ex) {
			}

			// This check sits outside the inner try. A missing "result" or "reason" here jumps to
			// the outer catch, sets isCheckoutFail and skips all parsing below.
			if (joObj.get("result").toString().contains("error")) {
				String errorLog = "userId : " + Member.id + " shopping cart error";
				Bills.checkoutErrorCodeList.add(Bills.errorType.GENERAL_ERROR);
				Bills.customErrMsg.add(joObj.getString("reason"));
			}

			// "errorPcodes" is optional. If it is absent, the map stays empty and PCODE_ERROR is
			// not added.
			try {
				JSONObject errorPcodes = joObj.getJSONObject("errorPcodes");
				String jsonLog = errorPcodes.toString();
				Iterator<String> iter = errorPcodes.keys();
				Bills.errPCodeHM = new HashMap<String, String>();
				while (iter.hasNext()) {
					String key = iter.next();
					Bills.errPCodeHM.put(key, errorPcodes.getString(key).toString());
				}
			} catch (Exception e) {
			}

			if (Bills.errPCodeHM.size() > 0) {
				Bills.checkoutErrorCodeList.add(Bills.errorType.PCODE_ERROR);
			}

			String tempLog = "";
			try {
				// The available coupons replace Member.eCouponList. The seq of every coupon with
				// used == 1 is collected into Bills.usedEcoupon.
				JSONArray ecouponArray = joObj.getJSONArray("availableEcoupon");
				com.google.gson.Gson gson = new Gson();
				ArrayList<Ecoupon> availableEcoupon = new ArrayList<Ecoupon>();
				availableEcoupon = gson.fromJson(ecouponArray.toString(), new TypeToken<ArrayList<Ecoupon>>() {
				}.getType());
				Member.eCouponList = new ArrayList<Ecoupon>(availableEcoupon);
				for (Ecoupon e : Member.eCouponList) {
					if (e.getUsed() == 1)
						Bills.usedEcoupon.add(e.getSeq());
				}

				tempLog += ("availableEcoupon.size = " + Member.eCouponList.size());
				tempLog += " used Ecoupon size = " + Bills.usedEcoupon.size();
			} catch (Exception e) {
			}

			// These fields share one try. A missing promptMsg or orderList stops the rest: amounts
			// already parsed are kept, while orderList and catNameList stay empty.
			try {
				JSONObject amountsObj = joObj.getJSONObject("amounts");

				String jsonLog = "joObj.tostring = " + amountsObj.toString();
				Gson gson = new Gson();
				Bills.amounts = gson.fromJson(amountsObj.toString(), new TypeToken<HashMap<String, Double>>() {
				}.getType());

				// Gson returns null for a JSON null, so an empty map is restored.
				if (Bills.amounts == null) {
					Bills.amounts = new HashMap<String, Double>();
				}

				promptMsg = joObj.getString("promptMsg");

				JSONObject orderListObj = joObj.getJSONObject("orderList");

				com.google.gson.Gson gson2 = new Gson();
				// A LinkedHashMap keeps the server's group order for the list.
				Bills.orderList = gson2.fromJson(orderListObj.toString(),
						new TypeToken<LinkedHashMap<String, ArrayList<CheckoutProductItem>>>() {
						}.getType());

				if (Bills.orderList == null) {
					Bills.orderList = new LinkedHashMap<String, ArrayList<CheckoutProductItem>>();
				}

				if (joObj.has("catName")) {
					JSONObject catNameObj = joObj.getJSONObject("catName");

					if (catNameObj != null) {
						com.google.gson.Gson gsonCatNameList = new Gson();
						Bills.catNameList = gsonCatNameList.fromJson(catNameObj.toString(),
								new TypeToken<HashMap<String, String>>() {
								}.getType());
					}
				}

				if (Bills.catNameList == null) {
					Bills.catNameList = new HashMap<String, String>();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			isCheckoutFail = true;
		} catch (Exception e) {
			e.printStackTrace();
			isCheckoutFail = true;
		}
	}

	/**
	 * Runs getCheckoutData off the UI thread. Results are not returned; they are read from the
	 * static Bills fields.
	 */
	public class getDataSync extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			getCheckoutData();
			return null;
		}
	}

	/**
	 * go to checkout page from the shopping cart
	 * 
	 * @param fragmentActivity
	 *            : activity whose fragment manager shows the checkout page
	 */
	public static void gotoCheckoutFromShoppingCart(FragmentActivity fragmentActivity) {
		// Unlike the checkout button, this passes the checkoutFromShoppingCart flag and names the
		// back-stack entry "SHOPPING_CART", so the cart can be popped back to by name.
		Manager_Page.changePage(fragmentActivity, 1501, false);
		Bundle args = new Bundle();
		args.putBoolean("checkoutFromShoppingCart", true);
		Fragment_Checkout fragment_checkout = new Fragment_Checkout();
		fragment_checkout.setArguments(args);
		fragmentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment_checkout).addToBackStack("SHOPPING_CART")
        .commit();
	}
}
