// Stand-in for the makeup kit's native renderer (mfea): the kit's library loader tells it the
// library is loaded; nothing else of it is called in the build.
package com.selverel.mfemakeupkit.mfea;

public class NativeRenderer {

    public static void onLibraryLoaded() {
    }
}
