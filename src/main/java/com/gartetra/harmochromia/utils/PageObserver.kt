/*
 * Forwards ViewPager2 page selections to a callback only while the lifecycle owner is resumed. It
 * registers itself on resume and unregisters on pause, so it must be added as a lifecycle observer
 * before any selection is delivered.
 */
package com.gartetra.harmochromia.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class PageObserver(
    private val viewPager: ViewPager2,
    private val onPageSelected: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback(), DefaultLifecycleObserver {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onPageSelected.invoke(position)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewPager.unregisterOnPageChangeCallback(this)
    }

}
