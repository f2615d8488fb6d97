/*
 * Names two camera lenses and converts each one to the integer the code uses as a selector value:
 * Front gives 0 and Back gives 1.
 */
package com.gartetra.harmochromia.camera;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraXLens {
    Front,
    Back;

    public final int toCameraXSelector() {
        switch (this) {
            case Front:
                return 0;
            case Back:
                return 1;
            // Cannot be reached with the two current constants; a new constant needs its own case,
            // or this branch throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries<CameraXLens> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
