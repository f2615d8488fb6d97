// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubeInitializationResult: here always SERVICE_MISSING (no YouTube app), which the user can't recover.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum c {
    SERVICE_MISSING;

    /** isUserRecoverableError */
    public boolean a() {
        return false;
    }

    /** getErrorDialog(activity, requestCode 1) */
    public Dialog a(Activity activity) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
