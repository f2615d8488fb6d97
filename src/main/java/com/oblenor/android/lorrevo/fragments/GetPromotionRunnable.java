/*
 * On a worker thread, fetches the promotions for the activity's language and turns a failed or
 * list-less answer into an empty list. Then, on the main thread, it stores them in
 * page.promotionArray, sets exclusiveOfferAdapter on promotionList and ends the loading dialog.
 */
package com.oblenor.android.lorrevo.fragments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Promotion;

import org.json.JSONObject;

import java.util.ArrayList;

/** Loads the exclusive offers (off the main thread) and lists them. */
final class GetPromotionRunnable implements Runnable {

	private final Fragment_ExclusiveOffer page;

	GetPromotionRunnable(Fragment_ExclusiveOffer page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.getActivity() == null) {
			return;
		}
		JSONObject json = GetJSON.doGet(URLs.getPromotionURL(DeviceIdReg.getLangShortName(page.getActivity())));
		final ArrayList<Promotion> promotions = json == null || json.optJSONArray("list") == null ? new ArrayList<Promotion>()
				: new Gson().<ArrayList<Promotion>>fromJson(json.optJSONArray("list").toString(),
						new TypeToken<ArrayList<Promotion>>() {
						}.getType());
		// The fragment can be detached during the fetch; then there is no activity to post to, and
		// endDA is not called.
		if (page.getActivity() == null) {
			return;
		}
		page.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The array is replaced on the main thread, where the adapter reads it.
				page.promotionArray = promotions;
				page.promotionList.setAdapter(page.exclusiveOfferAdapter);
				LoadingDialog.endDA();
			}
		});
	}
}
