/*
 * Four seasons passed through a Parcel by constant name; each also carries a lowercase key string.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

enum class Season(val key: String): Parcelable {
    Spring("spring"), Summer("summer"), Autumn("autumn"), Winter("winter");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR: Parcelable.Creator<Season> {
        // Matches the written constant name, not key; a null or unknown name throws.
        override fun createFromParcel(parcel: Parcel): Season = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Season?> = arrayOfNulls<Season>(size)
    }
}
