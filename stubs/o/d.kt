// Stand-in for Fritz AI's segmentation predictor options under the shortened name o.d.
package o

class d {
    var confidenceThreshold: Float = 0.5f
    var clippingScoresAbove: Float = 0.5f
    var useGPU: Boolean = true
}
