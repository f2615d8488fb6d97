/*
 * Manages one app-wide loading dialog held in the static daloading. Every start and end call does
 * nothing unless ProductListActivity.isActivityActive is set. Each start dismisses any dialog
 * already shown before creating a new non-cancelable one. The SUPER pair also flips isFinished,
 * and msgDa replaces the loading dialog with a message.
 */
package com.oblenor.android.lorrevo.function;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LoadingDialog {
	/******** Stop Idle ******************/
	public static Dialog daloading;

	/**
	 * Only SUPERstartDA sets this false and only SUPERendDA sets it true again.
	 */
	public static boolean isFinished=true;
	public static void startDA(Context context) {
		if(ProductListActivity.isActivityActive){
			// Dismissing the old dialog first keeps a single loading dialog on screen.
			if (daloading != null) {
				daloading.dismiss();
			}
			daloading = new Dialog(context);

			daloading.requestWindowFeature(Window.FEATURE_NO_TITLE);

			daloading.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));

			daloading.setContentView(R.layout.dialog_loading);
			// The Back key cannot close it; only endDA, SUPERendDA or a later start can.
			daloading.setCancelable(false);
			
			daloading.show();
		}

	}

	public static void endDA() {
		if(ProductListActivity.isActivityActive){
			if (daloading != null) {
				daloading.dismiss();
			}
			// endDA drops the reference, while SUPERendDA only dismisses the dialog and keeps it
			// set.
			daloading = null;
		}

	}
	
	public static void SUPERstartDA(Context context) {
		if(ProductListActivity.isActivityActive){
			isFinished=false;
			if (daloading != null) {
				daloading.dismiss();
			}
			daloading = new Dialog(context);

			daloading.requestWindowFeature(Window.FEATURE_NO_TITLE);

			daloading.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));

			daloading.setContentView(R.layout.dialog_loading);
			daloading.setCancelable(false);
			
			daloading.show();
		}

	}

	public static void SUPERendDA() {
		if(ProductListActivity.isActivityActive){
			if (daloading != null) {
				daloading.dismiss();
			}
			isFinished=true;
		}

	}

	/**
	 * Ends the loading dialog and shows a message with an OK button; with closeActivity the activity
	 * ends when the message is closed.
	 */
	public static void msgDa(final Activity activity, String title, String message, final boolean closeActivity) {
		// The loading dialog is ended even when the activity is finishing; only the message is
		// skipped then.
		endDA();
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The activity finishes only after the message has been dismissed.
						if (closeActivity) {
							activity.finish();
						}
					}
				}).show();
	}

	/** The loading dialog of a page view (a web page loading): like SUPERstartDA. */
	public static void startPV(Context context) {
		SUPERstartDA(context);
	}
}
