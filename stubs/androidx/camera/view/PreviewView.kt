// Stand-in for CameraX's PreviewView (CameraX can't be had here): shows the last frame the bound
// camera delivered and gives it as its bitmap.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.K0_2

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bitmap: Bitmap? = null
        private set

    val surfaceProvider = K0_2.SurfaceProvider { frame ->
        bitmap = frame
        postInvalidate()
    }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }
}
