// Stand-in for the shortened name g.j.a.d_2: the saved-state library Bridge's SavedStateHandler
// (no artifact on Maven Central): a = saveInstanceState, b = restoreInstanceState.
package g.j.a;

import android.os.Bundle;

public interface d_2 {
  void a(Object target, Bundle state);

  void b(Object target, Bundle state);
}
