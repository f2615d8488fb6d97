/*
 * Exercises the highlight list screen, CategoryHighLightFragment, from three ways in: the side
 * menu, a hand-built "Offers" subcategory, and the member card's club button. Each test first
 * waits through the list helper until the list adapter holds an exact row count. It then reads the
 * row texts, taps one row, and checks which fragment opens and, for a web page, the URL that
 * fragment was handed.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Category.CategoryHighLight.CategoryHighLightFragment;
import telvovex.parknshopapp.Fragment.DoveMemberClubFragment;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.Category.SubCategory;

/** The highlights lists: news and events from the side menu, a category's promotions, the member clubs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class CategoryHighlightsTest {

    @Before
    public void startServer() {
        // Runs before every test, so each one talks to a started StandInServer.
        StandInServer.start();
    }

    /**
     * Returns only after the current fragment's R.id.listview has an adapter with exactly rows
     * items. Callers tap rows with getChildAt, so they depend on the rows being present.
     */
    static ListView list(OneActivity activity, int rows) throws Exception {
        ListView list = (ListView) activity.getCurrentFragment().getView().findViewById(R.id.listview);
        // The null check must come first, because the && short-circuit is what keeps getCount from
        // being called on a list whose adapter is not set yet.
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        // Frames are advanced after the count matches so that the row views callers fetch with
        // getChildAt are in place.
        OneActivityTest.frames(activity);
        return list;
    }

    @Test
    public void newsAndEventsFromTheSideMenuListTheNewsKeptAtStartAndOpenAnItemsPage() throws Exception {
        OneActivity activity = CatalogTest.home();
        CatalogTest.menu(activity, 4);
        CatalogTest.shown(activity, CategoryHighLightFragment.class);
        ListView news = list(activity, 1);
        assertEquals("News and Events", activity.toolbarTitle.getText().toString());
        assertEquals(List.of("Pharmacist talks in Sha Tin"), CatalogTest.texts(news));

        // Tapping the only row, at position 0 with id 0, opens that news item's page in
        // WebViewFragment.
        news.performItemClick(news.getChildAt(0), 0, 0);
        WebViewFragment page = CatalogTest.shown(activity, WebViewFragment.class);
        // The URL is compared as a whole string, so the path, the query parameters and their order
        // (uiel before lang) all have to match.
        assertEquals(StandInServer.baseUrl() + "/telvovex/news/12?uiel=Mobile&lang=en", page.url);
        assertTrue(page.showShare);
    }

    @Test
    public void theHighlightsListTheRunningPromotionsAndOneOpensItsProducts() throws Exception {
        OneActivity activity = CatalogTest.home();
        // The screen is added directly with a SubCategory rather than through a menu, so this test
        // does not depend on the home screen's menus.
        activity.addFragment(CategoryHighLightFragment.newInstance(new SubCategory("C0", "Offers", "Offers")));
        CatalogTest.shown(activity, CategoryHighLightFragment.class);
        ListView promotions = list(activity, 2);
        assertEquals(List.of("Hydration heroes", "Bold lips"), CatalogTest.texts(promotions));

        // Taps the second row, "Bold lips", at position 1 with id 1. That row must lead to a
        // product list.
        promotions.performItemClick(promotions.getChildAt(1), 1, 1);
        CatalogTest.shown(activity, ProductListFragment.class);
        RecyclerView products = (RecyclerView) activity.findViewById(R.id.product_recycler_view);
        // The products load after the list screen is shown, so the test waits for all 3 before
        // advancing frames and reading texts.
        StartTest.waitFor(() -> products.getAdapter().getItemCount() == 3);
        OneActivityTest.frames(activity);
        // contains is used, so only the presence of the lip balm is checked, not its place among
        // the 3 products.
        assertTrue(CatalogTest.texts(products).contains("Rosé Studio Tinted Lip Balm"));
    }

    @Test
    public void theMemberCardsMemberClubsOpenAClubsPageOrItsWebPage() throws Exception {
        // Starts from the member card screen that MemberCardScreenTest.card leaves open.
        OneActivity activity = MemberCardScreenTest.card();
        activity.findViewById(R.id.member_club).performClick();
        CatalogTest.shown(activity, CategoryHighLightFragment.class);
        ListView list = list(activity, 3);
        assertEquals(List.of("BEAUTIQ Club", "Dove Club", "Baby Club"), CatalogTest.texts(list));

        // a club without description and terms title has its own page; the others open their web page
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The second row, "Dove Club", is the club that opens its own page rather than a web page.
        CatalogTest.shown(activity, DoveMemberClubFragment.class);
        OneActivityTest.frames(activity);
        assertEquals("Dove Club", activity.toolbarTitle.getText().toString());
        TextView terms = (TextView) activity.findViewById(R.id.terms);
        // The terms link on the club's page opens the web page for club 2 on the same server.
        terms.performClick();
        WebViewFragment page = CatalogTest.shown(activity, WebViewFragment.class);
        assertEquals(StandInServer.baseUrl() + "/telvovex/member-clubs/2/page", page.url);
    }
}
