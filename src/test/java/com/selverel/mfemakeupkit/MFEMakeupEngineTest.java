/*
 * Checks MFEMakeupEngine end to end under Robolectric with native graphics. A photo, or a scene
 * set on the camera renderer, is tracked, and the look built by look() is rendered over it. The
 * result is read back through capture or by taking a still picture. Pixel positions in the
 * assertions fall inside regions that TestFaces.face() paints, such as the lip oval and the lids
 * just above the eye ovals. The recording test registers Robolectric codecs that copy their input
 * to their output, so the engine's encoding path runs and writes a real file.
 */
package com.selverel.mfemakeupkit;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaFormat;

import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.camera.backend.CameraRenderer;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MFEMakeupEngineTest {
    /**
     * Both colours differ from every TestFaces colour, so a pixel equal to one of them can only
     * come from the makeup.
     */
    private static final int LIPSTICK = 0xFF9900CC;
    private static final int EYESHADOW = 0xFF00C0FF;

    private final Context context = RuntimeEnvironment.getApplication();
    private final MFEMakeupEngine engine = new MFEMakeupEngine(context, MFEMakeupEngine.Region.US);

    private static MFEMakeupLook look() {
        MFEMakeupLook look = new MFEMakeupLook();
        look.lipLayer = new MFEMakeupLayer(product(LIPSTICK));
        look.eyeShadowLayers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.FullLid, product(EYESHADOW)));
        return look;
    }

    private static MFEMakeupProduct product(int color) {
        MFEMakeupProduct p = new MFEMakeupProduct();
        p.color = color;
        // Full amount, so the painted colour replaces the face's pixel exactly. The assertions use
        // assertEquals with no tolerance.
        p.amount = 1;
        return p;
    }

    /**
     * Returns the rendered output in slot 0 and the input frame in slot 1, blocking until the
     * completion handler runs.
     */
    private Bitmap[] capture() throws InterruptedException {
        Bitmap[] frames = new Bitmap[2];
        CountDownLatch done = new CountDownLatch(1);
        engine.captureOutputWithCompletionHandler((output, input) -> {
            frames[0] = output;
            frames[1] = input;
            done.countDown();
        });
        TestFaces.await(done);
        return frames;
    }

    @Test
    public void lookOnAPhotoColoursTheLipsAndLidsOnly() throws Exception {
        CountDownLatch processed = new CountDownLatch(1);
        MFETrackingData[] tracked = new MFETrackingData[1];
        // The look is set after the photo is started but before tracking is awaited. The
        // assertions show that it still reaches the captured output.
        engine.startRunningWithPhoto(TestFaces.face(), true, null, data -> {
            tracked[0] = data;
            processed.countDown();
        });
        engine.setMakeupLook(look());
        TestFaces.await(processed);

        Bitmap[] frames = capture();

        assertTrue(tracked[0].hasFacePoints());
        // (100, 176) is the centre of the lip oval, which spans x 75-125 and y 166-186.
        assertEquals(LIPSTICK, frames[0].getPixel(100, 176));
        // y 84 lies just above the eye ovals (y 90-102), on each lid. x 75 and x 125 are the
        // horizontal centres of the two eyes.
        assertEquals(EYESHADOW, frames[0].getPixel(75, 84));
        assertEquals(EYESHADOW, frames[0].getPixel(125, 84));
        // A forehead point and a cheek point inside the skin oval must stay untouched by both
        // layers.
        assertEquals(TestFaces.SKIN, frames[0].getPixel(100, 50));
        assertEquals(TestFaces.SKIN, frames[0].getPixel(60, 140));
        // The input frame is the photo as given, so the lips keep their own colour there.
        assertEquals(TestFaces.LIPS, frames[1].getPixel(100, 176));
    }

    @Test
    public void cameraFeedIsTrackedAndItsStillPictureMadeUp() throws Exception {
        CameraRenderer.setScene(TestFaces.face());
        CountDownLatch detected = new CountDownLatch(1);
        // The callback may report data without face points. Only data with points releases the
        // latch, so the test waits for a real detection.
        engine.setDetectionCallbackForCameraFeed(data -> {
            if (data.hasFacePoints()) detected.countDown();
        });
        engine.setMakeupLook(look());
        MFEAndroidCameraParameters parameters = new MFEAndroidCameraParameters();
        parameters.isFrontCamera = false;
        engine.setCameraParameters(context, parameters);
        // The camera is started and resumed as an activity would do it, and it is paused only
        // after the still has been taken.
        engine.startRunningWithCamera(context);
        engine.onResume(context);
        TestFaces.await(detected);

        CountDownLatch taken = new CountDownLatch(1);
        Bitmap[] still = new Bitmap[1];
        Camera.Parameters[] seen = new Camera.Parameters[1];
        // The second argument receives the camera's parameters; the test checks only that it was
        // called.
        engine.takePictureFromCameraWithCompletionHandler(false, p -> seen[0] = p, (url, image, error) -> {
            still[0] = image;
            taken.countDown();
        });
        TestFaces.await(taken);
        engine.onPause();

        assertNotNull(seen[0]);
        assertEquals(LIPSTICK, still[0].getPixel(100, 176));
        // After the picture and the pause, capture still returns a frame with the look applied.
        assertEquals(LIPSTICK, capture()[0].getPixel(100, 176));
    }

    @Test
    public void takingAPictureWithoutTheCameraFails() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        Bitmap[] image = new Bitmap[1];
        // The camera was never started here, so the handler gets no image and an
        // IllegalStateException.
        engine.takePictureFromCameraWithCompletionHandler(false, null, (url, still, e) -> {
            image[0] = still;
            error[0] = e;
            done.countDown();
        });
        TestFaces.await(done);

        assertNull(image[0]);
        assertTrue(error[0] instanceof IllegalStateException);
    }

    @Test
    public void recordingWritesTheRenderedFramesToAVideoFile() throws Exception {
        // the platform's codecs are Robolectric's: they are given buffers of the frames' size
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
        // Each video buffer holds one 4:2:0 frame of the 200x240 face: 200*240*3/2 = 72000 bytes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(200 * 240 * 3 / 2, 200 * 240 * 3 / 2, copy));
        File file = new File(context.getFilesDir(), "take.mp4");
        engine.startRecordingOutputToVideoFile(file, true);
        engine.setMakeupLook(look());
        // Each of the three starts feeds the photo again, giving the encoder more than one frame.
        for (int i = 0; i < 3; i++) {
            engine.startRunningWithPhoto(TestFaces.face(), true, null, null);
        }
        CountDownLatch done = new CountDownLatch(1);
        Object[] got = new Object[3];
        engine.stopRecording((url, isValid, duration, pts, frames) -> {
            got[0] = url;
            got[1] = isValid;
            got[2] = frames;
            done.countDown();
        });
        TestFaces.await(done);

        assertEquals(file, got[0]);
        assertEquals(true, got[1]);
        assertTrue((Integer) got[2] > 0);
        // The file must be larger than 200*240 = 48000 bytes, more than one full-size plane.
        assertTrue(file.length() > 200 * 240);
    }
}
