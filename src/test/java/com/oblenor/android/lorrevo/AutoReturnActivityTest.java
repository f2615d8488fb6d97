package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.object.Member;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Links into the app (AutoReturnActivity): a product, a category's list, or the login screen when the app isn't open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AutoReturnActivityTest {

    /** ProductListActivity makes leaked SQLite objects end the process (StrictMode); the test ends it here. */
    @After
    public void endTheProcessPolicy() {
        android.os.StrictMode.setVmPolicy(android.os.StrictMode.VmPolicy.LAX);
    }


    /** The main screen open (as its manifest entry themes it), then the link followed and the main screen back. */
    static ProductListActivity follow(String link) throws InterruptedException {
        StandInServer.start();
        Member.locale = "en_US";
        AutoReturnActivity.autoReturnParam = null;
        // SQLite objects earlier tests left unclosed are finalized before ProductListActivity's
        // StrictMode policy would end the (shared test) process over them
        System.gc();
        System.runFinalization();
        ActivityController<ProductListActivity> main = Robolectric.buildActivity(ProductListActivity.class);
        main.get().setTheme(R.style.Theme_Oblenor);
        main.setup();
        // the main screen's hot list is in before the link's list, whose items it would otherwise
        // join (the list is a static the loading task appends to)
        ProductListActivityTest.until(() -> !Fragment_DLProductList.twoColumnsObjectList.isEmpty());
        Robolectric.buildActivity(AutoReturnActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        assertEquals(ProductListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        main.pause().resume();
        return main.get();
    }

    @Test
    public void aProductLinkOpensTheProduct() throws Exception {
        Fragment_ProductDetailPage.product = null;
        ProductListActivity main = follow("oblenor://productDetail?pcode=P3001&en_US=Lipstick");
        ProductListActivityTest.until(() -> Fragment_ProductDetailPage.product != null);

        assertEquals("Rosé Studio Matte Lipstick Ruby", ((TextView) main.findViewById(R.id.f_name)).getText().toString());
    }

    @Test
    public void aCategoryLinkOpensItsList() throws Exception {
        follow("oblenor://productList?listName=category&id=C21");
        // (the list is named and emptied before its rows come; the hot list's load may append too)
        ProductListActivityTest.until(() -> "cat_C21".equals(Fragment_DLProductList.currentListName)
                && BrowseTest.rows(com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject::getBrandName).contains("VitaPlus"));

        assertTrue(BrowseTest.rows(com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject::getBrandName).contains("VitaPlus"));
    }

    @Test
    public void aLinkWhileTheAppIsClosedGoesToTheLogin() {
        ProductListActivity.isActivityExisted = false;
        Robolectric.buildActivity(AutoReturnActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("oblenor://productDetail?pcode=P3001"))).setup();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("P3001", AutoReturnActivity.autoReturnParam.getpCode());
    }
}
