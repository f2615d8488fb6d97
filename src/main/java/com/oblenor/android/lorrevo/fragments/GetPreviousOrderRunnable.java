/*
 * On a worker thread, fetches URLs.getPreviousOrderURL(0) with the token header and reports to the
 * page's handler by message code only. The orders themselves travel through the static
 * PreviousOrder.previousOrderList, which must be set before SETADAPTER is sent.
 */
package com.oblenor.android.lorrevo.fragments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.object.PreviousOrder;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the member's previous orders (off the main thread) into PreviousOrder.previousOrderList,
 * then asks the page's handler to show them (SETADAPTER) or to report the failure (GETJSONFAIL).
 */
final class GetPreviousOrderRunnable implements Runnable {

	private final Fragment_PreviousOrder page;

	GetPreviousOrderRunnable(Fragment_PreviousOrder page) {
		this.page = page;
	}

	@Override
	public void run() {
		JSONObject json = GetJSON.doGet2(URLs.getPreviousOrderURL(0));
		if (json == null || json.optJSONArray("list") == null) {
			// A "login false" answer records the forced logout and its reason in Manager_Dialog,
			// so the handler's GETJSONFAIL branch shows the logout dialog instead of the
			// no-connection message.
			if (json != null && json.optString("result").equals("login false")) {
				Manager_Dialog.isForceLogout = true;
				Manager_Dialog.logoutReason = json.optString("reason");
			}
			page.mHandler.sendEmptyMessage(Fragment_PreviousOrder.GETJSONFAIL);
			return;
		}
		ArrayList<PreviousOrder> orders = new Gson().fromJson(json.optJSONArray("list").toString(),
				new TypeToken<ArrayList<PreviousOrder>>() {
				}.getType());
		// Written before the message goes out, so the handler reads the new list.
		PreviousOrder.previousOrderList = orders;
		page.mHandler.sendEmptyMessage(Fragment_PreviousOrder.SETADAPTER);
	}
}
