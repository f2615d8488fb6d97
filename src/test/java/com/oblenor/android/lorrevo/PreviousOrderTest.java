/*
 * Signs in with ShoppingCartTest.signedInMainScreen and opens the previous-orders menu row. It
 * checks the order list, its totals and one order's detail against the screen texts gathered by
 * ScreenPrinter.show. The server's state is shared between tests, so the second test first resets
 * Ben's password in the server's shop.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_PreviousOrderDetail;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import starts.ScreenPrinter;

/** The member's previous orders and an order's detail, from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviousOrderTest {

    @Test
    public void theOrdersListAndAnOrderOpensWithItsLines() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_PREV_ORDER, Manager_Page.INDEX_PREV_ORDER);
        // Both the list view and its adapter are awaited, since findViewById returns null until
        // the page is shown.
        ProductListActivityTest.until(() -> activity.findViewById(R.id.listview_historylist) != null
                && ((ListView) activity.findViewById(R.id.listview_historylist)).getAdapter() != null);
        ListView orders = activity.findViewById(R.id.listview_historylist);

        // Amy's two orders, newest first
        assertEquals(2, orders.getAdapter().getCount());
        List<String> texts = ScreenPrinter.show(activity, "oblenor-previous-orders");
        // The joined string is searched for partial text such as the status, while texts.contains
        // needs an exact element.
        assertTrue(texts.toString(), texts.toString().contains("(PROCESSING)") && texts.toString().contains("(DELIVERED)"));
        // each order's total (delivery and coupon counted), not its lines' sum
        assertTrue(texts.toString(), texts.contains("Total: HK$125.82") && texts.contains("Total: HK$315.0"));

        // getView builds row 1's view to pass as the clicked view; with the newest order first,
        // row 1 is the older, delivered one, as the detail's status confirms.
        orders.performItemClick(orders.getAdapter().getView(1, null, orders), 1, 1);
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_PreviousOrderDetail);
        texts = ScreenPrinter.show(activity, "oblenor-previous-order-detail");
        assertTrue(texts.toString(), texts.contains("Aqua Leaf Hydrating Gel Cream") && texts.contains("VitaPlus Vitamin C 1000mg"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_dated_and_status)).getText().toString().endsWith("(DELIVERED)"));
        // Viewing orders leaves the member signed in.
        assertTrue(Member.isLoggedIn());
    }

    @Test
    public void aHomeDeliveryOrderShowsWhereItWent() throws Exception {
        // (another test changes Ben's password on the stand-in server)
        standin.StandInServer.start().shop.memberByEmail("ben.wong@example.com").addProperty("password", "Secret123");
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen("ben.wong@example.com", "Secret123");
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_PREV_ORDER, Manager_Page.INDEX_PREV_ORDER);
        ProductListActivityTest.until(() -> activity.findViewById(R.id.listview_historylist) != null
                && ((ListView) activity.findViewById(R.id.listview_historylist)).getAdapter() != null);
        ListView orders = activity.findViewById(R.id.listview_historylist);

        // Ben has one order, expected with its delivery address and a total of HK$139.0.
        assertEquals(1, orders.getAdapter().getCount());
        List<String> texts = ScreenPrinter.show(activity, "oblenor-previous-orders-ben");
        assertTrue(texts.toString(), texts.toString().contains("21 Garden Road") && texts.contains("Total: HK$139.0"));
    }
}
