/*
 * Makes a blocking network call, so it runs off the main thread. It posts fsi.tmpaddr together
 * with the push id and the app version. It then hands the answer to AddressHandler.answer with
 * BACK_TO_ADDRESS, which replaces Member.addr and sends the message that closes the form on the
 * main thread.
 */
package com.oblenor.android.lorrevo.fragments;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

/** Sends the form's new address (tmpaddr); the new one becomes the delivery address. */
final class AddAddressRunnable implements Runnable {

	private final Fragment_ShoppingInfo fsi;

	AddAddressRunnable(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public void run() {
		JSONObject json = null;
		try {
			json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
					URLs.postAddressURL(fsi.tmpaddr, DeviceIdReg.googleRegID, ProductListActivity.appVersion), Member.param);
		} catch (Exception e) {
			// A failed call leaves json null, and answer turns that into the no-connection
			// message.
			e.printStackTrace();
		}
		fsi.addressHandler.answer(fsi, json, Fragment_ShoppingInfo.BACK_TO_ADDRESS);
	}
}
