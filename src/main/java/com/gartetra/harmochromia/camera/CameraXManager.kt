/*
 * Shows a live camera preview in a PreviewView. setupCamera gets the camera provider
 * asynchronously. Once it is ready, bindPreview runs on the main executor: it builds a preview
 * sized to the view, selects the requested lens, unbinds everything already bound and binds the
 * preview to the lifecycle owner. The outcome, true or false, is passed to onCameraBinding when
 * one is given.
 */
package com.gartetra.harmochromia.camera

import android.content.Context
import android.util.Size

import androidx.camera.core.K0_2
import androidx.camera.core.v_2
import androidx.camera.lifecycle.j_2
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

class CameraXManager {

  private fun bindPreview(
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    cameraProvider: j_2,
    cameraXLens: CameraXLens,
  ): Boolean {
    var cameraProviderResult = true
    val rotation = previewView.display.rotation
    // The target resolution is the view's current width and height in pixels.
    val previewSize = Size(previewView.width, previewView.height)
    val preview = K0_2.a_2()
      .setTargetResolution(previewSize)
      .build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    val cameraSelector = v_2.a_2()
      .requireLensFacing(cameraXLens.toCameraXSelector())
      .build()
    try {
      // Clears earlier bindings before the new bind; any exception here is ignored and binding
      // still goes ahead.
      cameraProvider.unbindAll()
    } catch (exc: Exception) { }
    try {
      cameraProvider.bindToLifecycle(
        lifecycleOwner,
        cameraSelector,
        preview,
      )
    } catch (exc: IllegalStateException) {
      // A failed bind becomes false instead of reaching the listener.
      cameraProviderResult = false
    } catch (exc: IllegalArgumentException) {
      cameraProviderResult = false
    }

    return cameraProviderResult
  }

  fun setupCamera(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    cameraXLens: CameraXLens,
    onCameraBinding: ((Boolean) -> Unit)? = null,
  ) {
    val cameraProviderFuture = j_2.getInstance(context)
    cameraProviderFuture.addListener(
      {
        val cameraProvider = cameraProviderFuture.get()
        val bindingResult = bindPreview(
          lifecycleOwner,
          previewView,
          cameraProvider,
          cameraXLens
        )
        onCameraBinding?.invoke(bindingResult)
      },
      ContextCompat.getMainExecutor(context)
    )
  }
}
