/*
 * Holds a sticker's image file name, emojis and optional size, and copies them through an Android
 * Parcel. The writer and StickerCreator use one shared field order: name, emoji list, an int flag,
 * then the size.
 */
package com.lorrevo.WhatsappStickers.model

import android.os.Parcel
import android.os.Parcelable

data class Sticker (var imageFileName: String = "", var emojis: ArrayList<String> = arrayListOf(), var size: Long? = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFileName)
        dest.writeStringList(emojis)
        // A null size writes flag 0 and no long, so the reader checks the flag before it reads a
        // size.
        if(size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size!!)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = StickerCreator()
    }

    class StickerCreator: Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker {
            val imageFileName = parcel.readString()
            val emojiList = parcel.createStringArrayList()
            val size = if(parcel.readInt() == 0) null else parcel.readLong()
            return Sticker(imageFileName!!, emojiList!!, size)
        }

        override fun newArray(size: Int): Array<Sticker?> {
            return arrayOfNulls(size)
        }
    }

}
