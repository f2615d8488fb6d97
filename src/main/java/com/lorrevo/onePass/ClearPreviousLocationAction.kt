/*
 * Writes null under the ONE_CARD_PREVIOUS_LOCATION key through DataStoreManager, as a suspending
 * call.
 */
package com.lorrevo.onePass

import android.content.Context
import unnamed.DataStoreManager

suspend fun clearPreviousLocationAction(context: Context) {
    DataStoreManager.getInstance(context)
        .putObject("ONE_CARD_PREVIOUS_LOCATION", null)
}
