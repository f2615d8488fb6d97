/*
 * Reports the result of a makeup capture to the React Native side through one of two callbacks.
 * When the first bitmap is present, it is saved to a file with MakeupUtils and bitmapCallback gets
 * the path. When the first bitmap is null, emptyCallback fires with no arguments.
 */
package com.zaldavel.react.selverel;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Callback;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.zaldavel.react.selverel.makeup.MakeupUtils;

class PhotoCaptureHandler implements MFEMakeupEngine.CaptureOutputCompletionHandler {
  /**
   * Gets the saved file's path as its only argument. A React Native callback can be invoked only
   * once, so each handler instance serves a single capture.
   */
  final Callback bitmapCallback;
  final Callback emptyCallback;
  final SelverelModule module;

  /**
   * The arguments come in the order module, empty, bitmap, which differs from the order the fields
   * are declared in, so check the order at call sites.
   */
  PhotoCaptureHandler(SelverelModule module, Callback emptyCallback, Callback bitmapCallback) {
    this.module = module;
    this.emptyCallback = emptyCallback;
    this.bitmapCallback = bitmapCallback;
  }

  @Override
  public void onCapturedOutput(Bitmap bitmap, Bitmap bitmap2) {
    // Only the first bitmap picks the branch; bitmap2 is never read.
    if (bitmap != null) {
      // respond with the path the file is saved in.
      String path = MakeupUtils.saveBitmapToFile(this.module.context, bitmap);
      this.bitmapCallback.invoke(path);
    } else {
      this.emptyCallback.invoke();
    }
  }
}
