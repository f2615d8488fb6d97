package com.selverel.mfemakeupkit.shadematch.util;

/**
 * Loads the shade matching kit's native library.
 */
public final class NativeLibraryLoader {

    public static void load(String name) {
        System.loadLibrary(name);
    }
}
