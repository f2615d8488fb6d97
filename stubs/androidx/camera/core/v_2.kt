// Stand-in for CameraX's CameraSelector (CameraX can't be had here; v_2 is the shortened name the
// code uses, a_2 its Builder).
package androidx.camera.core

class v_2 private constructor(val lensFacing: Int) {
    class a_2 {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = v_2(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}
