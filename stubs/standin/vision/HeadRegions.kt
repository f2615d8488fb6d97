// Stand-in helper shared by the ML Kit face detection and Fritz hair segmentation stand-ins: finds
// the background, the head, the face and the hair of a bitmap from its pixels (region growing on
// colour), since the real on-device models can't be had here.
package standin.vision

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import java.util.ArrayDeque

class HeadRegions private constructor(
    val width: Int,
    val height: Int,
    private val background: BooleanArray,
    private val face: BooleanArray,
    /** Bounds of the face region, or null when no face was found. */
    val faceBounds: RectF?
) {
    fun isHair(x: Int, y: Int): Boolean {
        val i = y * width + x
        return faceBounds != null && !background[i] && !face[i] && !insideFaceOval(x, y)
    }

    private fun insideFaceOval(x: Int, y: Int): Boolean {
        val b = faceBounds ?: return false
        val rx = b.width() / 2f
        val ry = b.height() / 2f
        if (rx <= 0f || ry <= 0f) return false
        val dx = (x - b.centerX()) / rx
        val dy = (y - b.centerY()) / ry
        return dx * dx + dy * dy <= 1f
    }

    companion object {
        private const val BACKGROUND_TOLERANCE = 40.0
        private const val FACE_TOLERANCE = 48.0
        private const val MIN_FACE_SHARE = 0.005

        fun of(bitmap: Bitmap): HeadRegions {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

            // Background: grown from every border pixel that is close to the corners' colour.
            val corner = pixels[0]
            val borderSeeds = mutableListOf<Int>()
            for (x in 0 until w) { borderSeeds += x; borderSeeds += (h - 1) * w + x }
            for (y in 0 until h) { borderSeeds += y * w; borderSeeds += y * w + w - 1 }
            val background = grow(pixels, w, h, borderSeeds.filter { distance(pixels[it], corner) <= BACKGROUND_TOLERANCE }, corner, BACKGROUND_TOLERANCE, null)

            // Head: the box of everything that is not background.
            var left = w; var top = h; var right = -1; var bottom = -1
            for (y in 0 until h) for (x in 0 until w) {
                if (!background[y * w + x]) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
            if (right < 0) return HeadRegions(w, h, background, BooleanArray(w * h), null)

            // Face: grown from the middle of the head's lower part, where the face is in a selfie.
            val seedX = (left + right) / 2
            val seedY = top + ((bottom - top) * 0.6).toInt()
            val seed = seedY * w + seedX
            if (background[seed]) return HeadRegions(w, h, background, BooleanArray(w * h), null)
            val face = grow(pixels, w, h, listOf(seed), pixels[seed], FACE_TOLERANCE, background)

            var fl = w; var ft = h; var fr = -1; var fb = -1; var count = 0
            for (y in 0 until h) for (x in 0 until w) {
                if (face[y * w + x]) {
                    count++
                    if (x < fl) fl = x
                    if (x > fr) fr = x
                    if (y < ft) ft = y
                    if (y > fb) fb = y
                }
            }
            val bounds = if (count >= MIN_FACE_SHARE * w * h) RectF(fl.toFloat(), ft.toFloat(), fr.toFloat(), fb.toFloat()) else null
            return HeadRegions(w, h, background, face, bounds)
        }

        private fun grow(pixels: IntArray, w: Int, h: Int, seeds: List<Int>, reference: Int, tolerance: Double, blocked: BooleanArray?): BooleanArray {
            val inside = BooleanArray(w * h)
            val queue = ArrayDeque<Int>()
            for (s in seeds) if (!inside[s]) { inside[s] = true; queue.add(s) }
            while (queue.isNotEmpty()) {
                val i = queue.poll()
                val x = i % w
                val y = i / w
                for ((nx, ny) in arrayOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                    if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue
                    val n = ny * w + nx
                    if (inside[n] || (blocked != null && blocked[n])) continue
                    if (distance(pixels[n], reference) <= tolerance) {
                        inside[n] = true
                        queue.add(n)
                    }
                }
            }
            return inside
        }

        private fun distance(a: Int, b: Int): Double {
            val dr = (Color.red(a) - Color.red(b)).toDouble()
            val dg = (Color.green(a) - Color.green(b)).toDouble()
            val db = (Color.blue(a) - Color.blue(b)).toDouble()
            return Math.sqrt(dr * dr + dg * dg + db * db)
        }
    }
}
