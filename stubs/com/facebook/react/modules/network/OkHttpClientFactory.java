// Stand-in for React Native's OkHttpClientFactory: makes the OkHttp client the app's networking
// uses.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
  OkHttpClient createNewNetworkModuleClient();
}
