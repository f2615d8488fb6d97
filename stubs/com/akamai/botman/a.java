// Stand-in for the Akamai bot-manager SDK's entry (shortened name com.akamai.botman.a; no public
// artifact): its sensor collection can't run here, so starting it does nothing.
package com.akamai.botman;

import android.app.Application;

public class a {
  public static void a(Application application) {}
}
