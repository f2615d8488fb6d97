/*
 * Keeps sticker packs as JSON strings in private preferences, one key per pack identifier. Each
 * read parses the JSON back into a StickerPack with Gson.
 */
package com.lorrevo.WhatsappStickers.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrevo.WhatsappStickers.model.StickerPack;

import java.util.ArrayList;
import java.util.List;

/** The registered sticker packs, each kept as JSON under its identifier. */
public class StickerStorage {

    private final SharedPreferences preferences;

    public StickerStorage(Context context) {
        preferences = context.getSharedPreferences("whatsapp_sticker_packs", Context.MODE_PRIVATE);
    }

    public void set(String identifier, String stickerPackJson) {
        // commit writes before it returns, so a get or a provider query made right after sees the
        // pack. Saving under the same identifier again replaces the old pack.
        preferences.edit().putString(identifier, stickerPackJson).commit();
    }

    public StickerPack get(String identifier) {
        String json = preferences.getString(identifier, null);
        // An identifier that was never saved gives null.
        return json == null ? null : new Gson().fromJson(json, StickerPack.class);
    }

    public List<StickerPack> getAll() {
        List<StickerPack> packs = new ArrayList<>();
        // Every value in these preferences is parsed as a pack, and the order of the packs is
        // whatever order the map gives.
        for (Object json : preferences.getAll().values()) {
            packs.add(new Gson().fromJson((String) json, StickerPack.class));
        }
        return packs;
    }
}
