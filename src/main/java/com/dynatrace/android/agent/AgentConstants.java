/*
 * Shared agent settings: the two permissions listed as required, a debug-logging switch and the
 * log tag prefix.
 */
package com.dynatrace.android.agent;

public class AgentConstants {
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE"
    };

    public static boolean debugEnabled = false;
    public static String TAG = "dtxAgent";
}
