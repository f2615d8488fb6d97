package com.oblenor.android.lorrevo.object;

import java.util.TimerTask;

/** TimerUtil's tick: counts the seconds and tells its listener. */
public class CountTimerTask extends TimerTask {

	private final TimerUtil timerUtil;

	public CountTimerTask(TimerUtil timerUtil) {
		this.timerUtil = timerUtil;
	}

	@Override
	public void run() {
		timerUtil.timeCount++;
		if (timerUtil.mListener != null) {
			timerUtil.mListener.onTimerCountChanged(timerUtil.timeCount);
		}
	}
}
