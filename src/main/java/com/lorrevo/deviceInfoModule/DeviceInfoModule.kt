/*
 * A React Native module, registered as "DeviceSettings", that reports the SDK level and
 * notification settings to JavaScript through promises. The channel queries need API 26, and they
 * differ below it: getNotificationStyle resolves "Unknown" while getChannelSettings rejects.
 * getNotificationStyle inspects whatever channel comes first, whereas getChannelSettings works on
 * a fixed channel id and creates that channel if it is missing. Calling getChannelSettings
 * therefore registers a channel as a side effect. canBypassDnd reports only whether Do Not Disturb
 * policy access is granted.
 */
package com.lorrevo.deviceInfoModule

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class DeviceInfoModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "DeviceSettings"
  }

  @ReactMethod
  fun getSdkVersion(promise: Promise) {
    try {
      // Resolves the API level as a number, for example 26 on Android 8.0.
      promise.resolve(Build.VERSION.SDK_INT)
    } catch (e: Exception) {
      promise.reject("ERROR", e)
    }
  }

  @ReactMethod
  fun getNotificationStyle(promise: Promise) {
    Log.d("getNotificationStyle","in----")

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      promise.resolve("Unknown")
      return
    }
    Log.d("getNotificationStyle","first----")

    val notificationManager = reactApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channels = notificationManager.notificationChannels

    if (channels.isEmpty()) {
      promise.resolve("Unknown")
      return
    }
    Log.d("getNotificationStyle","second----")

    // Only the first channel in the list is inspected, so with several channels the answer depends
    // on the list's order.
    val channel = channels[0]
    val importance = channel.importance
    val soundUri = channel.sound

    // Branches are tried in order. HIGH (4) with a sound gives "Sound and pop-up", but HIGH
    // without a sound falls through to "Unknown". DEFAULT (3) with a sound gives "Sound", LOW (2)
    // with a sound gives "Unknown", and MIN (1) always gives "Silent and minimized".
    val style = when {
      importance >= NotificationManager.IMPORTANCE_HIGH && soundUri != null -> "Sound and pop-up"
      importance >= NotificationManager.IMPORTANCE_DEFAULT && soundUri != null -> "Sound"
      importance == NotificationManager.IMPORTANCE_LOW && soundUri == null -> "Silent"
      importance == NotificationManager.IMPORTANCE_MIN -> "Silent and minimized"
      else -> "Unknown"
    }
    Log.d("getNotificationStyle","third----")

    promise.resolve(style)
  }
  @ReactMethod
  fun getChannelSettings(promise: Promise) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "default_channel_id"
        // Returns null when no channel has this id.
        var channel = notificationManager.getNotificationChannel(channelId)

        if (channel == null) {
          // If channel doesn't exist, create it
          channel = NotificationChannel(channelId, "Default Channel", NotificationManager.IMPORTANCE_DEFAULT)
          notificationManager.createNotificationChannel(channel)
        }

        val params = Arguments.createMap().apply {


          // Importance is sent as a raw int, unlike getNotificationStyle, which turns it into a
          // label.
          putInt("importance", channel.importance)
          putBoolean("vibrate", channel.shouldVibrate())
          putBoolean("appIconBadge", channel.canShowBadge())
          putString("lockscreenVisibility", getLockScreenVisibilityName(channel.lockscreenVisibility))
        }

        promise.resolve(params)
      } else {
        promise.reject("UNSUPPORTED", "NotificationChannel requires API 26+")
      }
    } catch (e: Exception) {
      // Only the message string is passed on, and it can be null.
      promise.reject("ERROR", e.message)
    }
  }

  private fun getLockScreenVisibilityName(visibility: Int): String {
    // -1000 equals NotificationManager.VISIBILITY_NO_OVERRIDE, the value a channel holds when it
    // sets no lock-screen visibility of its own.
    return when (visibility) {
      Notification.VISIBILITY_PUBLIC -> "Show Content"
      Notification.VISIBILITY_PRIVATE -> "Hide Content"
      Notification.VISIBILITY_SECRET -> "Don’t Show Notifications"
      -1000 -> "System Default / No Override"
      else -> "Unknown"
    }
  }
  @ReactMethod
  fun canBypassDnd(promise: Promise) {
    // Resolves true only when the user has granted this app Do Not Disturb policy access. No
    // channel setting is consulted.
    val notificationManager = reactContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    promise.resolve(notificationManager.isNotificationPolicyAccessGranted)
  }
}
