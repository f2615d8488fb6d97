/*
 * Front-camera AR selfie view that hosts an ARFrontFragment, pins a square view renderable on each
 * tracked face, and hands one rotated RGB snapshot of the camera image to sceneListener. The init
 * block starts the asynchronous renderable load, registers an attach listener and adds the
 * fragment. When the fragment attaches, onAttachFragment routes scene updates to onSceneUpdate and
 * face updates to onAugmentedFaceTrackingUpdate. isUnavailable fires when Sceneform is unsupported
 * or the fragment reports AR cannot run.
 */
package com.gartetra.harmochromia.ar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.Image
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.ar.core.AugmentedFace
import com.google.ar.core.Frame
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Sceneform
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Renderable
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.AugmentedFaceNode
import com.google.ar.sceneform.ux.ArFragment
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.ViewAugmentedSelfieBinding
import com.gartetra.harmochromia.graphics.YuvToRgbConverter
import com.gartetra.harmochromia.graphics.rotate
import com.gartetra.harmochromia.utils.SignalLiveData
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class ARSelfieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: ViewAugmentedSelfieBinding
    /**
     * Reused for every snapshot.
     */
    private val converter = YuvToRgbConverter(context)

    /**
     * Set later by the asynchronous build in initSquareRenderable, so it stays null for the first
     * frames.
     */
    private var squarePlanRenderable: ViewRenderable? = null

    /**
     * One node per face, so repeated TRACKING updates never add a second node for the same face.
     */
    private val facesNodes = HashMap<AugmentedFace, AugmentedFaceNode>()
    private var arFragment: ArFragment? = null

    /**
     * One-shot: it is cleared after a bitmap is delivered, and assigning it again asks for another
     * snapshot.
     */
    var sceneListener: ((Bitmap) -> Unit)? = null

    val isUnavailable = SignalLiveData()

    init {

        initSquareRenderable(context)

        // When the context yields no fragment manager, both calls below are skipped and no
        // unavailable signal is sent.
        val fragmentManager = context.getFragmentManager()
        if (Sceneform.isSupported(context)) {
            // Registered before the commit so the listener sees the fragment when it attaches.
            fragmentManager?.addFragmentOnAttachListener { manager, fragment ->
                onAttachFragment(manager, fragment)
            }
            fragmentManager?.beginTransaction()
                ?.add(
                    R.id.arFragment,
                    ARFrontFragment.newInstance(false)
                )
                ?.commit()
        } else {
            isUnavailable.call()
        }
        // commit() only schedules the transaction, so it runs after this layout is inflated and
        // added.
        binding = ViewAugmentedSelfieBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        addView(binding.root)
    }

    private fun initSquareRenderable(context: Context) {
        ViewRenderable.builder()
            .setView(context, R.layout.view_hc_ar_square)
            .setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER)
            .setHorizontalAlignment(ViewRenderable.HorizontalAlignment.CENTER)
            .build()
            .thenAccept {
                squarePlanRenderable = it
            }
    }

    private fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Only the fragment placed in the arFragment container is wired up; other attached
        // fragments are ignored.
        if (fragment.id == R.id.arFragment) {
            val arFragment = fragment as ARFrontFragment
            arFragment.setOnArUnavailableListener {
                isUnavailable.call()
            }
            arFragment.setOnViewCreatedListener {
                // The camera feed is drawn first so the face square renders on top of it.
                it.setCameraStreamRenderPriority(Renderable.RENDER_PRIORITY_FIRST)
                it.scene.addOnUpdateListener { _ ->
                    it.arFrame?.let { frame -> onSceneUpdate(frame) }
                }
                arFragment.setOnAugmentedFaceUpdateListener { face ->
                    onAugmentedFaceTrackingUpdate(face)
                }
            }
            this.arFragment = arFragment
        }
    }

    private fun onAugmentedFaceTrackingUpdate(augmentedFace: AugmentedFace) {
        // Updates are dropped until the renderable has loaded; a face still tracked later gets its
        // node on a following update.
        if (squarePlanRenderable == null) return
        arFragment?.let { f ->
            val existingNode = facesNodes[augmentedFace]
            when(augmentedFace.trackingState) {

                TrackingState.TRACKING -> {
                    if (existingNode == null) {
                        try {
                            val child = Node()
                            child.localPosition = Vector3(0f, 0f, 0f)
                            child.renderable = squarePlanRenderable
                            val faceNode = AugmentedFaceNode(augmentedFace)
                            faceNode.addChild(child)
                            f.arSceneView.scene.addChild(faceNode)
                            facesNodes[augmentedFace] = faceNode
                        } catch (e: java.lang.Exception) {
                            // The build is started again, and since the face stays out of
                            // facesNodes, the next TRACKING update retries.
                            initSquareRenderable(context)
                        }
                    }
                }

                TrackingState.PAUSED,
                TrackingState.STOPPED -> {
                    // The node and the map entry are removed together so the map always matches
                    // the scene.
                    if (existingNode != null) {
                        f.arSceneView.scene.removeChild(existingNode)
                        facesNodes.remove(augmentedFace)
                    }
                }
            }
        }
    }

    private fun onSceneUpdate(frame: Frame) {

        sceneListener?.let {

            val image: Image

            // Get image
            try {
                // No CPU image may be ready yet; returning keeps sceneListener set, so the next
                // scene update tries again.
                image = frame.acquireCameraImage()
            } catch (e: java.lang.Exception) {
                return
            }

            // Other formats are closed without delivering, and the listener stays set.
            if (image.format == ImageFormat.YUV_420_888 || image.format == ImageFormat.NV21) {

                // Get rotation angle from the lens pose (metadata key 524294)
                var angle: Double = -90.0
                try {
                    // The angle is that of the vector (it[0], it[1]) from the x axis, minus 90;
                    // for example [0, 1] gives acos(0) = 90, so 0, and [1, 0] gives -90. acos
                    // limits the result to -90..90, and a missing, zero-length or unreadable value
                    // keeps the default.
                    frame.imageMetadata.getFloatArray(524294)?.let {
                        val ratio = sqrt(it[0].pow(2) + it[1].pow(2))
                        if (ratio == 0f) angle = -90.0
                        else angle = Math.toDegrees(acos(it[0] / ratio).toDouble()) - 90
                    }
                } catch (e: java.lang.Exception) {
                    angle = -90.0
                }

                // The converter fills this bitmap, which has the camera image's width and height.
                val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                converter.yuvToRgb(image, bitmap)
                val rotatedBitmap = rotate(bitmap, angle.toInt())

                it.invoke(rotatedBitmap)
                // Cleared so that only one bitmap goes out per request.
                sceneListener = null
            }
            // Reached whenever an image was acquired, releasing it whether or not it was
            // converted.
            image.close()
        }

    }

    /**
     * Does nothing until the renderable has loaded.
     */
    fun chengeRenderableBackground(drawable: Drawable?) {
        squarePlanRenderable?.view?.setBackground(drawable)
    }

}
