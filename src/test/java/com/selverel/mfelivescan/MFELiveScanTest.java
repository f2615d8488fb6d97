/*
 * Runs MFELiveScan on the face drawn by TestFaces and on a bitmap of plain background, with native
 * graphics so the bitmaps hold real pixels. scan blocks on a latch until liveScanFace's callback
 * delivers a Result or an Error, and stores both in one-slot arrays that the tests then read.
 * productMatches and getColorDistance are also checked as plain functions of colours.
 */
package com.selverel.mfelivescan;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.TestFaces;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MFELiveScanTest {

    /**
     * Each test gets a new engine, because JUnit builds a new instance of the class for every test
     * method.
     */
    private final MFEMakeupEngine engine = new MFEMakeupEngine(RuntimeEnvironment.getApplication(), MFEMakeupEngine.Region.US);
    private final MFELiveScan.Result[] result = new MFELiveScan.Result[1];
    private final MFELiveScan.Error[] error = new MFELiveScan.Error[1];

    /**
     * Blocks until the callback runs, within TestFaces.await's limit. The callback's first
     * argument, the photo, is ignored.
     */
    private void scan(Bitmap image) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        MFELiveScan.liveScanFace(engine, image, (photo, r, e) -> {
            result[0] = r;
            error[0] = e;
            done.countDown();
        });
        TestFaces.await(done);
    }

    private static MFEMakeupProduct product(int color) {
        MFEMakeupProduct p = new MFEMakeupProduct();
        p.color = color;
        return p;
    }

    @Test
    public void scanOfAFaceGivesItsColoursAndTheProductsRankedByDistance() throws Exception {
        scan(TestFaces.face());

        assertNull(error[0]);
        MFEMakeupProduct nude = product(0xFFD09080), red = product(0xFFC02030), blue = product(0xFF2040C0);
        // Four entries go in and three come back, so the null entry is dropped. The rest are
        // ordered from nearest to farthest from the scanned lipstick colour.
        List<MFELiveScan.ProductMatchResult> matches = MFELiveScan.productMatches(result[0].lipstickColor, Arrays.asList(nude, null, blue, red));
        assertEquals(3, matches.size());
        assertSame(red, matches.get(0).product);
        assertSame(nude, matches.get(1).product);
        assertSame(blue, matches.get(2).product);
        // the cheeks are bare skin, the eyeliner colour is the dark eyes
        assertTrue(MFELiveScan.getColorDistance(result[0].blushColor, TestFaces.SKIN) < 1);
        assertTrue(Color.red(result[0].eyelinerColor) < 0x80);
    }

    @Test
    public void scanWithoutAFaceReportsFaceNotDetected() throws Exception {
        // A bitmap holding only the background colour has no face, so the scan must answer with an
        // error and leave the result null.
        Bitmap wall = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        wall.eraseColor(TestFaces.BACKGROUND);

        scan(wall);

        assertNull(result[0]);
        assertEquals(MFELiveScan.Error.Face_not_detected, error[0]);
    }

    @Test
    public void distanceIsDeltaEOfTheColoursWithoutAlpha() {
        // White and black differ only in lightness, by the full 100, so the distance is 100. The
        // tolerance absorbs rounding.
        assertEquals(100f, MFELiveScan.getColorDistance(Color.WHITE, Color.BLACK), 0.01f);
        // The two colours differ only in alpha, and alpha is ignored, so the distance is exactly
        // zero.
        assertEquals(0f, MFELiveScan.getColorDistance(0x80C02030, 0xFFC02030), 0f);
    }
}
