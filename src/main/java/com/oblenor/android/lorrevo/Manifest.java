/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name.
 */
package com.oblenor.android.lorrevo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.oblenor.android.lorrevo.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.oblenor.android.lorrevo.permission.MAPS_RECEIVE";
    }
}
