// Stand-in for Play services' GooglePlayServicesUtil (shortened name c): Play services can't run
// here, so the device answers that they are missing.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class c {

    /** ConnectionResult.SERVICE_MISSING */
    public static final int SERVICE_MISSING = 1;

    /** isGooglePlayServicesAvailable(context) */
    public static int a(Context context) {
        return SERVICE_MISSING;
    }

    /** isUserRecoverableError(code) */
    public static boolean b(int code) {
        return false;
    }

    /** getErrorDialog(code, activity) */
    public static Dialog a(int code, Activity activity) {
        return new Dialog(activity);
    }
}
