// Stand-in for CameraX's Preview (CameraX can't be had here; K0_2 is the shortened name the code
// uses, a_2 its Builder): the use case that carries the camera's frames to a preview's surface.
package androidx.camera.core

import android.graphics.Bitmap
import android.util.Size

class K0_2 private constructor() {
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap?)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider) {
        surfaceProvider = provider
    }

    class a_2 {
        fun setTargetResolution(size: Size) = this
        fun build() = K0_2()
    }
}
