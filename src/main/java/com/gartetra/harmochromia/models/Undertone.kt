/*
 * Two undertones passed through a Parcel by constant name, each paired with a key string.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

enum class Undertone(val key: String): Parcelable {
    Cold("silver"), Warm("gold");

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, so createFromParcel can resolve it with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR: Parcelable.Creator<Undertone> {
        override fun createFromParcel(parcel: Parcel): Undertone = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Undertone?> = arrayOfNulls<Undertone>(size)
    }
}
