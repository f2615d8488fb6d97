// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): its
// logger, on the Android log.
package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

object OTLogger {
    fun debug(tag: String, message: String) { Log.d(tag, message) }

    fun info(tag: String, message: String) { Log.i(tag, message) }

    fun error(tag: String, message: String) { Log.e(tag, message) }

    fun log(tag: String, level: Int, message: String) { Log.println(level, tag, message) }
}
