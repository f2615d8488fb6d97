/*
 * Holds an optional manual choice of skin, eyes and hair, and flattens it into a Parcel and back
 * in that fixed field order.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

data class ManualChromatic (var skin: Skin? = null, var eyes: Eyes? = null, var hair: Hair? = null): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field writes 1 then its constant name, or a lone 0 when null, so the reader knows
        // whether a string follows.
        skin?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
        eyes?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
        hair?.let { dest.writeInt(1); dest.writeString(it.name) } ?: dest.writeInt(0)
    }

    companion object CREATOR: Parcelable.Creator<ManualChromatic> {
        /**
         * Reads must mirror the write order skin, eyes, hair.
         */
        override fun createFromParcel(parcel: Parcel): ManualChromatic = ManualChromatic(
            skin = if (parcel.readInt() == 0) null else Skin.valueOf(parcel.readString()!!),
            eyes = if (parcel.readInt() == 0) null else Eyes.valueOf(parcel.readString()!!),
            hair = if (parcel.readInt() == 0) null else Hair.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<ManualChromatic?> = arrayOfNulls<ManualChromatic>(size)
    }
}
