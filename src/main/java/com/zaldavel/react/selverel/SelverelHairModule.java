/*
 * Exposes hair-coloring controls to React Native under the name SelverelHairHandler. The module
 * shares one MFEHairView, fetched from the LiveScanViews singleton inside a UI block. It also
 * shares one HairColoringLook, which each setter changes and then reapplies with setLook.
 * initEngine must run first, because it creates the look and camera parameters that the later
 * methods dereference. A gallery photo is handled in two steps: applyPhotoToHairView stores a
 * callback and opens the picker, then onActivityResult loads the chosen bitmap into the view and
 * answers true or false.
 */
package com.zaldavel.react.selverel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.UIManagerModule;
import com.selverel.hairtracker.api.HairColoringBlendEffect;
import com.selverel.hairtracker.api.HairColoringLook;
import com.selverel.hairtracker.api.MFEAndroidCameraParameters;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.tensorflow.MFERenderer;
import com.zaldavel.react.selverel.callback.ViewReadyCallback;
import com.zaldavel.react.selverel.makeup.LiveScanViews;
import com.zaldavel.react.selverel.makeup.MakeupUtils;

import java.io.File;
import java.io.IOException;

public class SelverelHairModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {
  public static final String NAME = "SelverelHairHandler";
  private ReactApplicationContext context;
  /**
   * Stays null until a UI block from getView or getViewWithStartCamera runs; the host lifecycle
   * handlers check for null before using it.
   */
  private MFEHairView mMFEHairView;
  private MFEAndroidCameraParameters parameters;
  /**
   * A single look that keeps the values set earlier, so changing shine or intensity keeps the
   * current swatch and blend effect.
   */
  private HairColoringLook mLook;

  /**
   * Matches the picker's result to this module in onActivityResult.
   */
  private static final int RESULT_TYPE_APPLY_PHOTO = 101;
  /**
   * Holds at most one pending picker callback; calling applyPhotoToHairView again before a result
   * arrives replaces it.
   */
  private Callback galleryCallBack = null;
  /**
   * Starts at 9999 and is overwritten with the caller's tag by getView and getViewWithStartCamera.
   */
  private int tag = 9999;

  /**
   * Registers for host lifecycle and activity results, so onHost* and onActivityResult reach this
   * module.
   */
  public SelverelHairModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
    context.addLifecycleEventListener(this);
    context.addActivityEventListener(this);
  }

  /**
   * The view is looked up inside a queued UI block, so the lookup and readyCallback run later, not
   * before this method returns. The tag is only stored, because the view always comes from the
   * singleton.
   */
  private void getView(int tag, ViewReadyCallback readyCallback) {
    this.tag = tag;
    context.getNativeModule(UIManagerModule.class).addUIBlock(nativeViewHierarchyManager -> {
      mMFEHairView = LiveScanViews.getInstance().getHairView();
      readyCallback.onReady();
    });
  }

  /**
   * Like getView, but it creates fresh front-camera parameters and starts the camera before
   * readyCallback runs.
   */
  private void getViewWithStartCamera(int tag, ViewReadyCallback readyCallback) {
    this.tag = tag;
    context.getNativeModule(UIManagerModule.class).addUIBlock(nativeViewHierarchyManager -> {
      mMFEHairView = LiveScanViews.getInstance().getHairView();

      // Replacing the parameters resets any back-camera choice made earlier through startCamera.
      parameters = new MFEAndroidCameraParameters();
      parameters.isFrontCamera = true;

      mMFEHairView.startRunningWithCamera(context, parameters);

      readyCallback.onReady();
    });
  }

  @ReactMethod
  public void initEngine(int tag, Callback callback) {
    getView(tag, () -> {
      mMFEHairView.init(MFEHairView.Region.US);
      parameters = new MFEAndroidCameraParameters();
      mLook = new HairColoringLook();
      callback.invoke();
    });
  }

  @ReactMethod
  public void setEffect(final int tag, final String color, final int type) {
    getCurrentActivity().runOnUiThread(() -> {
      // An empty color clears the view's target color and replaces mLook.swatch with an empty
      // histogram. Any other string goes through Color.parseColor, e.g. "#FF8800" gives r=255,
      // g=136, b=0.
      if (!color.equals("")) {
        int colorInt = Color.parseColor(color);
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);
        mLook.swatch = new MFEHairColorHistogram(r, g, b);
      } else {
        mMFEHairView.clearTargetColor();
        mLook.swatch = new MFEHairColorHistogram();
      }

      // Maps type to an effect index: 0 gives 0, 1 gives 2, 2 gives 3 and 3 gives 1. Any other
      // type keeps the previous blendEffect.
      switch (type) {
        case 1 : {
          mLook.blendEffect = HairColoringBlendEffect.getEffect(2);
          break;
        }
        case 2 : {
          mLook.blendEffect = HairColoringBlendEffect.getEffect(3);
          break;
        }

        case 3 : {
          mLook.blendEffect = HairColoringBlendEffect.getEffect(1);
          break;
        }

        case 0 : {
          mLook.blendEffect = HairColoringBlendEffect.getEffect(0);
          break;
        }
      }

      // The look is applied once, after both the swatch and the blend effect are updated.
      mMFEHairView.setLook(mLook);
    });
  }

  @ReactMethod
  public void applyPhotoToHairView(int tag, Callback callback) {
    // The stored callback is answered in onActivityResult under request code 101.
    this.galleryCallBack = callback;
    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    getCurrentActivity().startActivityForResult(i, RESULT_TYPE_APPLY_PHOTO);
  }

  @ReactMethod
  public void setBeforeAfterRatio(int tag, final Float ratio) {
    // The ratio is passed unchanged to the view on the UI thread and is not stored in mLook.
    getCurrentActivity().runOnUiThread(() -> mMFEHairView.setCompareRatio(ratio));
  }

  @ReactMethod
  public void setShineIntensity(int tag, final Float shine) {
    getCurrentActivity().runOnUiThread(() -> {
      // This setter and the two below change one field each and then reapply the whole look, so
      // the other settings stay as they were.
      mLook.shineIntensity = shine;
      mMFEHairView.setLook(mLook);
    });
  }

  @ReactMethod
  public void setEffectLevel(int tag, final Float level) {
    getCurrentActivity().runOnUiThread(() -> {
      mLook.hairColorIntensity = level;
      mMFEHairView.setLook(mLook);
    });
  }

  @ReactMethod
  public void setSkinSmoothingAmount(int tag, final Float level) {
    getCurrentActivity().runOnUiThread(() -> {
      mLook.skinSmoothingAmount = level;
      mMFEHairView.setLook(mLook);
    });
  }

  @ReactMethod
  public void startCamera(int tag, String position) {
    getView(tag, () -> {
      // The match is exact and case-sensitive: only "FRONT" picks the front camera, and "front" or
      // "BACK" both pick the back one. This uses the parameters created in initEngine.
      parameters.isFrontCamera = position.equals("FRONT");
      mMFEHairView.startRunningWithCamera(context, parameters);
    });
  }

  @ReactMethod
  public void startRecordVideo(int tag) {
    getCurrentActivity().runOnUiThread(() -> {
      File directory = MakeupUtils.getHairArDirectory(context);
      // The file name is the current time in milliseconds plus ".mp4". The empty file is created
      // first; if that throws IOException, the trace is printed, recording does not start and no
      // callback reports it.
      File videoFile = new File(directory, System.currentTimeMillis() + ".mp4");
      try {
        videoFile.createNewFile();
        mMFEHairView.startRecordingOutputToVideoFile(videoFile, true);
      } catch (IOException e) {
        e.printStackTrace();
      }
    });
  }

  @ReactMethod
  public void clearEffect(int tag) {
    getCurrentActivity().runOnUiThread(() -> {
      // Does the same as setEffect with an empty color, but leaves the blend effect unchanged.
      mMFEHairView.clearTargetColor();
      mLook.swatch = new MFEHairColorHistogram();
      mMFEHairView.setLook(mLook);
    });
  }

  @ReactMethod
  public void stopRecordVideo(int tag, Callback successCallBack, Callback errorCallBack) {
    getCurrentActivity().runOnUiThread(() -> mMFEHairView.stopRecording((file, b, l, l1) -> {
      // Fails when there is no file or when the third value, l, is zero or less. The error
      // callback gets an empty string.
      if (file == null || l <= 0) {
        errorCallBack.invoke("");
        return;
      }

      successCallBack.invoke(file.getAbsolutePath());
    }));
  }

  @ReactMethod
  public void syncEngineLifecycle(int tag, boolean isForeground) {
    // Tag 9999 is ignored. In the foreground with no view yet, the view is fetched, the front
    // camera is started and then the view is resumed. In the background with no view, nothing
    // happens.
    if (tag != 9999) {
      getCurrentActivity().runOnUiThread(() -> {
        if (isForeground) {
          if (mMFEHairView == null) {
            getViewWithStartCamera(tag, () -> mMFEHairView.onResume());
          }else {
            mMFEHairView.onResume();
          }
        } else {
          if(mMFEHairView == null){
            return;
          }

          mMFEHairView.onPause();
        }
      });
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void onHostResume() {
    if (mMFEHairView != null) {
      mMFEHairView.onResume();
    }
  }

  @Override
  public void onHostPause() {
    if (mMFEHairView != null) {
      mMFEHairView.onPause();
    }
  }

  @Override
  public void onHostDestroy() {
    if (mMFEHairView != null) {
      // Destroy only pauses the view, the same as onHostPause.
      mMFEHairView.onPause();
    }
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // A successful result without data falls to the else branch. That branch only answers
    // cancellations, so the stored callback stays pending.
    if (resultCode == Activity.RESULT_OK && data != null) {
      Uri uri = data.getData();
      // A successful result under any other request code is ignored.
      if (requestCode == RESULT_TYPE_APPLY_PHOTO) {
        MakeupUtils.loadBitmapFromUri(context, uri, bitmap -> {
          if (mMFEHairView != null) {
            mMFEHairView.startRunningWithPhoto(bitmap);
          }

          // Answers true even when no view was available to take the photo, then clears the
          // callback so it is not invoked twice.
          if (galleryCallBack != null) {
            galleryCallBack.invoke(true);
            galleryCallBack = null;
          }
        });
      }
    } else {
      if (resultCode == Activity.RESULT_CANCELED && requestCode == RESULT_TYPE_APPLY_PHOTO) {
        if (galleryCallBack != null) {
          galleryCallBack.invoke(false);
          galleryCallBack = null;
        }
      }
    }
  }

  @ReactMethod
  public void takePhoto(int tag, Callback successCB, Callback errorCB) {
    mMFEHairView.captureFrame(new MFERenderer.FrameCaptureCallback() {
      @Override
      public void onFrameCaptured(Bitmap bitmap, Bitmap bitmap1, int i, int i1) {
        // Only the second bitmap is saved, and only when both bitmaps are present; otherwise
        // neither callback fires. The two int values are not read.
        if (bitmap != null && bitmap1 != null) {
          Bitmap output = bitmap1;
          successCB.invoke(MakeupUtils.saveBitmapToFile(context, output));
        }
      }

      @Override
      public void onError(Exception e) {
        if (errorCB != null) {
          errorCB.invoke();
        }
      }
    });

  }

  @Override
  public void onNewIntent(Intent intent) {

  }
}
