/*
 * Suspending wrapper that forwards the bundle and context to the receiver's getBuConfig.
 */
package com.lorrevo.onePass

import android.content.Context
import android.os.Bundle

suspend fun onReceiveGetBuConfigAction(receiver: GeofenceBroadcastReceiver, bundle: Bundle, context: Context) {
    receiver.getBuConfig(bundle, context)
}
