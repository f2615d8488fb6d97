/*
 * Robolectric tests cover the customer-service report form, opened either from a previous order's
 * detail or placed straight into content_frame by showForm. takePhoto and pickFromGallery answer
 * the intents the form starts for a result through ShadowActivity, supplying a small JPEG of their
 * own, and shows waits until the photo grid holds the expected number of thumbnails. send fills
 * the description, taps submit and returns how many reports OblenorProfileApi.REPORTS held before,
 * so a test can wait for that list to grow and then check the last report's fields. The form's
 * data lives in the static CustomerServiceContentPool, and the pool, FileProvider's cache and the
 * app state are cleared around each test so photos and paths do not carry over.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_CSConfirm;
import com.oblenor.android.lorrevo.fragments.Fragment_CustomerService;
import com.oblenor.android.lorrevo.fragments.Fragment_PreviousOrderDetail;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;
import com.oblenor.android.lorrevo.object.PreviousOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.OblenorProfileApi;
import starts.ScreenPrinter;

/**
 * The customer-service form, opened from a previous order's detail; then put on the main screen as
 * that page does: a photo taken and one picked from the gallery, one deleted, the report sent as multipart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerServiceTest {

    /** FileProvider keeps the folders it first read for each authority; each test has a data folder of its own. */
    @Before
    @After
    public void forgetTheFileProvidersFolders() throws Exception {
        // FileProvider's private static sCache is reached by reflection; clearing it makes the
        // provider resolve its folders again against the current test's data folder.
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
    }

    @After
    public void endTheApp() {
        // clearCSData empties the static pool that holds the form's photos and refModelNo, so the
        // next test starts with no photos.
        ProfileTest.endTheApp();
        CustomerServiceContentPool.clearCSData();
    }

    static Fragment_CustomerService showForm(ProductListActivity activity) {
        Fragment_CustomerService form = new Fragment_CustomerService();
        // commitNow attaches the form at once, so getView is usable as soon as this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, form).commitNow();
        return form;
    }

    /** Sends the form with this description; answers how many reports the server held before. */
    static int send(Fragment_CustomerService form, String description) {
        ((EditText) form.getView().findViewById(R.id.et_describe)).setText(description);
        // The count is taken before the click, so callers can wait until REPORTS grows past it.
        int sent = OblenorProfileApi.REPORTS.size();
        form.getView().findViewById(R.id.bt_submit).performClick();
        // Runs the main-looper tasks due within the next 300 ms so the form can act on the click
        // before the caller waits.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        return sent;
    }

    /** The gallery the form opens answers with a picture of its own, which the form then shows. */
    static void pickFromGallery(ProductListActivity activity, Fragment_CustomerService form, int number) throws Exception {
        form.getView().findViewById(R.id.iv_getphotofromgallery).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        // The intent is taken from the shadow so the result can later be delivered to this same
        // request.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/" + number);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A 40 by 30 JPEG at quality 90 is registered as the content behind that URI, so the form
        // reads real image bytes when it opens it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        // The expected count is the pool's FileList size plus one, taken before the result is
        // delivered.
        shows(form, CustomerServiceContentPool.FileList.size() + 1,
                () -> shadow.receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(picture)));
    }

    /** The camera the form opens writes a picture of its own to the content link it is given. */
    static void takePhoto(ProductListActivity activity, Fragment_CustomerService form) throws Exception {
        form.getView().findViewById(R.id.iv_takephoto).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must be given a content URI to write to and be granted write permission for
        // it; the test then writes the picture there itself.
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // try-with-resources closes the stream, so the whole JPEG is written before the camera
        // result is delivered.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data intent, so the form has to find the picture at the
        // EXTRA_OUTPUT URI it handed out.
        shows(form, CustomerServiceContentPool.FileList.size() + 1, () -> shadow.receiveResult(camera, android.app.Activity.RESULT_OK, null));
    }

    /** Once the picture arrives, the form shows its photos as thumbnails in place of "No photo". */
    static void shows(Fragment_CustomerService form, int photos, Runnable arrives) throws Exception {
        // The thumbnails can appear after the result, so the wait checks the grid is shown, has
        // exactly the expected children and that the last one has a drawable.
        arrives.run();
        GridView grid = form.getView().findViewById(R.id.gv_photo);
        ProductListActivityTest.until(() -> grid.isShown() && grid.getChildCount() == photos
                && ((android.widget.ImageView) grid.getChildAt(photos - 1)).getDrawable() != null);
        assertEquals(photos, grid.getChildCount());
        // With photos present, the no-photo placeholder must be GONE.
        assertEquals(android.view.View.GONE, form.getView().findViewById(R.id.iv_no_photo).getVisibility());
        assertTrue(((android.widget.ImageView) grid.getChildAt(photos - 1)).getDrawable() != null);
    }

    @Test
    public void anOrdersDetailOpensTheFormAboutTheOrder() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        // Opens the previous orders page from the drawer, then waits until its list has an
        // adapter.
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_PREV_ORDER, Manager_Page.INDEX_PREV_ORDER);
        ProductListActivityTest.until(() -> activity.findViewById(R.id.listview_historylist) != null
                && ((ListView) activity.findViewById(R.id.listview_historylist)).getAdapter() != null);
        ListView orders = activity.findViewById(R.id.listview_historylist);
        // Opens the detail of the first order.
        orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
        ProductListActivityTest.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_PreviousOrderDetail);

        // tv_add_comment opens the form, and idling the looper lets the fragment change take
        // effect before it is checked.
        activity.findViewById(R.id.tv_add_comment).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_CustomerService);
        assertEquals(Manager_Page.INDEX_CUSTOMER_SERVICES, Manager_Page.getCurrentPage());
        // The subject is filled in from the first previous order's summary id.
        assertEquals("Enquiry about " + PreviousOrder.previousOrderList.get(0).getSummaryId(),
                ((EditText) activity.findViewById(R.id.et_object)).getText().toString());
        ScreenPrinter.show(activity, "oblenor-cs-form");
    }

    @Test
    public void aReportWithTwoPhotosOneDeletedIsSentAndConfirmed() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        CustomerServiceContentPool.clearCSData();
        // refModelNo is set before the form is shown, so the subject sent below becomes "Enquiry
        // about O10001".
        CustomerServiceContentPool.refModelNo = "O10001";
        Fragment_CustomerService form = showForm(activity);
        // A camera photo first, then gallery picture 2, leaves two photos in the grid.
        takePhoto(activity, form);
        pickFromGallery(activity, form, 2);

        // the form shows its two photos; the first is deleted
        GridView photos = form.getView().findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
        // Tapping a photo opens an alert asking to delete it; idling shows the alert, and after
        // the positive button a second idle lets the grid drop the photo.
        photos.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, photos.getAdapter().getCount());

        int sent = send(form, "The parcel arrived damaged.");
        ProductListActivityTest.until(() -> OblenorProfileApi.REPORTS.size() > sent);
        // the answer is shown half a second later
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        JsonObject report = OblenorProfileApi.REPORTS.get(OblenorProfileApi.REPORTS.size() - 1);
        assertEquals("Enquiry about O10001", report.get("Subject").getAsString());
        assertEquals("The parcel arrived damaged.", report.get("Content").getAsString());
        // The remaining photo keeps the name it was given as the second photo added,
        // cs_photo_1.jpg, rather than being renumbered after the first was deleted.
        assertEquals("[\"cs_photo_1.jpg\"]", report.getAsJsonArray("photos").toString());
        // member_id and Email come from the member signed in by signedInMainScreen.
        assertEquals("M0001", report.get("member_id").getAsString());
        assertEquals("amy.chan@example.com", report.get("Email").getAsString());
        // The toast quotes the ReportId recorded with the report.
        assertEquals("Your report " + report.get("ReportId").getAsString() + " has been sent.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_CSConfirm);
        ScreenPrinter.show(activity, "oblenor-cs-confirm");
    }

    @Test
    public void leavingTheFormWhileTheReportIsSentEndsTheLoading() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        CustomerServiceContentPool.clearCSData();
        Fragment_CustomerService form = showForm(activity);
        int sent = send(form, "Where is my parcel?");
        ProductListActivityTest.until(() -> OblenorProfileApi.REPORTS.size() > sent);
        Thread.sleep(200);

        // the user opens another page before the answer is shown half a second later
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_TOP, Manager_Page.INDEX_TOP);
        ShadowLooper.idleMainLooper();
        assertFalse(form.isAdded());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertTrue(com.oblenor.android.lorrevo.function.LoadingDialog.daloading == null
                || !com.oblenor.android.lorrevo.function.LoadingDialog.daloading.isShowing());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_CSConfirm);
    }

    @Test
    public void aReportTheServerRefusesEndsTheLoadingAndSaysSo() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        CustomerServiceContentPool.clearCSData();
        Fragment_CustomerService form = showForm(activity);
        // blanks only: the form sends it, the server asks for a description
        int sent = send(form, "   ");
        ProductListActivityTest.until(() -> activity.getString(R.string.fail_alert).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(activity.getString(R.string.fail_alert), ShadowToast.getTextOfLatestToast());
        assertTrue(com.oblenor.android.lorrevo.function.LoadingDialog.daloading == null);
        assertEquals(sent, OblenorProfileApi.REPORTS.size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Fragment_CustomerService);
    }

    @Test
    public void aCancelledCameraHoldsNoPhoto() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        CustomerServiceContentPool.clearCSData();
        Fragment_CustomerService form = showForm(activity);
        form.getView().findViewById(R.id.iv_takephoto).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        // The first camera request is cancelled; a gallery picture and a second camera photo
        // follow, and a count of 2 shows that the cancelled shot added no photo.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        pickFromGallery(activity, form, 3);
        takePhoto(activity, form);
        assertEquals(2, ((GridView) form.getView().findViewById(R.id.gv_photo)).getAdapter().getCount());

        int sent = send(form, "Two photos of the parcel.");
        ProductListActivityTest.until(() -> OblenorProfileApi.REPORTS.size() > sent);
        // The photos are numbered from 0 in the order added, and the cancelled shot took no
        // number.
        assertEquals("[\"cs_photo_0.jpg\",\"cs_photo_1.jpg\"]",
                OblenorProfileApi.REPORTS.get(OblenorProfileApi.REPORTS.size() - 1).getAsJsonArray("photos").toString());
    }

    @Test
    public void anEmptyDescriptionIsRefused() throws Exception {
        // No sign-in is needed here, because the empty description is refused before anything is
        // sent.
        ProductListActivity activity = ProductListActivityTest.open();
        CustomerServiceContentPool.clearCSData();
        int sent = OblenorProfileApi.REPORTS.size();
        Fragment_CustomerService form = showForm(activity);
        form.getView().findViewById(R.id.bt_submit).performClick();

        // The itemsIsMissing toast shows at once, and after a further second of looper time
        // REPORTS still holds the same count.
        assertEquals(activity.getString(R.string.itemsIsMissing), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(sent, OblenorProfileApi.REPORTS.size());
    }
}
