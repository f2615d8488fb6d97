// Stand-in for Play services' GooglePlayServicesUtil (shortened name c): the device answers that
// Play services are there (0, SUCCESS); what they serve are stand-ins: the maps draw nothing
// (com.google.android.gms.maps.c) and push registration fails (com.google.android.gms.b.a_2).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class c {

    /** ConnectionResult.SERVICE_MISSING */
    public static final int SERVICE_MISSING = 1;

    /** isGooglePlayServicesAvailable(context) */
    public static int a(Context context) {
        return 0;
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
