/*
 * Decides on resume whether the app should go through UpdatingAppActivity, based on the idle time
 * since storeTime last ran. Both methods cast the context to Activity, so they must be passed an
 * Activity.
 */
package com.oblenor.android.lorrevo.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.oblenor.android.lorrevo.UpdatingAppActivity;
import com.oblenor.android.lorrevo.managers.Manager_Time;

/**
 * resumeAction and storeTime share the "LorrevoShopping" preferences and the "IdleTimeStamp" key.
 */
public class CheckUpdateUtil {
	
	public static void resumeAction(Context context){
		long currentTS=Manager_Time.getCurrentTimeStamp();

		long oldTS=((Activity)context).getSharedPreferences("LorrevoShopping", 0).getLong("IdleTimeStamp", 0);


		// A missing key reads as 0, which forces the restart. For example, stored 1,000,000 and
		// now 28,801,000 gives 28,800,000 ms, exactly eight hours, so the update activity starts
		// and the caller finishes.
		long interval=currentTS-oldTS;
		// 28800000 ms = 8 hours
		if(oldTS<=0 || interval>=28800000L){
		
			Intent intent= new Intent();
			intent.setClass(context, UpdatingAppActivity.class);
			context.startActivity(intent);
			((Activity)context).finish();
	
			return;
		}		
	}
	
	public static void storeTime(Context context){
		long currentTS=Manager_Time.getCurrentTimeStamp();
		SharedPreferences prefs = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
		SharedPreferences.Editor editor2 = prefs.edit();
		
		editor2.putLong("IdleTimeStamp",currentTS);
		// commit writes synchronously, so the timestamp is saved before this returns.
		editor2.commit();
	}
}
