/*
 * Handler on the main looper that receives GetPreviousOrderRunnable's message codes and updates
 * the previous-orders page. It holds the page only weakly, so a pending message does not keep a
 * closed fragment alive. It ends the loading dialog for every message before checking that the
 * page still exists.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.ListAdapter_PreviousOrder;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.object.PreviousOrder;

import java.lang.ref.WeakReference;

/**
 * The previous orders page on the main thread: SETADAPTER lists PreviousOrder.previousOrderList
 * (or says there are none), GETJSONFAIL reports the failed load (a forced logout logs out).
 */
final class PreviousOrderHandler extends Handler {

	private final WeakReference<Fragment_PreviousOrder> mThe;

	PreviousOrderHandler(Fragment_PreviousOrder page) {
		super(Looper.getMainLooper());
		this.mThe = new WeakReference<Fragment_PreviousOrder>(page);
	}

	@Override
	public void handleMessage(Message msg) {
		Fragment_PreviousOrder page = mThe.get();
		// Ended first, so the dialog is dismissed even when the page is gone or the code is
		// unknown.
		LoadingDialog.endDA();
		if (page == null || page.getActivity() == null) {
			return;
		}
		switch (msg.what) {
		case Fragment_PreviousOrder.SETADAPTER:
			// The no-history text shows only for an empty list; the adapter is set either way.
			page.tv_no_history.setVisibility(PreviousOrder.previousOrderList.size() == 0 ? View.VISIBLE : View.GONE);
			page.previousOrderList.setAdapter(new ListAdapter_PreviousOrder(page.getActivity()));
			break;
		case Fragment_PreviousOrder.GETJSONFAIL:
			// GetPreviousOrderRunnable sets isForceLogout on a "login false" answer; any other
			// failure gets the no-connection message.
			if (Manager_Dialog.isForceLogout) {
				Manager_Dialog.forceLogoutDialog(page.getActivity());
			} else {
				LoadingDialog.msgDa(page.getActivity(), page.getString(R.string.message_title),
						page.getString(R.string.MSG_NO_INTERNET_CONNECTION), false);
			}
			break;
		}
	}
}
