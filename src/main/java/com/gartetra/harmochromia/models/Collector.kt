/*
 * Holds up to three optional results: undertone, chromatic type and contrast. Each starts as null
 * and can be set later because the fields are var. In the Parcel, each field is preceded by an int
 * flag, 0 for null and 1 for present. The value follows only when the flag is 1.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

data class Collector(var undertone: Undertone? = null,
                     var chromaticType: ChromaticType? = null,
                     var contrast: Contrast? =null) : Parcelable {
    /**
     * Each readInt consumes a field's flag before that field's CREATOR reads its value. For
     * example, the sequence 0, 1, Light, 0 restores only chromaticType, as Light. The arguments
     * are evaluated left to right, so they must stay in write order.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Undertone.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ChromaticType.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Contrast.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (undertone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after the null
            // check.
            undertone!!.writeToParcel(parcel, flags)
        }
        if (chromaticType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chromaticType!!.writeToParcel(parcel, flags)
        }
        if (contrast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contrast!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Collector> {
        override fun createFromParcel(parcel: Parcel): Collector {
            return Collector(parcel)
        }

        override fun newArray(size: Int): Array<Collector?> {
            return arrayOfNulls(size)
        }
    }


}
