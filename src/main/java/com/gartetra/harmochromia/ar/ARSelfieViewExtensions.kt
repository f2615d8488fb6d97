/*
 * Extension on ARSelfieView that forwards a possibly null drawable to chengeRenderableBackground;
 * Java callers reach it through class ARSelfieViewKt.
 */
@file:JvmName("ARSelfieViewKt")

package com.gartetra.harmochromia.ar

import android.graphics.drawable.Drawable

fun ARSelfieView.bindgTexture(drawable: Drawable?) {
    chengeRenderableBackground(drawable)
}
