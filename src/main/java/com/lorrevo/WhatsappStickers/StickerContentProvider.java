/*
 * Answers sticker content queries from the packs that StickerStorage holds and the image files
 * that StickerFileHelper keeps. onCreate registers four URI patterns with the matcher. query,
 * getType and openAssetFile each dispatch on the match code and throw IllegalArgumentException for
 * any URI that doesn't match. query builds in-memory MatrixCursors, with pack rows made by
 * packCursor or one row per sticker. openAssetFile opens a stored file read-only, and insert,
 * delete and update always throw.
 */
package com.lorrevo.WhatsappStickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.lorrevo.WhatsappStickers.helper.StickerFileHelper;
import com.lorrevo.WhatsappStickers.helper.StickerStorage;
import com.lorrevo.WhatsappStickers.model.Sticker;
import com.lorrevo.WhatsappStickers.model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

/**
 * Serves the registered sticker packs to WhatsApp under the authority that the ENABLE_STICKER_PACK
 * intent names: metadata (all packs, or one by identifier), a pack's stickers, and each image file
 * (stickers_asset/identifier/file).
 */
public class StickerContentProvider extends ContentProvider {

    /**
     * Every matcher pattern and every MIME type below is built on this authority, so it must match
     * the authority the provider is declared under.
     */
    public static final String AUTHORITY = "com.oblenor.android.lorrevo.stickercontentprovider";

    /**
     * Match codes returned by the matcher. NO_MATCH falls to the default branches.
     */
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;

    /**
     * The column order here matches the order of the row values in packCursor, with 13 columns in
     * each.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, "metadata", METADATA);
        // "*" matches one path segment, so metadata/pack1 matches but metadata/pack1/x does not.
        matcher.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        matcher.addURI(AUTHORITY, "stickers/*", STICKERS);
        // Matches URIs like stickers_asset/pack1/01.webp, which hold a pack identifier and a file
        // name.
        matcher.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A new StickerStorage is made on every query, so each query reads the current stored
        // packs.
        StickerStorage storage = new StickerStorage(getContext());
        switch (matcher.match(uri)) {
            case METADATA:
                return packCursor(storage.getAll());
            case METADATA_SINGLE_PACK: {
                StickerPack pack = storage.get(uri.getLastPathSegment());
                // An unknown identifier gives an empty cursor that still has the columns, not
                // null.
                return packCursor(pack == null ? Collections.<StickerPack>emptyList() : Collections.singletonList(pack));
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
                // An unknown pack also gives an empty sticker cursor.
                StickerPack pack = storage.get(uri.getLastPathSegment());
                if (pack != null) {
                    for (Sticker sticker : pack.getStickers()) {
                        // A sticker's emojis are joined with commas, so emojis a and b become
                        // "a,b".
                        cursor.addRow(new Object[] {sticker.getImageFileName(), String.join(",", sticker.getEmojis())});
                    }
                }
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Makes one row per pack in list order, and an empty list gives a cursor with no rows.
     */
    private static Cursor packCursor(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
        for (StickerPack pack : packs) {
            cursor.addRow(new Object[] {pack.getIdentifier(), pack.getName(), pack.getPublisher(),
                    pack.getTrayImageFile(), pack.getAndroidPlayStoreLink(), pack.getIosAppStoreLink(),
                    pack.getPublisherEmail(), pack.getPublisherWebsite(), pack.getPrivacyPolicyWebsite(),
                    pack.getLicenseAgreementWebsite(), "1", 0, 0});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The URI is matched before the segments are indexed, so a passing URI is sure to have
        // three segments: 0 is "stickers_asset", 1 is the identifier and 2 is the file name.
        if (matcher.match(uri) != STICKERS_ASSET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        File file = StickerFileHelper.getFile(getContext(), segments.get(1), segments.get(2));
        // A missing file or a directory throws FileNotFoundException.
        if (!file.isFile()) {
            throw new FileNotFoundException(uri.toString());
        }
        // Covers the whole file from offset 0, and UNKNOWN_LENGTH makes readers read to the end.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA:
                // "dir" marks a list of packs, and the single-pack type below uses "item".
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // The type is chosen by extension: "tray.png" gives image/png, and any other name,
                // such as "01.webp", gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
