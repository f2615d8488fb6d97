package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblenor.android.lorrevo.application.MyApplication;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.fragments.Fragment_Tips;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.DLProduct;
import com.oblenor.android.lorrevo.object.Member;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import starts.ScreenPrinter;

/** The main screen: the product grid, the menu pages, the search and the scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListActivityTest {

    static ProductListActivity open() throws InterruptedException {
        return started().get();
    }

    /** The main screen started afresh (as its manifest entry themes it), its hot list in. */
    static ActivityController<ProductListActivity> started() throws InterruptedException {
        StandInServer.start();
        Member.locale = "en_US";
        // an earlier test's product list (a static) is not this screen's
        Fragment_DLProductList.twoColumnsObjectList = new java.util.ArrayList<>();
        ActivityController<ProductListActivity> main = Robolectric.buildActivity(ProductListActivity.class);
        main.get().setTheme(R.style.Theme_Oblenor);
        main.create();
        main.start().postCreate(null).resume().visible();
        for (int i = 0; i < 1000 && Fragment_DLProductList.twoColumnsObjectList.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    static final String HOT_LIST = "[Aqua Leaf Hydrating Gel Cream, VitaPlus Vitamin C 1000mg, Aqua Leaf Gentle Foam Cleanser, Rosé Studio Matte Lipstick Ruby]";

    @Test
    public void theHotListFillsTheGrid() throws Exception {
        ProductListActivity activity = open();
        // the rows are in; the grid shows them once its adapter hears of them
        until(() -> HOT_LIST.equals(gridRows(activity).toString()));
        List<String> texts = ScreenPrinter.show(activity, "oblenor-main");
        assertTrue(texts.toString(), texts.contains("Aqua Leaf Gentle Foam Cleanser"));
        // each product once, under the list's own title
        assertEquals(HOT_LIST, gridRows(activity).toString());
        assertEquals("What's Hot", ProductListActivity.actionbar.getTitle().toString());
    }

    /** The product names on the rows of the grid on screen, in order. */
    static List<String> gridRows(ProductListActivity activity) {
        List<String> names = new java.util.ArrayList<>();
        android.widget.GridView grid = activity.findViewById(R.id.gv);
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_productName)).getText().toString());
        }
        return names;
    }

    @Test
    public void aProductTappedOnTheGridOpensItsPage() throws Exception {
        ProductListActivity activity = open();
        until(() -> HOT_LIST.equals(gridRows(activity).toString()));
        Fragment_ProductDetailPage.product = null;
        android.widget.GridView grid = activity.findViewById(R.id.gv);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        until(() -> Fragment_ProductDetailPage.product != null);

        List<String> texts = ScreenPrinter.show(activity, "oblenor-product");
        TextView name = activity.findViewById(R.id.f_name);
        assertEquals("VitaPlus Vitamin C 1000mg", name.getText().toString());
        assertTrue(name.isShown());
        assertTrue(texts.toString(), texts.contains("Add to cart") && texts.contains("Comments"));
        assertTrue(((android.widget.GridView) activity.findViewById(R.id.f_also_like)).getAdapter().getCount() > 0);
    }

    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMenuRowOpensItsPage() throws Exception {
        ProductListActivity activity = open();
        // a list's page is named after its own list, not the one shown before it
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_TOP, Manager_Page.INDEX_TOP);
        until(() -> "topSeller".equals(Fragment_DLProductList.currentListName) && !gridRows(activity).isEmpty());
        assertEquals("Top Sellers", ProductListActivity.actionbar.getTitle().toString());

        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_TIPS, Manager_Page.INDEX_TIPS);
        until(() -> Fragment_Tips.tipArray.size() > 0);

        assertEquals(Manager_Page.INDEX_TIPS, Manager_Page.getCurrentPage());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_Tips);
        assertEquals("Sleep well", Fragment_Tips.tipArray.get(0).getTitle());
    }

    @Test
    public void theSearchFindsProductsByName() throws Exception {
        ProductListActivity activity = open();
        // the results show in the opened menu, where their end's coming into view asks for more
        ProductListActivity.mDrawerLayout.openDrawer(android.view.Gravity.START);
        assertEquals("[VitaPlus Multivitamin Gummies, VitaPlus Vitamin C 1000mg]", search(activity, "vitamin"));
        // a second search, the first one's results still shown, lists each of its products once
        assertEquals("[Little Sprout Baby Wash, Little Sprout Cold Relief Syrup, Little Sprout Nappy Cream]",
                search(activity, "little sprout"));
    }

    /** The names the search for the key lists, in order of name, once its loading has ended. */
    static String search(ProductListActivity activity, String key) throws InterruptedException {
        ListView results = activity.findViewById(R.id.lv_search_result_list);
        Object before = results.getAdapter();
        ProductListActivity.et_search.setText(key);
        ProductListActivity.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results.getAdapter() != before && !activity.isLoadingSearchList);

        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            names.add(((DLProduct.DLProductListObject) results.getAdapter().getItem(i)).getProductName());
        }
        java.util.Collections.sort(names);
        return names.toString();
    }

    @Test
    public void theScanRowWithNoScannerAppKeepsTheMainScreen() throws Exception {
        ProductListActivity activity = open();
        // a device with a back camera and no app that answers the scanner's intent
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);

        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_SCAN, Manager_Page.INDEX_SCAN);
        ShadowLooper.idleMainLooper();

        // the tap finds no scanner and leaves the grid up
        assertTrue(!gridRows(activity).isEmpty());
    }

    @Test
    public void aScannedBarcodeOpensItsProduct() throws Exception {
        ProductListActivity activity = open();
        Fragment_ProductDetailPage.product = null;
        activity.onActivityResult(0, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "4890000010019").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        until(() -> Fragment_ProductDetailPage.product != null);

        TextView name = activity.findViewById(R.id.f_name);
        assertEquals("Aqua Leaf Gentle Foam Cleanser", name.getText().toString());
    }
}
