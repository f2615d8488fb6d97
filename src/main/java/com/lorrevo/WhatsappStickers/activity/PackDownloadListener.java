package com.lorrevo.WhatsappStickers.activity;

import response.StickerSetResponse;

/** Hears how a sticker set download ended. */
public interface PackDownloadListener {
    void onDownloadSuccess(StickerSetResponse result);

    void onDownloadFail(String errorMsg);
}
