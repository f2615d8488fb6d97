/*
 * Drives the SelverelHairHandler native module through the React host against an
 * RCTSelverelHairView that the UI manager creates as tag 2 inside MainActivity. Setup initialises
 * the engine for that tag and shows the view on a GLSurfaceDisplay. It waits until the view's
 * tracker field is set, then feeds head() through the photo picker flow by answering request 101.
 * Each test sets effects by tag and reads the result back from takePhoto's saved JPEG, comparing
 * with a tolerance of 12 per channel. The camera and recording tests swap the frame source or the
 * encoders, and reflection on private fields shows when tracking and previewing have started.
 */
package com.zaldavel.react.selverel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.uimanager.UIManagerModule;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;
import com.selverel.hairtracker.api.MFEHairView;
import com.zaldavel.react.selverel.makeup.LiveScanViews;
import com.zaldavel.react.selverel.makeup.MakeupUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.GLSurfaceDisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hair colouring jobs through the host's calls into "SelverelHairHandler" and its view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelverelHairModuleTest {
    /**
     * SKIN and the two hair colours each differ from the white background, so a region check
     * cannot pass by accident.
     */
    static final int SKIN = 0xFFE0B090, HAIR = 0xFF402010, HAIR_LIGHT = 0xFF604030, BACKGROUND = Color.WHITE;
    static final int W = 120, H = 160;

    private final ReactInstanceManager host =
            ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    private ActivityController<MainActivity> main;
    private Activity activity;
    private MFEHairView hairView;
    private GLSurfaceDisplay display;

    /** What a Callback was called with, once it was. */
    private static final class Answer implements Callback {
        /**
         * volatile because a callback may run on another thread while waitFor polls this field
         * from the test thread. The field stays null until the callback is invoked.
         */
        volatile Object[] args;

        @Override
        public void invoke(Object... args) {
            this.args = args;
        }
    }

    /** A head: dark hair (with a lighter streak) over a skin-coloured face on white. */
    static Bitmap head() {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.eraseColor(BACKGROUND);
        // Rows 10-19 are HAIR_LIGHT, rows 20-49 HAIR and rows 50-149 SKIN, over columns 20-99;
        // everything else stays BACKGROUND. So (60,40) is hair, (60,15) the streak, (60,100) skin,
        // and (20,100) the skin's left edge.
        for (int y = 10; y < 150; y++) {
            for (int x = 20; x < 100; x++) {
                b.setPixel(x, y, y >= 50 ? SKIN : (y < 20 ? HAIR_LIGHT : HAIR));
            }
        }
        return b;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 20 ms, about six seconds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private Object call(String method, Object... args) {
        // Arguments reach the module method in the order given. Every call here passes view tag 2
        // first.
        return host.callNativeMethod("SelverelHairHandler", method, args);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Walks up the class chain, because getDeclaredField sees only the fields declared by that
        // exact class. The first class declaring the name wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    /** The view's hair tracker has its segmentation, so frames are tracked. */
    private boolean tracking() {
        try {
            Object tracker = field(hairView, "mHairTrackingThread");
            // False until the tracking thread exists and its ncnnTracker field is set.
            return tracker != null && field(tracker, "ncnnTracker") != null;
        } catch (ReflectiveOperationException e) {
            // Checked exceptions are wrapped because a BooleanSupplier cannot throw them.
            throw new AssertionError(e);
        }
    }

    @Before
    public void hostWithTheHairViewOnAPhoto() throws Exception {
        // Storage permission is granted for the normal path;
        // pickedPhotoIsAppliedWithoutStoragePermission revokes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The root is registered, tag 2 is created as RCTSelverelHairView, and then it is attached
        // as the root's child, so the view manager builds the view.
        UIManagerModule ui = host.getCurrentReactContext().getNativeModule(UIManagerModule.class);
        int rootTag = ui.addRootView(root);
        ui.createView(2, "RCTSelverelHairView", rootTag, null);
        JavaOnlyArray children = new JavaOnlyArray();
        children.pushInt(2);
        ui.setChildren(rootTag, children);
        hairView = (MFEHairView) root.getChildAt(0);
        // The created view must also be the view that LiveScanViews holds.
        assertEquals(hairView, LiveScanViews.getInstance().getHairView());

        Answer ready = new Answer();
        call("initEngine", 2, ready);
        waitFor(() -> ready.args != null);
        // The view is shown at head()'s size, W by H, and tracking is awaited only after this.
        display = GLSurfaceDisplay.show(hairView, W, H);
        waitFor(this::tracking);

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG ignores the quality setting and is lossless, so the file decodes to exactly
            // head().
            head().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Answer applied = new Answer();
        call("applyPhotoToHairView", 2, applied);
        // applyPhotoToHairView starts a picker for result with request code 101, and the test
        // answers that request directly.
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The host passes the result on to the activity-result listeners of its React context.
        host.onActivityResult(activity, 101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> applied.args != null);
        assertEquals(true, applied.args[0]);
    }

    @After
    public void offTheDisplay() throws InterruptedException {
        display.hide();
    }

    /** takePhoto's saved output (a JPEG, so colours are compared loosely). */
    private Bitmap photo() throws InterruptedException {
        Answer saved = new Answer(), failed = new Answer();
        // takePhoto gets a success callback and a failure callback. The poll ends when either one
        // has run, and the failure one must not have.
        call("takePhoto", 2, saved, failed);
        waitFor(() -> saved.args != null || failed.args != null);
        assertEquals(null, failed.args);
        // The success argument is the path of the saved file.
        return BitmapFactory.decodeFile((String) saved.args[0]);
    }

    private static void assertColour(int expected, int actual) {
        // The tolerance of 12 per channel absorbs JPEG's loss.
        assertEquals(Color.red(expected), Color.red(actual), 12);
        assertEquals(Color.green(expected), Color.green(actual), 12);
        assertEquals(Color.blue(expected), Color.blue(actual), 12);
    }

    @Test
    public void effectColourRecoloursTheHairOfThePhotoOnly() throws Exception {
        // The colour goes in as a hex string, and the last argument is 0 in every call.
        call("setEffect", 2, "#C02020", 0);
        Bitmap out = photo();
        assertEquals(W, out.getWidth());
        // the hair takes the colour at its own lightness; skin and background stay
        assertColour(0xFFA01B1B, out.getPixel(60, 40));
        assertColour(SKIN, out.getPixel(60, 100));
        assertColour(BACKGROUND, out.getPixel(5, 5));
    }

    @Test
    public void levelShineAndSmoothingChangeTheRecolouring() throws Exception {
        call("setEffect", 2, "#C02020", 0);
        // The streak's colour at full level with no shine is the baseline for the shine check.
        int lightStreak = photo().getPixel(60, 15);
        call("setEffectLevel", 2, 0.5f);
        // half the colour over the original hair
        assertColour(0xFF701E16, photo().getPixel(60, 40));
        call("setEffectLevel", 2, 1f);
        call("setShineIntensity", 2, 1f);
        // Shine must brighten the light streak, raising its green by more than 40.
        assertTrue(Color.green(photo().getPixel(60, 15)) > Color.green(lightStreak) + 40);
        // smoothing blurs the skin's edge with the white around it
        int edge = photo().getPixel(20, 100);
        call("setSkinSmoothingAmount", 2, 1f);
        // Column 20 is the first skin column. Smoothing mixes in the white beside it, raising blue
        // by more than 20.
        assertTrue(Color.blue(photo().getPixel(20, 100)) > Color.blue(edge) + 20);
    }

    @Test
    public void originalHairColourIsTheAverageOfThePhotosHair() throws Exception {
        int[][] colour = new int[1][];
        // The colour arrives through a callback as red, green and blue ints, so the test polls
        // until it is set.
        hairView.getOriginalHairColor(c -> colour[0] = c);
        waitFor(() -> colour[0] != null);
        // rows 10-19 of the light streak, 20-49 of the dark hair
        assertEquals((0x60 * 10 + 0x40 * 30) / 40, colour[0][0]);
        assertEquals((0x40 * 10 + 0x20 * 30) / 40, colour[0][1]);
        assertEquals((0x30 * 10 + 0x10 * 30) / 40, colour[0][2]);
    }

    @Test
    public void beforeAfterRatioShowsTheOriginalOnTheLeft() throws Exception {
        call("setEffect", 2, "#C02020", 0);
        // A ratio of 0.5 leaves the left half original, so x 40 shows untouched hair and x 80
        // recoloured hair.
        call("setBeforeAfterRatio", 2, 0.5f);
        Bitmap out = photo();
        assertColour(HAIR, out.getPixel(40, 40));
        assertColour(0xFFA01B1B, out.getPixel(80, 40));
    }

    @Test
    public void clearedEffectLeavesTheHairAsItWas() throws Exception {
        call("setEffect", 2, "#C02020", 0);
        call("clearEffect", 2);
        assertColour(HAIR, photo().getPixel(60, 40));
    }

    @Test
    public void emptyEffectColourLeavesTheHairAsItWas() throws Exception {
        call("setEffect", 2, "#C02020", 0);
        // An empty colour string has the same result as clearEffect.
        call("setEffect", 2, "", 0);
        assertColour(HAIR, photo().getPixel(60, 40));
    }

    private Camera camera() throws ReflectiveOperationException {
        // Returns null until startCamera has switched the producer to a camera producer, so the
        // poll keeps waiting. The producer's mCamera holds an object whose own mCamera is the
        // platform Camera.
        Object producer = field(hairView, "mFrameProducer");
        return producer.getClass().getSimpleName().equals("CameraFrameProducer")
                ? (Camera) field(field(producer, "mCamera"), "mCamera") : null;
    }

    @Test
    @Config(shadows = {StandInRenderScript.ShadowRs.class, StandInRenderScript.ShadowRsObject.class, StandInRenderScript.ShadowRsAllocation.class,
            StandInRenderScript.ShadowYuvToRgb.class})
    public void cameraFramesHaveTheirHairRecoloured() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // as the platform sets it up when the app's process starts
        android.renderscript.RenderScriptCacheDir.setupDiskCache(RuntimeEnvironment.getApplication().getCacheDir());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Robolectric has no cameras until one is registered. Id 0 is declared front-facing so
        // that startCamera with FRONT finds it.
        ShadowCamera.addCameraInfo(0, front);
        call("setEffect", 2, "#C02020", 0);
        call("startCamera", 2, "FRONT");
        waitFor(() -> {
            try {
                return camera() != null && shadowOf(camera()).isPreviewing();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });

        // the camera sees hair over the top third of its frame, skin below
        Camera.Size size = camera().getParameters().getPreviewSize();
        // The scene is sized to the preview, so its frame buffer matches what the camera would
        // deliver.
        Bitmap scene = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) scene.setPixel(x, y, y < size.height / 3 ? HAIR : SKIN);
        }
        // The scene reaches the preview callback as NV21 bytes, the platform's default preview
        // format.
        shadowOf(camera()).invokePreviewCallback(StandInRenderScript.nv21(scene));
        Bitmap[] out = new Bitmap[1];
        // Photos keep being taken until one has the preview's width, which shows it was rendered
        // from the camera frame and not from the earlier photo.
        waitFor(() -> {
            try {
                out[0] = photo();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return out[0].getWidth() == size.width;
        });
        // height/6 is mid-hair and height*2/3 is mid-skin in the scene built above.
        assertColour(0xFFC02020, out[0].getPixel(size.width / 2, size.height / 6));
        assertColour(SKIN, out[0].getPixel(size.width / 2, size.height * 2 / 3));
    }

    @Test
    public void recordingWritesTheRenderedFramesToAVideoFile() throws Exception {
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
        // One 4:2:0 frame of the head: 120*160*3/2 = 28800 bytes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(W * H * 3 / 2, W * H * 3 / 2, copy));
        call("setEffect", 2, "#C02020", 0);
        call("startRecordVideo", 2);
        // A short pause in real time lets rendered frames reach the encoder before recording
        // stops.
        Thread.sleep(300);
        Answer recorded = new Answer(), failed = new Answer();
        call("stopRecordVideo", 2, recorded, failed);
        waitFor(() -> recorded.args != null || failed.args != null);
        File video = new File((String) recorded.args[0]);
        // The video is written into MakeupUtils.getHairArDirectory for this activity.
        assertEquals(MakeupUtils.getHairArDirectory(activity), video.getParentFile());
        // More than W*H = 19200 bytes must have been written.
        assertTrue(video.length() > W * H);
    }

    @Test
    public void stoppingWithoutARecordingReportsAnError() throws Exception {
        Answer recorded = new Answer(), failed = new Answer();
        call("stopRecordVideo", 2, recorded, failed);
        waitFor(() -> failed.args != null);
        // The failure callback gets an empty string, and the success callback is never called.
        assertEquals("", failed.args[0]);
        assertEquals(null, recorded.args);
    }

    @Test
    public void pausedViewDrawsNothingUntilResumed() throws Exception {
        call("setEffect", 2, "#C02020", 0);
        // While the activity is paused, takePhoto fails. After resume it succeeds with the effect
        // still set.
        main.pause();
        Answer saved = new Answer(), failed = new Answer();
        call("takePhoto", 2, saved, failed);
        waitFor(() -> failed.args != null);
        main.resume();
        assertColour(0xFFA01B1B, photo().getPixel(60, 40));
    }

    @Test
    public void pickedPhotoIsAppliedWithoutStoragePermission() throws Exception {
        // as on Android 13 and later, where the picker's grant is all an app gets
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same file that setup wrote is reused without being written again.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Answer applied = new Answer();
        call("applyPhotoToHairView", 2, applied);
        host.onActivityResult(activity, 101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> applied.args != null);
        assertEquals(true, applied.args[0]);
    }

    @Test
    public void cancelledPickAnswersFalse() throws Exception {
        Answer applied = new Answer();
        call("applyPhotoToHairView", 2, applied);
        // The assertion reads args at once, so the false answer must be given during
        // onActivityResult itself.
        host.onActivityResult(activity, 101, Activity.RESULT_CANCELED, null);
        assertEquals(false, applied.args[0]);
    }
}
