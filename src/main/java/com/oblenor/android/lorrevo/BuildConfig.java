package com.oblenor.android.lorrevo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
