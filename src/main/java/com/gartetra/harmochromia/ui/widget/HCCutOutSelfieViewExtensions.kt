/*
 * Adds bindTexture, which forwards a drawable to the overlay; Java sees it in
 * HCCutOutSelfieViewKt.
 */
@file:JvmName("HCCutOutSelfieViewKt")

package com.gartetra.harmochromia.ui.widget

import android.graphics.drawable.Drawable

fun HCCutOutSelfieView.bindTexture(resDrawable: Drawable?) {
    setOverlayImage(resDrawable)
}
