// Stand-in for ML Kit's FaceDetection under its shortened name c_2.
package com.google.mlkit.vision.face

object c_2 {
    @JvmStatic
    fun getClient(options: e_2): d = d(options)
}
