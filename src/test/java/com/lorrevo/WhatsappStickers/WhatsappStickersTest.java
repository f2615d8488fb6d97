package com.lorrevo.WhatsappStickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

/**
 * WhatsappStickers.fetchStickers as JavaScript calls it: the pack from the stand-in server, its tray
 * icon and stickers saved as files, served by the sticker provider as WhatsApp reads it, and the
 * ENABLE_STICKER_PACK intent handed to the host (WhatsApp isn't here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsappStickersTest {
  private MainActivity main;
  private ReactInstanceManager host;
  private final List<Object> answers = new ArrayList<>();
  private final Callback callback = args -> answers.add(args.length == 0 ? "done" : args[0]);
  private final String authority = "com.oblenor.android.lorrevo.stickercontentprovider";

  @Before
  public void setUp() {
    StandInServer.start();
    // The downloads run in turn as the looper is idled.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Robolectric.setupContentProvider(StickerContentProvider.class, authority);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    host = ((MainApplication) main.getApplication()).a().getReactInstanceManager();
  }

  @Test
  public void packIsDownloadedSavedServedAndOfferedToWhatsApp() throws Exception {
    host.callNativeMethod("WhatsappStickers", "fetchStickers", StandInServer.baseUrl() + "/rn/stickers/lorrevo_friends", callback);
    ShadowLooper.idleMainLooper();
    ShadowActivity.IntentForResult enable = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(List.of("done"), answers);
    assertEquals(200, enable.requestCode);
    assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.intent.getAction());
    assertEquals("lorrevo_friends", enable.intent.getStringExtra("sticker_pack_id"));
    assertEquals(authority, enable.intent.getStringExtra("sticker_pack_authority"));
    assertEquals("Lorrevo Friends", enable.intent.getStringExtra("sticker_pack_name"));

    // WhatsApp reads the pack through the provider the intent names (the pack is stored in the background).
    ContentResolver resolver = main.getContentResolver();
    Uri base = Uri.parse("content://" + authority);
    Cursor pack = null;
    for (int i = 0; i < 100 && (pack == null || pack.getCount() == 0); i++, Thread.sleep(20)) {
      pack = resolver.query(Uri.withAppendedPath(base, "metadata/lorrevo_friends"), null, null, null, null);
    }
    assertTrue(pack.moveToFirst());
    assertEquals("Lorrevo", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_publisher")));
    assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
    Cursor stickers = resolver.query(Uri.withAppendedPath(base, "stickers/lorrevo_friends"), null, null, null, null);
    List<String> files = new ArrayList<>();
    while (stickers.moveToNext()) files.add(stickers.getString(0));
    assertEquals(List.of("0.webp", "1.webp", "2.webp"), files);
    // (left open: closing a file descriptor under Robolectric needs java.io opened to it)
    InputStream in = resolver.openInputStream(Uri.withAppendedPath(base, "stickers_asset/lorrevo_friends/2.webp"));
    assertEquals(512, BitmapFactory.decodeStream(in).getWidth());
  }

  @Test
  public void packWithAMissingStickerImageIsNeitherSavedNorOffered() {
    host.callNativeMethod("WhatsappStickers", "fetchStickers", StandInServer.baseUrl() + "/rn/stickers/lorrevo_beauty", callback);
    ShadowLooper.idleMainLooper();
    // The tray icon came, so the module answered; the retired sticker's image never did.
    assertEquals(List.of("done"), answers);
    assertNull(shadowOf(main).getNextStartedActivityForResult());
    Cursor packs = main.getContentResolver().query(Uri.parse("content://" + authority + "/metadata"), null, null, null, null);
    assertEquals(0, packs.getCount());
  }
}
