/*
 * Opens the announcements row from the main menu, then checks the URL that the static
 * Fragment_PolicyWebView.wb web view last loaded. The test also fetches that URL itself to check
 * the page body. ProfileTest.endTheApp runs after each test.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_PolicyWebView;
import com.oblenor.android.lorrevo.managers.Manager_Page;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The announcements row shows the server's notice page in the member's language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PolicyWebViewTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    @Test
    public void theNoticePageIsLoaded() throws Exception {
        ProductListActivityTest.open();
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_ANNOUN, Manager_Page.INDEX_ANNOUN);
        // Idles once so the fragment's load runs before the URL is read.
        ShadowLooper.idleMainLooper();

        String url = Shadows.shadowOf(Fragment_PolicyWebView.wb).getLastLoadedUrl();
        // The expected lang=en_US matches the locale that ProductListActivityTest.started sets on
        // Member.
        assertEquals(StandInServer.start().url() + "/oblenor/master/notice?lang=en_US", url);
        // the page the web view shows
        try (InputStream in = new URL(url).openStream()) {
            // Under Robolectric the web view only records the URL, so the page is read over a
            // plain connection and decoded as UTF-8.
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<h2>Lip colours near you</h2><p>New lip colours at Mong Kok.</p>"));
        }
    }
}
