/*
 * Places the app's shared checkout and profile widgets on a plain vertical layout added over the
 * hub activity, and drives them with clicks, raw touches and picker dialogs. The test object
 * registers itself as an event subscriber. Every event of the five subscribed types is appended to
 * one list, so assertions read posted events in arrival order. The static helpers launch, screen
 * and tap are also used by other tests, such as the period-calendar test. The China address test
 * switches the app's country code and restores it in a finally block, so later tests still run
 * with the default.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import telvovex.parknshopapp.EventUpdate.AlphabetEvent;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Rest.event.CheckoutBoxEvent;
import telvovex.parknshopapp.Rest.event.DistrictResponseEvent;
import telvovex.parknshopapp.Rest.event.GetProvinceCityListEvent;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.AlphabetView;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.FixedFontStyleEditText;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddress;
import telvovex.parknshopapp.Watson.View.WatsonCnCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonGoCheckoutAddressForm;

/** The shop app's shared widgets, placed in the hub as its checkout and profile screens place them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WidgetsTest {
    /**
     * Events in the order they reached this subscriber. Each test gets a fresh instance, so the
     * list starts empty, and index 0 is the first event after registering.
     */
    final ArrayList<Object> posted = new ArrayList<>();

    /**
     * The overloads are told apart only by their parameter type. Each one records its event
     * unchanged, so a test sees just the types it casts to.
     */
    public void onEvent(CheckoutBoxEvent event) {
        posted.add(event);
    }

    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        posted.add(event);
    }

    public void onEvent(DistrictResponseEvent event) {
        posted.add(event);
    }

    public void onEvent(GetProvinceCityListEvent event) {
        posted.add(event);
    }

    public void onEvent(AlphabetEvent event) {
        posted.add(event);
    }

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** The hub past its splash, so no start request is still on its way when a test ends. */
    static OneActivity launch() throws InterruptedException {
        // With the splash finished before any widget is built, a test's posted list holds only the
        // events its own widget produces.
        OneActivity activity = StartTest.launch(null);
        StartTest.finishSplash(activity);
        return activity;
    }

    /**
     * Adds a full-size (-1, -1 is match_parent) vertical layout on top of the hub's content, so
     * the widgets under test are attached to the activity's window.
     */
    static LinearLayout screen(OneActivity activity) {
        LinearLayout wrapper = new LinearLayout(activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        activity.addContentView(wrapper, new LinearLayout.LayoutParams(-1, -1));
        return wrapper;
    }

    static AddressData.AddressForm address(String id, String first, String street) {
        // Starts from the form that a new AddressData holds. The last name, street number and town
        // are fixed, and only id, first name and street vary.
        AddressData.AddressForm form = new AddressData().getAddressForm();
        form.setId(id);
        form.setFirstName(first);
        form.setLastName("Chan");
        form.setStreetNumber("12");
        form.setStreetName(street);
        form.setTown("KLN");
        return form;
    }

    @Test
    public void choosingASavedAddressTicksItReportsItsIdAndClearsTheOtherOne() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        MyApplication.getInstance().registerSubscriber(this);
        LinearLayout wrapper = screen(activity);
        WatsonCheckoutAddress first = WatsonCheckoutAddress.create(activity, address("a1", "Tai Man", "Nathan Road"));
        WatsonCheckoutAddress second = WatsonCheckoutAddress.create(activity, address("a2", "Siu Ming", "Queen's Road"));
        wrapper.addView(first);
        wrapper.addView(second);
        assertEquals("Tai Man Chan", first.recevierName.getText().toString());
        // The address line joins street number, street name and town as "12 Nathan Road, KLN ",
        // with a trailing space.
        assertEquals("12 Nathan Road, KLN ", first.recevierAddress.getText().toString());

        // Ticking posts a CheckoutBoxEvent that carries the address id.
        first.checkboxView.performClick();
        assertTrue(first.checkboxView.getSelected());
        assertEquals("a1", ((CheckoutBoxEvent) posted.get(0)).getDataId());

        // a chosen address stays chosen when tapped again; choosing the other one clears it
        first.checkboxView.performClick();
        // A second tap on the already ticked row posts nothing, so the count stays at one.
        assertEquals(1, posted.size());
        second.checkboxView.performClick();
        assertEquals("a2", ((CheckoutBoxEvent) posted.get(1)).getDataId());
        // Choosing the second address unticks the first one, so only one of the two rows stays
        // ticked.
        assertFalse(first.checkboxView.getSelected());
        assertTrue(second.checkboxView.getSelected());
    }

    @Test
    public void aTermsBoxTogglesOnlyOnItsTickAndADisabledRowDoesNot() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        MyApplication.getInstance().registerSubscriber(this);
        CheckoutCheckBoxWithText terms = new CheckoutCheckBoxWithText(activity);
        screen(activity).addView(terms);
        terms.isTAndC = true;
        terms.setText("I accept the terms");

        // With isTAndC set, a click on the row itself leaves the box unticked, and only a click on
        // its tick image changes it.
        terms.performClick();
        assertFalse(terms.getSelected());
        terms.checkboxImageView.performClick();
        assertTrue(terms.getSelected());
        CheckoutBoxEvent event = (CheckoutBoxEvent) posted.get(0);
        assertTrue(event.getSuccess());
        // The terms box has no data id, so its event carries null with success true.
        assertNull(event.getDataId());

        WatsonCheckoutAddress row = WatsonCheckoutAddress.create(activity, address("a3", "Ka Yan", "Hennessy Road"));
        // The disabled row is never added to the screen. The click is ignored because of
        // setDisable alone.
        row.setDisable(true);
        row.checkboxView.performClick();
        assertFalse(row.checkboxView.getSelected());
    }

    /** A finger on the middle of the view, after the view is laid out as the window would. */
    static void tap(View view) {
        // Width is forced to exactly 360 px and height is left unspecified, so the view takes its
        // natural height. Without a layout, width and height would be zero and the touch would
        // land at 0,0.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // ACTION_DOWN and ACTION_UP are sent at the view's centre, 10 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs any click the view posts rather than calls directly, so the
        // counter below is up to date.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDisabledCheckoutButtonTakesNoTapUntilItsScreenEnablesIt() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        CheckoutButton next = new CheckoutButton(activity);
        next.setText("Next");
        screen(activity).addView(next, new LinearLayout.LayoutParams(-1, -2));
        final int[] clicks = {0};
        // A one-element array lets the lambda change the count that the assertions read.
        next.setOnClickListener(v -> clicks[0]++);

        next.setDisabled(true);
        assertTrue(next.isDisabled());
        // A real touch is used, not performClick, so the button's own disabled handling decides
        // whether the listener runs.
        tap(next);
        assertEquals(0, clicks[0]);

        next.setDisabled(false);
        assertFalse(next.isDisabled());
        tap(next);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aPickerPostsThePickedItemAndOnlyItsOwnPickerTakesIt() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        MyApplication.getInstance().registerSubscriber(this);
        LinearLayout wrapper = screen(activity);
        CheckoutPicker town = new CheckoutPicker(activity);
        CheckoutPicker other = new CheckoutPicker(activity);
        wrapper.addView(town);
        wrapper.addView(other);
        // Display names and keys come from two parallel resource arrays, and the same position is
        // used for both.
        town.setDataArray(activity.getResources().getStringArray(com.oblenor.android.lorrevo.R.array.address_town));
        town.setKeyArray(activity.getResources().getStringArray(com.oblenor.android.lorrevo.R.array.address_town_key));
        final String[] picked = {null};
        town.setOnItemSelectedCallback(new ItemSelectedCallback() {
            @Override
            public void run() {
                picked[0] = getSelectedText();
            }
        });

        town.root.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The town array holds three entries, so the dialog lists three.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Position 1 is "Kowloon", whose key is "KLN". The idle that follows lets the click's work
        // on the main looper finish before the checks.
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        StringPickerAdapterOnItemClickEvent event = (StringPickerAdapterOnItemClickEvent) posted.get(0);
        assertEquals("Kowloon", event.getText());
        assertEquals(1, event.getPosition());
        assertEquals("Kowloon", town.getText());
        assertEquals("KLN", town.getValueByPosition());
        assertEquals("Kowloon", picked[0]);
        // The second picker stays blank, which shows that the posted event is taken only by the
        // picker that opened the dialog.
        assertEquals("", other.getText());

        // taken off the screen and put back, it still takes its picks
        wrapper.removeView(town);
        wrapper.addView(town);
        town.root.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New Territories", town.getText());
    }

    @Test
    public void tickingATownLoadsItsDistrictsFromTheServerIntoTheGoFormsPicker() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        MyApplication.getInstance().registerSubscriber(this);
        WatsonGoCheckoutAddressForm form = new WatsonGoCheckoutAddressForm(activity);
        screen(activity).addView(form);
        // The district picker is taken from inside the form, where it is laid out with the
        // cpDistrict id.
        CheckoutPicker district = (CheckoutPicker) form.findViewById(com.oblenor.android.lorrevo.R.id.cpDistrict);

        // Ticking town box 1 starts a server request. waitFor blocks until some subscribed event
        // has been posted, before the district dialog is opened.
        form.cb_town.getCheckBox().get(1).performClick();
        StartTest.waitFor(() -> !posted.isEmpty());
        district.root.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Five districts come back for the town. Item 2 is "Kowloon City", and the form's address
        // data then holds it with town "KLN".
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();

        AddressData.AddressForm address = form.getAddressData().getAddressForm();
        assertEquals("KLN", address.getTown());
        assertEquals("Kowloon City", address.getDistrict());
    }

    @Test
    public void inTheChinaFormPickingAProvinceOffersItsCities() throws Exception {
        // The country code is set before the hub launches and before the form is built, so both
        // see "cn". The finally block restores "hk" even when an assertion fails.
        AppConfig2.countryCode = "cn";
        try {
            OneActivity activity = WidgetsTest.launch();
            MyApplication.getInstance().registerSubscriber(this);
            WatsonCnCheckoutAddressForm form = new WatsonCnCheckoutAddressForm(activity);
            screen(activity).addView(form);
            // The China form fetches its province list when it is created, so the test waits for
            // the first subscribed event before opening the picker.
            StartTest.waitFor(() -> !posted.isEmpty());

            form.cpProvince.root.performClick();
            // Province 1 is "Fujian".
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Fujian", form.cpProvince.getText());
            form.cpCity.root.performClick();
            // the tap's debounce is lifted by a message on the main looper
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
            // The city dialog lists only the picked province's two cities, with "Xiamen" at index
            // 1.
            assertEquals(2, cities.getListView().getAdapter().getCount());
            assertEquals("Xiamen", cities.getListView().getAdapter().getItem(1));
        } finally {
            AppConfig2.countryCode = "hk";
        }
    }

    @Test
    public void aLetterOfTheBrandIndexPostsItselfWithItsScreensCode() throws Exception {
        OneActivity activity = launch();
        MyApplication.getInstance().registerSubscriber(this);
        AlphabetView letter = new AlphabetView(activity);
        letter.setAlphabetTextView("K");
        // The success code travels with the letter in its AlphabetEvent, so each screen can tell
        // its own index taps apart.
        letter.setSuccessCode(42);
        screen(activity).addView(letter);

        letter.performClick();
        AlphabetEvent event = (AlphabetEvent) posted.get(0);
        assertEquals("K", event.getAlpha());
        assertEquals(42, event.getSuccessCode());
    }

    @Test
    public void aPasswordFieldKeepsTheFormsFont() throws Exception {
        OneActivity activity = launch();
        FixedFontStyleEditText password = new FixedFontStyleEditText(activity);
        android.graphics.Typeface font = android.graphics.Typeface.create("sans-serif", android.graphics.Typeface.BOLD);
        password.setTypeface(font);
        // Switching to a password input type must not replace the typeface. The check uses ==, so
        // the very same Typeface instance is required, not an equal one.
        password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertTrue(password.getTypeface() == font);
    }
}
