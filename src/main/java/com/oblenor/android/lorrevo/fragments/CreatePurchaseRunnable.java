package com.oblenor.android.lorrevo.fragments;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

/**
 * Places the cart as an order to Bills.billAddress on Bills.deliveryDate with the selected
 * e-coupon; the answer's order id, payment page and authorised name go to Bills and the payment
 * page opens. A refusal shows the server's reason.
 */
final class CreatePurchaseRunnable implements Runnable {

	private final Fragment_ShoppingInfo fsi;

	CreatePurchaseRunnable(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public void run() {
		// as the checkout call sends them: "" for none, else the JSON list of the coupons' seq
		String ecoupons = Bills.selectedEcoupon.size() > 0 ? new Gson().toJson(Bills.selectedEcoupon) : "";
		JSONObject json = null;
		try {
			json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
					URLs.postPurchaseURL(Bills.billAddress.getId(), Bills.deliveryDate, ecoupons), Member.param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final JSONObject answer = json;
		if (fsi.getActivity() == null) {
			return;
		}
		fsi.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (fsi.getActivity() == null) {
					return;
				}
				if (answer != null && answer.optString("result").equals("success")) {
					Bills.paymentOrderId = answer.optString("summaryId");
					Bills.deliveryRef = answer.optString("summaryId");
					Bills.paymentURL = answer.optString("paymentURL");
					Bills.auth = answer.optString("auth");
					fsi.getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new Fragment_Payment()).addToBackStack(null).commit();
				} else if (answer != null && answer.optString("result").equals("login false")) {
					LoadingDialog.endDA();
					Manager_Dialog.forceLogoutDialog(fsi.getActivity(), answer.optString("reason"));
				} else {
					LoadingDialog.msgDa(fsi.getActivity(), fsi.getString(R.string.message_title),
							answer == null ? fsi.getString(R.string.MSG_NO_INTERNET_CONNECTION) : answer.optString("reason"), false);
				}
			}
		});
	}
}
