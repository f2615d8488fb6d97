package telvovex.parknshopapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;

public class DialogUtils {

    /**
     * Shows the message in the app's confirm dialog with its OK button alone.
     */
    public static void showMessage(Activity activity, String message) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.showTitle = false;
        dialog.dialPhone = false;
        dialog.showCancelButton = false;
        dialog.message = message;
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "message");
    }

    /** The same from a screen's context, which is its activity. */
    public static void showMessage(Context context, String message) {
        if (context instanceof Activity) {
            showMessage((Activity) context, message);
        }
    }

    public static void show(Context context, String message) {
        showMessage(context, message);
    }

    // ---- catalog ----
    /** Content a screen shows, for the developers: written to the log only. */
    public static void showDebugMessage(Context context, String message) {
        LogUtils.log("DialogUtils", message);
    }
}
