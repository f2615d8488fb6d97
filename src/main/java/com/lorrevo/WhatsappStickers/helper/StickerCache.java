package com.lorrevo.WhatsappStickers.helper;

import response.StickerSetResponse;

/** The sticker set last downloaded, kept in memory for the pack being registered. */
public class StickerCache {

    public static StickerSetResponse cacheData = new StickerSetResponse();

    public static void setCacheData(StickerSetResponse data) {
        cacheData = data;
    }
}
