/*
 * Shows the terms dialog after a Facebook sign-in. It has only an OK button, and OK rearranges
 * views of the hosting activity by their ids. It must therefore be shown over the layout that
 * holds the choose and registration flows.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.oblenor.android.lorrevo.R;

/**
 * After a Facebook sign-in: the registration form's terms part shows, for the member to accept the
 * terms and continue (LoginActivity's fb_continue_reg).
 */
public class Fragment_FacebookLoginTnC extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.term_and_condition)
				.setMessage(R.string.term_and_condition_msg)
				.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						// The choice flow hides and the registration flow shows. Its input fields
						// and usual confirm button stay hidden, so fb_continue_reg is the only way
						// on.
						getActivity().findViewById(R.id.fl_choose_flow).setVisibility(View.GONE);
						getActivity().findViewById(R.id.fl_reg_flow).setVisibility(View.VISIBLE);
						getActivity().findViewById(R.id.ll_reg_input_area).setVisibility(View.GONE);
						getActivity().findViewById(R.id.confirm_reg).setVisibility(View.GONE);
						getActivity().findViewById(R.id.fb_continue_reg).setVisibility(View.VISIBLE);
					}
				}).create();
	}
}
