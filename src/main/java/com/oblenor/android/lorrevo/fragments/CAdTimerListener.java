package com.oblenor.android.lorrevo.fragments;

import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.TimerUtil;

/**
 * The crazy ad's clock: once the ad shown has had its time (Manager_Adv.CAD_DURATION_IN_SECOND),
 * it may be skipped, and on the welcome page the main screen opens when Manager_Page allows.
 */
final class CAdTimerListener implements TimerUtil.Listener {

	private final Fragment_CrazyAd fragment;

	CAdTimerListener(Fragment_CrazyAd fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTimerCountChanged(int sec) {
		if (sec >= (Fragment_CrazyAd.ViewerPosition + 1) * Manager_Adv.CAD_DURATION_IN_SECOND && !Manager_Adv.timeIsUpToSkipCAd) {
			Manager_Adv.timeIsUpToSkipCAd = true;
			Fragment_CrazyAd.mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (fragment.getActivity() != null && !Manager_Page.isEnteredMainActivity()
							&& Manager_Page.checkIfGotoMainActivity(fragment.getActivity())) {
						Manager_Adv.isShowingCAd = false;
						fragment.hide();
						Manager_Page.gotoMainActivity(fragment.getActivity(), "CAdTimerListener");
					}
				}
			});
		}
	}
}
