/*
 * Reads nine ML Kit contours of one detected Face once, at construction, into point lists, and
 * records whether every list has points.
 */
package com.gartetra.harmochromia.engine

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour.FACE
import com.google.mlkit.vision.face.FaceContour.LEFT_EYE
import com.google.mlkit.vision.face.FaceContour.LEFT_EYEBROW_BOTTOM
import com.google.mlkit.vision.face.FaceContour.LEFT_EYEBROW_TOP
import com.google.mlkit.vision.face.FaceContour.LOWER_LIP_BOTTOM
import com.google.mlkit.vision.face.FaceContour.RIGHT_EYE
import com.google.mlkit.vision.face.FaceContour.RIGHT_EYEBROW_BOTTOM
import com.google.mlkit.vision.face.FaceContour.RIGHT_EYEBROW_TOP
import com.google.mlkit.vision.face.FaceContour.UPPER_LIP_TOP

internal class FaceContours(face: Face) {
    /**
     * A contour that getContour returns as null becomes an empty list, so callers can use every
     * list without null checks.
     */
    val faceContour = (face.getContour(FACE)?.points ?: emptyList())
    val leftEyeContour =  (face.getContour(LEFT_EYE)?.points ?: emptyList())
    val leftEyebrowTopContour =  (face.getContour(LEFT_EYEBROW_TOP)?.points ?: emptyList())
    val leftEyebrowBottomContour =  (face.getContour(LEFT_EYEBROW_BOTTOM)?.points ?: emptyList())
    val rightEyeContour =  (face.getContour(RIGHT_EYE)?.points ?: emptyList())
    val rightEyebrowTopContour =  (face.getContour(RIGHT_EYEBROW_TOP)?.points ?: emptyList())
    val rightEyebrowBottomContour =  (face.getContour(RIGHT_EYEBROW_BOTTOM)?.points ?: emptyList())
    /**
     * Only the outer lip edges are kept: the top of the upper lip and the bottom of the lower lip.
     */
    val upperLipTopContour = (face.getContour(UPPER_LIP_TOP)?.points ?: emptyList())
    val lowerLipBottomContour = (face.getContour(LOWER_LIP_BOTTOM)?.points ?: emptyList())
    /**
     * False if any one of the nine lists is empty. It must stay declared after the lists, because
     * property initializers run in order.
     */
    val hasCompleteFace : Boolean = (
            faceContour.isNotEmpty() && leftEyeContour.isNotEmpty() &&
            leftEyebrowTopContour.isNotEmpty() && leftEyebrowBottomContour.isNotEmpty() &&
            rightEyeContour.isNotEmpty() && rightEyebrowTopContour.isNotEmpty() &&
            rightEyebrowBottomContour.isNotEmpty()  && upperLipTopContour.isNotEmpty() && lowerLipBottomContour.isNotEmpty())
}
