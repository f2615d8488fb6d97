package com.oblenor.android.lorrevo.fragments;

import android.os.AsyncTask;

import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

/**
 * Loads the member's delivery addresses (Member.addr) from the server and shows them in the
 * shopping info's list; with none yet, the address form opens to add one.
 */
final class LoadAddressTask extends AsyncTask<Void, Void, JSONObject> {

	private final Fragment_ShoppingInfo fsi;

	LoadAddressTask(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		JSONObject json = GetJSON.doGet2(URLs.getMemberURL());
		if (json != null && json.optJSONObject("customer") != null) {
			try {
				Member.getMemberInfo(fsi.getActivity(), json.getJSONObject("customer"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		if (fsi.getActivity() == null || fsi.getView() == null) {
			return;
		}
		if (json != null && "login false".equals(json.optString("result"))) {
			Manager_Dialog.forceLogoutDialog(fsi.getActivity(), json.optString("reason"));
			return;
		}
		// the default address is the one chosen for delivery at first
		for (int i = 0; i < Member.addr.size(); i++) {
			if (Member.addr.get(i).getIsDefault() == 1) {
				fsi.currentposition = i;
				fsi.foundDefaultAddr = true;
			}
		}
		fsi.deliveryAddrList.setAdapter(fsi.shoppingInfoAdapter);
		if (Member.addr.size() == 0) {
			ShoppingInfoAdapter.openAddressForm(fsi, fsi.MODE_ADD, -1);
		}
	}
}
