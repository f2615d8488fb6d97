/*
 * DeleteAddressListener puts the chosen address's id into tmpaddr and posts this on
 * fsi.mThreadHandler. It sends the delete request and passes the answer to AddressHandler.answer
 * with AFTER_DELETE, which replaces Member.addr and closes the form.
 */
package com.oblenor.android.lorrevo.fragments;

import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.Member;

import org.json.JSONObject;

/** Deletes the address of tmpaddr's id; the first remaining one becomes the delivery address. */
final class DeleteAddressRunnable implements Runnable {

	private final Fragment_ShoppingInfo fsi;

	DeleteAddressRunnable(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public void run() {
		JSONObject json = null;
		try {
			json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, URLs.deleteAddressURL(fsi.tmpaddr), Member.param);
		} catch (Exception e) {
			// A failed call leaves json null, which answer reports as no connection.
			e.printStackTrace();
		}
		fsi.addressHandler.answer(fsi, json, Fragment_ShoppingInfo.AFTER_DELETE);
	}
}
