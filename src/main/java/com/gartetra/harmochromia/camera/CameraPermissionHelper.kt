/*
 * Runs one of two callbacks depending on whether the camera permission is held, and asks the user
 * only when it is missing. check calls onGranted at once if the permission is already granted;
 * otherwise it launches a request, and the answer routes to onGranted or onDenied.
 */
package com.gartetra.harmochromia.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.c_2

import u.h_2

class CameraPermissionHelper(
  activity: AppCompatActivity,
  private val onGranted: () -> Unit,
  private val onDenied: () -> Unit,
) {

  private val requestPermissionLauncher =
    activity.registerForActivityResult(
      h_2()
    ) { isGranted ->
      if (isGranted) {
        onGranted()
      } else {
        onDenied()
      }
    }

  fun check(context: Context) {
    if (isGranted(context)) {
      onGranted()
    } else {
      requestPermissionLauncher.launch(CAMERA_PERMISSION)
    }
  }

  private fun isGranted(context: Context): Boolean =
    c_2.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED

  companion object {
    private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
  }
}
