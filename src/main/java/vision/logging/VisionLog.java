/*
 * Writes formatted messages under the "Vision" tag, calling Log.isLoggable first so a disabled
 * level skips String.format entirely. Each method returns the count Log reports, or 0 when the
 * level is off.
 */
package vision.logging;

import android.util.Log;

public class VisionLog {
    public static int logError(String message, Object... parameters) {
        if (Log.isLoggable("Vision", Log.ERROR)) {
            return Log.e("Vision", String.format(message, parameters));
        }
        return 0;
    }

    public static int logInfo(String message, Object... parameters) {
        if (Log.isLoggable("Vision", Log.INFO)) {
            return Log.i("Vision", String.format(message, parameters));
        }
        return 0;
    }

    public static int logVerbose(String message, Object... parameters) {
        if (Log.isLoggable("Vision", Log.VERBOSE)) {
            return Log.v("Vision", String.format(message, parameters));
        }
        return 0;
    }

    /**
     * The error level decides whether anything is written, and only then does the debug level
     * choose between handing Log the throwable itself or just its text.
     */
    public static int logErrorWithThrowable(Throwable throwable, String message, Object... parameters) {
        if (Log.isLoggable("Vision", Log.ERROR)) {
            if (Log.isLoggable("Vision", Log.DEBUG)) {
                return Log.e("Vision", String.format(message, parameters), throwable);
            } else {
                // Without debug logging, only the throwable's text is appended instead of its stack trace.
                String formatted = String.format(message, parameters);
                // Capacity is presized to the formatted length plus 2 for ": " plus the
                // throwable's text. For example, "open %s" with "a.txt" and an IOException("eof")
                // gives "open a.txt: java.io.IOException: eof".
                return Log.e("Vision", new StringBuilder(String.valueOf(formatted).length() + 2 + String.valueOf(throwable).length()).append(formatted).append(": ").append(throwable).toString());
            }
        }
        return 0;
    }
}
