package com.selverel.mfemakeupkit.utils;

/**
 * An error the kit's native code reports; the library loader tells it the library is loaded.
 */
public class MFENativeError {

    public static void onLibraryLoaded() {
    }
}
