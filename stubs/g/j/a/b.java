// Stand-in for the shortened name g.j.a.b: the saved-state library Bridge (no artifact on Maven
// Central). Bridge keeps large saved state out of the system's bundle; the stand-in hands the
// state straight to the app's handler in the bundle itself. a(Context, handler) = initialize,
// a(target, state) = restoreInstanceState, b(target, state) = saveInstanceState, a(target) = clear.
package g.j.a;

import android.content.Context;
import android.os.Bundle;

public class b {
  private static d_2 sHandler;

  public static void a(Context context, d_2 savedStateHandler) {
    sHandler = savedStateHandler;
  }

  public static void a(Object target, Bundle state) {
    if (state != null) {
      sHandler.b(target, state);
    }
  }

  public static void b(Object target, Bundle state) {
    sHandler.a(target, state);
  }

  public static void a(Object target) {}
}
