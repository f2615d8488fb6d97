package com.oblenor.android.lorrevo;

import android.telephony.PhoneStateListener;

/** The phone's call state while the store locator is open (after a hotline was dialled): nothing to do. */
final class CallStateListener extends PhoneStateListener {

	CallStateListener(MapActivity activity, byte unused) {
	}
}
