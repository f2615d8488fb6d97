/*
 * Maps a front or back lens choice to its integer lens-facing constant.
 */
package com.gartetra.harmochromia.camera

import androidx.camera.core.v_2

enum class CameraXLens {
  Front,
  Back;

  fun toCameraXSelector(): Int =
    when (this) {
      Front -> v_2.LENS_FACING_FRONT
      Back -> v_2.LENS_FACING_BACK
    }
}
