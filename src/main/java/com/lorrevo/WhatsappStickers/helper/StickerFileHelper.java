package com.lorrevo.WhatsappStickers.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the sticker packs' images as files, one folder per pack under the app's files: a tray icon
 * as PNG, a sticker as WebP (the formats WhatsApp takes).
 */
public class StickerFileHelper {

    public static final int TYPE_TRAY_ICON = 0;
    public static final int TYPE_STICKER = 1;

    public static File getFile(Context context, String identifier, String filename) {
        return new File(new File(new File(context.getFilesDir(), "stickers"), identifier), filename);
    }

    public static void savePicture(Context context, String identifier, String filename, Bitmap bitmap, int type) {
        File file = getFile(context, identifier, filename);
        file.getParentFile().mkdirs();
        Bitmap.CompressFormat format = type == TYPE_TRAY_ICON ? Bitmap.CompressFormat.PNG
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSLESS
                : Bitmap.CompressFormat.WEBP;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save " + file, e);
        }
    }
}
