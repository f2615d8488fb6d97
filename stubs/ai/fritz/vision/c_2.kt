// Stand-in for Fritz AI's FritzVisionImage under its shortened name c_2: wraps a bitmap and masks it.
package ai.fritz.vision

import android.graphics.Bitmap
import android.graphics.Color

class c_2 private constructor(val bitmap: Bitmap) {

    /** Keeps the image's pixels where the mask is not transparent; the rest become 0. */
    fun mask(mask: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (y in 0 until h) for (x in 0 until w) {
            out.setPixel(x, y, if (Color.alpha(mask.getPixel(x, y)) > 0) bitmap.getPixel(x, y) else 0)
        }
        return out
    }

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): c_2 = c_2(bitmap)
    }
}
