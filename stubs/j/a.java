// Stand-in for the shortened name j.a: Icepick (no artifact on Maven Central), which saves and
// restores a target's @State fields through classes its annotation processor writes. Nothing in
// the tree has @State fields, so there is nothing to save or restore. b = saveInstanceState,
// a = restoreInstanceState.
package j;

import android.os.Bundle;

public class a {
  public static void b(Object target, Bundle state) {}

  public static void a(Object target, Bundle state) {}
}
