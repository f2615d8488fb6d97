package com.lorrevo.onePass

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataStoreManager

/**
 * OnePass location monitoring for JavaScript (NativeModules.GPSMonitoringManager): the region list
 * JavaScript fetched is kept in the data store under ONE_PASS_REGIONS, where
 * GeofenceBroadcastReceiver matches transitions against it, and its geofences are started through
 * GeofenceManger with the action the receiver's notifications open.
 */
class OnePassModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "GPSMonitoringManager"

    @ReactMethod
    fun startGeofence(regionBeansList: String, action: String) {
        CoroutineScope(Dispatchers.IO).launch {
            DataStoreManager.getInstance(reactContext).putString("ONE_PASS_REGIONS", regionBeansList)
            GeofenceManger(reactContext).startGeofence(regionBeansList, action)
        }
    }
}
