package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblenor.android.lorrevo.R;

/** The customer-service form's confirmation: the report was sent. */
public class Fragment_CSConfirm extends Fragment {

	/** Set while the confirmation is the page shown. */
	public static boolean isCSConfirmOpen = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.page_cs_confirm, container, false);
	}

	@Override
	public void onDestroyView() {
		isCSConfirmOpen = false;
		super.onDestroyView();
	}
}
