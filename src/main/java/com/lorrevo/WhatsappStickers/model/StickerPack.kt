/*
 * Describes a sticker pack: its identity, publisher and link strings, its stickers, total size and
 * whitelist flag, and copies it through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and StickerPackCreator reads them back in that same order, handing each sticker to
 * Sticker's own parcel code. A field added on one side must be added at the same spot on the
 * other, or every later read is shifted.
 */
package com.lorrevo.WhatsappStickers.model

import android.os.Parcel
import android.os.Parcelable

data class StickerPack(var identifier: String = "",
                       var name: String = "",
                       var publisher: String = "",
                       var trayImageFile: String = "",
                       var publisherEmail: String = "",
                       var publisherWebsite: String = "",
                       var privacyPolicyWebsite: String = "",
                       var licenseAgreementWebsite: String = "",
                       var iosAppStoreLink: String = "",
                       var stickers: ArrayList<Sticker> = arrayListOf(),
                       var totalSize: Long = 0,
                       var androidPlayStoreLink: String = "",
                       var isWhitelisted: Boolean = false): Parcelable {

    /**
     * String fields are wrapped in single quotes, and the stickers print through Sticker's own
     * data-class toString.
     */
    override fun toString(): String {
        return "StickerPack(identifier='$identifier', name='$name', publisher='$publisher', " +
                "trayImageFile='$trayImageFile', publisherEmail='$publisherEmail', " +
                "publisherWebsite='$publisherWebsite', privacyPolicyWebsite='$privacyPolicyWebsite', " +
                "licenseAgreementWebsite='$licenseAgreementWebsite', iosAppStoreLink='$iosAppStoreLink', " +
                "stickers=$stickers, totalSize=$totalSize, androidPlayStoreLink='$androidPlayStoreLink', " +
                "isWhitelisted=$isWhitelisted)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(trayImageFile)
        dest.writeString(publisherEmail)
        dest.writeString(publisherWebsite)
        dest.writeString(privacyPolicyWebsite)
        dest.writeString(licenseAgreementWebsite)
        dest.writeString(iosAppStoreLink)

        // The count goes first so the reader knows how many stickers to read; for two stickers it
        // writes 2, then each sticker's name, emojis, flag and, if present, size.
        dest.writeInt(stickers.size)
        for (sticker in stickers) { sticker.writeToParcel(dest, flags) }

        dest.writeLong(totalSize)
        dest.writeString(androidPlayStoreLink)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        dest.writeInt(if(isWhitelisted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPack> = StickerPackCreator()
    }

    class StickerPackCreator: Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack {
            val identifier = parcel.readString()
            val name = parcel.readString()
            val publisher = parcel.readString()
            val trayImageFile = parcel.readString()
            val publisherEmail = parcel.readString()
            val publisherWebsite = parcel.readString()
            val privacyPolicyWebsite = parcel.readString()
            val licenseAgreementWebsite = parcel.readString()
            val iosAppStoreLink = parcel.readString()
            val stickerListSize = parcel.readInt()
            // The list is presized to the count, so the loop below fills it without growing.
            val stickers: ArrayList<Sticker> = ArrayList(stickerListSize)
            for (i in 0 until stickerListSize) {
                // Each sticker reads its own variable-length record, so the stickers must be read
                // one by one before the total size that follows them.
                stickers.add(Sticker.CREATOR.createFromParcel(parcel))
            }
            val totalSize = parcel.readLong()
            val androidPlayStoreLink = parcel.readString()
            val isWhitelisted = parcel.readInt() != 0
            return StickerPack(identifier!!, name!!, publisher!!,
                trayImageFile!!, publisherEmail!!, publisherWebsite!!,
                privacyPolicyWebsite!!, licenseAgreementWebsite!!, iosAppStoreLink!!, stickers, totalSize, androidPlayStoreLink!!, isWhitelisted)
        }

        override fun newArray(size: Int): Array<StickerPack?> {
            return arrayOfNulls(size)
        }
    }
}
