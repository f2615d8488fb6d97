/*
 * Finds the support FragmentManager behind a context by unwrapping appcompat ContextThemeWrapper
 * layers until it reaches an AppCompatActivity, or returns null.
 */
package com.gartetra.harmochromia.ar

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager

fun Context.getFragmentManager(): FragmentManager? {
    return when {
        this is AppCompatActivity -> supportFragmentManager
        this is ContextThemeWrapper -> (this.baseContext as Context).getFragmentManager()
        else -> null
    }
}
