/*
 * Obtains, caches and reloads a device registration id, keyed to the app's versionCode.
 * getRegistrationId reads the cached id from SharedPreferences. registerInBackground passes the
 * google_proj_id string resource to the shared static gcm object's a method and hands the result
 * to storeRegistrationId, which saves it with the current versionCode. The preference methods cast
 * the given Context to Activity and name the preferences file after that activity's class, so
 * reads and writes must use the same activity class.
 */
package com.oblenor.android.lorrevo.object;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblenor.android.lorrevo.R;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceIdReg {
	public static final String EXTRA_MESSAGE			=	"message";
	public static final String PROPERTY_REG_ID			=	"registration_id";
	private static final String PROPERTY_APP_VERSION	=	"appVersion";
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public static com.google.android.gms.b.a_2	gcm;
	public AtomicInteger						msgId;
	Context 									context;
	String 										regid;
	public static String						googleRegID	=	"";
	
	public DeviceIdReg(Context c){
		context	=	c;
		msgId	=	new AtomicInteger();
	}
	
	public static int getAppVersion(Context context) {
	    try {
	        PackageInfo packageInfo = context.getPackageManager()
	          .getPackageInfo(context.getPackageName(), 0);
	        // Returns versionCode, the integer that getRegistrationId compares against the stored
	        // one to decide whether a cached id still counts.
	        return packageInfo.versionCode;
	    } catch (PackageManager.NameNotFoundException e) {
	        // should never happen
	        throw new RuntimeException("Could not get package name: " + e);
	    }
	}
	
	public boolean checkPlayServices(Context context) {
	    int resultCode = com.google.android.gms.common.c.a(context);
	    // 0: services available
	    if (resultCode != 0) {
	        // When c.b accepts the code, the object that c.a builds for it is shown on the context
	        // cast to Activity; either way, any non-zero code returns false.
	        if (com.google.android.gms.common.c.b(resultCode)) {
	            int errorCode = resultCode;
	            com.google.android.gms.common.c.a(errorCode, (Activity) context).show();
	        }
	        return false;
	    }
	    return true;
	}
	
	public SharedPreferences getGcmPreferences(Context context) {
	  // Uses the activity's simple class name as the file name, so a Context that is not an
	  // Activity throws ClassCastException, and two different activities see different stored ids.
	  return context.getSharedPreferences(((Activity) context).getClass().getSimpleName(), 0);	// 0: MODE_PRIVATE
	}
	
	public String getRegistrationId(Context context) {
	  final SharedPreferences prefs = getGcmPreferences(context);
	  String registrationId = prefs.getString(PROPERTY_REG_ID, "");
	  if (registrationId.isEmpty()) {
	      return "";
	  }
	  // Check if app was updated; if so, it must clear the registration ID
	  // since the existing regID is not guaranteed to work with the new
	  // app version.
	  int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
	  int currentVersion = getAppVersion(context);
	  // The stored version defaults to Integer.MIN_VALUE, which no valid versionCode equals, so an
	  // id saved without a version always fails this check; an id saved at version 3 also returns
	  // "" once the app is at version 4.
	  if (registeredVersion != currentVersion) {
	      return "";
	  }
	  return registrationId;
	}
	
	/**
	 * Despite the name, the work runs on the calling thread, since nothing here starts another
	 * thread. On IOException it prints the trace, stores nothing and returns an empty string; on
	 * success it returns a message that contains the id.
	 */
	public String registerInBackground(Context context) {
		String msg="";
		try {
		    // gcm is static, so it is created once and then reused by every DeviceIdReg instance.
		    if (gcm == null) {
		        gcm = com.google.android.gms.b.a_2.a(context);
		    }
		    regid = gcm.a(context.getResources().getString(R.string.google_proj_id));
		    msg = "Device registered, registration ID=" + regid;
		    // Persist the regID - no need to register again.
		    storeRegistrationId(context, regid);
		} catch (IOException ex) {
		    ex.printStackTrace();
		}
		return msg;
	}
	
	public void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		String versionMessage = "Saving regId on app version " + appVersion;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		// Both keys go through one editor and one commit, so the id and its version are written
		// together, which the version check in getRegistrationId relies on.
		editor.commit();
	}

	/** The app language's short name the server takes: en, sc (simplified) or tc (traditional Chinese). */
	public static String getLangShortName(Context context) {
		String locale = Member.getFinalLocale();
		// Checks "en" before "CN": a locale of zh_CN gives sc, en_US gives en, and anything else,
		// such as zh_TW, falls through to tc.
		return locale.contains("en") ? "en" : locale.contains("CN") ? "sc" : "tc";
	}
}
