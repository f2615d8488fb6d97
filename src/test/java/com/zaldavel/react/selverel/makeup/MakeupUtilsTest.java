/*
 * Unit tests for MakeupUtils that run on a plain Application, so no React host starts. One test
 * builds ShadeInfo items from plain maps through toMakeupItem and checks which product codes
 * matchProductCodes picks for a scan result. The other runs addWatermark on a worker thread while
 * the test thread idles the main looper, then checks the bottom band's pixels.
 */
package com.zaldavel.react.selverel.makeup;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.selverel.mfelivescan.MFELiveScan;
import com.zaldavel.react.selverel.model.ShadeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The makeup bridge's rules behind setMakeUpByProduct and saveWaterMarkToAlbum / shareMedia. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupUtilsTest {

    /**
     * The map carries the same keys a JavaScript product has, with intensity as the Double 1.0.
     */
    private static ShadeInfo shade(String code, String type, String color) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCode", code);
        map.put("makeupType", type);
        map.put("color", color);
        map.put("intensity", 1.0);
        return MakeupUtils.toMakeupItem(map);
    }

    @Test
    public void scannedColoursPickTheClosestShadeOfEachKind() {
        MFELiveScan.Result scan = new MFELiveScan.Result();
        scan.lipstickColor = 0xFFC03040;
        scan.blushColor = 0xFFE89090;
        scan.eyeshadowColor = 0xFF805030;
        scan.eyelinerColor = 0xFF202020;
        ArrayList<ShadeInfo> shades = new ArrayList<>(Arrays.asList(
                shade("11", "blush", "#F0A0A0"), shade("12", "blush", "#FF6020"),
                shade("21", "lipliner", "#D09080"), shade("22", "lipliner", "#B83040"),
                shade("31", "lipstick", "#C03040"), shade("41", "eyeliner", "#101010")));

        // Blush 11 (#F0A0A0) is nearer the scanned #E89090 than 12 (#FF6020) is. The scan sets no
        // lipliner colour, and 22 (#B83040) is the lipliner near the lipstick colour #C03040. No
        // eyeshadow shade is offered, so no eyeshadow code appears.
        assertEquals(Arrays.asList("11", "22", "41"), MakeupUtils.matchProductCodes(scan, shades));
    }

    @Test
    public void watermarkGoesOnABandAtTheBottom() throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Bitmap[] marked = new Bitmap[1];
        // Glide's blocking load must run off the main thread, whose looper delivers its result
        Thread worker = new Thread(() -> marked[0] = MakeupUtils.addWatermark(RuntimeEnvironment.getApplication(), photo, "wt"));
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(20);
        }

        // the 300x60 mark is scaled into 400 wide, so the band is the bottom 80 rows
        assertEquals(Color.BLUE, marked[0].getPixel(300, 100));
        assertEquals(Color.WHITE, marked[0].getPixel(300, 390));
        // The source photo keeps its blue, so addWatermark draws on a new bitmap.
        assertEquals(Color.BLUE, photo.getPixel(300, 390));
        // Left of the mark, the band darkens the blue photo: red stays 0, and blue drops to about
        // 0x66 (102 of 255) within 2.
        int band = marked[0].getPixel(10, 390);
        assertEquals(0, Color.red(band));
        assertEquals(0x66, Color.blue(band), 2);
    }
}
