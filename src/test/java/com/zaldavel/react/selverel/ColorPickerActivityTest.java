package com.zaldavel.react.selverel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.selverel.mfemakeupkit.camera.backend.CameraRenderer;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;
import com.zaldavel.react.selverel.makeup.MakeupUtils;
import com.zaldavel.react.selverel.model.ShadeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shade matching through ColorPickerActivity, as SelverelModule.startAndroidNativeColorPicker
 * starts it: intro, camera, capture, loading with the cursor, result, confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerActivityTest {
    private static final int ROSE = 0xFFB05060;
    private final TestScheduler time = new TestScheduler();

    @Before
    public void controlTheScreensTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void releaseTheTimers() {
        RxJavaPlugins.reset();
    }

    private static HashMap<String, Object> shade(String code, String color) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productCode", code);
        map.put("color", color);
        map.put("makeupType", "foundation");
        map.put("intensity", 1.0);
        return map;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void cursorColourOfTheCapturedPhotoPicksTheNearestShades() throws Exception {
        Bitmap scene = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        scene.eraseColor(ROSE);
        CameraRenderer.setScene(scene);
        ArrayList<ShadeInfo> shades = new ArrayList<>();
        for (HashMap<String, Object> s : Arrays.asList(shade("111", "#2040C0"), shade("222", "#B45A64"), shade("333", "#D09080"))) {
            shades.add(MakeupUtils.toMakeupItem(s));
        }
        Intent intent = new Intent()
                .putExtra("PASS_ARRAY", shades)
                .putExtra("title", "Find your shade")
                .putExtra("selectImage", "Select a photo")
                .putExtra("tut1", "Hold the phone at eye level")
                .putExtra("tut2", "Matching")
                .putExtra("tut3", "Move the circle");

        ActivityController<ColorPickerActivity> controller = Robolectric.buildActivity(ColorPickerActivity.class, intent);
        // the theme its manifest entry gives it (the React Native app's androidx theme)
        controller.get().setTheme(com.oblenor.android.lorrevo.R.style.Theme_RNLorrevo);
        ColorPickerActivity activity = controller.setup().get();
        View intro = activity.findViewById(ViewIds.introGroup);
        View loading = activity.findViewById(ViewIds.loadingGroup);
        View hint = activity.findViewById(ViewIds.hintTextView);
        MFEMakeupView makeupView = activity.findViewById(ViewIds.makeupView);
        assertEquals(View.VISIBLE, intro.getVisibility());

        time.advanceTimeBy(3, TimeUnit.SECONDS);
        waitFor(() -> intro.getVisibility() == View.GONE && makeupView.getShownFrame() != null);
        activity.findViewById(ViewIds.mainButton).performClick();
        waitFor(() -> loading.getVisibility() == View.VISIBLE);
        time.advanceTimeBy(3, TimeUnit.SECONDS);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        activity.findViewById(ViewIds.mainButton).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<?> codes = (ArrayList<?>) shadow.getResultIntent().getSerializableExtra("selectedProductCode");
        assertEquals("222", codes.get(0));
        assertTrue(!codes.contains("111"));
        assertEquals("Move the circle", ((android.widget.TextView) hint).getText().toString());
    }
}
