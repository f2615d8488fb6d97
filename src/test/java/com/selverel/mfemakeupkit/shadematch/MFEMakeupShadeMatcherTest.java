/*
 * Runs MFEMakeupShadeMatcher over a makeup view showing a flat ROSE photo, so every point the
 * cursor view can sample has that colour. The views are laid out in a real activity before the
 * engine is attached and started. A capture is used only to know that a frame was rendered. The
 * main looper is then idled so the cursor's colour reaches the delegate before finishShadeMatching
 * ranks the shades.
 */
package com.selverel.mfemakeupkit.shadematch;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.TestFaces;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MFEMakeupShadeMatcherTest {
    private static final int ROSE = 0xFFB05060;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MFEMakeupEngine engine = new MFEMakeupEngine(activity, MFEMakeupEngine.Region.US);
    /**
     * The matcher works on the same engine that renders into the makeup view.
     */
    private final MFEMakeupShadeMatcher matcher = new MFEMakeupShadeMatcher(engine);

    // the matcher holds its delegate weakly
    private int seenColor;
    /**
     * Kept in a field, so the weakly held delegate stays reachable for the whole test.
     */
    private final MFEMakeupShadeMatcher.Delegate delegate = color -> seenColor = color;

    private static MFEMakeupProduct product(int color) {
        MFEMakeupProduct p = new MFEMakeupProduct();
        p.color = color;
        return p;
    }

    /**
     * near differs from ROSE by at most 10 per channel (B4 against B0, 5A against 50, 64 against
     * 60), so it must rank first.
     */
    private final MFEMakeupProduct near = product(0xFFB45A64), mid = product(0xFFD09080), far = product(0xFF2040C0);
    /**
     * The list includes a null and the far shade, neither of which may appear in a two-result
     * answer.
     */
    private final List<MFEMakeupProduct> shades = Arrays.asList(far, null, near, mid);

    @Test
    public void cursorColourGivesTheNearestShadesFirst() throws Exception {
        MFEMakeupView makeupView = new MFEMakeupView(activity);
        MFEMakeupShadeMatchingView cursor = new MFEMakeupShadeMatchingView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(makeupView);
        root.addView(cursor);
        activity.setContentView(root);
        // Layout runs on the main looper. Idling it gives both views a size before the matcher
        // uses them.
        shadowOf(Looper.getMainLooper()).idle();
        matcher.setDelegate(delegate);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(ROSE);
        engine.attachMakeupView(makeupView);
        engine.startRunningWithPhoto(photo, true, null, null);

        matcher.addShadeMatchingViewToMakeupView(cursor, makeupView);
        CountDownLatch rendered = new CountDownLatch(1);
        engine.captureOutputWithCompletionHandler((output, input) -> rendered.countDown());
        TestFaces.await(rendered);
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 2 keeps only the two nearest of the three non-null shades.
        List<MFEMakeupShadeMatcher.Result> results = matcher.finishShadeMatching(shades, 2);

        assertEquals(ROSE, seenColor);
        assertEquals(2, results.size());
        assertSame(near, results.get(0).product);
        assertSame(mid, results.get(1).product);
        // DEScore grows with colour distance, so the nearer shade has the smaller score.
        assertTrue(results.get(0).DEScore < results.get(1).DEScore);
    }

    @Test
    public void nothingCapturedGivesNoShades() {
        // A matcher that never captured a colour returns an empty list, even with -1 as the count.
        assertTrue(matcher.finishShadeMatching(shades, -1).isEmpty());
    }
}
