package response

/**
 * A sticker set as the server sends it, in WhatsApp's sticker contents format: the packs, each with
 * its tray icon URL and its stickers' image URLs.
 */
data class StickerSetResponse(
  val android_play_store_link: String = "",
  val ios_app_store_link: String = "",
  val sticker_packs: List<StickerPackInfo> = listOf()
) {
  data class StickerPackInfo(
    val identifier: String = "",
    val name: String = "",
    val publisher: String = "",
    val tray_image_file: String = "",
    val stickers: List<StickerInfo> = listOf()
  )

  data class StickerInfo(
    val image_file: String = "",
    val emojis: List<String> = listOf()
  )
}
