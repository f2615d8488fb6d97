/*
 * Resolves a lifecycle owner to its AppCompatActivity, either directly or through a fragment's
 * host, and returns null otherwise or for detached fragments.
 */
package com.gartetra.harmochromia.ar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.toAppCompatActivity(): AppCompatActivity? {
    return when(this) {
        is AppCompatActivity -> this
        is Fragment -> activity as? AppCompatActivity
        else -> null
    }
}
