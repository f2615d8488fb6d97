/*
 * Reports through one callback whether the device can run the feature. The camera permission check
 * runs first, and the helper looks for a front-facing camera only after access is granted. Build
 * the helper early, because the permission helper is created with the activity. Then call
 * isSupported to start the check, and a single Status arrives asynchronously.
 */
package com.gartetra.harmochromia.utils

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

import androidx.appcompat.app.AppCompatActivity

import com.gartetra.harmochromia.camera.CameraPermissionHelper

class HarmochromiaHelper(activity: AppCompatActivity, onResult: (Status) -> Unit) {
    enum class Status {
        Supported,
        NotSupported,
        DeniedCameraUse,
        InternalError
    }

    private val cameraPermissionHelper = CameraPermissionHelper(
                activity,
                onGranted = {
                    val status = try {
                        // A CameraAccessException while querying cameras is reported as denied
                        // use. Any other exception becomes InternalError, including
                        // IllegalArgumentException for an unknown id.
                        if (hasFrontCamera(activity)) Status.Supported else Status.NotSupported
                    } catch (e: CameraAccessException) {
                        Status.DeniedCameraUse
                    } catch (e: Exception) {
                        Status.InternalError
                    }
                    onResult(status)
                },
                onDenied = { onResult(Status.DeniedCameraUse) }
            )


    @Throws(CameraAccessException::class, IllegalArgumentException::class)
    private fun hasFrontCamera(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        val ids = manager?.cameraIdList
        val frontCameras =
            if (manager != null && ids != null) {
                ids.filter { id ->
                    val chars = manager.getCameraCharacteristics(id)
                    chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                }
            } else null
        // True only if at least one id reports LENS_FACING_FRONT. A null manager or id list gives
        // null, which returns false.
        return !frontCameras.isNullOrEmpty()
    }

    fun isSupported(activity: AppCompatActivity) {
        cameraPermissionHelper.check(activity)
    }
}
