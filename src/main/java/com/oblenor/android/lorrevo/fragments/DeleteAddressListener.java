package com.oblenor.android.lorrevo.fragments;

import android.view.View;

import com.oblenor.android.lorrevo.confs.Utility;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.Member;

/**
 * The address form's other button: in add mode it cancels back to the list, in edit mode it
 * deletes the address at currentposition on the fragment's thread.
 */
final class DeleteAddressListener implements View.OnClickListener {

	private final Fragment_ShoppingInfo fsi;

	DeleteAddressListener(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public void onClick(View v) {
		Utility.hideKeyboard(fsi.getActivity());
		if (fsi.mode == fsi.MODE_EDIT) {
			Address addr = new Address();
			addr.setId(Member.addr.get(fsi.currentposition).getId());
			fsi.tmpaddr = addr;
			LoadingDialog.startDA(fsi.getActivity());
			fsi.mThreadHandler.post(fsi.deleteAddress);
		} else {
			fsi.settingProfileRL.setVisibility(View.GONE);
			fsi.rl_shopping_info.setVisibility(View.VISIBLE);
		}
	}
}
