/*
 * Enumerates six status values, Checking through Unknown, and getEntries returns the entries list
 * that is built once from values().
 */
package com.gartetra.harmochromia.ar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ARCoreStatus {
    Checking,
    Installing,
    Installed,
    Declined,
    NotSupported,
    Unknown;

    public static EnumEntries<ARCoreStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
