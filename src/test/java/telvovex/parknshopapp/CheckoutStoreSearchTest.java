package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.d.a.g;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorListViewItem;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.Rest.event.StoreListEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Watson.Fragment.Checkout.CheckoutDeliveryStoreLocatorAdvancedSearchFragment;

/** The checkout's click & collect store search: the stores found by name, one picked up at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutStoreSearchTest {
    StandInServer server;
    StoreListResponse stores;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void noStoresPicked() {
        AppConfig2.pickUpStores = null;
        AppConfig2.selectedPickUpStore = null;
    }

    /** The first shown view of the type under root. */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void onEvent(StoreListEvent event) {
        stores = (StoreListResponse) event.getDataObject();
    }

    @Test
    public void aStoreFoundByNameIsPickedUpAtAndTheSearchCloses() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // the delivery step asks for the click & collect stores and keeps them for the search
        MyApplication.getInstance().registerSubscriber(this);
        Navigator.getInstance(activity).getStoreList(AppConfig2.storeRegion, "PayCollect");
        StartTest.waitFor(() -> stores != null);
        MyApplication.getInstance().unregisterSubscriber(this);
        assertTrue(stores.getStores().size() > 0);
        for (StoreListResponse.Store store : stores.getStores()) {
            assertTrue(store.isClickCollect());
        }
        g.a(AppConstants.STORE_LIST, stores.getStores());

        // the page behind the search: where the search returns to
        activity.addFragment(new WebViewFragment());
        activity.addFragment(new CheckoutDeliveryStoreLocatorAdvancedSearchFragment());
        CheckoutPurchaseCardTest.waitForScreen(activity, CheckoutDeliveryStoreLocatorAdvancedSearchFragment.class);
        activity.edtProductSearch.setText("nathan");
        activity.edtProductSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CheckoutPurchaseCardTest.waitForScreen(activity, StoreLocatorFragment.class);
        StartTest.waitFor(() -> find(activity.getWindow().getDecorView(), StoreLocatorListViewItem.class) != null);
        StoreLocatorListViewItem row = (StoreLocatorListViewItem) find(activity.getWindow().getDecorView(), StoreLocatorListViewItem.class);
        assertEquals(View.VISIBLE, row.cbPickUp.getVisibility());
        row.cbPickUp.performClick();

        CheckoutPurchaseCardTest.waitForScreen(activity, WebViewFragment.class);
        assertEquals("Mong Kok Nathan Road", AppConfig2.selectedPickUpStore.getName());
        assertEquals(1, AppConfig2.pickUpStores.size());
        assertEquals("Shop 3, 688 Nathan Road", AppConfig2.selectedPickUpStore.getAddress().getLine2());
    }
}
