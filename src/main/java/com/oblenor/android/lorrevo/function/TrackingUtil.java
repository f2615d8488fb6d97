package com.oblenor.android.lorrevo.function;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.analytics.tracking.android.au;
import com.google.analytics.tracking.android.bf;
import com.google.analytics.tracking.android.p;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;

/**
 * Helpers that send Google Analytics hits only when DEBUGMODE reports a non-testing environment.
 * In testing they send nothing.
 */
public class TrackingUtil extends Application {
	
	private static final String TAG = "TrackingUtil";

	public static void onLoad (Context context, String eventName, long loadingTime) {
		
		if (!DEBUGMODE.checkIfInTestingEnv()) {
			
			// Send Google Analytics event
			p.a(context).a(au.a("Lorrevo Action", loadingTime,
					"Data Loading", eventName).a());
			
			String eventDetail = eventName + " : " + loadingTime;
		
		}
		
	}
	
	/**
	 * Send Google Analytics Event
	 * 
	 * @param context
	 * @param eventName
	 * @param detail
	 */
	public static void sendGAEvent (Context context, String eventName, String detail) {
		
		// Make sure this event only send when it is not testing environment
		if (DEBUGMODE.checkIfInTestingEnv()) {
			
			String eventDetail = eventName + " - " + detail + "; it is in testing environment.";
			
		} else {
			
			String eventDetail = eventName + " : " + detail;
			
			// Send Google Analytics event
			p.a(context).a(au.a("Lorrevo Action", eventName,
					detail).a());
			
		}
		
	}
	
	/**
	 * Send Google Analytics Event of page
	 * 
	 * @param context
	 * @param eventName
	 */
	public static void sendGAPageEvent (Context context, String eventName) {
		
		// Make sure this event only send when it is not testing environment
		if (DEBUGMODE.checkIfInTestingEnv()) {
			
			String eventDetail = eventName + "; it is in testing environment.";
			
		} else {
			
			// Page events go through sendGAEvent with "page" as its eventName, so the testing
			// check runs again there.
			sendGAEvent(context, "page", eventName);
			
		}
		
	}
	
	public static void sendGAScreens(Activity activity, String name) {
		
		// Make sure this event only send when it is not testing environment
		if (DEBUGMODE.checkIfInTestingEnv()) {
			
			String eventDetail = name + "; it is in testing environment.";
			
		} else {
			
			bf tracker = p.a((Context) activity);
			// "&cd" is the screen name hit parameter
			tracker.a("&cd", name);
			// The screen name has to be set before this send for the hit to carry it.
			tracker.a(au.b().a());
			
		}

	}
	
}
