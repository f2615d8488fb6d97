/*
 * Opens the camera screen through goToQRScanner and reaches its child pages by type. The barcode
 * scanner gets preview frames built in memory, one with an encoded barcode and one blank, and the
 * test checks the product text or the message dialog. The image search gets a PNG written to the
 * cache directory, delivered as the result of the pick intent its button starts. Native graphics
 * mode makes Bitmap drawing and PNG compression work on real pixels.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ImageSearchAndScanBarcodeFragment;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ImageSearchFragment;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ScanBarcodeFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;

/** The camera screen the search bar's barcode button opens: barcode scan and image search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraSearchTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /**
     * Searches the camera fragment's child fragments for the first one of the given type, and
     * fails the test if there is none. It assumes the current fragment is the camera screen.
     */
    static <T extends Fragment> T page(OneActivity activity, Class<T> type) {
        ImageSearchAndScanBarcodeFragment camera = (ImageSearchAndScanBarcodeFragment) activity.getCurrentFragment();
        for (Fragment f : camera.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static OneActivity openCamera() throws InterruptedException {
        OneActivity activity = WidgetsTest.launch();
        activity.goToQRScanner();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A 640 x 480 preview frame (YUV, luminance first): white, with the code's bars at (120, 140). */
    static byte[] frame(BitMatrix code) {
        // 640 x 480 = 307200 luminance bytes, plus half as many again for colour, gives 460800
        // bytes.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // A null code leaves the frame all white, and the unreadable-frame test relies on this.
        for (int y = 0; code != null && y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each dark bit darkens the pixel at row 140 + y and column 120 + x. For bit
                    // (0, 0) that is index 140 x 640 + 120 = 89720. A 400 x 200 code spans columns
                    // 120 to 519 and rows 140 to 339, inside the frame.
                    frame[(140 + y) * 640 + 120 + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void aScannedBarcodeShowsItsProduct() throws Exception {
        OneActivity activity = openCamera();
        ScanBarcodeFragment scanner = page(activity, ScanBarcodeFragment.class);
        BitMatrix code = new MultiFormatWriter().encode("4890000030017", BarcodeFormat.EAN_13, 400, 200);
        // The frame goes straight to the scanner's preview callback, with null in place of a
        // camera.
        scanner.onPreviewFrame(frame(code), null);
        StartTest.waitFor(() -> scanner.txtScanResult.getText().length() > 0);
        // Only the start of the text is checked, so anything shown after the product name doesn't
        // matter.
        assertTrue(scanner.txtScanResult.getText().toString().startsWith("Rosé Studio Matte Lipstick Ruby"));
    }

    @Test
    public void anUnreadableFrameShowsTheMessageAndItsButtonClosesTheCamera() throws Exception {
        OneActivity activity = openCamera();
        page(activity, ScanBarcodeFragment.class).onPreviewFrame(frame(null), null);
        shadowOf(Looper.getMainLooper()).idle();
        SimpleConfirmDialogFragment message = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("scanMessage");
        assertEquals(activity.getString(com.oblenor.android.lorrevo.R.string.scan_unreadable_code), message.message);
        // Tapping the dialog's button must leave the camera screen without finishing the activity.
        message.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getCurrentFragment() instanceof ImageSearchAndScanBarcodeFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoFindsTheProductsOfItsKeyword() throws Exception {
        OneActivity activity = openCamera();
        ImageSearchFragment search = page(activity, ImageSearchFragment.class);
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The photo is one solid colour, 64 x 64 pixels.
        red.eraseColor(Color.rgb(0xB0, 0x20, 0x2A));
        File photo = new File(activity.getCacheDir(), "lipstick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        search.getView().findViewById(com.oblenor.android.lorrevo.R.id.btnPickPhoto).performClick();
        // The next intent started for a result is the one the pick button started, and the line
        // below answers it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // RESULT_OK is delivered with the photo's file Uri as the data, as a content picker would
        // return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartTest.waitFor(() -> search.lvResults.getAdapter() != null);
        assertEquals("Ruby", search.txtKeyword.getText().toString());
        // The photo's keyword must match exactly one product.
        assertEquals(1, search.lvResults.getAdapter().getCount());
        assertTrue(search.lvResults.getAdapter().getItem(0).toString().startsWith("Rosé Studio Matte Lipstick Ruby"));
    }
}
