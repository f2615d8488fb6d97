/*
 * Converts each pixel by reading Y at full resolution and U and V at half resolution in both
 * directions. The byte offsets come from each plane's row and pixel strides. It fills an int array
 * in ARGB order and copies it into the output in one setPixels call.
 */
package com.gartetra.harmochromia.graphics

import android.content.Context
import android.graphics.Bitmap
import android.media.Image

/**
 * Converts a YUV_420_888 camera image into the given ARGB bitmap of the same size (BT.601).
 */
class YuvToRgbConverter(context: Context) {

    fun yuvToRgb(image: Image, output: Bitmap) {
        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]
        val width = image.width
        val height = image.height
        // One int per pixel in row-major order, so the output must be at least width by height
        // pixels.
        val argb = IntArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                val y = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xFF
                // Each 2x2 block shares one chroma sample. For example, row 5 and column 7 read
                // chroma row 2, column 3.
                val uvRow = row / 2
                val uvCol = col / 2
                // Masking with 0xFF reads the byte as unsigned from 0 to 255, and subtracting 128
                // centres chroma on zero.
                val u = (uPlane.buffer.get(uvRow * uPlane.rowStride + uvCol * uPlane.pixelStride).toInt() and 0xFF) - 128
                val v = (vPlane.buffer.get(uvRow * vPlane.rowStride + uvCol * vPlane.pixelStride).toInt() and 0xFF) - 128
                // Clamping keeps overflow in range. For example, y 250 with v 100 gives 390.2,
                // which becomes 255.
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344136f * u - 0.714136f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                // Alpha is fixed at 255, then red, green and blue fill the next three bytes.
                argb[row * width + col] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        output.setPixels(argb, 0, width, 0, 0, width, height)
    }
}
