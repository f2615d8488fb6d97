// Stand-in for ARCore's frame and face types (com.google.ar:core can't be had here, and this host
// has no AR camera): a frame has no camera image to give, a face reports its tracking state.
package com.google.ar.core

import android.media.Image

enum class TrackingState { TRACKING, PAUSED, STOPPED }

class AugmentedFace(val trackingState: TrackingState)

class ImageMetadata {
    fun getFloatArray(key: Int): FloatArray? = null
}

class Frame {
    val imageMetadata = ImageMetadata()

    fun acquireCameraImage(): Image = throw IllegalStateException("no AR camera image on this host")
}
