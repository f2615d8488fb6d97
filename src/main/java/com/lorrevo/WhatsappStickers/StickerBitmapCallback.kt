/*
 * Collects sticker bitmaps as their downloads finish, counting them against the pack's sticker
 * count. When all have arrived, it writes each as a file, fills the `StickerPack`'s sticker list
 * and stores the pack as JSON in the background. It then starts the enable-sticker-pack intent
 * from the current activity.
 */
package com.lorrevo.WhatsappStickers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.google.gson.Gson
import com.lorrevo.WhatsappStickers.activity.ImageDownloadTask
import com.lorrevo.WhatsappStickers.helper.StickerFileHelper
import com.lorrevo.WhatsappStickers.helper.StickerStorage
import com.lorrevo.WhatsappStickers.model.Sticker
import com.lorrevo.WhatsappStickers.model.StickerPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import response.StickerSetResponse

class StickerBitmapCallback(
  private val stickerBitmaps: ArrayList<Bitmap>,
  private val finalCurrentStickerPack: StickerSetResponse.StickerPackInfo?,
  private val whatsappStickers: WhatsappStickers,
  private val finalStickerPack: StickerPack?
) :
  ImageDownloadTask.ImageDownloadListener {
  override fun onSuccess(bitmap: Bitmap) {
    // The list is shared by every sticker download, so it grows by one per completed image; with 3
    // stickers, saving begins on the third arrival.
    stickerBitmaps.add(bitmap)
    // Save and register the pack once every sticker has been downloaded
    if (stickerBitmaps.size == finalCurrentStickerPack!!.stickers.size) {
      val stickers = ArrayList<Sticker>()

      for (i in 0 until stickerBitmaps.size) {
        // Names follow arrival order, so "0.webp" is the first bitmap to finish downloading, not
        // necessarily the first sticker in the response.
        val filename = "$i.webp"
        StickerFileHelper.savePicture(
          whatsappStickers.reactApplicationContext,
          finalStickerPack!!.identifier,
          filename,
          stickerBitmaps[i],
          StickerFileHelper.TYPE_STICKER
        )
        // Each bitmap is recycled right after it is written, so the list's entries cannot be drawn
        // afterwards.
        stickerBitmaps[i].recycle()

        val s = Sticker()
        s.imageFileName = filename

        stickers.add(s)
      }

      finalStickerPack!!.stickers = stickers

      val storage = StickerStorage(whatsappStickers.reactApplicationContext)

      // The JSON write runs on the IO dispatcher, and the intent below is sent without waiting for
      // it to finish.
      CoroutineScope(Dispatchers.IO).launch {
        storage.set(finalStickerPack.identifier, Gson().toJson(finalStickerPack))
      }

      // The intent names the pack by identifier, content-provider authority and display name so
      // that the receiving app can load it.
      val intent = Intent()
      intent.action =
        "com.whatsapp.intent.action.ENABLE_STICKER_PACK"

      intent.putExtra(
        "sticker_pack_id",
        finalStickerPack.identifier
      )
      intent.putExtra(
        "sticker_pack_authority",
        "com.oblenor.android.lorrevo.stickercontentprovider"
      )
      intent.putExtra(
        "sticker_pack_name",
        finalStickerPack.name
      )

      val activity: Activity? = whatsappStickers.currentActivity
      // The result comes back to the activity with request code 200; if no activity is current,
      // the `!!` throws here.
      activity!!.startActivityForResult(intent, 200)
    }
  }

  override fun onFail(msg: String) {

  }
}
