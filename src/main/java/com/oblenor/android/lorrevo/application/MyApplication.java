/*
 * Keeps a list of live activities through lifecycle callbacks registered in onCreate: each
 * activity is added when it is created and removed when it is destroyed. exitApp finishes every
 * activity in that list and can also end the process. getInstance returns the Application stored
 * in onCreate, so it is null before onCreate runs.
 */
package com.oblenor.android.lorrevo.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The oldest shop app's Application: knows its running activities so that the app can be left. */
public class MyApplication extends Application {

	private static MyApplication instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static Application getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				activities.add(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	/** Finishes every activity of the app; with killProcess the process ends too. */
	public void exitApp(boolean killProcess) {
		// Iterates over a copy so that removals by onActivityDestroyed cannot disturb the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		if (killProcess) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
