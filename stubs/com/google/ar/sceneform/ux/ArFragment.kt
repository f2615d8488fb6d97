// Stand-in for Sceneform's ArFragment and AugmentedFaceNode (Sceneform can't be had here): the
// fragment reports AR unavailable as soon as it is created, since this host has no AR camera.
package com.google.ar.sceneform.ux

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.ar.core.AugmentedFace
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node

open class ArFragment : Fragment() {
    val arSceneView = ArSceneView()
    private var onArUnavailable: (() -> Unit)? = null

    fun setOnArUnavailableListener(listener: () -> Unit) {
        onArUnavailable = listener
    }

    fun setOnViewCreatedListener(listener: (ArSceneView) -> Unit) {}

    fun setOnAugmentedFaceUpdateListener(listener: (AugmentedFace) -> Unit) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onArUnavailable?.invoke()
    }
}

class AugmentedFaceNode(val augmentedFace: AugmentedFace) : Node()
