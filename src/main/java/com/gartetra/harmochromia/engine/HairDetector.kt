/*
 * Estimates hair color from a bitmap with an on-device hair segmentation model. getHairBitmap
 * masks the image with the predicted hair mask. getHairPixels takes the points where the masked
 * pixel is non-zero. getHairColor then averages the original bitmap's colors at those points,
 * after outliers are removed.
 */
package com.gartetra.harmochromia.engine

import ai.fritz.core.b_2
import ai.fritz.vision.e_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point

import com.gartetra.harmochromia.eliminateOutliers
import com.gartetra.harmochromia.graphics.filteredPixels
import com.gartetra.harmochromia.graphics.squaredAverage

import java.nio.BufferOverflowException

import o.d
import o.f_2

class HairDetector(context: Context) {
  /**
   * Runs at construction, so it always happens before any prediction.
   */
  init {
    b_2.configure(context)
  }

  private fun getHairBitmap(bitmap: Bitmap): Bitmap {
    // The model, options and predictor are rebuilt on every call.
    val hairSegmentationOnDeviceModel =
      e_2.getHairSegmentationOnDeviceModel(
        ai.fritz.vision.j_2.FAST
      )
    val options =
      d()
        .apply {
          confidenceThreshold = 0.7f
          useGPU = false
        }
    val predictor =
      ai.fritz.vision.b_2.ImageSegmentation.getPredictor(
        hairSegmentationOnDeviceModel,
        options
      )

    val image = ai.fritz.vision.c_2.fromBitmap(bitmap)
    val prediction = predictor.predict(image)

    val target = f_2.HAIR

    // The mask reuses the predictor's 0.7 confidence threshold and its clipping setting.
    val maskOptions =
      o.b_2()
        .apply {
          maxAlpha = 255
          clippingScoresAbove = options.clippingScoresAbove
          confidenceThreshold = options.confidenceThreshold
        }

    val singleValuedBitmap = prediction.buildSingleClassMask(target, maskOptions)
    return image.mask(singleValuedBitmap)
  }

  private fun getHairPixels(bitmap: Bitmap): List<Point> {
    // A color of 0 marks a masked-out pixel; any other value counts as hair.
    return getHairBitmap(bitmap).filteredPixels { _, _, color -> color != 0 }
  }

  fun getHairColor(bitmap: Bitmap): Int? {
    return getHairColor(bitmap, getHairPixels(bitmap))
  }

  private fun getHairColor(bitmap: Bitmap, hairFilter: List<Point>): Int? {
    return try {
      bitmap
        .filteredPixels(hairFilter)
        .eliminateOutliers()
        .squaredAverage()
    } catch (e: BufferOverflowException) {
      null
    }
  }
}
