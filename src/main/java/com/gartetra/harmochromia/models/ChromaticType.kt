/*
 * A two-valued Dark/Light enum that writes itself to a Parcel as its constant name.
 */
package com.gartetra.harmochromia.models

import android.os.Parcel
import android.os.Parcelable

enum class ChromaticType : Parcelable {
    Dark, Light;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChromaticType> {
        override fun createFromParcel(parcel: Parcel): ChromaticType {
            // Rebuilds the constant from the name written earlier. A null string makes !! throw,
            // and an unknown name makes valueOf throw.
            return ChromaticType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChromaticType?> {
            return arrayOfNulls(size)
        }
    }


}
