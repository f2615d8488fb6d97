package com.lorrevo;

import static org.junit.Assert.assertEquals;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import config.UserAgentConfig;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserAgentInitializerProviderTest {

  @Test
  public void appClientRequestsCarryTheAppsUserAgent() throws Exception {
    StandInServer.start();
    Robolectric.setupContentProvider(UserAgentInitializerProvider.class);
    assertEquals("WTCHK/26070.5.0 (Android/15)", UserAgentConfig.ua);

    Request request = new Request.Builder().url(StandInServer.baseUrl() + "/rn/api/client").build();
    try (Response response = OkHttpClientProvider.createClient().newCall(request).execute()) {
      JsonObject client = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
      assertEquals("WTCHK", client.get("app").getAsString());
      assertEquals("26070.5.0", client.get("version").getAsString());
      assertEquals("Android/15", client.get("os").getAsString());
    }
  }
}
