/*
 * Connects a makeup camera engine to React Native JavaScript. Its @ReactMethod entry points create
 * the engine and attach it to a native view, run it on the camera or on a gallery photo, build a
 * makeup look from product arrays, record video, take photos, and save or share watermarked
 * copies. Gallery picks go through startActivityForResult with a request code, and the caller's
 * callbacks are kept in fields until onActivityResult and handleSelectedPhoto invoke them. Camera
 * detection results reach onMFEMakeupFinishedDetection, which counts consecutive frames that have
 * face points and, on the tenth, captures a frame for a live scan whose result is stored in
 * LiveScanViews. Most engine calls are posted to the UI thread, and these paths share the engine
 * field and may replace it.
 */
package com.zaldavel.react.selverel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.daasuu.mp4compose.d.g_2;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.selverel.mfelivescan.MFELiveScan;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatcher;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingCircleCursor;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;
import com.zaldavel.react.selverel.makeup.LiveScanViews;
import com.zaldavel.react.selverel.model.ShadeGroup;
import com.zaldavel.react.selverel.model.ShadeIndex;
import com.zaldavel.react.selverel.model.ShadeInfo;
import com.zaldavel.react.selverel.provider.SelverelFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.zaldavel.react.selverel.makeup.MakeupUtils.addBlushLayers;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.addEyeshadowLayers;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.addWatermark;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.composeVideoWithWatermark;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.createEyeLinerLayers;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.createMascaraLayers;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.findProductByType;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.findTypeByName;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.getIntValue;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.getSelverelDirectory;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.getPicturesSelverelDirectory;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.getStringValue;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.matchProductCodes;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.saveBitmapToFile;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.toMakeupItem;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.toMakeupList;
import static com.zaldavel.react.selverel.makeup.MakeupUtils.toMakeupProduct;

/**
 * The module registers itself as lifecycle and activity-result listener in its constructor, and
 * implements the engine's detection callback and the shade matcher delegate, so the engine and the
 * matcher call back into this same instance.
 */
public class SelverelModule extends ReactContextBaseJavaModule
        implements LifecycleEventListener, ActivityEventListener, MFEMakeupEngine.MFEMakeupEngineDetectionCallback, MFEMakeupShadeMatcher.Delegate {

    /**
     * getName returns this value, so it is the name JavaScript uses to reach the module.
     */
    public static final String NAME = "SelverelHandler";

    /**
     * Stays null until initEngine runs, and is set back to null after a successful live scan, so
     * several methods check it before use.
     */
    private MFEMakeupEngine engine;
    /**
     * Set by startMakeupEngineRunningWithPhoto and invoked once with true or false when the picked
     * photo has been processed or the pick fails.
     */
    private Callback detectCallBack;
    /**
     * Holds the picked photo only when the engine found face points in it. takePhotoFromGallery
     * applies the look to it, and cleanGalleryImage recycles it.
     */
    private Bitmap galleryImage = null;
    private boolean enableDetectFace = false;
    /**
     * Counts consecutive detected frames with face points while enableDetectFace is true, and
     * drops back to 0 on any frame without them.
     */
    private int progressLiveData = 0;

    /**
     * These request codes tell the started activities apart in onActivityResult. Because they are
     * final ints with constant initializers, handleSelectedPhoto can also use them as switch case
     * labels.
     */
    private final int START_RUNNING_WITH_PHOTO_CALL = 971;
    private final int MAKEUP_DETECT_BY_ALBUM_CALL = 654;
    private final int TAKE_PHOTO_BY_ALBUM_CALL = 321;
    private final int START_ACTIVITY_SELECTED_PRODUCT = 981;

    /**
     * Shared by the photo-start flow and the album-detect flow, so starting one replaces the
     * other's pending cancel callback.
     */
    private Callback startMakeupEngineRunningWithPhotoCancelCallBack;
    private Callback takePhotoByAlbumImagePathCallBack;

    private Callback makeupDetectByAlbumDetectCallBack;
    private Callback takePhotoByAlbumFailCallBack;
    private Callback nativeActivityCallBack;

    /**
     * Built by initMFEMakeupShadeMatcher with the engine reference current at that moment, and
     * startShadeMatchingMode needs it to exist already.
     */
    private MFEMakeupShadeMatcher shadeMatcher = null;
    private MFEMakeupShadeMatchingView makeupShadeMatchingView;
    private MFEMakeupView mfeMakeupView  = null;

    /**
     * Holds the last color reported by the shade matcher delegate callback.
     */
    private int selectedColor = 0;

    ReactApplicationContext context;
    /**
     * Registering both listeners here is what routes onHostResume, onHostPause, onHostDestroy and
     * onActivityResult to this module.
     */
    public SelverelModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
        reactContext.addLifecycleEventListener(this);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Function is called whenever the android activity with given request code finishes running.
     * Get the Uri of the user selected image and handle it
     * */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        if (requestCode == START_RUNNING_WITH_PHOTO_CALL) {
            // Success needs an OK result, non-null data and read permission, which is checked
            // again when the result arrives.
            if(resultCode == Activity.RESULT_OK && data != null && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Uri selectedImageUri = data.getData();
                if(selectedImageUri == null) {
                    detectCallBack.invoke(false);
                    detectCallBack = null;
                } else {
                    handleSelectedPhoto(selectedImageUri, requestCode);
                }
            } else if (resultCode == Activity.RESULT_CANCELED){
                startMakeupEngineRunningWithPhotoCancelCallBack.invoke();
                startMakeupEngineRunningWithPhotoCancelCallBack = null;
            } else {
                detectCallBack.invoke(false);
                detectCallBack = null;
            }

            // Returning here keeps one result from also being tested against the other request
            // codes.
            return;
        }


        if (requestCode == MAKEUP_DETECT_BY_ALBUM_CALL) {
            if(resultCode == Activity.RESULT_OK && data != null && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Uri selectedImageUri = data.getData();
                if(selectedImageUri == null) {
                    // A result without a URI emits the same failure value 0 on
                    // onCompletionGetLiveScanFaceWithImage that liveScanFace emits when a scan
                    // fails.
                    getReactApplicationContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("onCompletionGetLiveScanFaceWithImage", 0);
                } else {
                    handleSelectedPhoto(selectedImageUri, requestCode);
                }
            } else {
                // Any outcome other than a usable pick, including a cancel, goes to the cancel
                // callback stored by makeupDetectByAlbum.
                startMakeupEngineRunningWithPhotoCancelCallBack.invoke();
            }
            return;
        }

        if (requestCode == TAKE_PHOTO_BY_ALBUM_CALL) {
            if(resultCode == Activity.RESULT_OK && data != null && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Uri selectedImageUri = data.getData();
                if(selectedImageUri == null) {
                    // Both album-photo callbacks are cleared together on every failure path, so a
                    // later takePhotoByAlbum starts with a fresh pair.
                    takePhotoByAlbumFailCallBack.invoke();
                    takePhotoByAlbumFailCallBack = null;
                    takePhotoByAlbumImagePathCallBack = null;
                } else {
                    handleSelectedPhoto(selectedImageUri, requestCode);
                }
            } else {
                takePhotoByAlbumFailCallBack.invoke();
                takePhotoByAlbumFailCallBack = null;
                takePhotoByAlbumImagePathCallBack = null;
            }
            return;
        }


        // Reads the "selectedProductCode" list returned by ColorPickerActivity and emits it to
        // JavaScript as ints. Results other than OK emit nothing.
        if (requestCode == START_ACTIVITY_SELECTED_PRODUCT ){
            if(resultCode == Activity.RESULT_OK){

                Bundle b = data.getExtras();
                ArrayList<String> mSelectedItems = (ArrayList<String>) b.getSerializable("selectedProductCode");
                WritableArray arr = Arguments.createArray();

                for (String r : mSelectedItems) {
                    // Each code string is parsed as an int, so ["12","7"] becomes [12, 7]. A code
                    // that is not numeric throws NumberFormatException.
                    arr.pushInt(Integer.valueOf("" + r));
                }


                if(mSelectedItems != null) {
                    getReactApplicationContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("androidColorPickerCallback", arr);
                }


            }
        }




    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onHostResume() {
        if (engine != null && context != null) {
            engine.onResume(context);
        }
    }

    @Override
    public void onHostPause() {
        if (engine != null && context != null) {
            engine.onPause();
        }
    }

    @Override
    public void onHostDestroy() {
        // On destroy the engine is only paused, the same as on a pause. It is not closed here.
        if (engine != null && context != null) {
            engine.onPause();
        }
    }

    /**
     * Called per camera frame once startRenderListener has registered this module, but frames only
     * count while enableDetectFace is set. For example, nine face frames followed by one without
     * face points reset the count to 0, while ten in a row reach 10 and trigger the capture.
     * JavaScript receives the count on drawCircleBar for every counted frame.
     */
    @Override
    public void onMFEMakeupFinishedDetection(MFETrackingData mfeTrackingData) {
        System.out.println("alex onMFEMakeupFinishedDetection   "+ enableDetectFace);
        if (enableDetectFace) {

            if (mfeTrackingData.hasFacePoints()) {
                progressLiveData++;
            } else {
                progressLiveData = 0;
            }

            getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("drawCircleBar", progressLiveData);

            // The check is for exactly 10, and detectOverTenHandle clears enableDetectFace, so one
            // arming triggers at most one capture.
            if (progressLiveData == 10){
                detectOverTenHandle();
            }

        }

    }

    /**
     * Clearing the flag first stops counting while the capture and scan run. A null capture emits
     * failure 0 and re-arms detection from zero, and a non-null frame goes to liveScanFace.
     */
    private void detectOverTenHandle() {

        enableDetectFace = false;
        getCurrentActivity().runOnUiThread(() -> {
            engine.captureOutputWithCompletionHandler((output, captureData) -> {
                if (output == null) {
                    getReactApplicationContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("onCompletionGetLiveScanFaceWithImage", 0);
                    setupFaceDetectOnCompletion(2);
                } else {
                    liveScanFace(output);
                }
            });
        });
    }


    /**
     * The engine's capture completion is handed to PhotoCaptureHandler together with this module.
     * Note that its constructor takes onFailure before onSuccess.
     */
    @ReactMethod
    public void captureOutput(Callback onSuccess, Callback onFailure) {
        getCurrentActivity().runOnUiThread(() -> {
            this.engine.captureOutputWithCompletionHandler(new PhotoCaptureHandler(this, onFailure, onSuccess));
        });
    }

    /**
     * True creates an engine when none exists and a makeup view is known, and otherwise resumes
     * the existing one. False pauses it. A newly created engine is attached to the view but its
     * camera is not started.
     */
    @ReactMethod
    public void changeEngineStatus(boolean toggle) {
        getCurrentActivity().runOnUiThread(() -> {
            if (toggle) {
                if (engine == null) {
                    if (mfeMakeupView == null) return;
                    initEngine(mfeMakeupView);
                } else {
                    engine.onResume(context);
                }
            } else {
                if (engine == null) return;
                engine.onPause();
            }
        });
    }

    @ReactMethod
    public void cleanGalleryImage(){
        // Recycling frees the bitmap's pixels. takePhotoFromGallery then has no image until
        // another picked photo with face points is stored.
        if (galleryImage != null){
            galleryImage.recycle();
            galleryImage = null;
        }
    }

    @ReactMethod
    public void initMFEMakeupShadeMatcher(int makeupViewId, int shadeMatchingViewId){
        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        // The UI block runs on the UI thread after pending view operations, so the views for these
        // tags exist when they are cast and wired to the matcher.
        uiManager.addUIBlock(nativeViewHierarchyManager -> {

            mfeMakeupView = (MFEMakeupView) nativeViewHierarchyManager.b(makeupViewId);
            makeupShadeMatchingView = (MFEMakeupShadeMatchingView) nativeViewHierarchyManager.b(shadeMatchingViewId);
            // The matcher keeps the engine that is current here. Replacing the engine later
            // through initEngine, or clearing it after a live scan, does not update the matcher.
            shadeMatcher = new MFEMakeupShadeMatcher(engine);
            shadeMatcher.addShadeMatchingViewToMakeupView(makeupShadeMatchingView, mfeMakeupView);
        });
    }

    @ReactMethod
    public void initMakeupEngine(int makeupViewId, Callback onSuccess){

        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        uiManager.addUIBlock(nativeViewHierarchyManager -> {

            mfeMakeupView = (MFEMakeupView) nativeViewHierarchyManager.b(makeupViewId);
            // Storing the view in the LiveScanViews singleton lets startRunningWithCamera find it
            // later without a view tag.
            LiveScanViews.getInstance().setMakeupView(mfeMakeupView);

            initEngine(mfeMakeupView);

            // onSuccess fires from inside the UI block, after the engine exists and is attached,
            // but before any camera has started.
            onSuccess.invoke();
        });

    }

    @ReactMethod
    public void makeupDetectByAlbum(String galleryTitle, Callback detectCallBack, Callback cancelCallBack){
        getCurrentActivity().runOnUiThread(() -> {
            // The callbacks are stored before the picker opens because the result arrives later
            // through onActivityResult.
            makeupDetectByAlbumDetectCallBack = detectCallBack;
            startMakeupEngineRunningWithPhotoCancelCallBack = cancelCallBack;
            pickImage(galleryTitle, MAKEUP_DETECT_BY_ALBUM_CALL);
        });
    }

    @ReactMethod
    public void saveWaterMarkToAlbum(String path, String waterMarkText, String fileType, Callback callback){
        // With isSharing false, the copy gets a timestamped name in the pictures directory and is
        // scanned into the gallery. The boolean result is posted to the UI thread before it
        // reaches JavaScript.
        getWaterMarkMedia(path, waterMarkText, fileType, false, (result, file) -> {
            getCurrentActivity().runOnUiThread(() -> {
                callback.invoke(result);
            });
        });
    }

    @ReactMethod
    public void setMakeUpByProduct(ReadableArray products, Callback success){

        ArrayList<ShadeInfo> shadeInfos = toMakeupList(products);
        ArrayList<String> indexList = new ArrayList<>();
        // Matches the stored live scan result against the given products, and the returned code
        // strings become the ints passed to success.
        indexList = matchProductCodes(LiveScanViews.getInstance().getScanResult(), shadeInfos);
        indexList = matchProductCodes(LiveScanViews.getInstance().getScanResult(), shadeInfos);

        WritableArray arr = Arguments.createArray();

        for (String r : indexList) {
            // Each matched code is parsed as an int, so "34" becomes 34.
            arr.pushInt(Integer.valueOf("" + r));
        }

        if (arr != null) {
            success.invoke(arr);
        } else {
            success.invoke();
        }

    }

    @ReactMethod
    public void setupClearEffectOnTouch(int viewTag) {
        getCurrentActivity().runOnUiThread(() -> {
            // Pressing shows the view's before image and lifting restores the made-up image.
            // Returning true consumes every event, so the view receives the whole gesture, while
            // other actions such as moves leave the state as it is.
            mfeMakeupView.setOnTouchListener((View v, MotionEvent event) -> {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN :
                        mfeMakeupView.setShowBefore(true);
                        break;
                    case MotionEvent.ACTION_UP :
                        mfeMakeupView.setShowBefore(false);
                        break;
                }
                return true;
            });
        });
    }

    /**
     * Re-arms frame counting from zero, so ten fresh consecutive face frames are needed. The
     * failed-scan paths call this to allow a retry.
     */
    @ReactMethod
    public void setupFaceDetectOnCompletion(int success) {
        enableDetectFace = true;
        progressLiveData = 0;
    }

    @Override
    public void shadeMatcherDidChangeColor(int color) {
        selectedColor = color;
        DisplayMetrics metrics = getCurrentActivity().getResources().getDisplayMetrics();
        // The cursor sizes are given in dp and converted with the display metrics. At density 3,
        // for example, the 50 dp frame becomes 150 px and the 60 dp callout 180 px.
        int frameDiameterPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
        int calloutDiameterPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, metrics);
        // A new cursor drawable is built for every color change, with the picked color filling
        // both the frame and the callout and white for the other two color arguments.
        makeupShadeMatchingView.setCursorViewImageDrawable(
                MFEMakeupShadeMatchingCircleCursor.getDrawable(frameDiameterPixels,
                        color,
                        Color.WHITE,
                        10,
                        calloutDiameterPixels,
                        color,
                        Color.WHITE,
                        10));
    }

    @ReactMethod
    public void shareMedia(String path, String waterMarkText, String fileType, Callback callback){
        // With isSharing true, the copy is written to the app directory and shared through a
        // content URI from SelverelFileProvider. The chooser opens and the callback receives the
        // save result, whether it is true or false.
        getWaterMarkMedia(path, waterMarkText, fileType, true, (result, file) -> {
            getCurrentActivity().runOnUiThread(() -> {
                if ("image".equals(fileType)) {
                    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getCurrentActivity());
                    builder.setStream(SelverelFileProvider.getFileUri(getCurrentActivity(), file));
                    builder.setType("image/*");
                    builder.startChooser();
                    callback.invoke(result);
                } else {
                    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getCurrentActivity());
                    builder.setStream(SelverelFileProvider.getFileUri(getCurrentActivity(), file));
                    builder.setType("video/*");
                    builder.startChooser();
                    callback.invoke(result);
                }
            });
        });
    }

    @ReactMethod
    public void startAndroidNativeColorPicker(ReadableArray productsData, String title, String selectImage, String tut1, String tut2, String tut3){


        ArrayList<ShadeInfo> shadeInfos = toMakeupList(productsData);



        // The extras feed ColorPickerActivity, and its result comes back to onActivityResult under
        // START_ACTIVITY_SELECTED_PRODUCT.
        Intent intent = new Intent(getCurrentActivity(), ColorPickerActivity.class);
        // An ArrayList resolves to the Serializable overload of putExtra, so the ShadeInfo
        // elements must be serializable for the intent to be delivered.
        intent.putExtra("PASS_ARRAY",shadeInfos);
        intent.putExtra("title",title);
        intent.putExtra("selectImage",selectImage);
        intent.putExtra("tut1",tut1);
        intent.putExtra("tut2",tut2);
        intent.putExtra("tut3",tut3);
        getCurrentActivity().startActivityForResult(intent,START_ACTIVITY_SELECTED_PRODUCT);

    }

    /**
     * The photo flow runs from here to the picker, then through onActivityResult and
     * handleSelectedPhoto to onActionModeChanged, and ends in the private overload that feeds the
     * bitmap to the engine.
     */
    @ReactMethod
    public void startMakeupEngineRunningWithPhoto(String galleryTitle, Callback detectCallBack, Callback cancelCallBack){
        getCurrentActivity().runOnUiThread(() -> {
            this.detectCallBack = detectCallBack;
            startMakeupEngineRunningWithPhotoCancelCallBack = cancelCallBack;
            pickImage(galleryTitle, START_RUNNING_WITH_PHOTO_CALL);
        });
    }

    @ReactMethod
    public void startRecordingVideo(Callback callback) {
        getCurrentActivity().runOnUiThread(() -> {
            File root = getSelverelDirectory(context);
            // The file is named from the current millisecond in the app directory, for example
            // 1700000000000.mp4. It is created empty before the engine writes into it.
            File captureFile = new File(root, System.currentTimeMillis() + ".mp4");
            try {
                captureFile.createNewFile();
                engine.startRecordingOutputToVideoFile(captureFile, true);
                callback.invoke(true);
            } catch (IOException e) {
                e.printStackTrace();
                // Only an IOException from creating the file is reported as false here.
                callback.invoke(false);
            }
        });
    }

    @ReactMethod
    public void startRenderListener( int viewTag) {
        getCurrentActivity().runOnUiThread(() -> {
            // Registering makes frames reach onMFEMakeupFinishedDetection, though counting still
            // waits for setupFaceDetectOnCompletion. Without an engine nothing is registered.
            if (engine != null) engine.setDetectionCallbackForCameraFeed(this);
        });
    }

    @ReactMethod
    public void startRunningWithCamera(int viewTag, String facing) {

        getCurrentActivity().runOnUiThread(() -> {
            // The view comes from LiveScanViews, which initMakeupEngine fills, rather than from
            // the viewTag argument.
            mfeMakeupView = LiveScanViews.getInstance().getMakeupView();
            MFEAndroidCameraParameters cameraParams = new MFEAndroidCameraParameters();
            // Only the exact string "FRONT" sets isFrontCamera. "front" or "BACK" leave it false.
            cameraParams.isFrontCamera = facing.equals("FRONT") ? true : false;

            // Both branches apply the same camera parameters, start the camera and resume. The
            // first branch only adds creating the engine.
            if (engine == null) {
                initEngine(mfeMakeupView);
                engine.setCameraParameters(context, cameraParams);
                engine.startRunningWithCamera(mfeMakeupView.getContext());
                engine.onResume(context);
            } else {
                engine.setCameraParameters(context, cameraParams);
                engine.startRunningWithCamera(mfeMakeupView.getContext());
                engine.onResume(context);

            }
        });
    }

    @ReactMethod
    public void startShadeMatchingMode(int makeupViewId, int shadeMatchingViewId) {

        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        uiManager.addUIBlock(nativeViewHierarchyManager -> {

            // The views are fetched again and re-attached. Setting the delegate is what routes
            // color changes to shadeMatcherDidChangeColor.
            mfeMakeupView = (MFEMakeupView) nativeViewHierarchyManager.b(makeupViewId);
            makeupShadeMatchingView = (MFEMakeupShadeMatchingView) nativeViewHierarchyManager.b(shadeMatchingViewId);
            shadeMatcher.addShadeMatchingViewToMakeupView(makeupShadeMatchingView, mfeMakeupView);
            shadeMatcher.setDelegate(SelverelModule.this);
        });

    }

    @ReactMethod
    public void startShadeMatchingModeByImagePath(int makeupViewId, String pickImagePath, Callback failCallback) {

    }

    @ReactMethod
    public void stopRecordingVideo(Callback successCallback, Callback failCallback) {

        getCurrentActivity().runOnUiThread(() -> {
            engine.stopRecording((outputURL, isValid, duration, presentationTimeUs, frameNum) -> {
                getSelverelDirectory(context);
                if (isValid && outputURL != null) {
                    // Success receives the output file's absolute path only when the engine marks
                    // the recording valid and gives a non-null file.
                    successCallback.invoke(outputURL.getAbsolutePath());
                } else {
                    failCallback.invoke();
                }
            });
        });
    }

    @ReactMethod
    public void stopRecordingVideoWithOutHandle(int viewTag) {

        getCurrentActivity().runOnUiThread(() -> {
            // The completion handler ignores the result, so neither the path nor the validity
            // reaches JavaScript.
            engine.stopRecording((outputURL, isValid, duration, presentationTimeUs, frameNum) -> {
            });
        });
    }

    @ReactMethod
    public void stopRenderListener(int viewTag) {

        // Only the counting flag is cleared. The engine keeps its detection callback, so frames
        // still arrive but are neither counted nor emitted.
        enableDetectFace = false;

    }

    @ReactMethod
    public void stopRunningWithCamera() {
    }

    @ReactMethod
    public void stopShadeMatchingMode(int viewTag) {

        // Removing the delegate stops cursor updates, but the matching view stays attached to the
        // makeup view.
        getCurrentActivity().runOnUiThread(() -> {
            if(shadeMatcher != null) {
                shadeMatcher.setDelegate(null);
            }
        });
    }

    @ReactMethod
    public void takePhoto(Callback success, Callback failure) {

        getCurrentActivity().runOnUiThread(() -> {
            // The parameter hook lets setCameraParameters choose the picture size before capture.
            // The still image is saved to a file and its path goes to success.
            engine.takePictureFromCameraWithCompletionHandler(false, cameraParameters -> setCameraParameters(cameraParameters), (outputURL, outputStillImage, outputError) -> {
                if (outputError == null) {
                    success.invoke(saveBitmapToFile(context, outputStillImage));
                } else if (outputError != null) {
                    failure.invoke();
                }
            });
        });
    }

    @ReactMethod
    public void takePhotoByAlbum(String galleryTitle, Callback success, Callback failure) {
       getCurrentActivity().runOnUiThread(() -> {
            takePhotoByAlbumImagePathCallBack = success;
            takePhotoByAlbumFailCallBack = failure;
            pickImage(galleryTitle, TAKE_PHOTO_BY_ALBUM_CALL);
        });
    }

    @ReactMethod
    public void takePhotoFromGallery(Callback success, Callback failure) {

        // Applies the current look to galleryImage in the background. That image is set only after
        // a picked photo showed face points. This runs on the calling thread, not on the UI
        // thread.
        engine.applyMakeupToPhotoInBackground(galleryImage, false, (outputURL, outputStillImage, outputError) -> {
            if (outputError == null) {
                success.invoke(saveBitmapToFile(context, outputStillImage));
            } else if (failure != null) {
               failure.invoke();
            }
        });

    }

    @ReactMethod
    public void updateMakeupView(ReadableArray products, ReadableArray indexes, boolean isEyeliner, ReadableArray groups){

        // When products or indexes is null, the current look is left unchanged.
        if (products != null && indexes != null) {
                getCurrentActivity().runOnUiThread(() -> {
                    MFEMakeupLook makeupLook = new MFEMakeupLook();
                    // Skin clearing and glow are fixed at 0.5 for every look.
                    makeupLook.skinClearingAmount = 0.5f;
                    makeupLook.skinGlowAmount = 0.5f;

                    ArrayList<ShadeIndex> indexList = new ArrayList<>();
                    ArrayList<ShadeGroup> groupList = new ArrayList<>();

                    ArrayList<ShadeInfo> shadeInfos = toMakeupList(products);
                    for (int i = 0; i < indexes.size(); i++) {
                        ShadeIndex shadeIndex = new ShadeIndex();

                        // Each index map supplies a "position" and a "type", which become the
                        // ShadeIndex used to place eyeshadow, eyeliner and blush layers.
                        HashMap<String, Object> obiList = indexes.getMap(i).toHashMap();

                        shadeIndex.setPosition(getIntValue(obiList, "position").intValue());
                        shadeIndex.setKey(getStringValue(obiList, "type"));
                        indexList.add(shadeIndex);
                    }

                    if (groups != null) {
                        for (int j = 0; j < groups.size(); j++) {
                            HashMap<String, Object> groupsList = groups.getMap(j).toHashMap();
                            ShadeGroup group = new ShadeGroup();
                            // set product to an array
                            ArrayList<ShadeInfo> makeUpInfos = new ArrayList<>();
                            // Each group map must carry a "product" list. Null entries are
                            // skipped, and the group's "type" becomes its title.
                            ArrayList<HashMap> productRef = (ArrayList<HashMap>) groupsList.get("product");
                            for (int k = 0; k < productRef.size(); k++) {
                                if (productRef.get(k) != null) {
                                    ShadeInfo tempItem = toMakeupItem(productRef.get(k));
                                    makeUpInfos.add(tempItem);
                                }

                            }
                            group.setItems(makeUpInfos);
                            group.setTitle(getStringValue(groupsList, "type"));
                            groupList.add(group);
                        }
                    }



                    // set lip stick
                    if (findProductByType("lipstick", shadeInfos) != null) {
                        makeupLook.lipLayer = new MFEMakeupLayer(toMakeupProduct(findProductByType("lipstick", shadeInfos)));
                    }

                    // set lip liner
                    if (findProductByType("lipliner", shadeInfos) != null) {
                        makeupLook.lipLinerLayer = new MFEMakeupLayer(toMakeupProduct(findProductByType("lipliner", shadeInfos)));
                    }

                    // set eyebrow
                    if (findProductByType("brow", shadeInfos) != null) {
                        makeupLook.browLayer = new MFEMakeupLayer(toMakeupProduct(findProductByType("brow", shadeInfos)));
                    }

                    //  set foundation
                    if (findProductByType("foundation", shadeInfos) != null) {
                        makeupLook.foundationLayer = new MFEMakeupLayer(toMakeupProduct(findProductByType("foundation", shadeInfos)));
                    }

                    // set mascara
                    if (findProductByType("mascara", shadeInfos) != null) {
                        makeupLook.mascaraLayers.addAll(createMascaraLayers(findProductByType("mascara", shadeInfos)));
                    }

                    // set eyeShadow
                    if (findProductByType("eyeshadow", shadeInfos) != null) {
                        ArrayList<MFEMakeupEyeshadowLayer> eyeShadowLayers = new ArrayList<>();
                        // With no groups, the layer position comes from the index list. With
                        // groups, each group titled "eyeshadow" places every item at its list
                        // position k, and nulls still advance k, so [A, null, B] puts A at 0 and B
                        // at 2.
                        if (groupList.size() == 0) {

                            addEyeshadowLayers(eyeShadowLayers, findProductByType("eyeshadow", shadeInfos), findTypeByName("eyeshadow", indexList));

                            makeupLook.eyeShadowLayers.addAll(eyeShadowLayers);


                        } else {

                            for (ShadeGroup item: groupList) {

                                if (item.getTitle().equals("eyeshadow") ) {

                                    for (int k = 0; k < item.getItems().size(); k++) {
                                            if (item.getItems().get(k) != null) {

                                                ShadeIndex shadeIndex = new ShadeIndex();
                                                shadeIndex.setPosition(k);

                                                shadeIndex.setKey("eyeshadow");
                                                addEyeshadowLayers(eyeShadowLayers, item.getItems().get(k), shadeIndex);
                                            }
                                    }

                                   makeupLook.eyeShadowLayers.addAll(eyeShadowLayers);

                                }

                            }




                        }


                    }

                    // set eyeLiner
                    if (findProductByType("eyeliner", shadeInfos) != null) {
                        makeupLook.eyeLinerLayers.addAll(createEyeLinerLayers(findProductByType("eyeliner", shadeInfos), findTypeByName("eyeliner", indexList), isEyeliner));
                    }

                    // set blush
                    if (findProductByType("blush", shadeInfos) != null) {
                        ArrayList<MFEMakeupBlushLayer> blushLayers = new ArrayList<>();

                        // Blush follows the same rule as eyeshadow: index positions when there are
                        // no groups, otherwise item order inside groups titled "blush".
                        if (groupList.size() == 0) {

                            addBlushLayers(blushLayers, findProductByType("blush", shadeInfos), findTypeByName("blush", indexList));

                            makeupLook.blushLayers.addAll(blushLayers);

                        } else {


                            for (ShadeGroup item: groupList) {

                                if (item.getTitle().equals("blush") ) {

                                    for (int k = 0; k < item.getItems().size(); k++) {
                                        if (item.getItems().get(k) != null) {
                                            ShadeIndex shadeIndex = new ShadeIndex();
                                            shadeIndex.setPosition(k);
                                            shadeIndex.setKey("blush");
                                            addBlushLayers(blushLayers, item.getItems().get(k), shadeIndex);
                                        }
                                    }
                                    makeupLook.blushLayers.addAll(blushLayers);

                                }

                            }

                        }


                    }

                    // Without an engine the look is built and then discarded.
                    if (engine != null) engine.setMakeupLook(makeupLook);

                });
        }

    }


    private void handleSelectedPhoto(Uri selectedImageUri, int requestCode) {
        // Each pick is decoded fresh because Glide's memory cache and disk cache are both
        // disabled. The request code then decides where the bitmap goes.
        Glide.with(context)
                .asBitmap()
                .load(selectedImageUri)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        switch(requestCode) {
                            case MAKEUP_DETECT_BY_ALBUM_CALL:

                                // The album-detect callback fires once the image has loaded,
                                // before the scan runs. The scan's outcome arrives separately on
                                // onCompletionGetLiveScanFaceWithImage.
                                makeupDetectByAlbumDetectCallBack.invoke();
                                makeupDetectByAlbumDetectCallBack = null;

                                liveScanFace(resource);
                                break;
                            case TAKE_PHOTO_BY_ALBUM_CALL:
                                // The album bitmap is saved to a file, its path goes to success,
                                // and both callbacks are cleared.
                                String imagePath = saveBitmapToFile(context, resource);
                                takePhotoByAlbumImagePathCallBack.invoke(imagePath);
                                takePhotoByAlbumFailCallBack = null;
                                takePhotoByAlbumImagePathCallBack = null;
                                break;
                            case START_RUNNING_WITH_PHOTO_CALL:

                                onActionModeChanged(resource);
                                break;
                            default:
                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void onActionModeChanged(Bitmap galleryBitmap) {
        // A null or recycled bitmap is skipped, and in that case detectCallBack is not invoked.
        if (galleryBitmap == null || galleryBitmap.isRecycled()) return;
        startMakeupEngineRunningWithPhoto(galleryBitmap, trackingData -> {
            getCurrentActivity().runOnUiThread(() -> {
                // Only a photo where face points were found becomes galleryImage and reports true.
                // Otherwise the callback gets false.
                if (!trackingData.hasFacePoints()) {
                    detectCallBack.invoke(false);
                    detectCallBack = null;
                } else {
                    galleryImage = galleryBitmap;
                    detectCallBack.invoke(true);
                    detectCallBack = null;
                }
            });
        });
    }

    private void startMakeupEngineRunningWithPhoto(Bitmap bitmap, MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback completionHandler) {
        getCurrentActivity().runOnUiThread(() -> {
            // Without an engine nothing runs, and the completion handler is never called.
            if (engine != null) {
                engine.startRunningWithPhoto(bitmap, true, null, completionHandler);
            }
        });
    }

    /**
     * Without read permission the picker is never opened. The album photo flow gets its failure
     * callback, and every other requestCode gets startMakeupEngineRunningWithPhotoCancelCallBack.
     */
    private void pickImage(String galleryTitle, int requestCode) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // The system picker for external images is wrapped in a chooser titled galleryTitle,
            // and its request code returns through onActivityResult.
            Intent galleryIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryTitle);
            getCurrentActivity().startActivityForResult(galleryIntent, requestCode);
        } else if (requestCode == TAKE_PHOTO_BY_ALBUM_CALL) {
            takePhotoByAlbumFailCallBack.invoke();
            takePhotoByAlbumFailCallBack = null;
            takePhotoByAlbumImagePathCallBack = null;
        } else {
            startMakeupEngineRunningWithPhotoCancelCallBack.invoke();
        }
    }

    private void getWaterMarkMedia(String path, String waterMarkText, String fileType, boolean isSharing, SaveResultCallback callback) {
        // The timestamp keeps saved copies apart. Shared copies use fixed or source-derived names
        // instead.
        Long tsLong = System.currentTimeMillis();
        androidx.core.content.ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only "image" and "video" are handled. Any other fileType writes nothing and never calls
        // back.
        if (fileType.equals("image")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap watermarkBitmap = addWatermark(context, bitmap, waterMarkText);

            // The shared image always uses watermark_.jpg in the app directory, so each share
            // overwrites the last one.
            File savePath = isSharing ? new File(getSelverelDirectory(context), "watermark_.jpg") : new File(getPicturesSelverelDirectory(), "watermark_" + tsLong + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(savePath);
                // The watermarked image is written as a JPEG at quality 100, and the stream is
                // closed before the gallery scan and the callback.
                watermarkBitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
                fos.close();

                // Only saved copies are scanned into the gallery. Shared copies stay in the app
                // directory and are handed out through SelverelFileProvider.
                if (!isSharing) {
                    updateGallery(savePath.getAbsolutePath());
                }
                callback.onSaveComplete(true, savePath);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onSaveComplete(false, savePath);
            }
        } else if (fileType.equals("video")) {
            File file = new File(path);
            // Names derive from the source file. For /x/123.mp4, sharing writes watermark_123.mp4
            // and saving writes watermark_<timestamp>_123.mp4.
            File savePath = isSharing ? new File(getSelverelDirectory(context), "watermark_" + file.getName()) : new File(getPicturesSelverelDirectory(), "watermark_" + tsLong + "_" + file.getName());
            String output = savePath.getAbsolutePath();
            // reports the result of the watermark video composition
            composeVideoWithWatermark(context, path, output, waterMarkText, new g_2.b() {
                @Override
                public void a() {
                    callback.onSaveComplete(true, savePath);
                    if (!isSharing) {
                        updateGallery(output);
                    }
                }

                @Override
                public void a(Exception e) {
                    callback.onSaveComplete(false, savePath);
                }

                @Override
                public void a(double progress) {
                }
            });

        }
    }

    private void liveScanFace(Bitmap bitmap) {

        // An error or an empty result emits 0 and re-arms detection. A result is stored in
        // LiveScanViews, then the bitmap is recycled, the engine is closed and nulled, and 1 is
        // emitted.
        MFELiveScan.liveScanFace(engine, bitmap, (mbitmap, result, error) -> {
            if ( error != null){

                System.out.println("alex liveScanFace  fail ");

                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onCompletionGetLiveScanFaceWithImage", 0);

                setupFaceDetectOnCompletion(2);
            } else if (result != null) {

                // scan successful
                System.out.println("alex liveScanFace  ok ");


                LiveScanViews.getInstance().setScanResult(result);

                // After this the bitmap must not be used again. With the engine gone, a new one
                // must come from initMakeupEngine, changeEngineStatus(true) or
                // startRunningWithCamera before engine calls work again.
                bitmap.recycle();
                engine.close();
                engine = null;

                // Task finishing successfully
                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onCompletionGetLiveScanFaceWithImage", 1);

            } else {

                System.out.println("alex liveScanFace  fail ");

                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onCompletionGetLiveScanFaceWithImage", 0);

                setupFaceDetectOnCompletion(2);
            }
        });
    }

    private void initEngine(MFEMakeupView view) {
        // A new engine is created on every call and takes over the field. It is set up and
        // attached to the view, but its camera is not started.
        engine = new MFEMakeupEngine(context, MFEMakeupEngine.Region.US);
        engine.loadResources(context, null);
        engine.setMakeupRenderingParameters(new MFEMakeupRenderingParameters(false));
        engine.attachMakeupView(view);
    }

    /**
     * This overload also starts the camera, using default camera parameters. startRunningWithCamera
     * does not use it, so that its chosen facing is always applied.
     */
    private void initEngine(MFEMakeupView view, Boolean cameraIsOn) {
        engine = new MFEMakeupEngine(context, MFEMakeupEngine.Region.US);
        engine.loadResources(context, null);
        engine.setMakeupRenderingParameters(new MFEMakeupRenderingParameters(false));
        engine.attachMakeupView(view);
        // cameraIsOn is a boxed Boolean, so a null value throws when it is unboxed here.
        if (cameraIsOn) {
            MFEAndroidCameraParameters cameraParams = new MFEAndroidCameraParameters();
            engine.setCameraParameters(context, cameraParams);
            engine.startRunningWithCamera(view.getContext());
            engine.onResume(context);
        }
    }

    /**
     * Picks the supported picture size with the largest width plus height. For example, 4000x3000
     * (sum 7000) beats 3840x2160 (sum 6000), and a tie keeps the earlier size because the
     * comparison is strict.
     */
    private void setCameraParameters(Camera.Parameters cameraParameters) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            List<Camera.Size> list = cameraParameters.getSupportedPictureSizes();
            Camera.Size largestSize = null;
            for (Camera.Size current : list) {
                if (largestSize == null) {
                    largestSize = current;
                } else if ((current.width + current.height) > (largestSize.width + largestSize.height)) {
                    largestSize = current;
                }
            }
            // The list must hold at least one size, or largestSize stays null here.
            cameraParameters.setPictureSize(largestSize.width, largestSize.height);
        }
    }

    private void updateGallery(String picturePath) {
        // Before KITKAT, a media-mounted broadcast rescans all of external storage. From KITKAT
        // on, only the given file is scanned, and the scan completion is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } else {
            MediaScannerConnection.scanFile(context, new String[]{picturePath.toString()}, null,
                    (path, uri) -> {
                    });
        }
    }

    /**
     * The file is passed even when the save fails, so it may be missing or incomplete at that
     * point.
     */
    public interface SaveResultCallback {
        void onSaveComplete(boolean result, File file);
    }
}
