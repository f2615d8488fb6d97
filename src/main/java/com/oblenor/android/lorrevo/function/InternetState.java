/*
 * Checks the active network. networkIsConnect can also show an alert through Manager_Dialog, while
 * isOnline stays silent.
 */
package com.oblenor.android.lorrevo.function;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;

public class InternetState {
	/**
	 * Returns false when there is no active network or it is not connected or not available. With
	 * hasAlert, each of these cases shows the same no-connection alert.
	 */
	public static boolean networkIsConnect(Context context,boolean hasAlert) {
		boolean isConnected = true;
		ConnectivityManager mConnectivityManager;
		NetworkInfo mNetworkInfo;

		mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// The null check must come first, because getActiveNetworkInfo returns null when no
		// network is active.
		if (mNetworkInfo == null || !mNetworkInfo.isConnected()) {
			if(hasAlert)
				Manager_Dialog.promptAlertDialog(
						context,
						context.getResources().getString(
								R.string.alert_generic),
						context.getResources()
								.getString(R.string.MSG_NO_INTERNET_CONNECTION));				
			isConnected = false;
			
		} else if (!mNetworkInfo.isAvailable()) {
			if(hasAlert)
				Manager_Dialog.promptAlertDialog(
						context,
						context.getResources().getString(
								R.string.alert_generic),
						context.getResources()
								.getString(R.string.MSG_NO_INTERNET_CONNECTION));
			isConnected = false;
		}

		return isConnected;
	}
	/**
	 * Same result as networkIsConnect, but without any dialog.
	 */
	public static boolean isOnline(Context context) {  
		ConnectivityManager  mConnectivityManager = (ConnectivityManager) 
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		
		if(mNetworkInfo != null && mNetworkInfo.isConnected())
		{
			return mNetworkInfo.isAvailable();
		}
		return false;
	} 
}
