// Stand-in for Facebook SDK 3's Settings: the SDK's logging switches, kept and unused.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public class Settings {
    private static final Set<LoggingBehavior> behaviors = new HashSet<LoggingBehavior>();

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        behaviors.add(behavior);
    }
}
