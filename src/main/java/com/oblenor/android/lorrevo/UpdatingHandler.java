/*
 * Runs on the main looper whichever thread creates it, because the constructor passes
 * Looper.getMainLooper(). A start or check message posts the version check to the activity's
 * worker handler, and completion messages post the caching there. Success records the load time,
 * marks the first run done and forwards to GOTO_MAIN_ACTIVITY. Maintenance or a required update
 * shows a dialog and returns to login three seconds later. Timing and completion state live in
 * static fields of UpdatingAppActivity that this handler both reads and writes.
 */
package com.oblenor.android.lorrevo;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/**
 * UpdatingAppActivity's steps, on the main thread: the start posts the catalogue check
 * (CheckUpdateRunnable) to the worker thread, the finished downloads post the caching
 * (CacheIntoApplicationRunnable), and the loaded catalogue opens the main screen once the quick
 * guide and the crazy ad let it (Manager_Page).
 */
final class UpdatingHandler extends Handler {

	// UpdatingAppActivity's message codes
	static final int GOTO_MAIN_ACTIVITY = 900000, GO_UPDATE_APP = 900001, GO_CACHE_INTO_APPLICATION = 900002,
			CHECK_PROCESS_SUCEED = 900003, FINISHED_RUNNABLE = 900004, GO_BACK_TO_LOGIN = 900005,
			SERVER_UPDATING = 900006, START_ACTIVITY = 9000007, CHECK_UPDATE_VERSION = 9000008,
			UPDATE_PROGRESSBAR = 998007;

	private final UpdatingAppActivity activity;

	UpdatingHandler(UpdatingAppActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages still queued after the activity began finishing are dropped, so no dialog or
		// screen change fires on a closing screen.
		if (activity.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case START_ACTIVITY:
		case CHECK_UPDATE_VERSION:
			// Without a network nothing is posted and nothing is retried here; the start time is
			// recorded only when the check is actually posted.
			if (activity.isNetworkConnected()) {
				UpdatingAppActivity.loadingDataStart = System.currentTimeMillis();
				activity.mThreadHandler.post(activity.checkUpdate);
			}
			break;
		case UPDATE_PROGRESSBAR:
			activity.loading_bar.setProgress(UpdatingAppActivity.finishedRunnable);
			break;
		case FINISHED_RUNNABLE:
		case GO_CACHE_INTO_APPLICATION:
			activity.mThreadHandler.post(activity.cacheIntoApplication);
			break;
		case CHECK_PROCESS_SUCEED:
			UpdatingAppActivity.loadingDataEnd = System.currentTimeMillis();
			// Elapsed ms since the check was posted: for example, a start of 1000 and an end of
			// 4500 report 3500.
			TrackingUtil.onLoad(activity, "catalogue", UpdatingAppActivity.loadingDataEnd - UpdatingAppActivity.loadingDataStart);
			UpdatingAppActivity.updateCompleted = true;
			UpdatingAppActivity.isActivityCompleted = true;
			SharedPreferences.Editor editor = UpdatingAppActivity.sp.edit();
			editor.putBoolean("IS_FIRST_RUN", false);
			editor.commit();
			sendEmptyMessage(GOTO_MAIN_ACTIVITY);
			break;
		case GOTO_MAIN_ACTIVITY:
			if (Manager_Page.checkIfGotoMainActivity(activity)) {
				Manager_Page.gotoMainActivity(activity, "UpdatingAppActivity");
			}
			break;
		case SERVER_UPDATING:
		case GO_UPDATE_APP:
			LoadingDialog.msgDa(activity, activity.getString(R.string.message_title),
					activity.getString(msg.what == SERVER_UPDATING ? R.string.server_updating : R.string.update_required), false);
			UpdatingAppActivity.resetAllDataInTheNextLoading(activity);
			// GO_BACK_TO_LOGIN calls resetAllDataInTheNextLoading again, so the reset runs both
			// before and after the delay.
			sendEmptyMessageDelayed(GO_BACK_TO_LOGIN, 3000);
			break;
		case GO_BACK_TO_LOGIN:
			UpdatingAppActivity.resetAllDataInTheNextLoading(activity);
			Manager_Page.gotoLoginActivity(activity, "UpdatingAppActivity");
			break;
		}
	}
}
