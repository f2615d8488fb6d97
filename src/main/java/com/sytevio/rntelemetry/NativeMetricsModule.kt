/*
 * Exposes the app's own Android process-exit history to React Native, while the MetricKit start
 * and stop hooks do nothing. getAppExits turns the JavaScript timestamp into milliseconds and runs
 * collectAppExits on a background coroutine. collectAppExits asks ActivityManager for past exit
 * records, keeps those newer than the cutoff, and has mapExit turn each into a map of bucketed
 * reason, importance and time. One coroutine scope is shared by all calls until invalidate cancels
 * it.
 */
package com.sytevio.rntelemetry

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@ReactModule(name = NativeMetricsModule.NAME)
class NativeMetricsModule(reactContext: ReactApplicationContext) : NativeMetricsSpec(reactContext) {

    private
        /**
         * SupervisorJob keeps one failing lookup from cancelling the scope and any other lookups
         * in it.
         */
        val moduleScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override
        fun getName() = NAME

      override
      fun startMetricKit() {
        // Android doesn't support MetricKit.
      }

      override
      fun stopMetricKit() {
        // Android doesn't support MetricKit.
      }

      override
      fun getAppExits(since: Double, promise: Promise) {
        val context = reactApplicationContext
        // Fractions are truncated, so 1500.7 becomes 1500.
        val sinceMs = since.toLong()
        // Exit history is read off the calling thread.
        moduleScope.launch {
          try {
            promise.resolve(collectAppExits(context, sinceMs))
          } catch (e: Exception) {
            // Any failure resolves with an empty array, so callers see it the same as having no
            // exits.
            promise.resolve(Arguments.createArray())
          }
        }
      }

      internal fun collectAppExits(context: Context, since: Long): WritableArray {
        val exits = Arguments.createArray()
        // ApplicationExitInfo and the exit-history query need API 30; older devices always get an
        // empty array.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return exits

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
          ?: return exits

        val list: List<ApplicationExitInfo> =
          am.getHistoricalProcessExitReasons(null, 0, 0)

        for (info in list) {
          // The comparison is strict, so passing the newest timestamp already seen returns only
          // later exits.
          if (info.timestamp <= since) continue
          exits.pushMap(mapExit(info))
        }
        return exits
      }

      private fun mapExit(info: ApplicationExitInfo): WritableMap =
        Arguments.createMap().apply {
          putString("reason", reasonBucket(info.reason))
          putString("importance", importanceBucket(info.importance))
          // The bridge has no long type, but epoch milliseconds are well within a double's exact
          // range of 2^53.
          putDouble("timestampMs", info.timestamp.toDouble())
        }

      companion object {
        const val NAME = "NativeMetrics"
        // Fine-grained reasons → stable buckets.
        private fun reasonBucket(reason: Int): String = when (reason) {
          ApplicationExitInfo.REASON_LOW_MEMORY -> "low_memory"
          ApplicationExitInfo.REASON_ANR -> "anr"
          ApplicationExitInfo.REASON_CRASH -> "crash"
          ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash_native"
          ApplicationExitInfo.REASON_SIGNALED -> "signaled"
          ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "excessive_resource"
          else -> "other"
        }

        /**
         * Foreground services count as foreground, and any importance code not listed here maps to
         * unknown.
         */
        private fun importanceBucket(importance: Int): String = when (importance) {
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE -> "foreground"
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED,
          ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE -> "background"
          else -> "unknown"
        }
      }

      override
        fun invalidate() {
        // Lookups that have not yet started are dropped once the scope is cancelled.
        moduleScope.cancel()
        super.invalidate()
      }

      /**
       * These listener hooks are empty because this module emits no events.
       */
      override fun addListener(eventName: String) = Unit

      override fun removeListeners(count: Double) = Unit
    }
