/*
 * Opens Fragment_PreviousOrderDetail for a tapped row. The row's position goes both into the
 * static clickedPrevDetailPosition and into the "position" argument. The detail page replaces
 * content_frame with a back-stack entry, so Back returns to the list.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;

/** A tapped order opens its detail page (the order's position in PreviousOrder.previousOrderList). */
final class PreviousOrderItemClickListener implements AdapterView.OnItemClickListener {

	private final Fragment_PreviousOrder page;

	PreviousOrderItemClickListener(Fragment_PreviousOrder page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Fragment_PreviousOrder.clickedPrevDetailPosition = position;
		Bundle args = new Bundle();
		args.putInt("position", position);
		Fragment_PreviousOrderDetail detail = new Fragment_PreviousOrderDetail();
		detail.setArguments(args);
		LoadingDialog.startDA(page.getActivity());
		page.getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, detail).addToBackStack(null).commit();
	}
}
