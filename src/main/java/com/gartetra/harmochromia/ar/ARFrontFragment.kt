/*
 * A Sceneform AR fragment, built by a factory that stores a fullscreen choice in its arguments.
 */
package com.gartetra.harmochromia.ar

import android.os.Bundle

import com.google.ar.sceneform.ux.ArFragment

class ARFrontFragment : ArFragment() {

    companion object {
        /**
         * Android restores the arguments bundle when it recreates the fragment, unlike constructor
         * parameters.
         */
        fun newInstance(fullScreen: Boolean) = ARFrontFragment()
            .apply {
                arguments = Bundle().apply {
                    putBoolean("fullscreen", fullScreen)
                }
            }
    }
}
