// Stand-in for react-native-push-notification's shortened settings holder (d_2): d is the name of
// the small-icon drawable that local notifications use when the bundle names none.
package com.dieam.reactnativepushnotification.modules;

public class d_2 {
    public static String d;
}
