/*
 * Static wrappers over Android's Log: log, debug and d write at debug level, info and error at
 * their own levels.
 */
package telvovex.parknshopapp.Utils;

import android.util.Log;

public class LogUtils {

    /**
     * Every debug-level call passes through here, so a change here changes log, debug and d
     * together.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** debug, d and info are log under the screens' other names. */
    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
