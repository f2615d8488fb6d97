// Stand-in for ML Kit's FaceDetector under its shortened name d: finds the face of the bitmap from
// its pixels (standin.vision.HeadRegions) and lays the contours the caller asks for over it.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import standin.vision.HeadRegions

/**
 * Unlike ML Kit, this stub returns at most one face, ignores rotationDegrees and performance mode,
 * and puts contours at fixed fractions of the HeadRegions bounds, such as eye ovals centred 30%
 * and 70% across.
 */
class d internal constructor(private val options: e_2) {

    fun process(bitmap: Bitmap, rotationDegrees: Int): Task<List<a_2>> {
        val bounds = HeadRegions.of(bitmap).faceBounds ?: return Tasks.forResult(emptyList())
        val contours = if (options.contourMode == e_2.CONTOUR_MODE_ALL) contoursOf(bounds) else emptyMap()
        return Tasks.forResult(listOf(Face(contours)))
    }

    private fun contoursOf(b: RectF): Map<Int, FaceContour> {
        fun at(fx: Float, fy: Float) = PointF(b.left + fx * b.width(), b.top + fy * b.height())
        fun oval(cx: Float, cy: Float, rx: Float, ry: Float, n: Int) = (0 until n).map {
            val a = 2 * Math.PI * it / n
            at(cx + rx * Math.cos(a).toFloat(), cy + ry * Math.sin(a).toFloat())
        }
        fun line(x0: Float, x1: Float, y: Float) = (0..4).map { at(x0 + (x1 - x0) * it / 4f, y) }
        val list = listOf(
            FaceContour(FaceContour.FACE, oval(0.5f, 0.5f, 0.5f, 0.5f, 36)),
            FaceContour(FaceContour.LEFT_EYEBROW_TOP, line(0.18f, 0.42f, 0.30f)),
            FaceContour(FaceContour.LEFT_EYEBROW_BOTTOM, line(0.18f, 0.42f, 0.34f)),
            FaceContour(FaceContour.RIGHT_EYEBROW_TOP, line(0.58f, 0.82f, 0.30f)),
            FaceContour(FaceContour.RIGHT_EYEBROW_BOTTOM, line(0.58f, 0.82f, 0.34f)),
            FaceContour(FaceContour.LEFT_EYE, oval(0.30f, 0.42f, 0.10f, 0.04f, 16)),
            FaceContour(FaceContour.RIGHT_EYE, oval(0.70f, 0.42f, 0.10f, 0.04f, 16)),
            FaceContour(FaceContour.UPPER_LIP_TOP, line(0.35f, 0.65f, 0.72f)),
            FaceContour(FaceContour.UPPER_LIP_BOTTOM, line(0.37f, 0.63f, 0.76f)),
            FaceContour(FaceContour.LOWER_LIP_TOP, line(0.37f, 0.63f, 0.77f)),
            FaceContour(FaceContour.LOWER_LIP_BOTTOM, line(0.35f, 0.65f, 0.82f)),
        )
        return list.associateBy { it.faceContourType }
    }
}
