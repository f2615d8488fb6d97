package com.lorrevo;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.lorrevo.userAgent.UserAgentInterceptor;

import okhttp3.OkHttpClient;

/** Makes the app's OkHttp client, whose requests carry the app's user agent. */
public class OkHttpClientFactoryImpl implements OkHttpClientFactory {
  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    return new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor()).build();
  }
}
