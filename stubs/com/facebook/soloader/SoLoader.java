// Stand-in for React Native's SoLoader (a = init). The served SoLoader can't start on this host (it
// needs the installed app's native library directory), and the host stand-in has no native
// libraries to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void a(Context context, boolean nativeExopackage) {}
}
