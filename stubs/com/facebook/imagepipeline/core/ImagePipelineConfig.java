// Stand-in for Fresco's ImagePipelineConfig (see Fresco's stand-in): the OkHttp client the image
// pipeline fetches with.
package com.facebook.imagepipeline.core;

import okhttp3.OkHttpClient;

public class ImagePipelineConfig {
  private final OkHttpClient mClient;

  private ImagePipelineConfig(OkHttpClient client) {
    mClient = client;
  }

  public static class Builder {
    private final OkHttpClient mClient;

    public Builder(OkHttpClient client) {
      mClient = client;
    }

    public ImagePipelineConfig build() {
      return new ImagePipelineConfig(mClient);
    }
  }
}
