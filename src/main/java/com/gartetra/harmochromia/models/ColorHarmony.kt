/*
 * Pairs a Season with an optional free-text manualChromatic string. It writes them to a Parcel as
 * the season followed by the string.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

data class ColorHarmony(val season: Season,
                        var manualChromatic: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            Season.CREATOR.createFromParcel(parcel),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        season.writeToParcel(parcel, flags)
        // Parcel.writeString accepts null and readString returns it as null. So, unlike Collector,
        // no presence flag is written here.
        parcel.writeString(manualChromatic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorHarmony> {
        override fun createFromParcel(parcel: Parcel): ColorHarmony {
            return ColorHarmony(parcel)
        }

        override fun newArray(size: Int): Array<ColorHarmony?> {
            return arrayOfNulls(size)
        }
    }

}
