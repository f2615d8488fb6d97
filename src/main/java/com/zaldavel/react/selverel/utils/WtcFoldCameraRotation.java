/*
 * Converts the display's current Surface rotation into the engine's camera rotation. A null
 * context or a screen whose smallest width is under 600 dp yields ROTATE_0. SelverelStore calls it
 * when restoring the React camera and when updating its rotation.
 */
package com.zaldavel.react.selverel.utils;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.selverel.mfecommon.camera.MFEAndroidCameraParameters;

/**
 * Picks the SelveRel camera rotation: on large-screen (unfolded) devices it follows the
 * display rotation, otherwise it is always {@code ROTATE_0}.
 */
public final class WtcFoldCameraRotation {
    static final int UNFOLDED_MIN_SMALLEST_WIDTH_DP = 600;

    private WtcFoldCameraRotation() {}

    public static MFEAndroidCameraParameters.CameraRotation forContext(Context context) {
        if (context == null || !isUnfolded(context)) {
            return MFEAndroidCameraParameters.CameraRotation.ROTATE_0;
        }
        switch (displayRotation(context)) {
            case Surface.ROTATION_90:
                return MFEAndroidCameraParameters.CameraRotation.ROTATE_90;
            case Surface.ROTATION_180:
                return MFEAndroidCameraParameters.CameraRotation.ROTATE_180;
            case Surface.ROTATION_270:
                return MFEAndroidCameraParameters.CameraRotation.ROTATE_270;
            case Surface.ROTATION_0:
            // Any unexpected rotation value also maps to ROTATE_0.
            default:
                return MFEAndroidCameraParameters.CameraRotation.ROTATE_0;
        }
    }

    private static boolean isUnfolded(Context context) {
        // Example: 411 dp is treated as folded and yields ROTATE_0, while 673 dp follows the
        // display rotation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static int displayRotation(Context context) {
        // Context.getDisplay exists from API 30 and throws UnsupportedOperationException for
        // contexts with no display, so older devices and such contexts fall back to the window
        // manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Display display = context.getDisplay();
                if (display != null) {
                    return display.getRotation();
                }
            } catch (UnsupportedOperationException ignored) {
                // Fall through to the window manager lookup.
            }
        }
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // No window manager or default display also yields rotation zero.
            return Surface.ROTATION_0;
        }
        Display display = windowManager.getDefaultDisplay();
        return display == null ? Surface.ROTATION_0 : display.getRotation();
    }
}
