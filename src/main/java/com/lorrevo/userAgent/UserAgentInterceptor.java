/*
 * An OkHttp interceptor that rebuilds each request with its User-Agent header set to
 * UserAgentConfig.ua, replacing any earlier value, and passes it on.
 */
package com.lorrevo.userAgent;

import java.io.IOException;

import config.UserAgentConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends every request with the app's user agent (UserAgentConfig.ua). */
public class UserAgentInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request().newBuilder().header("User-Agent", UserAgentConfig.ua).build();
    return chain.proceed(request);
  }
}
