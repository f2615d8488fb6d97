package com.selverel.hairtracker.api;

import androidx.annotation.Keep;

/**
 * Which camera the hair view runs with.
 */
@Keep
public class MFEAndroidCameraParameters {
    public boolean isFrontCamera = true;
}
