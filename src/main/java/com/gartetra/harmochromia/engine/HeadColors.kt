/*
 * Carries measured skin and hair colors together with their bitmap, and makes them Parcelable so
 * they can pass between Android components.
 */
package com.gartetra.harmochromia.engine

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class HeadColors(val skinColor: Int, val hairColor: Int, val bitmap: Bitmap): Parcelable
{
	 override fun describeContents(): Int = 0
	 override fun writeToParcel(dest: Parcel, flags: Int)
	 {
		 with(dest)
		 {
			 // Fields are written in this order, and createFromParcel must read them back in the
			 // same order.
			 writeInt(skinColor)
			 writeInt(hairColor)
			 writeParcelable(bitmap, flags)
     }
	 }

	 companion object CREATOR: Parcelable.Creator<HeadColors>
	 {
		 override fun createFromParcel(parcel: Parcel): HeadColors = with(parcel)
     {
       // The !! throws if the bitmap read back is null.
       HeadColors(readInt(), readInt(), readParcelable(HeadColors::class.java.classLoader)!!)
     }

		 override fun newArray(size: Int): Array<HeadColors?> = arrayOfNulls(size)
	 }
}
