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
import androidx.core.content.ContextCompat

import androidx.activity.result.contract.ActivityResultContracts

class CameraPermissionHelper(
  activity: AppCompatActivity,
  private val onGranted: () -> Unit,
  private val onDenied: () -> Unit,
) {

  private val requestPermissionLauncher =
    activity.registerForActivityResult(
      ActivityResultContracts.RequestPermission()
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
    ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED

  companion object {
    private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
  }
}
