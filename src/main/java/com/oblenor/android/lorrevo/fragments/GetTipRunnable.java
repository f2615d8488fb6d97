/*
 * On a worker thread, fetches the tips for the activity's language and stores them in the static
 * Fragment_Tips.tipArray. It also rebuilds tipMap keyed by tip id, then sets personalInfoAdapter
 * on the page's list on the main thread.
 */
package com.oblenor.android.lorrevo.fragments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Tip;

import org.json.JSONObject;

import java.util.ArrayList;

/** Loads the tips (off the main thread) into Fragment_Tips' lists and shows them. */
final class GetTipRunnable implements Runnable {

	private final Fragment_Tips page;

	GetTipRunnable(Fragment_Tips page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.getActivity() == null) {
			return;
		}
		JSONObject json = GetJSON.doGet(URLs.getTipsURL(DeviceIdReg.getLangShortName(page.getActivity())));
		ArrayList<Tip> tips = json == null || json.optJSONArray("list") == null ? new ArrayList<Tip>()
				: new Gson().<ArrayList<Tip>>fromJson(json.optJSONArray("list").toString(), new TypeToken<ArrayList<Tip>>() {
				}.getType());
		Fragment_Tips.tipArray = tips;
		// Cleared before refilling, so ids of tips no longer sent do not linger; of two tips with
		// the same id, the later one stays.
		Fragment_Tips.tipMap.clear();
		for (Tip tip : tips) {
			Fragment_Tips.tipMap.put(tip.getId(), tip);
		}
		// The static lists are already updated even when the page was detached during the fetch;
		// only the adapter step is skipped.
		if (page.getActivity() == null) {
			return;
		}
		page.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				page.promotionList.setAdapter(page.personalInfoAdapter);
			}
		});
	}
}
