/*
 * Two contrast levels passed through a Parcel by constant name, each paired with a separate key
 * string.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

enum class Contrast(val key: String): Parcelable {
    High("dark"), Low("light");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR: Parcelable.Creator<Contrast> {
        // valueOf throws if the stored name matches no constant.
        override fun createFromParcel(parcel: Parcel): Contrast = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Contrast?> = arrayOfNulls<Contrast>(size)
    }
}
