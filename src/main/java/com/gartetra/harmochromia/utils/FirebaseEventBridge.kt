package com.gartetra.harmochromia.utils

/**
 * Set on FirebaseEventSenderHelper by the host app to pass the feature's events on to its
 * analytics.
 */
interface FirebaseEventBridge {
    fun sendEvent(eventName: String, message: String)
}
