package starts;

import android.os.StrictMode;
import android.os.strictmode.Violation;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests share one process, where Robolectric's CloseGuard reports what earlier tests'
 * applications left open, whenever the collector finds it. ProductListActivity's StrictMode VM
 * policy ends the process on such a leak (penaltyDeath); in the tests a VM violation ends nothing.
 */
@Implements(StrictMode.class)
public class SharedProcessStrictMode {
    @Implementation
    protected static void onVmPolicyViolation(Violation violation, boolean forceDeath) {
    }
}
