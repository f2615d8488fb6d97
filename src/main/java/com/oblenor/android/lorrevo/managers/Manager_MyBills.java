package com.oblenor.android.lorrevo.managers;

import android.app.Activity;

import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.object.Member;

/** The rules of buying again from a previous order ("my bills"). */
public class Manager_MyBills {

	/** A product of a previous order goes to the cart only for a signed-in member with a network. */
	public static boolean canAddToCart(Activity activity) {
		if (!Member.isLoggedIn()) {
			Manager_Dialog.promptAskLoginDialog(activity, false, true);
			return false;
		}
		return InternetState.networkIsConnect(activity, true);
	}
}
