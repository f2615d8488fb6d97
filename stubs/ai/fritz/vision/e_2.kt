// Stand-in for Fritz AI's FritzVisionModels under its shortened name e_2: names the hair
// segmentation model the predictor stand-in runs.
package ai.fritz.vision

object e_2 {
    class SegmentationOnDeviceModel(val variant: j_2)

    @JvmStatic
    fun getHairSegmentationOnDeviceModel(variant: j_2): SegmentationOnDeviceModel = SegmentationOnDeviceModel(variant)
}
