package com.brasavo.tracking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The device's push registration for Brasavo campaigns, kept in the "com.brasavo" preferences
 * together with the app version it was made for.
 */
class GCMRergistration {
    static final String PROPERTY_REG_ID = "registration_id";
    static final String PROPERTY_APP_VERSION = "registrationAppVersion";

    /**
     * The stored registration id, or "" when there is none or it was made for another version of
     * the app (a new version must register again).
     */
    static String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(BrasavoTracking.PACKAGE, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.length() == 0
                || !prefs.getString(PROPERTY_APP_VERSION, "").equals(BrasavoTracking.getAppVersion(context))) {
            return "";
        }
        return registrationId;
    }

    static void storeRegistrationId(Context context, String regId) {
        synchronized (BrasavoTracking.sherdPreferanceLocker) {
            context.getSharedPreferences(BrasavoTracking.PACKAGE, Context.MODE_PRIVATE).edit()
                    .putString(PROPERTY_REG_ID, regId)
                    .putString(PROPERTY_APP_VERSION, BrasavoTracking.getAppVersion(context))
                    .commit();
        }
    }

    /**
     * Asks the push service for a new registration; its answer comes back to
     * BrasavoGCMBroadcastReciver as a REGISTRATION broadcast. Without the push service the failure
     * is reported to the engagement server.
     */
    static void getGCMRergistrationID(Context context) {
        Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
        register.setPackage("com.google.android.gms");
        register.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        if (context.startService(register) == null) {
            Log.d(BrasavoTracking.TAG, "push registration service unavailable");
            NetworkHelper.sendGcmRegisterFalied("push registration service unavailable", context);
        }
    }
}
