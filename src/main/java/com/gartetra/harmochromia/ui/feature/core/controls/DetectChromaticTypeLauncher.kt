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
