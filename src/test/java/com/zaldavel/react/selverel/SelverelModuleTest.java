/*
 * Drives the makeup module under Robolectric by calling "SelverelHandler" methods through the
 * React instance manager, as JavaScript would. Setup grants storage permission, gives the camera
 * renderer a synthetic face scene, builds the main activity, and registers two views (tags 2 and
 * 3) under a new root. It then waits for initMakeupEngine's callback before any test runs. Tests
 * check results through pixels of the view's shown frame, arguments captured by Answer, intents
 * the activity started, and the JS calls recorded on the React context. Both waitFor and
 * callInBackground idle the main looper so that work posted there can finish.
 */
package com.zaldavel.react.selverel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;
import com.selverel.mfemakeupkit.TestFaces;
import com.selverel.mfemakeupkit.camera.backend.CameraRenderer;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import starts.ManifestProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The makeup jobs through the host's calls into "SelverelHandler" and its view managers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelverelModuleTest {
    /**
     * These are the ARGB values the lipstick ("#9900CC") and eyeshadow ("#00C0FF") products give
     * at intensity 1. The pixel checks compare against them exactly.
     */
    private static final int LIPSTICK = 0xFF9900CC;
    private static final int EYESHADOW = 0xFF00C0FF;

    /**
     * This is read from the application when each test instance is built, so every test talks to
     * the app's own React host. Setup needs its current React context to already exist.
     */
    private final ReactInstanceManager host =
            ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    private ActivityController<MainActivity> main;
    private Activity activity;
    private MFEMakeupView makeupView;

    /** What a Callback was called with, once it was. */
    private static final class Answer implements Callback {
        /**
         * It is volatile because the module may invoke the callback on another thread while the
         * test thread polls it in waitFor. Null means the callback has not been called yet.
         */
        volatile Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, so it gives up
     * after about 10 seconds. The final assert checks the condition once more and fails with
     * "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private Object call(String method, Object... args) {
        return host.callNativeMethod("SelverelHandler", method, args);
    }

    /** As React Native's native modules thread calls, off the main thread. */
    private void callInBackground(String method, Object... args) throws InterruptedException {
        // The test thread keeps idling the main looper while the worker runs. If the call waits on
        // work posted to that looper, a plain join would hang, because nothing else drains it.
        Thread t = new Thread(() -> call(method, args));
        t.start();
        while (t.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(20);
        }
    }

    /** The product codes in an array the module sent to JavaScript. */
    private static List<Integer> codes(Object array) {
        List<Integer> out = new ArrayList<>();
        // Each element is a Number from the bridge array. intValue truncates, so a code that
        // arrives as 22.0 becomes 22.
        for (Object n : ((com.facebook.react.bridge.ReadableArray) array).toArrayList()) out.add(((Number) n).intValue());
        return out;
    }

    /**
     * Builds the map shape the module reads for one product: code, type, a "#RRGGBB" colour and
     * full intensity 1.
     */
    private static JavaOnlyMap product(String code, String type, String color) {
        JavaOnlyMap p = new JavaOnlyMap();
        p.putString("productCode", code);
        p.putString("makeupType", type);
        p.putString("color", color);
        p.putDouble("intensity", 1);
        return p;
    }

    @Before
    public void hostWithTheMakeupViews() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ManifestProviders.create();
        // Sets the scene the camera renderer draws. The pixel positions checked below, such as
        // TestFaces.SKIN at (100, 50), depend on this picture.
        CameraRenderer.setScene(TestFaces.face());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ReactContext context = host.getCurrentReactContext();
        UIManagerModule ui = context.getNativeModule(UIManagerModule.class);
        // Tags 2 and 3 are the same view tags the tests later pass to the module, for example
        // startRunningWithCamera(2, ...) and initMFEMakeupShadeMatcher(2, 3).
        int rootTag = ui.addRootView(root);
        ui.createView(2, "RCTSelverelView", rootTag, null);
        ui.createView(3, "RCTColorPickerView", rootTag, null);
        JavaOnlyArray children = new JavaOnlyArray();
        children.pushInt(2);
        children.pushInt(3);
        // This order makes the makeup view child 0 and the picker view child 1. Both the
        // makeupView lookup below and the cursor lookup in the shade test rely on it.
        ui.setChildren(rootTag, children);
        Answer ready = new Answer();
        call("initMakeupEngine", 2, ready);
        // The root's first child is only read once initMakeupEngine has reported through its
        // callback.
        waitFor(() -> ready.args != null);
        makeupView = (MFEMakeupView) root.getChildAt(0);
    }

    private void startCameraWithLook() throws InterruptedException {
        // The wait only ends when pixel (100, 176) of a shown frame equals LIPSTICK, which proves
        // the look has reached a rendered frame. Checking that a frame exists is not enough.
        call("startRunningWithCamera", 2, "FRONT");
        JavaOnlyArray products = new JavaOnlyArray();
        products.pushMap(product("1", "lipstick", "#9900CC"));
        products.pushMap(product("2", "eyeshadow", "#00C0FF"));
        JavaOnlyArray indexes = new JavaOnlyArray();
        JavaOnlyMap index = new JavaOnlyMap();
        index.putString("type", "eyeshadow");
        index.putDouble("position", 0);
        indexes.pushMap(index);
        call("updateMakeupView", products, indexes, false, null);
        // getShownFrame is called twice because it may still be null on early polls.
        waitFor(() -> makeupView.getShownFrame() != null && makeupView.getShownFrame().getPixel(100, 176) == LIPSTICK);
    }

    @Test
    public void pausingMainActivityStopsTheCameraAndResumingRestartsIt() throws Exception {
        startCameraWithLook();
        // The first sleep and idle let any frame already in flight land. The next 300 ms must then
        // pass without the shown bitmap object changing.
        main.pause();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = makeupView.getShownFrame();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, makeupView.getShownFrame());
        main.resume();
        // After resume, the test waits for a different bitmap object, which shows that frames flow
        // again.
        waitFor(() -> makeupView.getShownFrame() != shown);
    }

    @Test
    public void tryOnColoursLipsAndEyesAndSavesSharesAndCleansPhotos() throws Exception {
        startCameraWithLook();
        Bitmap shown = makeupView.getShownFrame();
        // The eye point takes the eyeshadow colour, while (100, 50) keeps the unmade skin colour.
        assertEquals(EYESHADOW, shown.getPixel(75, 84));
        assertEquals(TestFaces.SKIN, shown.getPixel(100, 50));

        Answer captured = new Answer(), failed = new Answer();
        call("captureOutput", captured, failed);
        waitFor(() -> captured.args != null);
        Bitmap saved = BitmapFactory.decodeFile((String) captured.args[0]);
        // The saved image's red channel at the lip point must be 0x99, the lipstick's red. A delta
        // of 8 allows for small changes from encoding the file.
        assertEquals(0x99, Color.red(saved.getPixel(100, 176)), 8);

        Answer photo = new Answer();
        call("takePhoto", photo, failed);
        waitFor(() -> photo.args != null);
        String photoPath = (String) photo.args[0];
        assertTrue(new File(photoPath).length() > 0);

        Answer savedToAlbum = new Answer();
        // The path from takePhoto is passed on, together with "wt" and "image" as given. The first
        // callback argument must be true.
        callInBackground("saveWaterMarkToAlbum", photoPath, "wt", "image", savedToAlbum);
        waitFor(() -> savedToAlbum.args != null);
        assertEquals(true, savedToAlbum.args[0]);

        Answer shared = new Answer();
        callInBackground("shareMedia", photoPath, "wt", "image", shared);
        waitFor(() -> shared.args != null);
        // Sharing starts a chooser. Its EXTRA_INTENT is the send intent, whose stream must be a
        // content URI and not a file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        call("stopRunningWithCamera");
        // One failure callback is shared by captureOutput and takePhoto. It stays null only if
        // neither of them called it.
        assertEquals(null, failed.args);
    }

    @Test
    public void albumPhotoWithAFaceIsMadeUpUntilTheGalleryImageIsCleaned() throws Exception {
        // The synthetic face is written as a lossless PNG; it plays the role of the album picture
        // the user picks.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            TestFaces.face().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Answer detected = new Answer(), cancelled = new Answer();
        call("startMakeupEngineRunningWithPhoto", "Albums", detected, cancelled);
        // The module must start its picker for a result with request code 971. The test answers
        // with the same code so that the module's result handling takes it.
        assertEquals(971, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        host.onActivityResult(activity, 971, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> detected.args != null);
        // A first argument of true means a face was found in the picked image.
        assertEquals(true, detected.args[0]);

        Answer madeUp = new Answer(), failed = new Answer();
        call("takePhotoFromGallery", madeUp, failed);
        waitFor(() -> madeUp.args != null);
        assertTrue(new File((String) madeUp.args[0]).length() > 0);

        call("cleanGalleryImage");
        // After cleanGalleryImage, takePhotoFromGallery must call its failure callback. The cancel
        // callback stays null because the picker answered RESULT_OK.
        call("takePhotoFromGallery", new Answer(), failed);
        waitFor(() -> failed.args != null);
        assertEquals(null, cancelled.args);
    }

    @Test
    public void tenTrackedFramesScanTheFaceAndProductsMatchTheScan() throws Exception {
        call("startRunningWithCamera", 2, "FRONT");
        call("startRenderListener", 2);
        call("setupFaceDetectOnCompletion", 0);
        // This list of JS calls is polled live. In each entry, c[1] is the event name and c[2] is
        // its payload.
        List<Object[]> js = host.getCurrentReactContext().getJSCalls();
        waitFor(() -> js.stream().anyMatch(c -> c[1].equals("onCompletionGetLiveScanFaceWithImage")));

        Object[] scanned = js.stream().filter(c -> c[1].equals("onCompletionGetLiveScanFaceWithImage")).findFirst().get();
        assertEquals(1, scanned[2]);
        // The largest value sent with drawCircleBar must be 10, and the scan event's payload must
        // be 1.
        assertEquals(10, js.stream().filter(c -> c[1].equals("drawCircleBar")).mapToInt(c -> (Integer) c[2]).max().getAsInt());
        JavaOnlyArray products = new JavaOnlyArray();
        products.pushMap(product("21", "lipliner", "#D09080"));
        products.pushMap(product("22", "lipliner", "#B83040"));
        products.pushMap(product("41", "eyeliner", "#FFFFFF"));
        Answer matched = new Answer();
        call("setMakeUpByProduct", products, matched);
        // Of the two lipliners, only 22 comes back, and the single eyeliner 41 is kept. The
        // callback's array is converted to ints for comparison.
        assertEquals(java.util.Arrays.asList(22, 41), codes(matched.args[0]));
    }

    @Test
    public void shadeMatchingModeShowsTheColourUnderTheCursorAndThePickerReturnsTheNearestShade() throws Exception {
        Bitmap rose = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        // A uniform 240x320 scene means the cursor sees 0xFFB05060 wherever it sits.
        rose.eraseColor(0xFFB05060);
        CameraRenderer.setScene(rose);
        call("startRunningWithCamera", 2, "FRONT");
        call("initMFEMakeupShadeMatcher", 2, 3);
        call("startShadeMatchingMode", 2, 3);
        // The cursor button is the first child of the picker view, which is child 1 of the makeup
        // view's parent.
        android.widget.ImageButton cursor = (android.widget.ImageButton)
                ((android.view.ViewGroup) ((android.view.ViewGroup) makeupView.getParent()).getChildAt(1)).getChildAt(0);
        waitFor(() -> cursor.getDrawable().getCurrent() instanceof android.graphics.drawable.GradientDrawable
                && ((android.graphics.drawable.GradientDrawable) cursor.getDrawable().getCurrent()).getColor().getDefaultColor() == 0xFFB05060);
        call("stopShadeMatchingMode", 3);

        JavaOnlyArray products = new JavaOnlyArray();
        products.pushMap(product("111", "foundation", "#2040C0"));
        products.pushMap(product("222", "foundation", "#B45A64"));
        call("startAndroidNativeColorPicker", products, "Find your shade", "Select", "t1", "t2", "t3");
        // The picker screen itself is not run. The test checks which activity was started and then
        // supplies that activity's result itself.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ColorPickerActivity.class.getName(), started.getComponent().getClassName());
        Intent result = new Intent();
        ArrayList<String> codes = new ArrayList<>();
        codes.add("222");
        // The selected codes travel as an ArrayList of strings under "selectedProductCode". The JS
        // event must turn "222" into the number 222.
        result.putExtra("selectedProductCode", codes);
        host.onActivityResult(activity, 981, Activity.RESULT_OK, result);

        Object[] event = host.getCurrentReactContext().getJSCalls().stream()
                .filter(c -> c[1].equals("androidColorPickerCallback")).findFirst().get();
        assertEquals(java.util.Arrays.asList(222), codes(event[2]));
    }

    @Test
    public void recordingMakesAVideoFileThatCanBeWatermarked() throws Exception {
        // This codec copies each input buffer unchanged to its output. The AVC buffers hold 200 *
        // 240 * 3 / 2 = 72000 bytes, one 4:2:0 frame of 200x240.
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(200 * 240 * 3 / 2, 200 * 240 * 3 / 2, copy));
        startCameraWithLook();

        call("startRecordingVideo", new Answer());
        Thread.sleep(500);
        Answer recorded = new Answer(), failed = new Answer();
        call("stopRecordingVideo", recorded, failed);
        waitFor(() -> recorded.args != null);
        File video = new File((String) recorded.args[0]);
        // The file must exceed 48000 bytes (200 * 240), the luma plane of a single such frame.
        assertTrue(video.length() > 200 * 240);

        Answer watermarked = new Answer();
        callInBackground("saveWaterMarkToAlbum", video.getPath(), "wt", "video", watermarked);
        waitFor(() -> watermarked.args != null);
        assertEquals(true, watermarked.args[0]);
    }

    @Test
    public void stoppingWithoutARecordingReportsAFailure() throws Exception {
        Answer recorded = new Answer(), failed = new Answer();
        // With no recording started, stopRecordingVideo must call only the failure callback.
        call("stopRecordingVideo", recorded, failed);
        waitFor(() -> failed.args != null);
        assertEquals(null, recorded.args);
    }
}
