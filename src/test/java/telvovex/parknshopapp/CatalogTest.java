/*
 * Drives the app's catalogue screens from end to end under Robolectric, against the StandInServer
 * started before each test. Each test launches the app and reaches a screen through the side menu,
 * a search, a home row or a launch bundle. It then waits for that screen's data and checks the
 * laid-out views, dialogs, started intents or server state. The static helpers are the shared
 * steps: home() and menu() navigate, shown() and waitForChild() wait for a fragment, and texts(),
 * find(), editText(), visibleList() and productRow() walk view trees depth-first. signIn() stores
 * a token in Hawk, and wishListCodes() reads that token back to query the server directly. Only
 * laid-out rows are read, so the expected lists depend on the w360dp-h800dp screen set in @Config.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import standin.Shop;
import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Grocery.GroceryCategoriesFragment;
import telvovex.parknshopapp.Fragment.Grocery.GroceryMainFragment;
import telvovex.parknshopapp.Fragment.Grocery.NotifyMeListFragment;
import telvovex.parknshopapp.Fragment.FullScreenViewPagerFragment;
import telvovex.parknshopapp.Fragment.Home.HomeListView.HomeListPagerAdapter;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorGoogleMapFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorListFragment;
import telvovex.parknshopapp.Watson.Fragment.Store.StoreMapFragment;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceDetailFragment;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceListFragment;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyDetailWebViewFragment;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.Product.ProductPromotion.ProductPromotionFragment;
import telvovex.parknshopapp.Fragment.TopBrands.TopBrandsAllListFragment;
import telvovex.parknshopapp.Fragment.TopBrands.TopBrandsDetailFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.ImageData;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Watson.Fragment.AboutUsMainFragment;
import telvovex.parknshopapp.Watson.Fragment.WatsonBasicCategoryFragment;

/** The catalogue screens, opened from the side menu of the app started as it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class CatalogTest {

    /**
     * Runs before every test, so each test's launch and network calls find the server already
     * listening.
     */
    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** The app started, past its splash and tutorial, on the home screen. */
    static OneActivity home() throws Exception {
        // WidgetsTest.launch() returns the activity showing its tutorial; tapping tutorial_start
        // leaves it, and frames() lets the home screen lay out.
        OneActivity activity = WidgetsTest.launch();
        activity.findViewById(R.id.tutorial_start).performClick();
        OneActivityTest.frames(activity);
        // The menu adapter fills in asynchronously; waiting for more than 10 entries ensures that
        // positions such as 2, 3, 6, 9 and 10 used by menu() exist before any test taps one.
        StartTest.waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);
        return activity;
    }

    /** Opens the side menu and taps its entry at the position. */
    static void menu(OneActivity activity, int position) {
        // left_root opens the drawer. The frame pass after it matters because
        // findViewHolderForAdapterPosition only returns holders that are laid out; otherwise it
        // yields null and the next line fails with a NullPointerException.
        activity.left_root.performClick();
        OneActivityTest.frames(activity);
        activity.leftNavigationDrawerRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        OneActivityTest.frames(activity);
    }

    /** The texts of the list's rows as laid out. */
    static List<String> texts(ViewGroup list) {
        // Collects texts depth-first in child order, flattening nested groups. For example, a row
        // group holding a name TextView and a header TextView contributes both, name first. Only
        // attached children are visited, so rows scrolled out of a recycling list are absent.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // TextView is checked before ViewGroup, so a TextView subclass that is also a group is
            // read as text and not descended into.
            if (row instanceof TextView) {
                texts.add(((TextView) row).getText().toString());
            } else if (row instanceof ViewGroup) {
                texts.addAll(texts((ViewGroup) row));
            }
        }
        return texts;
    }

    /** The laid-out view showing the text. */
    static View find(ViewGroup group, String text) {
        // Returns the first exact, case-sensitive match in depth-first order, or null when none is
        // laid out. Callers chain performClick or getParent straight on the result, so a missing
        // text surfaces as a NullPointerException.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return child;
            }
            // A child's subtree is searched only after the child itself fails to match, which
            // keeps the order depth-first and pre-order.
            View inner = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Finds the first EditText in depth-first order, or null; used to reach the input field inside
     * an AlertDialog's decor view.
     */
    static EditText editText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Each child is tested as an EditText before it is descended into as a group.
            EditText inner = child instanceof EditText ? (EditText) child : child instanceof ViewGroup ? editText((ViewGroup) child) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits until the activity's current fragment is of the type and then casts it. Because the
     * condition re-reads getCurrentFragment on each check, a transaction still pending when the
     * click returns is waited out.
     */
    static <T extends Fragment> T shown(OneActivity activity, Class<T> type) throws Exception {
        StartTest.waitFor(() -> type.isInstance(activity.getCurrentFragment()));
        return type.cast(activity.getCurrentFragment());
    }

    @Test
    public void topBrandsListsTheBrandsAToZAndABrandOpensItsProducts() throws Exception {
        OneActivity activity = home();
        menu(activity, 2);
        shown(activity, TopBrandsAllListFragment.class);
        ExpandableStickyListHeadersListView list = (ExpandableStickyListHeadersListView) activity.findViewById(R.id.list);
        // The sticky-header list wraps an inner ListView, and the adapter count of 5 is checked
        // there. The brand rows come from the server, so the adapter may be absent or empty at
        // first.
        StartTest.waitFor(() -> list.getWrappedList().getAdapter() != null && list.getWrappedList().getAdapter().getCount() == 5);
        OneActivityTest.frames(activity);
        assertEquals("Top Brands", activity.toolbarTitle.getText().toString());
        // texts() reads each laid-out row in child order, which is why every brand name comes
        // paired with its initial letter.
        List<String> rows = texts(list.getWrappedList());
        // each brand under its letter's header
        assertEquals(List.of("Aqua Leaf", "A", "Dermalux", "D", "Little Sprout", "L", "Rosé Studio", "R", "VitaPlus", "V"), rows);

        find(list.getWrappedList(), "Rosé Studio").performClick();
        ProductListFragment products = shown(activity, ProductListFragment.class);
        RecyclerView found = (RecyclerView) activity.findViewById(R.id.product_recycler_view);
        // Three products match the brand; the assertions only check two names by contains, since
        // the test does not depend on their order.
        StartTest.waitFor(() -> found.getAdapter().getItemCount() == 3);
        OneActivityTest.frames(activity);
        assertEquals("Rosé Studio", activity.toolbarTitle.getText().toString());
        List<String> names = texts(found);
        assertTrue(names.contains("Rosé Studio Matte Lipstick Ruby"));
        assertTrue(names.contains("Rosé Studio Tinted Lip Balm"));
        // brandName is the field the product list keeps for the brand it was opened with.
        assertEquals("Rosé Studio", products.brandName);
    }

    @Test
    public void aBrandsPageHeadsItsDescriptionWithTheBrandsName() throws Exception {
        OneActivity activity = home();
        // as the brands list hands on a row's brand
        TopBrandResponse brand = new TopBrandResponse();
        brand.setCode("B04");
        brand.setName("Rosé Studio");
        TopBrandsDetailFragment page = new TopBrandsDetailFragment();
        Bundle args = new Bundle();
        // The brand travels as a Serializable under "topBrandResponse"; only its code and name are
        // set here.
        args.putSerializable("topBrandResponse", brand);
        page.setArguments(args);
        activity.addFragment(page);
        RecyclerView rows = (RecyclerView) shown(activity, TopBrandsDetailFragment.class).getView().findViewById(R.id.rvBrand);
        // The page's rows load after the fragment is shown, so the test waits for an adapter
        // before reading adapter position 0, which is the header.
        StartTest.waitFor(() -> rows.getAdapter() != null);
        OneActivityTest.frames(activity);
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rosé Studio", ((TextView) header.findViewById(R.id.txtDescTitle)).getText().toString());
        assertEquals("Colour cosmetics for every day.", ((TextView) header.findViewById(R.id.txtDesc)).getText().toString());
    }

    @Test
    public void pharmacyAdviceOpensATopicsItemsAndAnItemsPage() throws Exception {
        OneActivity activity = home();
        // an advice's items are for signed-in members: signed out the login opens instead
        telvovex.parknshopapp.session.AppSession.setProfile(null); // an earlier test's member may still be signed in
        Navigator.getInstance(activity).login(activity, "amy.chan@example.com", "Passw0rd1");
        StartTest.waitFor(() -> telvovex.parknshopapp.session.AppSession.getProfile() != null);
        menu(activity, 6);
        shown(activity, PharmacyAdviceListFragment.class);
        ListView topics = (ListView) activity.findViewById(R.id.listview);
        // Two topics are expected from the server; the adapter is created only after they arrive.
        StartTest.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 2);
        OneActivityTest.frames(activity);
        assertEquals("Pharmacy Services", activity.toolbarTitle.getText().toString());
        assertTrue(texts(topics).contains("Staying well in winter"));

        // performItemClick passes the row view, position 1 and row id 2; the listener receives
        // these as given, so the id must match what the topic adapter reports.
        topics.performItemClick(topics.getChildAt(1), 1, 2);
        shown(activity, PharmacyAdviceDetailFragment.class);
        StartTest.waitFor(() -> ((ListView) activity.findViewById(R.id.listview)).getAdapter() != null);
        ListView items = (ListView) activity.findViewById(R.id.listview);
        OneActivityTest.frames(activity);
        assertEquals("Staying well in winter", activity.toolbarTitle.getText().toString());
        // The item rows each yield a title followed by its date, giving three title and date pairs
        // for the chosen topic.
        assertEquals(List.of("Vitamin D in the darker months", "2026-11-20", "Checking your blood pressure", "2026-11-18",
                "Pharmacist talks in Sha Tin", "2026-12-01"), texts(items));

        // The second item is opened with id 24, and its page is expected to load an HTML body
        // through loadDataWithBaseURL, which the shadow records.
        items.performItemClick(items.getChildAt(1), 1, 24);
        shown(activity, PharmacyDetailWebViewFragment.class);
        WebView page = (WebView) activity.findViewById(R.id.webview);
        assertEquals("<p>Free blood pressure checks at our pharmacy stores.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aCategoryOfTheSideMenuShowsItsSubCategoriesAsTabsWithTheirProducts() throws Exception {
        OneActivity activity = home();
        menu(activity, 10);
        shown(activity, WatsonBasicCategoryFragment.class);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Cleansers", tabs.getTabAt(0).getText().toString());
        assertEquals("Moisturisers", tabs.getTabAt(1).getText().toString());
        // productNames() reads the list of the selected tab only, because visibleList() skips the
        // other tabs' lists that the pager keeps off-screen.
        assertEquals(List.of("Aqua Leaf Gentle Foam Cleanser", "Dermalux Micellar Water"), productNames(activity));

        tabs.getTabAt(1).select();
        // Selecting a tab changes the pager page; the frame pass lets the new page lay out before
        // its names are read.
        OneActivityTest.frames(activity);
        assertEquals(List.of("Aqua Leaf Hydrating Gel Cream", "Dermalux Barrier Repair Lotion"), productNames(activity));
        // the lotion is out of stock: it offers to tell when it is back instead of the cart button
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.viewpager);
        View lotion = find(pager, "Dermalux Barrier Repair Lotion");
        // The name TextView sits two levels below the product row, so two getParent() calls reach
        // the row that holds its buttons.
        ViewGroup row = (ViewGroup) lotion.getParent().getParent();
        assertEquals(View.GONE, row.findViewById(R.id.add_to_cart).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.notify_me).getVisibility());
    }

    @Test
    public void aCategoryRowShowsItsPricesAndItsButtonsOpenTheStoreLocatorShareSheetAndPromotions() throws Exception {
        OneActivity activity = home();
        menu(activity, 10);
        shown(activity, WatsonBasicCategoryFragment.class);
        View cleanser = productRow(activity, "Aqua Leaf Gentle Foam Cleanser");
        // the price, the former price, the member price and the members' rating
        assertEquals(List.of("HK$79.90", "HK$89.90", "HK$69.90", "(3 reviews)"), List.of(text(cleanser, R.id.price),
                text(cleanser, R.id.original_price), text(cleanser, R.id.txt_member_price), text(cleanser, R.id.rating_count)));
        // isShown() also requires every ancestor to be visible, so this checks that the former and
        // member prices are really on screen, not only set.
        assertTrue(cleanser.findViewById(R.id.original_price).isShown() && cleanser.findViewById(R.id.txt_member_price).isShown());
        assertEquals(View.GONE, cleanser.findViewById(R.id.promotion_panel).getVisibility());

        cleanser.findViewById(R.id.share).performClick();
        OneActivityTest.frames(activity);
        // Share starts a chooser. Its wrapped intent under EXTRA_INTENT carries the product name
        // followed by a space and its product code as EXTRA_TEXT.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Aqua Leaf Gentle Foam Cleanser P1001",
                ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
        cleanser.findViewById(R.id.delivery_date_reminder).performClick();
        OneActivityTest.frames(activity);
        // The delivery reminder shows as a SimpleConfirmDialogFragment tagged "deliveryReminder";
        // it is dismissed before the tab switch so it does not cover the pager.
        SimpleConfirmDialogFragment delivery = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deliveryReminder");
        assertEquals("Spend HK$300 or more for free delivery.", delivery.message);
        delivery.dismiss();
        OneActivityTest.frames(activity);

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        OneActivityTest.frames(activity);
        View cream = productRow(activity, "Aqua Leaf Hydrating Gel Cream");
        // Unlike the cleanser, the cream has a promotion, so its promotion panel is shown with a
        // title and opens the promotions screen.
        assertEquals("Hydration heroes", ((TextView) cream.findViewById(R.id.promotion_title)).getText().toString());
        cream.findViewById(R.id.promotion_panel).performClick();
        ProductPromotionFragment promotions = shown(activity, ProductPromotionFragment.class);
        OneActivityTest.frames(activity);
        assertEquals("Promotions", activity.toolbarTitle.getText().toString());
        assertEquals(List.of("Hydration heroes"), texts(promotions.listView));

        // Back returns to the category screen, whose list is rebuilt. productNames() is called
        // only to wait until rows are laid out again before row 0's locator button is tapped.
        activity.onBackPressed();
        shown(activity, WatsonBasicCategoryFragment.class);
        productNames(activity);
        visibleList(activity).getChildAt(0).findViewById(R.id.locator).performClick();
        shown(activity, StoreLocatorFragment.class);
        activity.onBackPressed();
        shown(activity, WatsonBasicCategoryFragment.class);
    }

    @Test
    public void aHomeRowOpensItsItem() throws Exception {
        OneActivity activity = home();
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.fragment_container);
        find(screen, "Bold lips").performClick();
        shown(activity, ProductListFragment.class);
        assertEquals(List.of("Rosé Studio Matte Lipstick Ruby", "Rosé Studio Matte Lipstick Coral", "Rosé Studio Tinted Lip Balm"), productNames(activity));
        assertEquals("Bold lips", activity.toolbarTitle.getText().toString());

        // After going back, a frame pass is needed before searching the home container again,
        // because the home views are laid out anew.
        activity.onBackPressed();
        shown(activity, telvovex.parknshopapp.Fragment.Home.HomeFragment.class);
        OneActivityTest.frames(activity);
        find((ViewGroup) activity.findViewById(R.id.fragment_container), "Vitamin week").performClick();
        shown(activity, ProductListFragment.class);
        assertEquals(List.of("VitaPlus Vitamin C 1000mg", "VitaPlus Multivitamin Gummies"), productNames(activity));
    }

    /**
     * Reads the text of a view by id inside a row; a missing id gives a NullPointerException and a
     * non-TextView gives a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The names of the products the shown product list has laid out, once they came. */
    static List<String> productNames(OneActivity activity) throws Exception {
        // Waits until a visible product list exists and has at least one item. Then it reads
        // R.id.range_name from each attached row, so only rows that fit on the 800dp-high screen
        // are listed.
        StartTest.waitFor(() -> visibleList(activity) != null && visibleList(activity).getAdapter().getItemCount() > 0);
        OneActivityTest.frames(activity);
        List<String> names = new ArrayList<>();
        RecyclerView list = visibleList(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.range_name)).getText().toString());
        }
        return names;
    }

    /** The product list on screen (of the selected tab, when the lists are tabs). */
    static RecyclerView visibleList(OneActivity activity) {
        // Gathers every product_recycler_view under the window, including those of pager pages
        // that are attached but off-screen.
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        for (View v : lists) {
            // An off-screen pager page is not clipped into the window, so getGlobalVisibleRect
            // returns false for it and only the list actually on screen is returned. Null means
            // none is visible yet.
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    static void collect(View view, List<View> lists) {
        // A matching view is not descended into, so nested lists with the same id inside a product
        // list are not collected.
        if (view.getId() == R.id.product_recycler_view) {
            lists.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    @Test
    public void theSearchBarsWordsFindTheirProductsOrSayNoneWereFound() throws Exception {
        OneActivity activity = home();
        activity.edtProductSearch.setText("lipstick");
        activity.second_right_root.performClick();
        shown(activity, ProductListFragment.class);
        assertEquals(List.of("Rosé Studio Matte Lipstick Ruby", "Rosé Studio Matte Lipstick Coral"), productNames(activity));
        // no_item_found stays GONE while results exist.
        assertEquals(View.GONE, activity.findViewById(R.id.no_item_found).getVisibility());

        activity.onBackPressed();
        OneActivityTest.frames(activity);
        activity.edtProductSearch.setText("snorkel");
        activity.second_right_root.performClick();
        ProductListFragment none = shown(activity, ProductListFragment.class);
        // For a word that matches nothing, the list screen still opens. The empty message becomes
        // visible only after the empty result arrives, hence the wait.
        StartTest.waitFor(() -> none.getView().findViewById(R.id.no_item_found).getVisibility() == View.VISIBLE);
        assertEquals("No products found.", ((TextView) none.getView().findViewById(R.id.no_item_found)).getText().toString());
        assertEquals(0, ((RecyclerView) none.getView().findViewById(R.id.product_recycler_view)).getAdapter().getItemCount());
    }

    /** Signs the member in on the stand-in server and keeps the session as the app does. */
    static void signIn(String email) {
        // Takes the token from the shop's signIn for the member found by email and stores it under
        // "token" in Hawk, which is the key wishListCodes() reads for its Authorization header.
        com.orhanobut.hawk.Hawk.put("token", StandInServer.start().shop.signIn(StandInServer.start().shop.memberByEmail(email)));
    }

    @Test
    public void aboutUsOpensItsPagesAndItsNewsList() throws Exception {
        OneActivity activity = home();
        signIn("amy.chan@example.com");
        menu(activity, 9);
        shown(activity, AboutUsMainFragment.class);
        ListView rows = (ListView) activity.findViewById(R.id.my_listview);
        OneActivityTest.frames(activity);
        assertEquals("About Us", activity.toolbarTitle.getText().toString());
        assertEquals(List.of("Company Information", "News and Events", "Corporate Social Responsibility", "Careers"), texts(rows));

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        WebViewFragment page = shown(activity, WebViewFragment.class);
        OneActivityTest.frames(activity);
        assertEquals("Company information", page.titleView.getText().toString());
        // The company page's HTML is read from the WebView shadow's last loadDataWithBaseURL call,
        // and only one phrase in it is checked.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("4 stores in Hong Kong"));

        activity.onBackPressed();
        shown(activity, AboutUsMainFragment.class);
        OneActivityTest.frames(activity);
        // The list is looked up again after going back, because the About Us screen inflates a new
        // ListView and the old reference is detached.
        rows = (ListView) activity.findViewById(R.id.my_listview);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        shown(activity, PharmacyAdviceDetailFragment.class);
        StartTest.waitFor(() -> ((ListView) activity.findViewById(R.id.listview)).getAdapter() != null);
        OneActivityTest.frames(activity);
        assertEquals(List.of("Pharmacist talks in Sha Tin", "2026-12-01"), texts((ListView) activity.findViewById(R.id.listview)));
    }

    /** The row of the laid-out product list that shows the product's name. */
    static View productRow(OneActivity activity, String name) throws Exception {
        // Calls productNames() for its waiting and layout, then climbs two parents from the name
        // text to the row, as in the category test.
        productNames(activity);
        return (View) find(visibleList(activity), name).getParent().getParent();
    }

    @Test
    public void aWishListIsMadeFilledEmptiedAndPutInTheCart() throws Exception {
        OneActivity activity = home();
        signIn("amy.chan@example.com");
        menu(activity, 3);
        shown(activity, GroceryMainFragment.class);
        ListView lists = (ListView) activity.findViewById(R.id.list);
        // Four adapter entries give seven texts: the notify-me row and the two list rows each add
        // a name and a count, and the footer adds one label.
        StartTest.waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getCount() == 4);
        OneActivityTest.frames(activity);
        // the notify-me list, the shop's two grocery lists, the footer that makes a new list
        assertEquals(List.of("Notify Me List", "0", "Cold season kit", "2", "Daily skin care", "2", "Add a new list"), texts(lists));

        // a list needs a name
        activity.findViewById(R.id.btnAddNewList).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("message") != null);
        SimpleConfirmDialogFragment refused = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message");
        assertEquals("Please fill in all required fields.", refused.message);
        refused.dismiss();
        OneActivityTest.frames(activity);

        activity.findViewById(R.id.btnAddNewList).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText((ViewGroup) dialog.getWindow().getDecorView()).setText("Party");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter count going from 4 to 5 shows that the new list came back from the server.
        StartTest.waitFor(() -> lists.getAdapter().getCount() == 5);
        OneActivityTest.frames(activity);
        assertTrue(texts(lists).contains("Party"));

        // two vitamins put on the list from the search's results
        activity.edtProductSearch.setText("vitaplus");
        activity.second_right_root.performClick();
        shown(activity, ProductListFragment.class);
        // each goes on the list the member picks of hers
        productRow(activity, "VitaPlus Vitamin C 1000mg").findViewById(R.id.btn_wish_list).performClick();
        pickList(List.of("Party"), 0);
        productRow(activity, "VitaPlus Multivitamin Gummies").findViewById(R.id.btn_wish_list).performClick();
        pickList(List.of("Party"), 0);
        // The two additions are confirmed on the server, not in the UI, by reading the product
        // codes of the member's first wish list.
        StartTest.waitFor(() -> wishList("amy.chan@example.com").size() == 2);

        activity.onBackPressed();
        shown(activity, GroceryMainFragment.class);
        ListView again = (ListView) activity.findViewById(R.id.list);
        StartTest.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 5);
        OneActivityTest.frames(activity);
        ((View) find(again, "Party").getParent()).performClick();
        shown(activity, GroceryCategoriesFragment.class);
        ListView products = (ListView) activity.findViewById(R.id.list);
        StartTest.waitFor(() -> products.getAdapter().getCount() == 2);
        OneActivityTest.frames(activity);
        assertEquals("Party", activity.toolbarTitle.getText().toString());

        ((View) find(products, "VitaPlus Multivitamin Gummies").getParent()).findViewById(R.id.delete).performClick();
        StartTest.waitFor(() -> products.getAdapter().getCount() == 1);
        // After the delete, only the vitamin C product's code P2001 is left on the server's list.
        assertEquals(List.of("P2001"), wishList("amy.chan@example.com"));

        // into the member's own cart, the one the checkout reads
        Map<String, Integer> cart = StandInServer.start().shop.cart(Shop.memberCart(StandInServer.start().shop.memberByEmail("amy.chan@example.com")));
        // getOrDefault counts a product that is not yet in the cart as 0, so the later check
        // expects exactly one more unit whether or not P2001 was already there.
        int before = cart.getOrDefault("P2001", 0);
        activity.findViewById(R.id.add_all_to_cart).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("message") != null);
        assertEquals("1 item(s) added to your cart.", ((SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message")).message);
        assertEquals(Integer.valueOf(before + 1), cart.get("P2001"));
    }

    /** Picks the list at the position from the lists offered (once they came). */
    static void pickList(List<String> offered, int position) throws Exception {
        // The picker appears only after the member's lists arrive, so this waits until the latest
        // dialog is an AlertDialog that is showing.
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView lists = picker.getListView();
        assertEquals(offered, texts(lists));
        // The position is also passed as the row id, so the listener sees the same number for
        // both.
        lists.performItemClick(lists.getChildAt(position), position, position);
    }

    /** The product codes on the member's first wish list, as the server keeps them. */
    static List<String> wishList(String email) {
        try {
            // IOException is checked, so it is rethrown as IllegalStateException to let the call
            // sit inside a wait condition without checked-exception handling.
            return wishListCodes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> wishListCodes() throws java.io.IOException {
        // Lists the signed-in member's wish lists using the token stored in Hawk; the list keys
        // sit under the response's "data" array.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppConfig.getBaseUrl() + "/members/me/wishlists").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + com.orhanobut.hawk.Hawk.get("token"));
        com.google.gson.JsonArray names = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream())).getAsJsonObject().getAsJsonArray("data");
        // With no wish lists there is nothing to fetch, so an empty list is returned instead of
        // indexing into an empty array.
        if (names.size() == 0) {
            return new ArrayList<>();
        }
        // Fetches the first listed wish list by its primaryKey. For example, a first entry with
        // primaryKey "7" leads to a request to /members/me/wishlists/7.
        c = (java.net.HttpURLConnection) new java.net.URL(AppConfig.getBaseUrl() + "/members/me/wishlists/" + names.get(0).getAsJsonObject().get("primaryKey").getAsString()).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + com.orhanobut.hawk.Hawk.get("token"));
        List<String> codes = new ArrayList<>();
        for (com.google.gson.JsonElement p : com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("products")) {
            // Keeps each product's "code" in the order the server lists them.
            codes.add(p.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }

    @Test
    public void aProductBackInStockOnTheNotifyMeListGoesInTheCart() throws Exception {
        OneActivity activity = home();
        signIn("ben.wong@example.com");
        activity.edtProductSearch.setText("barrier");
        activity.second_right_root.performClick();
        shown(activity, ProductListFragment.class);
        View lotion = productRow(activity, "Dermalux Barrier Repair Lotion");
        // Out of stock, the row hides the add-to-cart button in favour of notify_me.
        assertEquals(View.GONE, lotion.findViewById(R.id.add_to_cart).getVisibility());
        lotion.findViewById(R.id.notify_me).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("message") != null);
        assertEquals("We will tell you when this product is back in stock.",
                ((SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message")).message);
        activity.onBackPressed();
        menu(activity, 3);
        assertEquals(List.of("Dermalux Barrier Repair Lotion", "Out of stock"), texts(notifyMeList(activity)));

        // the lotion comes back in stock
        com.google.gson.JsonObject product = StandInServer.start().shop.product("P1004");
        product.addProperty("stock", 5);
        try {
            // Going back returns to the member's lists, and notifyMeList() reopens the notify-me
            // list so it is fetched again with the new stock.
            activity.onBackPressed();
            assertEquals(List.of("Dermalux Barrier Repair Lotion", "Back in stock"), texts(notifyMeList(activity)));
            // disabled_view is GONE once the item is back in stock, leaving add_all_to_cart
            // usable.
            assertEquals(View.GONE, activity.findViewById(R.id.disabled_view).getVisibility());

            activity.findViewById(R.id.add_all_to_cart).performClick();
            // The cart id comes from SessionManager once the add has created or found the cart,
            // and the server's cart for that id must then contain P1004.
            StartTest.waitFor(() -> SessionManager.getCartId() != null && StandInServer.start().shop.cart(SessionManager.getCartId()).containsKey("P1004"));
        } finally {
            // The finally block puts the stock back to 0 even when an assertion fails, so the
            // lotion stays out of stock for tests that expect it, such as the category test.
            product.addProperty("stock", 0);
        }
    }

    /** The notify-me list opened from the member's lists, once its row came. */
    static ListView notifyMeList(OneActivity activity) throws Exception {
        // The member's lists screen must show four entries before the notify-me row is tapped, and
        // the notify-me list must hold its single product before it is returned.
        shown(activity, GroceryMainFragment.class);
        ListView lists = (ListView) activity.findViewById(R.id.list);
        StartTest.waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getCount() == 4);
        OneActivityTest.frames(activity);
        ((View) find(lists, "Notify Me List").getParent()).performClick();
        shown(activity, NotifyMeListFragment.class);
        ListView notify = (ListView) activity.findViewById(R.id.lvHistory);
        StartTest.waitFor(() -> notify.getAdapter() != null && notify.getAdapter().getCount() == 1);
        OneActivityTest.frames(activity);
        return notify;
    }

    @Test
    public void theFullScreenGallerySwipesToTheNextImageAndZoomsOnADoubleTap() throws Exception {
        OneActivity activity = home();
        // The gallery is built directly with three image URLs and opened at index 1, so a swipe to
        // the left can reach index 2.
        FullScreenViewPagerFragment gallery = new FullScreenViewPagerFragment();
        gallery.imageDataList = new ArrayList<>();
        for (String url : new String[]{"/img/P3001.png", "/img/P3002.png", "/img/P3003.png"}) {
            ImageData image = new ImageData();
            image.url = url;
            gallery.imageDataList.add(image);
        }
        gallery.initialIndex = 1;
        activity.addFragment(gallery);
        shown(activity, FullScreenViewPagerFragment.class);
        OneActivityTest.frames(activity);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The full-screen gallery hides the activity's toolbar.
        assertEquals(View.GONE, activity.toolbar.getVisibility());

        // a swipe from right to left shows the next image
        drag(pager, 300, 40);
        OneActivityTest.frames(activity);
        assertEquals(2, pager.getCurrentItem());

        // The adapter's page for position 2 gives access to the image view and its current scale.
        HomeListPagerAdapter.ImagePage page = (HomeListPagerAdapter.ImagePage) ((HomeListPagerAdapter<?>) pager.getAdapter()).instantiateItem(pager, 2);
        long now = android.os.SystemClock.uptimeMillis();
        // Two taps at the same point: each DOWN is followed by an UP 50 ms later, and the second
        // DOWN comes 100 ms after the first UP, well inside the platform's double-tap window.
        for (int tap = 0; tap < 2; tap++) {
            page.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, 400, 0));
            page.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 180, 400, 0));
            now += 150;
        }
        // A double tap zooms to a scale of 2, checked to within 0.01.
        assertEquals(2f, page.getScale(), 0.01f);

        // Closing the gallery pops it and shows the home fragment again.
        activity.findViewById(R.id.close).performClick();
        OneActivityTest.frames(activity);
        assertTrue(activity.getCurrentFragment() instanceof telvovex.parknshopapp.Fragment.Home.HomeFragment);
    }

    /** A finger moved across the view from x0 to x1 at mid height. */
    static void drag(View view, float x0, float x1) {
        // Sends one DOWN, ten MOVE steps 10 ms apart and an UP at 110 ms, all at half the view's
        // height.
        long t = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each step moves a tenth of the way. For x0 300 and x1 40 the step is -26, so the
            // moves land at 274, 248 and so on down to 40, and the UP repeats 40.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Test
    public void theStoreLocatorShowsTheStoresOnTheMapAndInAListNarrowedByDistrictAndService() throws Exception {
        // The launch bundle's goTo and PK ask the app to open the store locator straight away
        // instead of the home screen.
        Bundle link = new Bundle();
        link.putString("goTo", "storeLocator");
        link.putString("PK", "1");
        OneActivity activity = StartTest.launch(link);
        StoreLocatorFragment locator = shown(activity, StoreLocatorFragment.class);
        // The map and list are child fragments of the locator, created after it is shown, so each
        // is waited for through waitForChild.
        StoreLocatorGoogleMapFragment map = (StoreLocatorGoogleMapFragment) waitForChild(locator, StoreLocatorGoogleMapFragment.class);
        // The map field is set only once the map is ready, and the markers are read after that.
        StartTest.waitFor(() -> map.map != null);
        assertEquals("Store Locator", activity.toolbarTitle.getText().toString());
        List<String> marked = new ArrayList<>();
        for (Marker marker : map.map.getMarkers()) {
            marked.add(marker.getTitle());
        }
        // One marker per store, in the order the map fragment added them.
        assertEquals(List.of("Central Queen's Road", "Mong Kok Nathan Road", "Sha Tin New Town Plaza", "Tsuen Wan Plaza"), marked);
        // The camera latitude is checked against 22.2819 to within 0.0001.
        assertEquals(22.2819, map.map.getCameraPosition().target.latitude, 0.0001);

        // Clicking the third marker fills the map's description panel, which starts with that
        // store's name.
        map.map.clickMarker(map.map.getMarkers().get(2));
        assertTrue(((TextView) map.getView().findViewById(R.id.description)).getText().toString().startsWith("Sha Tin New Town Plaza"));

        TabLayout tabs = (TabLayout) locator.getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        OneActivityTest.frames(activity);
        StoreLocatorListFragment list = (StoreLocatorListFragment) waitForChild(locator, StoreLocatorListFragment.class);
        ListView stores = (ListView) list.getView().findViewById(R.id.list);
        assertEquals(4, stores.getAdapter().getCount());
        // Ticking the pharmacy box keeps only the stores that offer that service, leaving two of
        // the four.
        list.pharmacyBox.checkBox.performClick();
        OneActivityTest.frames(activity);
        assertEquals(List.of("Central Queen's Road", "Sha Tin New Town Plaza"), storeNames(stores));
        // Selecting the fourth district entry, at index 3, narrows the already filtered list
        // further, to one store.
        list.districtPicker.spinner.setSelection(3);
        OneActivityTest.frames(activity);
        assertEquals(List.of("Sha Tin New Town Plaza"), storeNames(stores));
    }

    /**
     * Reads the title of each laid-out store row, so rows beyond the screen are not included.
     */
    static List<String> storeNames(ListView stores) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stores.getChildCount(); i++) {
            names.add(((TextView) stores.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    static Fragment waitForChild(Fragment parent, Class<?> type) throws Exception {
        // A child fragment may be added before its view exists, so this waits for both the
        // fragment and its view.
        StartTest.waitFor(() -> child(parent, type) != null && child(parent, type).getView() != null);
        return child(parent, type);
    }

    static Fragment child(Fragment parent, Class<?> type) {
        // Returns the first child of the type in the child fragment manager's list, or null when
        // none is attached yet.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theStoreMapFollowsTheMembersOwnLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Bundle link = new Bundle();
        link.putString("goTo", "storeMap");
        link.putString("PK", "1");
        OneActivity activity = StartTest.launch(link);
        shown(activity, StoreMapFragment.class);
        MapView view = (MapView) activity.findViewById(R.id.map);
        StartTest.waitFor(() -> view.map != null && view.map.isMyLocationEnabled());
        GoogleMap map = view.map;
        OneActivityTest.frames(activity);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.3193);
        here.setLongitude(114.1694);
        here.setTime(System.currentTimeMillis());
        // A simulated fix from the GPS provider is delivered through the shadow LocationManager,
        // as a real location update would be.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        OneActivityTest.frames(activity);
        // The member's position is drawn as one circle centred on the fix with a radius of 600,
        // and the camera moves to the fix's longitude.
        assertEquals(1, map.getCircles().size());
        assertEquals(22.3193, map.getCircles().get(0).getCenter().latitude, 0.0001);
        assertEquals(600, map.getCircles().get(0).getRadius(), 0.1);
        assertEquals(114.1694, map.getCameraPosition().target.longitude, 0.0001);
    }
}
