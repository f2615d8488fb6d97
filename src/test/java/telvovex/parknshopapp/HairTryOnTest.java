/*
 * Checks the hair colour try-on: a solid-coloured bitmap is handed to the brush screen, a palette
 * colour is chosen, and a stroke is dispatched onto the drawing view. Finishing then leads to a
 * product list filtered to that colour. Native graphics mode makes bitmap drawing actually run,
 * and the fixed 360 by 800 dp screen gives the palette and the drawing view a real size.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.InstaHair.HairBrushFragment;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;

/** The hair colour try-on: brush over the photo, pick a colour, see the products of that colour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairTryOnTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Uses the current uptime as both the down time and the event time, with x and y in the
        // view's own coordinates and no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theBrushedColoursProductsAreListedUnderTheTriedOnPhoto() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Fills all 200 by 200 pixels with a single colour.
        photo.eraseColor(Color.rgb(60, 40, 30));
        Navigator.getInstance(activity).showHairTryOn(photo);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof HairBrushFragment);
        RecyclerView palette = (RecyclerView) activity.findViewById(R.id.horizontal_recycler_view);
        StartTest.waitFor(() -> palette.getAdapter() != null);
        // Running frames lays out the palette's items; before layout,
        // findViewHolderForAdapterPosition below would return null.
        OneActivityTest.frames(activity);
        assertEquals(3, palette.getAdapter().getItemCount());

        // the second colour (Coral), then a stroke over the photo
        palette.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.filter_background).performClick();
        View drawing = activity.findViewById(R.id.drawing);
        // One down, one move and one up form a single stroke from (40, 60) to (160, 90).
        touch(drawing, MotionEvent.ACTION_DOWN, 40, 60);
        touch(drawing, MotionEvent.ACTION_MOVE, 120, 80);
        touch(drawing, MotionEvent.ACTION_UP, 160, 90);
        activity.findViewById(R.id.finish).performClick();
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ProductListFragment);
        // Coral: the coral lipstick and the tinted lip balm
        RecyclerView products = (RecyclerView) activity.findViewById(R.id.product_recycler_view);
        // The list fills after a request, so the test waits until it holds exactly 2 items.
        StartTest.waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_result_panel_image).getVisibility());
    }
}
