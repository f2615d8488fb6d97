/*
 * Estimates one skin color from the first face found in a bitmap. The detector is built once, with
 * all contours and the chosen speed mode, and process runs it. filterSkin turns the face contours
 * into two tests: one for being inside the face, and one for being inside an eye, eyebrow or the
 * lips. It builds them from polygons, rectangles or a mix, according to SkinPerformance.
 * getSkinPixels keeps every pixel that is inside the face and outside the features. The result is
 * the squared average of those colors after outliers are removed. A failed detection, no face or
 * incomplete contours all yield null.
 */
package com.gartetra.harmochromia.engine

import android.graphics.Bitmap
import android.graphics.RectF

import com.google.mlkit.vision.face.a_2
import com.google.mlkit.vision.face.c_2
import com.google.mlkit.vision.face.d
import com.google.mlkit.vision.face.e_2
import com.gartetra.harmochromia.eliminateOutliers
import com.gartetra.harmochromia.graphics.Polygon
import com.gartetra.harmochromia.graphics.isInside
import com.gartetra.harmochromia.graphics.makeRegionBounds
import com.gartetra.harmochromia.graphics.squaredAverage

import kotlinx.coroutines.tasks.await

class FaceSkinDetector(
  private val facePerformance: FacePerformance,
  private val skinPerformance: SkinPerformance,
) {

  /**
   * Created once in init and reused for every process call.
   */
  private val detector: d

  init {
    val performanceMode = facePerformance.toPerformanceMode()
    val optionsBuilder =
      e_2.a_2()
        .setContourMode(e_2.CONTOUR_MODE_ALL)
        .setPerformanceMode(performanceMode)
    detector = c_2.getClient(optionsBuilder.build())
  }

  /**
   * Returns null when FaceContours reports an incomplete face, before any pixel is scanned.
   */
  private fun filterSkin(bitmap: Bitmap, face: a_2): Int? {
    val faceContours = FaceContours(face)

    if (!faceContours.hasCompleteFace) {
      return null
    }

    // The three modes differ only in which shapes make up the two tests passed to getSkinPixels.
    val facePixels: List<Int> =
      when (skinPerformance) {
        SkinPerformance.FAST -> filterSkinWithAllRect(bitmap, faceContours)
        SkinPerformance.INTERMEDIATE -> filterSkinWithFacePolyAndLandmarksRect(bitmap, faceContours)
        SkinPerformance.ACCURATE -> filterSkinWithAllPolygons(bitmap, faceContours)
      }

    return facePixels.eliminateOutliers().squaredAverage()
  }

  private fun filterSkinWithAllPolygons(bitmap: Bitmap, faceContours: FaceContours): List<Int> {
    val facePolygon = Polygon(faceContours.faceContour.toList())
    val leftEyePolygon = Polygon(faceContours.leftEyeContour.toList())
    // The top contour followed by the reversed bottom contour traces one closed outline, as long
    // as both run the same direction. For example, top a→b plus bottom a'→b' gives a, b, b', a'.
    // Appending the bottom contour in its own order would make the outline cross itself.
    val leftEyebrowPolygon =
      Polygon(
        (faceContours.leftEyebrowTopContour +
            faceContours.leftEyebrowBottomContour.toList().reversed())
          .toList()
      )
    val rightEyePolygon = Polygon(faceContours.rightEyeContour.toList())
    val rightEyebrowPolygon =
      Polygon(
        (faceContours.rightEyebrowTopContour +
            faceContours.rightEyebrowBottomContour.toList().reversed())
          .toList()
      )
    // The same closing step applies here: the upper lip's top edge plus the reversed lower lip's
    // bottom edge encloses the whole mouth.
    val lipsPolygon =
      Polygon(
        (faceContours.upperLipTopContour +
            faceContours.lowerLipBottomContour.toList().reversed())
          .toList()
      )
    val isFace: (Int, Int) -> Boolean = { x, y -> facePolygon.contains(x, y) }
    val isFaceLandmark: (Int, Int) -> Boolean = { x, y ->
      leftEyePolygon.contains(x, y) ||
          leftEyebrowPolygon.contains(x, y) ||
          rightEyePolygon.contains(x, y) ||
          rightEyebrowPolygon.contains(x, y) ||
          lipsPolygon.contains(x, y)
    }

    return getSkinPixels(bitmap, isFace, isFaceLandmark)
  }

  private fun filterSkinWithAllRect(bitmap: Bitmap, faceContours: FaceContours): List<Int> {
    val faceRect = makeRegionBounds(faceContours.faceContour)
    val leftEyeRect = makeRegionBounds(faceContours.leftEyeContour)
    val leftEyebrowRect =
      makeRegionBounds(faceContours.leftEyebrowTopContour, faceContours.leftEyebrowBottomContour)
    val rightEyeRect = makeRegionBounds(faceContours.rightEyeContour)
    val rightEyebrowRect =
      makeRegionBounds(faceContours.rightEyebrowTopContour, faceContours.rightEyebrowBottomContour)
    val lipsRect = makeRegionBounds(faceContours.upperLipTopContour, faceContours.lowerLipBottomContour)
    val isFace: (Int, Int) -> Boolean = { x, y -> faceRect.isInside(x, y) }
    val isFaceLandmark: (Int, Int) -> Boolean = { x, y ->
      leftEyeRect.isInside(x, y) ||
          leftEyebrowRect.isInside(x, y) ||
          rightEyeRect.isInside(x, y) ||
          rightEyebrowRect.isInside(x, y) ||
          lipsRect.isInside(x,y)
    }

    return getSkinPixels(bitmap, isFace, isFaceLandmark)
  }

  private fun filterSkinWithFacePolyAndLandmarksRect(bitmap: Bitmap, faceContours: FaceContours): List<Int> {
    val facePolygon = Polygon(faceContours.faceContour.toList())
    val leftEyeRect = makeRegionBounds(faceContours.leftEyeContour)
    val leftEyebrowRect =
      makeRegionBounds(faceContours.leftEyebrowTopContour, faceContours.leftEyebrowBottomContour)
    val rightEyeRect = makeRegionBounds(faceContours.rightEyeContour)
    val rightEyebrowRect =
      makeRegionBounds(faceContours.rightEyebrowTopContour, faceContours.rightEyebrowBottomContour)
    val lipsRect = makeRegionBounds(faceContours.upperLipTopContour, faceContours.lowerLipBottomContour)
    val isFace: (Int, Int) -> Boolean = { x, y -> facePolygon.contains(x, y) }
    val isFaceLandmark: (Int, Int) -> Boolean = { x, y ->
      leftEyeRect.isInside(x, y) ||
          leftEyebrowRect.isInside(x, y) ||
          rightEyeRect.isInside(x, y) ||
          rightEyebrowRect.isInside(x, y) ||
          lipsRect.isInside(x,y)
    }

    return getSkinPixels(bitmap, isFace, isFaceLandmark)
  }

  /**
   * Scans every pixel column by column and keeps its ARGB color only when it is in the face and
   * not in a feature. Cost grows with bitmap area, not face size. For example, a 1000x800 bitmap
   * calls isFace 800,000 times; isFaceLandmark runs only for pixels inside the face, because of
   * short-circuit evaluation.
   */
  private fun getSkinPixels(
    bitmap: Bitmap,
    isFace: (Int, Int) -> Boolean,
    isFaceLandmark: (Int, Int) -> Boolean
  ): List<Int> {
    val facePixels = mutableListOf<Int>()
    for (x in 0 until bitmap.width) {
      for (y in 0 until bitmap.height) {
        if (isFace(x, y) && !isFaceLandmark(x, y)) {
          facePixels.add(bitmap.getPixel(x, y))
        }
      }
    }
    return facePixels
  }

  /**
   * The public entry point treats the bitmap as upright and passes rotation 0.
   */
  suspend fun process(bitmap: Bitmap): Int? {
    return process(bitmap, 0)
  }

  private suspend fun process(bitmap: Bitmap, rotationDegrees: Int): Int? {
    try {
      val image = bitmap
      // Only the first detected face is used; an empty detection result yields null through
      // firstOrNull.
      return detector.process(image, rotationDegrees).await().firstOrNull()?.let {
        face -> filterSkin(bitmap, face)
      }
    } catch (e: Exception) {
      return null
    }
  }

  /**
   * Selects the detector's speed mode, which is applied once at construction.
   */
  enum class FacePerformance() {
    FAST,
    ACCURATE;

    internal fun toPerformanceMode(): Int {
      return when (this) {
        FAST -> e_2.PERFORMANCE_MODE_FAST
        ACCURATE -> e_2.PERFORMANCE_MODE_ACCURATE
      }
    }
  }

  enum class SkinPerformance() {
    FAST,
    INTERMEDIATE,
    ACCURATE
  }
}
