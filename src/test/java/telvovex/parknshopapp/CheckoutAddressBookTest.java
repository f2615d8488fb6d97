/*
 * Tests the new and edit address screen, WatsonNewAddressFragment, in the "hk" and "cn" country
 * modes. A member is signed in by storing a token from the StandInServer shop in Hawk. The address
 * book is then read straight from the server's /checkout/addresses endpoint with that token. A
 * refused save is detected by the message of the last SimpleConfirmDialogFragment. A successful
 * save is detected by the screen leaving the fragment manager and by the book's size and last
 * entry. AppConfig2.countryCode is a static field, so the @After puts it back to "hk" after the
 * mainland test changes it.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonNewAddressFragment;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonCnCheckoutAddressForm;

/** The checkout's address book: adding and editing a delivery address in the Hong Kong and mainland forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CheckoutAddressBookTest {
    /**
     * Kept as a field so tests can reach server.shop to sign members in.
     */
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void hongKong() {
        // Runs after every test so that "cn" from the mainland test does not leak into tests that
        // expect the Hong Kong form.
        AppConfig2.countryCode = "hk";
    }

    /** The hub with a member signed in, as the login screen leaves it. */
    OneActivity signedIn(String memberCode) throws InterruptedException {
        // The token that signIn returns is stored under "token" in Hawk; book reads it back from
        // there for its Authorization header.
        OneActivity activity = WidgetsTest.launch();
        Hawk.put("token", server.shop.signIn(server.shop.memberByCode(memberCode)));
        return activity;
    }

    /**
     * Builds the screen with true, then sets "isCheckOut" to false in its arguments. "address" is
     * added only when editing is non-null, so passing null opens an empty form for a new address.
     */
    static WatsonNewAddressFragment open(OneActivity activity, AddressData.AddressForm editing) {
        WatsonNewAddressFragment screen = new WatsonNewAddressFragment(true);
        // The constructor must already attach an arguments Bundle, since it is written to here
        // without setArguments.
        screen.getArguments().putBoolean("isCheckOut", false);
        if (editing != null) {
            screen.getArguments().putSerializable("address", editing);
        }
        activity.addFragment(screen);
        // Idling the main looper runs the pending fragment transaction, so getView is non-null
        // when callers look up the form.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The message of the last dialog shown. */
    static String dialogMessage(OneActivity activity) {
        // Walks every fragment in manager order and keeps overwriting message, so the last
        // SimpleConfirmDialogFragment wins. The result is null when none is shown.
        String message = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleConfirmDialogFragment) {
                message = ((SimpleConfirmDialogFragment) f).message;
            }
        }
        return message;
    }

    /**
     * Fetches the member's addresses over a plain HttpURLConnection, bypassing the app. It throws
     * if the body lacks a data object holding an addresses array.
     */
    JsonArray book(String memberCode) throws Exception {
        // The base URL comes from AppConfig, not AppConfig2, so requests go to the same server the
        // app uses.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppConfig.getBaseUrl() + "/checkout/addresses").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + Hawk.get("token"));
        JsonObject o = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream())).getAsJsonObject();
        return o.getAsJsonObject("data").getAsJsonArray("addresses");
    }

    @Test
    public void aHongKongAddressIsRefusedWithoutANameThenAddedAndEdited() throws Exception {
        OneActivity activity = signedIn("M0002");
        // The size before any save lets both the refused and the accepted attempt be measured
        // against it.
        int before = book("M0002").size();
        WatsonNewAddressFragment screen = open(activity, null);
        WatsonCheckoutAddressForm form = (WatsonCheckoutAddressForm) screen.getView().findViewById(R.id.address_form);
        android.view.View cnForm = screen.getView().findViewById(R.id.cn_address_form);
        form._lastname.setText("Wong");
        form._contact_no.setText("98765432");
        form.room.setText("Flat 3A");
        form.street_name.setText("Nathan Road");
        form.district.setText("Mong Kok");
        // In this form, checkbox index 1 is saved as town "KLN". The edit below ticks index 2,
        // which is saved as "NT".
        form.cb_town.getCheckBox().get(1).performClick();

        // the first name is required: the screen says so and sends nothing
        screen.getView().findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the dialog text and the unchanged book size are checked, proving that validation
        // stopped the request before it reached the server.
        assertEquals(activity.getString(R.string.watson_checkout_no_last_name), dialogMessage(activity));
        assertEquals(before, book("M0002").size());

        form._firstname.setText("Ben");
        screen.getView().findViewById(R.id.btn_add).performClick();
        // The screen removing itself is the signal that the save round trip finished.
        StartTest.waitFor(() -> !screen.isAdded());
        // The mainland form exists in the layout even in "hk" mode, and it must be unregistered
        // from the event bus once the screen closes.
        assertFalse(MyApplication.getInstance().eventBus.isRegistered(cnForm)); // the closed screen's form left the bus
        JsonArray book = book("M0002");
        assertEquals(before + 1, book.size());
        // The new address is expected to be appended, so it is taken from the last position.
        JsonObject added = book.get(book.size() - 1).getAsJsonObject();
        assertEquals("Nathan Road", added.get("streetName").getAsString());
        assertEquals("KLN", added.get("town").getAsString());

        // editing it: the form comes filled in, and the change is saved under the same id
        AddressData.AddressForm saved = new com.google.gson.Gson().fromJson(added, AddressData.AddressForm.class);
        // The saved JSON is turned back into an AddressData.AddressForm and passed as "address",
        // so the screen opens in edit mode.
        WatsonNewAddressFragment edit = open(activity, saved);
        WatsonCheckoutAddressForm editForm = (WatsonCheckoutAddressForm) edit.getView().findViewById(R.id.address_form);
        assertEquals("Nathan Road", editForm.street_name.getText().toString());
        editForm.street_name.setText("Argyle Street");
        editForm.cb_town.getCheckBox().get(2).performClick();
        edit.getView().findViewById(R.id.btn_add).performClick();
        StartTest.waitFor(() -> !edit.isAdded());
        // The size from the earlier fetch still points at the last entry, because an edit does not
        // change the count.
        JsonObject edited = book("M0002").get(book.size() - 1).getAsJsonObject();
        // A matching id shows the save replaced the entry rather than adding a new one.
        assertEquals(added.get("id"), edited.get("id"));
        assertEquals("Argyle Street", edited.get("streetName").getAsString());
        assertEquals("NT", edited.get("town").getAsString());
    }

    @Test
    public void aMainlandAddressNeedsItsPostcodeAndTheServerChecksThePhone() throws Exception {
        // Set before launch, so the screen picks the mainland form and shows nsvCnAddressForm.
        AppConfig2.countryCode = "cn";
        OneActivity activity = signedIn("M0002");
        int before = book("M0002").size();
        WatsonNewAddressFragment screen = open(activity, null);
        WatsonCnCheckoutAddressForm form = (WatsonCnCheckoutAddressForm) screen.getView().findViewById(R.id.cn_address_form);
        assertEquals(android.view.View.VISIBLE, screen.getView().findViewById(R.id.nsvCnAddressForm).getVisibility());
        form._firstname.setText("Ben");
        form._lastname.setText("Wong");
        form._contact_no.setText("138001380001");
        form.cnDistrict.setText("Tianhe");
        form.cnLine1.setText("88 Tianhe Road");
        form.cnLine2.setText("Room 1203");
        // The province list loads asynchronously. Each pass taps the picker, idles the looper, and
        // retries until the latest dialog's list has at least one item.
        StartTest.waitFor(() -> {
            form.cpProvince.root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount() > 0;
        });
        // The first province is picked. The city picker can only be opened after that, and it is
        // served from the dialog that opens next.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        form.cpCity.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        // the postcode is required on the screen
        screen.getView().findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All other mainland fields are filled, so the missing postcode is the only thing the
        // screen can refuse.
        assertEquals(activity.getString(R.string.watson_checkout_no_postcode), dialogMessage(activity));

        // with it, the server still refuses a phone number that is not 8 digits
        form.cnPostCode.setText("510000");
        // The 12-digit number 138001380001 passes the screen's own checks. The refusal comes from
        // the server, whose message is compared literally.
        screen.getView().findViewById(R.id.btn_add).performClick();
        StartTest.waitFor(() -> "Please enter an 8-digit phone number.".equals(dialogMessage(activity)));
        // The refused save leaves the book at its starting size.
        assertEquals(before, book("M0002").size());
    }
}
