/*
 * Maps a hair option to the icon resource ID that its getIcon extension returns.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import com.gartetra.harmochromia.models.Hair
import com.gartetra.harmochromia.ui.widget.getIcon

internal object InitHairOptionsIcon : Function1<Hair, Int> {
    override fun invoke(hair: Hair): Int {
        return hair.getIcon()
    }
}
