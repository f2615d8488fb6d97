package com.oblenor.android.lorrevo.fragments;

import android.view.View;
import android.widget.Toast;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Utility;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.Member;

/**
 * The address form's save button: the name, phone, street and district must be filled and the
 * phone have 8 characters, else the address is not sent; then it is added (MODE_ADD) or the
 * edited address (MODE_EDIT, at currentposition) is sent on the fragment's thread.
 */
final class SaveAddressListener implements View.OnClickListener {

	private final Fragment_ShoppingInfo fsi;

	SaveAddressListener(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public void onClick(View v) {
		Address addr = new Address();
		addr.setName(fsi.receiverName.getText().toString().trim());
		addr.setTel(fsi.phoneNumber.getText().toString().trim());
		addr.setRoom(fsi.Flat.getText().toString());
		addr.setFloor(fsi.Floor.getText().toString());
		addr.setBlock(fsi.Block.getText().toString());
		addr.setBuilding(fsi.Build.getText().toString());
		addr.setEstate(fsi.Estate.getText().toString());
		addr.setStreet(fsi.Street.getText().toString().trim());
		addr.setDistrict(fsi.district.getText().toString().trim());
		addr.setRegion(fsi.areatv.getText().toString());
		addr.setIsDefault(0);
		if (addr.getName().equals("") || addr.getTel().equals("") || addr.getStreet().equals("") || addr.getDistrict().equals("")) {
			Toast.makeText(fsi.getActivity(), R.string.shopping_info_fill_all, Toast.LENGTH_SHORT).show();
			return;
		}
		if (addr.getTel().length() != 8) {
			Toast.makeText(fsi.getActivity(), R.string.signupact_mobile_alert_message, Toast.LENGTH_SHORT).show();
			return;
		}
		Utility.hideKeyboard(fsi.getActivity());
		LoadingDialog.startDA(fsi.getActivity());
		if (fsi.mode == fsi.MODE_EDIT) {
			// the edited address keeps its server id and default flag
			addr.setId(Member.addr.get(fsi.currentposition).getId());
			addr.setIsDefault(Member.addr.get(fsi.currentposition).getIsDefault());
			fsi.tmpaddr = addr;
			fsi.mThreadHandler.post(fsi.editAddress);
		} else {
			fsi.tmpaddr = addr;
			TrackingUtil.sendGAScreens(fsi.getActivity(), "Add a new address");
			fsi.mThreadHandler.post(fsi.addAddress);
		}
	}
}
