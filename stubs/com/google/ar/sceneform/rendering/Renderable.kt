// Stand-in for Sceneform's renderables (Sceneform can't be had here): a ViewRenderable holds the
// view inflated from its layout.
package com.google.ar.sceneform.rendering

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.util.concurrent.CompletableFuture

/**
 * Unlike Sceneform, whose alignments place the view, these alignment setters ignore their
 * argument; build returns an already completed future.
 */
open class Renderable {
    companion object {
        const val RENDER_PRIORITY_FIRST = 0
    }
}

class ViewRenderable(val view: View) : Renderable() {
    enum class VerticalAlignment { BOTTOM, CENTER, TOP }
    enum class HorizontalAlignment { LEFT, CENTER, RIGHT }

    class Builder {
        private var context: Context? = null
        private var layout = 0

        fun setView(context: Context, layout: Int) = apply { this.context = context; this.layout = layout }
        fun setVerticalAlignment(alignment: VerticalAlignment) = this
        fun setHorizontalAlignment(alignment: HorizontalAlignment) = this
        fun build(): CompletableFuture<ViewRenderable> =
            CompletableFuture.completedFuture(ViewRenderable(LayoutInflater.from(context).inflate(layout, null)))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
