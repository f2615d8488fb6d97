package com.gartetra.harmochromia.graphics

import android.graphics.PointF

/**
 * A closed outline through the given points, in order; contains tests a pixel by the even-odd
 * rule. Fewer than three points enclose nothing.
 */
class Polygon(private val points: List<PointF>) {

    fun contains(x: Int, y: Int): Boolean {
        if (points.size < 3) return false
        val px = x.toFloat()
        val py = y.toFloat()
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val a = points[i]
            val b = points[j]
            if ((a.y > py) != (b.y > py) && px < (b.x - a.x) * (py - a.y) / (b.y - a.y) + a.x) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
