/*
 * Opens the store locator from the main screen's menu and checks the markers, a region's store
 * chosen through the search lists, the small map's camera and the store's hotline.
 * ProductListActivityTest.open supplies the main screen, and the intent it starts is used to build
 * MapActivity. ProfileTest.endTheApp runs after each test.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.managers.Manager_Page;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import starts.ScreenPrinter;

/**
 * The store locator from the menu: the server's stores as markers on the map (a stand-in that draws
 * nothing), a region's store opened from the search list, its hotline dialled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapActivityTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    @Test
    public void aRegionsStoreIsShownOnTheMapAndItsHotlineDials() throws Exception {
        ProductListActivity main = ProductListActivityTest.open();
        // INDEX_STORE is passed as both position and id to pick the store row; the intent it
        // starts is then read from the main activity's shadow.
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_STORE, Manager_Page.INDEX_STORE);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        // the theme its manifest entry gives it
        org.robolectric.android.controller.ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, opened);
        // The theme is set before setup, because a theme applies when the views are inflated.
        controller.get().setTheme(R.style.Theme_Oblenor);
        MapActivity map = controller.setup().get();
        // Waits until all four markers are in; the first one is expected to be Central Queen's
        // Road.
        ProductListActivityTest.until(() -> map.map.markers.size() == 4);
        assertEquals("Central Queen's Road", map.map.markers.get(0).getTitle());

        // search: New Territories, its first store (Sha Tin)
        map.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        // Row 2 of the region list, and then row 1 of the district list after an idle, select the
        // store named in the heading above.
        map.regionLV.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        map.smalldistrictExp.performItemClick(null, 1, 0);

        assertEquals(View.VISIBLE, map.findViewById(R.id.ShoppingCenter_storeLayout).getVisibility());
        assertEquals("Sha Tin New Town Plaza", ((TextView) map.findViewById(R.id.SMTitle)).getText().toString());
        SupportMapFragment small = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.smallmap);
        // The small map is expected to centre on the third marker's position (index 2), at zoom
        // 16.
        assertEquals(map.map.markers.get(2).getPosition(), small.a().cameraTarget);
        assertEquals(16.0f, small.a().cameraZoom, 0);
        ScreenPrinter.show(map, "oblenor-store");

        map.findViewById(R.id.SMcs).performClick();
        Intent dial = Shadows.shadowOf(map).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so the test checks the
        // action and the tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:21100003", dial.getDataString());
    }
}
