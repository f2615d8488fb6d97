/*
 * Covers the checkout's profile and delivery-method steps for member "M0002", signed in through
 * the StandInServer shop. Screens are driven with CheckoutPurchaseCardTest.tap and waitForScreen.
 * Results are read from the current fragment's views, from the search fragment's filteredStores
 * and searchInProgress fields, and from the static AppConfig2 pick-up store fields. The @After
 * clears those static fields so a picked store does not carry into later tests. find walks the
 * window's view tree to reach store rows that do not sit in the current fragment's own layout.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.StoreLocator.StoreLocatorFragment;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorListViewItem;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.Watson.Fragment.Checkout.CheckoutDeliveryStoreLocatorAdvancedSearchFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutDeliveryMethodFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonCheckoutUserProfileFragment;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonDiscountFragment;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;

/** The checkout's first steps: the user profile (a first shipping address) and the delivery method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutDeliveryTest {
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void noStoresPicked() {
        // Both fields are static, so they are cleared after each test.
        AppConfig2.pickUpStores = null;
        AppConfig2.selectedPickUpStore = null;
    }

    OneActivity signedIn() throws InterruptedException {
        OneActivity activity = WidgetsTest.launch();
        // The token is stored after launch, the same way CheckoutAddressBookTest.signedIn does it.
        Hawk.put("token", server.shop.signIn(server.shop.memberByCode("M0002")));
        return activity;
    }

    /** The first shown view of the type under root. */
    static View find(View root, Class<?> type) {
        // This is a depth-first, parent-first search. isShown also checks the ancestors, so a
        // match inside a hidden parent is skipped as well.
        if (type.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither root nor any descendant is a shown view of the type.
        return null;
    }

    @Test
    public void withoutAShippingAddressTheProfileStepAsksForOneThenTheDeliveryStepListsIt() throws Exception {
        OneActivity activity = signedIn();
        // The hub's right action is pressed before the checkout button, and then the profile step
        // is awaited.
        activity.onRightPressed();
        activity.checkoutButton.performClick();
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutUserProfileFragment.class);
        Fragment profile = activity.getCurrentFragment();
        WatsonCheckoutAddressForm form = (WatsonCheckoutAddressForm) profile.getView().findViewById(R.id.address_form);
        form._firstname.setText("Ben");
        form._lastname.setText("Wong");
        form._contact_no.setText("98765432");
        form.business_contact.setText("23456789");
        form.floor.setText("3");
        form.line3.setText("Block B");
        form.alley.setText("Harbour View");
        form.lane.setText("Harbour Estate");
        form.street_name.setText("Nathan Road");
        form.district.setText("Mong Kok");
        // Checkbox index 1 selects the town, as in the address book test.
        form.cb_town.getCheckBox().get(1).performClick();

        // the room is required: the step says so and stays
        CheckoutPurchaseCardTest.tap(profile, R.id.btn_add);
        // The waited dialog names the missing room. The current fragment is still the profile
        // step, which shows nothing was saved.
        StartTest.waitFor(() -> activity.getString(R.string.no_room).equals(CheckoutAddressBookTest.dialogMessage(activity)));
        assertEquals(profile, activity.getCurrentFragment());

        form.room.setText("Flat 3A");
        CheckoutPurchaseCardTest.tap(profile, R.id.btn_add);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        View delivery = activity.getCurrentFragment().getView();
        LinearLayout addresses = (LinearLayout) delivery.findViewById(R.id.addresses_wrapper);
        StartTest.waitFor(() -> addresses.getChildCount() > 0);
        // The address rows fill in after a load, so the test waits until the last row shows the
        // street just entered.
        StartTest.waitFor(() -> ((telvovex.parknshopapp.Watson.View.WatsonCheckoutAddress) addresses.getChildAt(addresses.getChildCount() - 1))
                .recevierAddress.getText().toString().contains("Nathan Road"));
        // Once an address is listed, the next button is enabled.
        assertFalse(((CheckoutButton) delivery.findViewById(R.id.chBtnNext)).isDisabled());

        // home delivery is kept on the cart, then the discount step opens
        CheckoutPurchaseCardTest.tap(activity.getCurrentFragment(), R.id.chBtnNext);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
    }

    @Test
    public void clickAndCollectTakesAStoreFoundBySearch() throws Exception {
        OneActivity activity = signedIn();
        // as the user-profile step opens it
        activity.replaceFragment(new WatsonCheckoutDeliveryMethodFragment());
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        Fragment delivery = activity.getCurrentFragment();
        CheckoutPurchaseCardTest.tap(delivery, R.id.cBtnSelfPickUp);
        // Choosing self pick-up shows the store search panel.
        assertEquals(View.VISIBLE, delivery.getView().findViewById(R.id.llSearchStore).getVisibility());
        // no store picked yet: the next step is shut
        assertTrue(((CheckoutButton) delivery.getView().findViewById(R.id.chBtnNext)).isDisabled());

        CheckoutPurchaseCardTest.tap(delivery, R.id.btnSearchStore);
        CheckoutPurchaseCardTest.waitForScreen(activity, CheckoutDeliveryStoreLocatorAdvancedSearchFragment.class);
        // a pick in a picker of another screen still listening leaves this screen's search open
        CheckoutDeliveryStoreLocatorAdvancedSearchFragment search = (CheckoutDeliveryStoreLocatorAdvancedSearchFragment) activity.getCurrentFragment();
        telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent pick = new telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent();
        pick.setSuccessCode(1);
        MyApplication.getInstance().eventBus.post(pick);
        // A pick event with success code 1 posted on the shared bus must not start this screen's
        // search.
        assertFalse(search.searchInProgress);
        activity.edtProductSearch.setText("mong kok");
        // The search uses the activity's toolbar field and its IME search action, not a field
        // inside the fragment.
        activity.edtProductSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CheckoutPurchaseCardTest.waitForScreen(activity, StoreLocatorFragment.class);
        // Store rows are searched from the decor view, and the wait lasts until one is shown.
        StartTest.waitFor(() -> find(activity.getWindow().getDecorView(), StoreLocatorListViewItem.class) != null);
        StoreLocatorListViewItem row = (StoreLocatorListViewItem) find(activity.getWindow().getDecorView(), StoreLocatorListViewItem.class);
        // In the checkout flow, each row offers a pick-up checkbox. Ticking it picks the store and
        // returns to the delivery step.
        assertEquals(View.VISIBLE, row.cbPickUp.getVisibility());
        row.cbPickUp.performClick();

        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        View page = activity.getCurrentFragment().getView();
        // The next button turns enabled only after the picked store reaches the delivery step.
        StartTest.waitFor(() -> !((CheckoutButton) page.findViewById(R.id.chBtnNext)).isDisabled());
        assertNotNull(AppConfig2.selectedPickUpStore);
        assertEquals("Mong Kok Nathan Road", AppConfig2.selectedPickUpStore.getName());
        assertEquals("Shop 3, 688 Nathan Road", AppConfig2.selectedPickUpStore.getAddress().getLine2());
        LinearLayout stores = (LinearLayout) page.findViewById(R.id.llPickUpStore);
        // Exactly one picked store is listed, and its left checkbox is ticked.
        assertEquals(1, stores.getChildCount());
        assertTrue(((StoreLocatorListViewItem) stores.getChildAt(0)).cbLeftPickUp.isChecked());

        CheckoutPurchaseCardTest.tap(activity.getCurrentFragment(), R.id.chBtnNext);
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonDiscountFragment.class);
    }

    @Test
    public void theStoreSearchKeepsThePharmaciesForAServiceAndOpensOnceASearchFindsAStore() throws Exception {
        OneActivity activity = signedIn();
        activity.replaceFragment(new WatsonCheckoutDeliveryMethodFragment());
        CheckoutPurchaseCardTest.waitForScreen(activity, WatsonCheckoutDeliveryMethodFragment.class);
        Fragment delivery = activity.getCurrentFragment();
        CheckoutPurchaseCardTest.tap(delivery, R.id.cBtnSelfPickUp);
        CheckoutPurchaseCardTest.tap(delivery, R.id.btnSearchStore);
        CheckoutPurchaseCardTest.waitForScreen(activity, CheckoutDeliveryStoreLocatorAdvancedSearchFragment.class);
        CheckoutDeliveryStoreLocatorAdvancedSearchFragment search = (CheckoutDeliveryStoreLocatorAdvancedSearchFragment) activity.getCurrentFragment();

        // a pharmacy service ticked: the pharmacy among the pick-up stores is kept
        CheckoutPurchaseCardTest.tap(search, R.id.rlService);
        ((ListView) search.getView().findViewById(R.id.lvService)).performItemClick(null, 1, 1);
        // Tapping Done applies the service filter. Waiting for searchInProgress to clear ensures
        // filteredStores is final before it is read.
        CheckoutPurchaseCardTest.tap(search, R.id.btnMultiSelectPanelDone);
        StartTest.waitFor(() -> !search.searchInProgress);
        assertEquals(1, search.filteredStores.size());
        assertEquals("Central Queen's Road", search.filteredStores.get(0).getName());

        // a search that finds nothing shuts the button; one that finds a store opens it again
        CheckoutButton searchNow = (CheckoutButton) search.getView().findViewById(R.id.search_now);
        activity.edtProductSearch.setText("no such store");
        // The method reference is polled until a search with no match disables the search button.
        StartTest.waitFor(searchNow::isDisabled);
        activity.edtProductSearch.setText("queen");
        // Typing "queen" narrows the list to the one store found earlier, which enables the search
        // button again.
        StartTest.waitFor(() -> search.filteredStores.size() == 1);
        CheckoutPurchaseCardTest.tap(search, R.id.search_now);
        CheckoutPurchaseCardTest.waitForScreen(activity, StoreLocatorFragment.class);

        // back past the closed search: the search key no longer reaches it
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertFalse(search.isAdded());
        // The search action is fired with the search screen gone. The test passes as long as this
        // call does not throw.
        activity.edtProductSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
