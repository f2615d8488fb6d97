package com.brasavo.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorrevo.MainApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Brasavo's tracking events, install referrer and campaign pushes, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BrasavoTrackingTest {
  private Context app;
  private String server;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    server = StandInServer.start().url();
    BrasavoTracking.setTrackingServer(server + "/conversiontrack-server/ctrequest");
    BrasavoTracking.setEngagementServer(server + "/engagement");
    // a fresh app process: no instance and no queued events yet
    BrasavoTracking.m_instance = null;
    BrasavoTracking.persistentEventArray = null;
  }

  /** The events the server received for the app, once one matches (waits up to 20 s). */
  private JsonArray eventsOnceSeen(String appId, String key, String value) throws Exception {
    for (int i = 0; i < 200; i++) {
      try (InputStream in = new URL(server + "/conversiontrack-server/events?appid=" + appId).openStream()) {
        JsonArray events = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
            .getAsJsonObject().getAsJsonArray("events");
        for (JsonElement e : events) {
          if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) return events;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no event with " + key + "=" + value + " for " + appId);
  }

  @Test
  public void eventsReachTheTrackingServerAfterTheHeartbeat() throws Exception {
    BrasavoTracking tracking = BrasavoTracking.getInstance(app, "LRV1");
    tracking.brasavoTracking("LOGIN");
    tracking.brasavoTracking("LAUNCH");  // reserved for the SDK itself: refused

    JsonArray events = eventsOnceSeen("LRV1", "evname", "LOGIN");
    assertEquals("FIRST_APP_LAUNCH", events.get(0).getAsJsonObject().get("evname").getAsString());
    assertEquals(2, events.size());
  }

  @Test
  public void installReferrerIsRecordedAndSentOnce() throws Exception {
    BrasavoTracking.getInstance(app, "LRV2");
    Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=shop");
    new BrasavoReceiver().onReceive(app, referrer);

    assertEquals("utm_source=shop",
        app.getSharedPreferences("com.brasavo", Context.MODE_PRIVATE).getString("brasavoReferrer", null));
    JsonArray events = eventsOnceSeen("LRV2", "gotref", "1");
    new BrasavoReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=mail"));
    Thread.sleep(500);
    assertEquals(events.size(), eventsOnceSeen("LRV2", "gotref", "1").size());
  }

  @Test
  public void campaignPushShowsItsNotification() {
    BrasavoTracking.getInstance(app, "LRV3");
    Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("amobeep", "Double points today").putExtra("c", "camp7");
    new BrasavoGCMBroadcastReciver().onReceive(app, push);

    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Double points today", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals("camp7", opens.getStringExtra(BrasavoGCMBroadcastReciver.CAMPAIGN_ID));
    assertTrue(opens.getBooleanExtra(BrasavoGCMBroadcastReciver.REPORT, false));
  }
}
