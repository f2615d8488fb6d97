package com.oblenor.android.lorrevo.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Time;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.Member;

/**
 * The shopping info's button on to payment: the chosen delivery address and the date picked in
 * the spinner go to Bills, and the order is placed on the fragment's thread.
 */
final class DeliveryDateClickListener implements View.OnClickListener {

	private final Fragment_ShoppingInfo fsi;
	private final Spinner spinner;

	DeliveryDateClickListener(Fragment_ShoppingInfo fsi, Spinner spinner) {
		this.fsi = fsi;
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		if (Member.addr == null || Member.addr.size() == 0) {
			Toast.makeText(fsi.getActivity(), R.string.shopping_info_choose_address, Toast.LENGTH_SHORT).show();
			return;
		}
		fsi.selectedDeliDate = (String) spinner.getSelectedItem();
		Bills.deliveryDate = Manager_Time.getSelectedDeliTimestamp(fsi.selectedDeliDate);
		Bills.billAddress = Member.addr.get(Math.min(fsi.currentposition, Member.addr.size() - 1));
		LoadingDialog.startDA(fsi.getActivity());
		fsi.mThreadHandler.post(fsi.createPurchase);
	}
}
