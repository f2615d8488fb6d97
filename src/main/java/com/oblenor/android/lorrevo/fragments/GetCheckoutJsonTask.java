/*
 * Fetches the order named by Bills.paymentOrderId with the member's token header on the background
 * thread. Only when the server answers result "success" does it fill Bills.amounts,
 * Bills.orderList and Bills.catNameList from the answer's amounts, orderList and catName objects.
 * onPostExecute then builds the summary adapter, which reads those Bills fields, so they must be
 * written first.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.adapter.ExpAdapter_Checkout_Summary;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.CheckoutProductItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Loads the paid order (Bills.paymentOrderId) in the checkout's fields (amounts, orderList,
 * catName) into Bills and shows it in the order summary's list with the delivery summary.
 */
final class GetCheckoutJsonTask extends AsyncTask<String, Void, Boolean> {

	private final Fragment_OrderSummary page;

	GetCheckoutJsonTask(Fragment_OrderSummary page) {
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		JSONObject json = GetJSON.doGet2(URLs.getOrderURL(Bills.paymentOrderId));
		// doGet2 gives null when the call or the parse fails; that case, or any result other than
		// "success", returns false and leaves Bills as it was.
		if (json == null || !json.optString("result").equals("success")) {
			return false;
		}
		Gson gson = new Gson();
		Bills.amounts = gson.fromJson(json.optJSONObject("amounts").toString(), new TypeToken<HashMap<String, Double>>() {
		}.getType());
		// A LinkedHashMap keeps the categories in the order they appear in the answer.
		Bills.orderList = gson.fromJson(json.optJSONObject("orderList").toString(),
				new TypeToken<LinkedHashMap<String, ArrayList<CheckoutProductItem>>>() {
				}.getType());
		Bills.catNameList = gson.fromJson(json.optJSONObject("catName").toString(), new TypeToken<HashMap<String, String>>() {
		}.getType());
		return true;
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		// A page closed during the load has no activity, so the list is left untouched.
		if (loaded && page.getActivity() != null) {
			page.checkoutExpList.setAdapter(new ExpAdapter_Checkout_Summary(page.getActivity(), false));
		}
	}
}
