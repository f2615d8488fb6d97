/*
 * Handles the tray-icon download result: it saves the icon into the pack's folder, records its
 * file name and starts one image download per sticker. All of those downloads report to the one
 * shared sticker listener. The JavaScript callback fires after the last sticker download has been
 * started, or at once when there is no pack.
 */
package com.lorrevo.WhatsappStickers

import android.graphics.Bitmap
import com.facebook.react.bridge.Callback
import com.lorrevo.WhatsappStickers.activity.ImageDownloadTask
import com.lorrevo.WhatsappStickers.activity.ImageDownloadTask.ImageDownloadListener
import com.lorrevo.WhatsappStickers.helper.StickerFileHelper
import com.lorrevo.WhatsappStickers.model.StickerPack
import response.StickerSetResponse

class TrayIconCallback(
  private val finalStickerPack: StickerPack?,
  private val whatsappStickers: WhatsappStickers,
  private val finalIconBitmap: Array<Bitmap?>,
  private val finalCurrentStickerPack: StickerSetResponse.StickerPackInfo?,
  private val stickerCallBack: ImageDownloadListener,
  private val callback: Callback
) :
  ImageDownloadTask.ImageDownloadListener {
  override fun onSuccess(bitmap: Bitmap) {
    if (finalStickerPack != null) {
      // The icon is written as "tray.png" under the pack identifier, the same name set on
      // `trayImageFile` below.
      StickerFileHelper.savePicture(
        whatsappStickers.reactApplicationContext,
        finalStickerPack.identifier,
        "tray.png",
        bitmap,
        StickerFileHelper.TYPE_TRAY_ICON
      )
      finalIconBitmap[0] = bitmap
      bitmap.recycle()

      finalStickerPack.trayImageFile = "tray.png"

      var i = 0
      // Every sticker gets its own `ImageDownloadTask`, but all of them share `stickerCallBack`,
      // so its bitmap list gathers every result.
      for (stickerInfo in finalCurrentStickerPack!!.stickers) {
        val stickerTask = ImageDownloadTask(
          whatsappStickers.reactApplicationContext,
          stickerCallBack
        )
        stickerTask.execute(stickerInfo.image_file)

        // With 3 stickers, `i` runs 0, 1, 2 and the callback fires at `i == 2`, once the third
        // download has been started rather than finished. With no stickers it never fires.
        if (i == finalCurrentStickerPack.stickers.size - 1) {
          callback.invoke()
        }

        i += 1
      }
    } else {
      // With no pack, success is reported to JavaScript without saving or downloading anything.
      callback.invoke()
    }
  }

  override fun onFail(msg: String) {
    // An icon download failure is passed to JavaScript as the error message, and no sticker
    // downloads start.
    callback.invoke(msg)
  }
}
