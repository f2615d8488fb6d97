/*
 * Runs off the main thread and asks the server, with Bills.auth, whether the order
 * Bills.paymentOrderId was paid. On the main thread it then ends the loading dialog once the
 * activity is still present. It either replaces content_frame with the order summary fragment or
 * shows a message.
 */
package com.oblenor.android.lorrevo.fragments;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;

import org.json.JSONObject;

/**
 * The payment page reached its end: the server is asked whether the order (Bills.paymentOrderId)
 * was paid; a paid order shows its summary, an unpaid one the server's reason.
 */
final class VerifyPaymentRunnable implements Runnable {

	private final Fragment_Payment page;

	VerifyPaymentRunnable(Fragment_Payment page) {
		this.page = page;
	}

	@Override
	public void run() {
		final JSONObject json = GetJSON.doGet2(URLs.getVerifyPaymentURL(Bills.paymentOrderId, Bills.auth));
		// The activity is checked twice: before posting, and again on the main thread, since the
		// page can be detached while the post waits.
		if (page.getActivity() == null) {
			return;
		}
		page.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadingDialog.SUPERendDA();
				if (page.getActivity() == null) {
					return;
				}
				if (json != null && "success".equals(json.optString("result"))) {
					// The current page index is set before the transaction; this replace adds no
					// back-stack entry.
					Manager_Page.setCurrentPage(Manager_Page.INDEX_ORDER_SUMMARY);
					page.getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, FragmentGenerator.getInstance().createFragment(Manager_Page.CODE_FRAGMENT_ORDER_SUMMARY))
							.commit();
				} else {
					// A null answer means the call or the parse failed, so the no-connection text
					// shows; otherwise the server's reason is shown.
					LoadingDialog.msgDa(page.getActivity(), page.getString(R.string.message_title),
							json == null ? page.getString(R.string.MSG_NO_INTERNET_CONNECTION) : json.optString("reason"), false);
				}
			}
		});
	}
}
