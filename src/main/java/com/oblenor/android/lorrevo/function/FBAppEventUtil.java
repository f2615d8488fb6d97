/*
 * Holds only a private log tag and has no methods.
 */
package com.oblenor.android.lorrevo.function;

public class FBAppEventUtil {
	private static final String TAG="FacebookAppEvent";
}
