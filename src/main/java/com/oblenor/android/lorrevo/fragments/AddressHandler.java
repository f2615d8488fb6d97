package com.oblenor.android.lorrevo.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The shopping info's address answers on the main thread: REFRESH_ADDRESS redraws the list,
 * BACK_TO_ADDRESS and AFTER_DELETE also close the form; msg.obj carries a refusal's reason.
 */
final class AddressHandler extends Handler {

	private final WeakReference<Fragment_ShoppingInfo> mThe;

	AddressHandler(Fragment_ShoppingInfo fsi) {
		super(Looper.getMainLooper());
		this.mThe = new WeakReference<Fragment_ShoppingInfo>(fsi);
	}

	@Override
	public void handleMessage(Message msg) {
		Fragment_ShoppingInfo fsi = mThe.get();
		LoadingDialog.endDA();
		if (fsi == null || fsi.getActivity() == null) {
			return;
		}
		if (msg.obj != null) {
			Toast.makeText(fsi.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
		switch (msg.what) {
		case Fragment_ShoppingInfo.BACK_TO_ADDRESS:
		case Fragment_ShoppingInfo.AFTER_DELETE:
			fsi.settingProfileRL.setVisibility(View.GONE);
			fsi.rl_shopping_info.setVisibility(View.VISIBLE);
			fsi.shoppingInfoAdapter.notifyDataSetChanged();
			break;
		case Fragment_ShoppingInfo.REFRESH_ADDRESS:
			fsi.shoppingInfoAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Reads an address call's answer (run on the fragment's thread): on success Member.addr takes
	 * the server's list and the address of id (when given) becomes the chosen one, then what is
	 * sent; a refusal sends its reason, "login false" logs out.
	 */
	void answer(final Fragment_ShoppingInfo fsi, JSONObject json, int what) {
		if (json == null) {
			sendMessage(obtainMessage(-1, fsi.getString(R.string.MSG_NO_INTERNET_CONNECTION)));
			return;
		}
		String result = json.optString("result");
		if (result.equals("success")) {
			ArrayList<Address> list = new Gson().fromJson(json.optJSONArray("addr").toString(), new TypeToken<ArrayList<Address>>() {
			}.getType());
			Member.addr = list;
			fsi.currentposition = 0;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().equals(json.optString("id"))) {
					fsi.currentposition = i;
				}
			}
			sendEmptyMessage(what);
		} else if (result.equals("login false")) {
			final String reason = json.optString("reason");
			post(new Runnable() {
				@Override
				public void run() {
					LoadingDialog.endDA();
					Manager_Dialog.forceLogoutDialog(fsi.getActivity(), reason);
				}
			});
		} else {
			sendMessage(obtainMessage(-1, json.optString("reason", fsi.getString(R.string.fail_alert))));
		}
	}
}
