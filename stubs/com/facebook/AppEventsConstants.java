// Stand-in for Facebook SDK 3's AppEventsConstants (event and parameter names).
package com.facebook;

public class AppEventsConstants {
    public static final String EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout";
    public static final String EVENT_PARAM_NUM_ITEMS = "fb_num_items";
}
