/*
 * Exposes a React Native method that downloads sticker-pack metadata from a URL, caches it and
 * turns the last pack in the response into a `StickerPack`. It then chains the image downloads.
 * The tray icon is fetched first, and `TrayIconCallback` then starts one download per sticker.
 * `StickerBitmapCallback` collects those bitmaps, saves them and registers the pack.
 * Single-element arrays and a shared bitmap list act as mutable holders passed between these
 * callbacks. Errors reach JavaScript as a message through the callback, and success as a call with
 * no arguments.
 */
package com.lorrevo.WhatsappStickers

import android.graphics.Bitmap
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorrevo.WhatsappStickers.activity.ImageDownloadTask
import com.lorrevo.WhatsappStickers.activity.PackDownloadListener
import com.lorrevo.WhatsappStickers.activity.PackDownloadTask
import com.lorrevo.WhatsappStickers.helper.StickerCache
import com.lorrevo.WhatsappStickers.model.StickerPack
import response.StickerSetResponse

class WhatsappStickers(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  /**
   * The returned string is the name under which JavaScript code looks this module up.
   */
  override fun getName(): String {
    return "WhatsappStickers"
  }

  @ReactMethod
  fun fetchStickers(urlString: String, callback: Callback) {
    val task = PackDownloadTask(object : PackDownloadListener {
      override fun onDownloadSuccess(result: StickerSetResponse) {

        try {

          val whatsappStickers: WhatsappStickers = this@WhatsappStickers

          // The response is stored in `StickerCache`, and the pack loop below reads it back from
          // `StickerCache.cacheData` rather than from `result`.
          StickerCache.setCacheData(result)

          var currentStickerPack: StickerSetResponse.StickerPackInfo? = null
          // Each single-element array is a mutable slot that the callbacks share;
          // `TrayIconCallback` writes the downloaded icon into `finalIconBitmap[0]`.
          val finalIconBitmap = arrayOfNulls<Bitmap>(1)

          val finalStickerBitmaps = arrayOfNulls<ArrayList<Bitmap>>(1)
          finalStickerBitmaps[0] = ArrayList()

          val finalStickerPack = arrayOfNulls<StickerPack>(1)

          // Only the last pack of the response is used
          for (packInfo in StickerCache.cacheData.sticker_packs) {
            currentStickerPack = packInfo
          }

          // If the response has no packs, `currentStickerPack` stays null and no `StickerPack` is
          // built. The `!!` before the icon download then throws, and the catch block sends the
          // exception message to the callback.
          if (currentStickerPack != null) {
            finalStickerPack[0] = StickerPack()
            finalStickerPack[0]?.identifier = currentStickerPack.identifier
            finalStickerPack[0]?.name = currentStickerPack.name
            finalStickerPack[0]?.publisher = currentStickerPack.publisher
          }

          // The sticker listener is built before the icon listener because `TrayIconCallback`
          // hands it to every sticker download it starts.
          val stickerCallBack =
            StickerBitmapCallback(
              finalStickerBitmaps[0] ?: ArrayList(),
              currentStickerPack,
              whatsappStickers,
              finalStickerPack[0]
            )

          val iconCallBack = TrayIconCallback(
            finalStickerPack[0],
            whatsappStickers,
            finalIconBitmap,
            currentStickerPack,
            stickerCallBack,
            callback
          )

          val iconTask = ImageDownloadTask(
            context,
            iconCallBack
          )

          iconTask.execute(currentStickerPack!!.tray_image_file)

        } catch (e: Exception) {
          // The message may be null, in which case JavaScript gets a call whose argument carries
          // no text.
          callback.invoke(e.message)
        }
      }

      override fun onDownloadFail(errorMsg: String) {
        callback.invoke(errorMsg)
      }
    })

    task.execute(urlString)
  }
}
