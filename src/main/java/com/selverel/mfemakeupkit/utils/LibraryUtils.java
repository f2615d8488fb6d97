package com.selverel.mfemakeupkit.utils;

import java.io.File;

/**
 * Loads one of the kit's native libraries, from the given folder or, with none, from the
 * library path.
 */
public final class LibraryUtils {

    public static void loadLibrary(File folder, String name) {
        if (folder == null) {
            System.loadLibrary(name);
        } else {
            System.load(new File(folder, System.mapLibraryName(name)).getAbsolutePath());
        }
    }
}
