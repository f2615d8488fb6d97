/*
 * Maps a skin option to the icon resource ID read from its icon extension property.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.ui.widget.icon

internal object InitSkinOptionsIcon : Function1<Skin, Int> {
    override fun invoke(skin: Skin): Int {
        return skin.icon
    }
}
