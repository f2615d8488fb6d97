/*
 * Holds a Dark/Light classification for skin, hair and eyes and writes it to an Android Parcel as
 * three ChromaticType names in a fixed order. The companion CREATOR rebuilds it from those names.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

data class Chromatic(val skinType: ChromaticType,
                     val hairType: ChromaticType,
                     val eyesType: ChromaticType) : Parcelable {
    /**
     * Reads the three values back in the same skin, hair, eyes order that writeToParcel uses.
     * Changing the order on either side would put values into the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        ChromaticType.CREATOR.createFromParcel(parcel),
        ChromaticType.CREATOR.createFromParcel(parcel),
        ChromaticType.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        skinType.writeToParcel(parcel, flags)
        hairType.writeToParcel(parcel, flags)
        eyesType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Chromatic> {
        override fun createFromParcel(parcel: Parcel): Chromatic {
            return Chromatic(parcel)
        }

        override fun newArray(size: Int): Array<Chromatic?> {
            return arrayOfNulls(size)
        }
    }


}
