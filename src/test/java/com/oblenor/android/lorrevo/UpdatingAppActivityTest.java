/*
 * Robolectric tests of the catalogue download and start-up screens: each test starts
 * StandInServer, runs UpdatingAppActivity through load until a condition holds, then checks which
 * screen was started next and what "products-db" holds. mainScreenOpened only peeks at the
 * application's queue of started activities, while nextScreen takes the first entry off it. So
 * tests that load twice call nextScreen once to consume the first run's start before checking the
 * second run. Changes made to server.shop are put back by the test that made them.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;
import com.oblenor.android.lorrevo.greenDao.En_USDao;


import com.oblenor.android.lorrevo.fragments.Fragment_QuickGuide;
import com.oblenor.android.lorrevo.managers.Manager_Page;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The catalogue download: UpdatingAppActivity fills "products-db" from the server and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UpdatingAppActivityTest {

    /**
     * Opens the loading screen (themed as its manifest entry) after a sign-in (Manager_Page's reset
     * of the previous loading; the quick guide needed on the first start only, as LoginActivity
     * decides) and runs it until done holds.
     */
    static UpdatingAppActivity load(boolean firstStart, BooleanSupplier done) throws InterruptedException {
        // Clears what an earlier loading left behind, as a sign-in would.
        Manager_Page.resetLoginParams();
        // A first start needs the guide and has not clicked its last slide, and a later start is
        // the reverse.
        Fragment_QuickGuide.isQuickGuideNeededToBeShown = firstStart;
        Fragment_QuickGuide.isLastSlideQuickGuideClicked = !firstStart;
        ActivityController<UpdatingAppActivity> loading = Robolectric.buildActivity(UpdatingAppActivity.class);
        // The theme is set before setup, so that onCreate inflates its views with it.
        loading.get().setTheme(R.style.Theme_Oblenor);
        loading.setup();
        // Runs up to 600 rounds: each advances the main looper's clock by 100 ms and sleeps 10 ms
        // of real time for background threads. That gives a limit of 60 simulated seconds. If done
        // never holds, load still returns, and the caller's assertions then fail.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return loading.get();
    }

    static boolean mainScreenOpened() {
        // Peeking leaves the started intent in the queue, so nextScreen can still read it
        // afterwards.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    static Intent nextScreen() {
        // Taking the intent off the queue means the next call sees a later start, or null when
        // none followed.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static DaoSession catalogue() {
        // Opens the same file the activity wrote, without a cursor factory.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "products-db", null).getReadableDatabase();
        return new DaoMaster(db).newSession();
    }

    @Test
    public void theCatalogueIsImportedAndTheMainScreenOpens() throws Exception {
        StandInServer server = StandInServer.start();

        load(false, UpdatingAppActivityTest::mainScreenOpened);
        assertEquals(ProductListActivity.class.getName(), nextScreen().getComponent().getClassName());
        DaoSession catalogue = catalogue();
        assertEquals(server.shop.products.size(), catalogue.getAllProductDetailDao().count());
        // The price table is expected to hold one row per product.
        assertEquals(server.shop.products.size(), catalogue.getPriceDetailDao().count());
        assertEquals(server.shop.categories.size(), catalogue.getCatDetailDao().count());
        assertEquals(server.shop.brands.size(), catalogue.getBrandDetailDao().count());
        // The product's Traditional Chinese text is reached through its getZh_TW relation.
        assertEquals("水葉溫和泡沫潔面乳", catalogue.getAllProductDetailDao().queryBuilder()
                .where(com.oblenor.android.lorrevo.greenDao.AllProductDetailDao.Properties.Pcode.eq("P1001")).list().get(0)
                .getZh_TW().getName());
    }

    @Test
    public void aSecondRunWithChangedDataUpdatesTheRows() throws Exception {
        StandInServer server = StandInServer.start();
        load(false, UpdatingAppActivityTest::mainScreenOpened);
        // The first run's start is consumed so that it cannot be mistaken for the second run's.
        nextScreen();
        JsonObject p1001 = server.shop.product("P1001");
        String name = server.shop.product("P1001").get("name_en").getAsString();
        p1001.addProperty("name_en", name + " (new formula)");
        // The products version changes along with the name, so the second run has a new version to
        // load.
        server.shop.versions.put("products", "changed");

        // On a later run the activity is awaited to completion rather than for the main screen.
        load(false, () -> UpdatingAppActivity.isActivityCompleted);
        // The name is put back before the assertion, so a failure still leaves the server's
        // product unchanged.
        p1001.addProperty("name_en", name);
        assertEquals(name + " (new formula)", catalogue().getEn_USDao().queryBuilder()
                .where(En_USDao.Properties.Pcode.eq("P1001")).list().get(0).getName());
    }

    /** On a later start the crazy ad shows over the loading screen; the main screen opens when it is closed. */
    @Test
    public void theCrazyAdHoldsTheMainScreenUntilClosed() throws Exception {
        StandInServer.start();
        load(false, UpdatingAppActivityTest::mainScreenOpened);
        nextScreen();

        UpdatingAppActivity loading = load(false, () -> UpdatingAppActivity.isActivityCompleted);
        assertEquals(android.view.View.VISIBLE, loading.findViewById(R.id.v_cad_overlay).getVisibility());
        // While the ad is shown, nothing has been started.
        assertEquals(null, nextScreen());
        loading.findViewById(R.id.iv_cad).performClick();
        assertEquals(ProductListActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** With three crazy ads, each one tapped on to is recorded as shown, the last one too. */
    @Test
    public void eachCrazyAdTappedOnToIsRecordedAsShown() throws Exception {
        StandInServer server = StandInServer.start();
        com.google.gson.JsonArray ads = server.shop.contents.getAsJsonArray("advertisements");
        String version = server.shop.versions.get("contents");
        // Ids 11 and 12 are added as deep copies of the first ad, so setting their ids leaves the
        // original as it was.
        for (int id = 11; id <= 12; id++) {
            JsonObject ad = ads.get(0).getAsJsonObject().deepCopy();
            ad.addProperty("id", id);
            ads.add(ad);
        }
        server.shop.versions.put("contents", "three crazy ads");
        try {
            load(false, UpdatingAppActivityTest::mainScreenOpened);
            nextScreen();
            UpdatingAppActivity loading = load(false, () -> UpdatingAppActivity.isActivityCompleted);
            loading.findViewById(R.id.iv_cad).performClick();
            loading.findViewById(R.id.iv_cad).performClick();
            // After two taps the third ad is on screen, and the three entries include it.
            assertEquals(3, loading.getSharedPreferences("LorrevoShoppingCAdData", 0).getAll().size());
            loading.findViewById(R.id.iv_cad).performClick();
            assertEquals(ProductListActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            // The two appended ads are the last two in the array, so removing the last element
            // twice restores the list.
            ads.remove(ads.size() - 1);
            ads.remove(ads.size() - 1);
            server.shop.versions.put("contents", version);
        }
    }

    /** On the first start the quick guide holds the main screen until its last page is tapped. */
    @Test
    public void theQuickGuideHoldsTheFirstStartUntilItsLastPage() throws Exception {
        StandInServer.start();
        UpdatingAppActivity loading = load(true, () -> UpdatingAppActivity.isActivityCompleted);
        assertEquals(null, nextScreen());

        android.support.v4.view.ViewPager guide = ((com.oblenor.android.lorrevo.views.PagerContainer)
                loading.findViewById(R.id.pager_container)).getViewPager();
        // The last index is count minus 1.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        // Attached children need not follow adapter order, so the last page is found by the
        // resource its drawable was made from.
        for (int i = 0; i < guide.getChildCount(); i++) {
            android.widget.ImageView page = (android.widget.ImageView) guide.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.quick_guide_en_page_04) page.performClick();
        }
        assertEquals(ProductListActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The login screen and the loading each get the application record's database: one closing it leaves the other's open. */
    @Test
    public void oneHolderClosingTheApplicationDatabaseLeavesItOpenForTheOther() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Writes the application record before both handles open it.
        UpdatingAppActivity.createDBAndInsertData(app, new org.json.JSONObject().put("success", true));
        SQLiteDatabase login = UpdatingAppActivity.checkIfDBExist(app);
        SQLiteDatabase loading = UpdatingAppActivity.checkIfDBExist(app);
        // Closing the first handle must leave the second one usable.
        login.close();

        assertEquals(true, UpdatingAppActivity.getApplicationDataFromDB(loading, "1").getBoolean("success"));
        loading.close();
    }
}
