/*
 * Maps an eye option to its drawable resource ID through the getIcon extension.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import com.gartetra.harmochromia.models.Eyes
import com.gartetra.harmochromia.ui.widget.getIcon

internal object InitEyeOptionsIcon : Function1<Eyes, Int> {
    override fun invoke(eyes: Eyes): Int {
        return eyes.getIcon()
    }
}
