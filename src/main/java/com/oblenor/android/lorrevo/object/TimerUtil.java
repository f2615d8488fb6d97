package com.oblenor.android.lorrevo.object;

import java.util.Timer;

/**
 * 
 * A helper class for counting time. Sample use case <br>
 * <br>
 * 
 * timerUtil = new TimerUtil(); timerUtil.startTimer();<br>
 * <br>
 * implement timerUtil.timerChangedListener(new Listener(){
 * <br>
 * 
 * });<br>
 * <br>
 * cancelTimer at onStop() method <br>
 */

public class TimerUtil
{

	public Timer timer;
	public CountTimerTask timerTask;
	public int timeCount;
	public TimerUtil timerUtil;

	public TimerUtil()
	{
		timer = null;
		timeCount = 0;
	}

	/**
	 * start the timer, ticking every second
	 */
	public void startTimer()
	{
		// The timer is a daemon (true), so its thread doesn't keep the process alive. An existing
		// timer is reused.
		if (timer == null)
			timer = new Timer(true);
		timeCount = 0;
		// A task from an earlier call is not cancelled here and keeps ticking on the same timer.
		timerTask = new CountTimerTask(this);
		// The first run happens at once, then every 1000 ms.
		timer.schedule(timerTask, 0, 1000);
	}

	/**
	 * cancel the timer
	 */
	public void cancelTimer()
	{
		if (timer != null)
		{
			timer.cancel();
			if (timerTask != null)
				timerTask.cancel();
			timeCount = 0;
			// A cancelled Timer can't schedule again, so it is dropped and startTimer builds a new
			// one.
			timer = null;
		}
	}

	/**
	 * cancel the timer Task
	 */
	public void cancelTimerTask()
	{
		if (timerTask != null)
		{
			timerTask.cancel();
			timeCount = 0;
			timerTask = null;
		}
	}

	/**
	 * set timer count (second)
	 */
	public void setTimerCount(int sec)
	{
		timeCount = sec;
	}

	/**
	 * a call back method when timer count change
	 */
	Listener mListener = null;

	public interface Listener
	{
		public void onTimerCountChanged(int sec);
	};

	public void timerChangedListener(Listener Listener)
	{
		mListener = Listener;
	}

}
