// Stand-in for Sceneform's scene graph (Sceneform can't be had here): ARCore is reported
// unavailable unless `supported` is set, so ARSelfieView falls back to the 2D camera view.
package com.google.ar.sceneform

import android.content.Context
import com.google.ar.core.Frame
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Renderable

object Sceneform {
    @JvmStatic
    var supported = false

    @JvmStatic
    fun isSupported(context: Context): Boolean = supported
}

class FrameTime

open class Node {
    var localPosition: Vector3? = null
    var renderable: Renderable? = null
    val children = mutableListOf<Node>()

    fun addChild(node: Node) {
        children.add(node)
    }

    fun removeChild(node: Node) {
        children.remove(node)
    }
}

class Scene : Node() {
    private val updateListeners = mutableListOf<(FrameTime) -> Unit>()

    fun addOnUpdateListener(listener: (FrameTime) -> Unit) {
        updateListeners.add(listener)
    }
}

class ArSceneView {
    val scene = Scene()
    val arFrame: Frame? = null

    fun setCameraStreamRenderPriority(priority: Int) {}
}
