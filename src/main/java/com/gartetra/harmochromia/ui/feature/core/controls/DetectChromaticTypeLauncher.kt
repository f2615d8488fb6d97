package com.gartetra.harmochromia.ui.feature.core.controls

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DetectChromaticTypeLauncher(
    private val context: android.content.Context,
    private val bitmap: android.graphics.Bitmap,
    private val fragment: HCChromaticFragment,
) {
    fun kotlinx.coroutines.CoroutineScope.launchDetection() {
        launch(Dispatchers.Default) {
            // Detection runs on Dispatchers.Default so the bitmap analysis stays off the main
            // thread.
            DetectChromaticTypeWork(context, bitmap, fragment).detect()
        }
    }
}

/**
 * The body of HCChromaticFragment.detectChromaticType: the frame is analysed off the main thread
 * and the fragment updated with the type found, or with the error when none was found.
 */
internal fun kotlinx.coroutines.CoroutineScope.detectChromaticTypeStep(
    context: android.content.Context,
    bitmap: android.graphics.Bitmap,
    fragment: HCChromaticFragment,
) = with(DetectChromaticTypeLauncher(context, bitmap, fragment)) { launchDetection() }
