/*
 * Tests the m-coupon screens inside the hub with native graphics, so the coupon's QR code is a
 * real bitmap that ZXing can read back. Static helpers reach home past the tutorial, open the
 * coupon list by route, find each pager page's child fragment, and open a coupon by clicking its
 * list row. The main test saves and uses a coupon and then checks the saved page. Other tests
 * rebuild a detail fragment from its arguments and show an expired coupon. MemberCardTest and
 * MemberZoneTest reuse home().
 */
package telvovex.parknshopapp.memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblenor.android.lorrevo.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import starts.ScreenPrinter;
import telvovex.parknshopapp.Fragment.Coupon.CouponDetailFragment.CouponDetailFragment;
import telvovex.parknshopapp.Fragment.Coupon.CouponList.CouponListFragment;
import telvovex.parknshopapp.Fragment.Coupon.CouponList.MCouponFragment;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.StartTest;

/** m-coupons: all and saved pages, a coupon's detail with its QR code, save, use, expired. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponsTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** The hub past its splash, at home. */
    static OneActivity home() throws Exception {
        OneActivity activity = StartTest.launch(null);
        StartTest.finishSplash(activity);
        // Pressing the tutorial's start button and idling the looper leaves the hub on its home
        // screen, ready for navigation.
        activity.findViewById(R.id.tutorial_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static CouponListFragment openCoupons(OneActivity activity) throws Exception {
        // navigateTo returns false for a route it does not know, and the assertion fails on that.
        assertTrue(Navigator.getInstance(activity).navigateTo("mCoupon"));
        shadowOf(Looper.getMainLooper()).idle();
        CouponListFragment list = (CouponListFragment) activity.getCurrentFragment();
        // Waits for page 1 (the saved page) to have its view. Pages are created on their own
        // schedule, so without the wait page() could still return null.
        StartTest.waitFor(() -> page(list, 1) != null && page(list, 1).getView() != null);
        return list;
    }

    static MCouponFragment page(CouponListFragment list, int position) {
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            // The pages are matched by a fragment tag ending in ":" plus the position, so position
            // 1 matches a tag ending ":1". A page with no tag, or one not yet created, gives null.
            if (f instanceof MCouponFragment && f.getTag() != null && f.getTag().endsWith(":" + position)) {
                return (MCouponFragment) f;
            }
        }
        return null;
    }

    static CouponDetailFragment openCoupon(OneActivity activity, MCouponFragment page, int position) {
        ListView rows = (ListView) page.getView().findViewById(R.id.listview);
        // The adapter builds a fresh row view, and the click passes the position as both position
        // and id to the list's item click listener.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return (CouponDetailFragment) activity.getCurrentFragment();
    }

    static String text(OneActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String decode(Bitmap qr) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects. The hybrid binarizer then turns these into black and white
        // before the QR decode.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void aCouponIsSavedAndUsedAndItsQrCarriesItsCode() throws Exception {
        OneActivity activity = home();
        CouponListFragment list = openCoupons(activity);
        // The all page (position 0) lists four coupons, and the saved page starts empty with its
        // no-result view showing.
        assertEquals(4, ((ListView) page(list, 0).getView().findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page(list, 1).getView().findViewById(R.id.txtNoResult).getVisibility());
        List<String> texts = ScreenPrinter.show(activity, "telvovex-coupons");
        assertTrue(texts.contains("$10 off vitamins"));

        CouponDetailFragment detail = openCoupon(activity, page(list, 0), 0);
        assertEquals("$10 off vitamins", text(activity, R.id.title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgIcon)).getDrawable()).getBitmap();
        // The QR image must decode to the coupon's code, not just be present.
        assertEquals("MC-VITA-101", decode(qr));

        TextView save = (TextView) activity.findViewById(R.id.btn_sec_text);
        assertEquals("SAVE", save.getText().toString());
        save.performClick();
        // The secondary button acts as a toggle, and its label shows the next action.
        assertEquals("UNSAVE", save.getText().toString());

        // The type text starts with the count, as in "N left". The count is parsed from the first
        // word, so using the coupon should give N - 1.
        int left = Integer.parseInt(text(activity, R.id.type).split(" ")[0]);
        activity.findViewById(R.id.btn_bottom).performClick();
        // Using the coupon goes through the server, so the test waits for the used button to
        // appear before reading the count.
        StartTest.waitFor(() -> activity.findViewById(R.id.btn_bottom_used).getVisibility() == View.VISIBLE);
        assertEquals((left - 1) + " left", text(activity, R.id.type));
        ScreenPrinter.show(activity, "telvovex-coupon-detail");

        // back on the list, the saved page holds the saved coupon
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        CouponListFragment again = (CouponListFragment) activity.getCurrentFragment();
        // After going back, the list fragment is a new instance, so the test waits until its saved
        // page has a view and an adapter.
        StartTest.waitFor(() -> page(again, 1) != null && page(again, 1).getView() != null
                && ((ListView) page(again, 1).getView().findViewById(R.id.listview)).getAdapter() != null);
        ListView saved = (ListView) page(again, 1).getView().findViewById(R.id.listview);
        assertEquals(1, saved.getAdapter().getCount());
        // The saved coupon's row id is 101.
        assertEquals(101L, saved.getAdapter().getItemId(0));
    }

    @Test
    public void aCouponsPageRebuiltFromItsSavedStateShowsTheCouponAgain() throws Exception {
        OneActivity activity = home();
        CouponDetailFragment detail = openCoupon(activity, page(openCoupons(activity), 0), 0);
        // as after a rotation: the empty constructor, then the saved arguments
        Fragment rebuilt = Fragment.instantiate(activity, CouponDetailFragment.class.getName(), detail.getArguments());
        activity.addFragment(rebuilt);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$10 off vitamins", ((TextView) rebuilt.getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anExpiredCouponShowsExpiredInsteadOfUse() throws Exception {
        OneActivity activity = home();
        CouponListFragment list = openCoupons(activity);
        // Row 3 of the all page is the expired coupon. Its screen shows the expired button instead
        // of the use button.
        openCoupon(activity, page(list, 0), 3);
        assertEquals("Christmas $30 off", text(activity, R.id.title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_bottom_expired).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_bottom).getVisibility());
        assertEquals("Expired", text(activity, R.id.type));
    }
}
