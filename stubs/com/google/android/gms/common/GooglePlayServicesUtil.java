// Stand-in for Play services' GooglePlayServicesUtil: Play services can't be had here, so it
// reports them missing (SERVICE_MISSING, 1) and its error dialog just says so.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    public static int isGooglePlayServicesAvailable(Context context) {
        return 1;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services are missing (" + errorCode + ").").create();
    }
}
