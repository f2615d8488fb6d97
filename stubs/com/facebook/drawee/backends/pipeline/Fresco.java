// Stand-in for Fresco, React Native's image pipeline (its AAR modules don't resolve from their POMs
// and its pipeline needs native libraries): records that it was set up with the app's config.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
  private static ImagePipelineConfig sConfig;

  public static boolean hasBeenInitialized() {
    return sConfig != null;
  }

  public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
    sConfig = imagePipelineConfig;
  }
}
