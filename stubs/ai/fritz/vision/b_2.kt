// Stand-in for Fritz AI's FritzVision under its shortened name b_2: the image segmentation
// predictor finds the hair of the image from its pixels (standin.vision.HeadRegions), since the
// on-device model can't be had here.
package ai.fritz.vision

import android.graphics.Bitmap
import android.graphics.Color
import standin.vision.HeadRegions

class b_2 {
    object ImageSegmentation {
        @JvmStatic
        fun getPredictor(model: e_2.SegmentationOnDeviceModel, options: o.d): Predictor = Predictor(options)
    }

    class Predictor(private val options: o.d) {
        fun predict(image: c_2): Result = Result(HeadRegions.of(image.bitmap))
    }

    class Result(private val regions: HeadRegions) {
        /** Hair pixels get the class colour at maxAlpha; every other pixel stays transparent. */
        fun buildSingleClassMask(maskClass: o.f_2, options: o.b_2): Bitmap {
            val mask = Bitmap.createBitmap(regions.width, regions.height, Bitmap.Config.ARGB_8888)
            for (y in 0 until regions.height) for (x in 0 until regions.width) {
                if (maskClass == o.f_2.HAIR && regions.isHair(x, y)) {
                    mask.setPixel(x, y, Color.argb(options.maxAlpha, 255, 255, 255))
                }
            }
            return mask
        }
    }
}
