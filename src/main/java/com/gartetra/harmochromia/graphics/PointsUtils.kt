/*
 * Helpers for lists of bitmap coordinates inside or outside a RectF, and for the box around point
 * lists; both coordinate lists come from one full-bitmap scan filtered by isInside or its
 * negation.
 */
package com.gartetra.harmochromia.graphics

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF

private fun RectF.checkRegion(
    bitmap: Bitmap,
    condition: (x: Int, y: Int) -> Boolean
): List<Point> {

    val points = mutableListOf<Point>()

    // Every pixel of the bitmap is visited whatever the rectangle's size, with x outer and y
    // inner.
    for (x in 0 until bitmap.width) {
        for (y in 0 until bitmap.height) {

            if (condition(x, y)) {
                points += Point(x, y)
            }
        }
    }

    return points
}

fun RectF.getInternalPoints(bitmap: Bitmap) =
    checkRegion(bitmap) { xx, yy ->
        isInside(xx, yy)
    }

fun RectF.getExternalPoints(bitmap: Bitmap) =
    checkRegion(bitmap) { xx, yy ->
        isOutside(xx, yy)
    }

/**
 * Edges are inclusive: with left 2 and right 5, both x 2 and x 5 count as inside.
 */
fun RectF.isInside(x: Int, y: Int) =
    (left..right).contains(x.toFloat())
            && (top..bottom).contains(y.toFloat())

fun RectF.isOutside(x: Int, y: Int) =
    !isInside(x, y)

// Create the bounds of a given set of point lists
fun makeRegionBounds(
    vararg points: List<PointF>?
): RectF {

    // Each side starts at 0 and takes the first point's coordinate; after that it
    // only widens, e.g. x values 3, 1, 7 give left 1 and right 7.
    val bounds = RectF(0f, 0f, 0f, 0f)
    var first = true

    // Null lists are skipped, and with no points at all every side stays 0.
    points
        .filterNotNull()
        .flatten()
        .forEach { point ->

            if (first)
                bounds.left = point.x
            else if (point.x < bounds.left) bounds.left = point.x

            if (first)
                bounds.right = point.x
            else if (point.x > bounds.right) bounds.right = point.x

            if (first)
                bounds.top = point.y
            else if (point.y < bounds.top) bounds.top = point.y

            if (first)
                bounds.bottom = point.y
            else if (point.y > bounds.bottom) bounds.bottom = point.y

            first = false
        }

    return bounds
}
