// Stand-in for Fritz AI's segmentation mask options under the shortened name o.b_2.
package o

class b_2 {
    var maxAlpha: Int = 255
    var clippingScoresAbove: Float = 0.5f
    var confidenceThreshold: Float = 0.5f
}
