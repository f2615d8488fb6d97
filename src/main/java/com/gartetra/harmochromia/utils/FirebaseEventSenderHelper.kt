/*
 * Logs each event, then forwards it to the bridge only if one is set.
 */
package com.gartetra.harmochromia.utils

import android.util.Log

object FirebaseEventSenderHelper {
    var bridge: FirebaseEventBridge? = null

    fun send(eventName: String, message: String) {
        Log.d("FirebaseEventSenderHelper==", "send:$eventName---$message ---$bridge")
        bridge?.sendEvent(eventName, message)
    }
}
