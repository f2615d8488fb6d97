/*
 * Shown to a guest at checkout: it inflates the sign-in prompt, and its single button opens the
 * login screen through Manager_Page.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/** The cart's checkout asks a guest to sign in: the button opens the login screen. */
public class Fragment_Login extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_login, container, false);
		v.findViewById(R.id.btn_goto_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getActivity() is read when the button is clicked, while the fragment is
				// attached. The "checkout" tag is passed as given.
				Manager_Page.gotoLoginActivity(getActivity(), "checkout");
			}
		});
		return v;
	}
}
