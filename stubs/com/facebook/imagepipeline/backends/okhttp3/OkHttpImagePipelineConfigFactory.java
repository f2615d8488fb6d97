// Stand-in for Fresco's OkHttpImagePipelineConfigFactory (see Fresco's stand-in): a config whose
// image fetches go through the given OkHttp client.
package com.facebook.imagepipeline.backends.okhttp3;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public class OkHttpImagePipelineConfigFactory {
  public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
    return new ImagePipelineConfig.Builder(okHttpClient);
  }
}
