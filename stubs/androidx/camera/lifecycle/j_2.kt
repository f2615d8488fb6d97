// Stand-in for CameraX's ProcessCameraProvider (CameraX can't be had here; j_2 is the shortened
// name the code uses). This host has no camera: the camera sees the picture that a start or a test
// hands to `frame` and delivers it to each bound preview. With `available` false no camera can be
// bound, as on a device without one.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.camera.core.K0_2
import androidx.camera.core.v_2
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class j_2 private constructor() {
    private val bound = mutableListOf<K0_2>()

    /** The future that getInstance gives: the camera is ready a moment later, as a device's is. */
    class Future(private val provider: j_2) {
        fun addListener(listener: Runnable, executor: Executor) {
            Handler(Looper.getMainLooper()).postDelayed({ executor.execute(listener) }, 100)
        }

        fun get() = provider
    }

    fun unbindAll() {
        bound.forEach { it.surfaceProvider?.onFrame(null) }
        bound.clear()
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: v_2, vararg useCases: K0_2) {
        check(available) { "No camera with lens facing ${cameraSelector.lensFacing}" }
        useCases.forEach {
            bound.add(it)
            it.surfaceProvider?.onFrame(frame)
        }
    }

    companion object {
        private val instance = j_2()

        @JvmStatic
        var available = true

        /** What the camera sees; handed to the bound previews. */
        @JvmStatic
        var frame: Bitmap? = null
            set(value) {
                field = value
                instance.bound.forEach { it.surfaceProvider?.onFrame(value) }
            }

        @JvmStatic
        fun getInstance(context: Context) = Future(instance)
    }
}
