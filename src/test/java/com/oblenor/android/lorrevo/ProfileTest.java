/*
 * Robolectric tests that sign in through ShoppingCartTest's helper, open the profile page from the
 * side menu and check what it shows against the server's answers. The page covers the name edit,
 * the address page, the MoneyBack card login and the cropped profile photo. openProfile and
 * moneyBackPage are shared by every test: the first clicks the menu row and advances the main
 * looper to the filled pager, the second turns that pager to its card page. Answers that come back
 * on other threads are awaited with ProductListActivityTest.until. endTheApp clears static dialog
 * and activity flags that would otherwise outlive each test's activity.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_Profile;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.moneyback.MoneyBack;
import com.oblenor.android.lorrevo.object.Member;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import starts.ScreenPrinter;

/** The profile page from the left menu: the member's details, a field changed, the MoneyBack card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Runs after every test, failed ones too, so the next test never starts with this one's
     * dialogs or flags.
     */
    @After
    public void tearDown() {
        endTheApp();
    }

    /**
     * The app's process ends with the test: its dialogs close (a later test would dismiss them
     * from a looper that is gone) and the main screen no longer counts as existing (LoginActivity
     * would finish at once).
     */
    static void endTheApp() {
        // An IllegalStateException from either dismiss skips the rest of the try, which is why
        // daloading is cleared after it rather than inside it.
        try {
            com.oblenor.android.lorrevo.managers.Manager_Dialog.dismissAllDialog();
            if (com.oblenor.android.lorrevo.function.LoadingDialog.daloading != null) {
                com.oblenor.android.lorrevo.function.LoadingDialog.daloading.dismiss();
            }
        } catch (IllegalStateException alreadyGone) {
            // a dialog of an earlier test's window
        }
        // The empty-name test waits for this field to become null, so a value left over from an
        // earlier test would end that wait at once.
        com.oblenor.android.lorrevo.function.LoadingDialog.daloading = null;
        ProductListActivity.isActivityExisted = false;
        // Runs what the dismiss calls posted while this test's looper is still there.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Signed in, the profile row opens the page; its pager is filled half a second later. */
    static View openProfile(ProductListActivity activity) throws Exception {
        // The row's position and id are both the profile index, and the clicked view can be null.
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_PROFILE, Manager_Page.INDEX_PROFILE);
        // Advancing 600 ms moves past the half-second delay before the pager is filled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The cast throws if content_frame holds any page other than the profile.
        Fragment_Profile page = (Fragment_Profile) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return page.getView();
    }

    /** The pager's third page, the MoneyBack card. */
    static View moneyBackPage(View profile) {
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) profile.findViewById(R.id.pager_container)).getChildAt(0);
        // Index 2 is the third page, and false skips the scroll animation, so a single looper idle
        // is enough to lay it out.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // The parent is returned rather than the login view itself, because the card tests also
        // look up moneyback_info_rl and qr_lo under it.
        return (View) pager.findViewById(R.id.moneyback_login).getParent();
    }

    @Test
    public void theMembersNameIsShownAndChanged() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        View profile = openProfile(activity);
        TextView name = profile.findViewById(R.id.fragment_profile_tv_profile_name);
        // Both values come from the sign-in's member data, before anything is edited.
        assertEquals("Amy", name.getText().toString());
        assertEquals("amy.chan@example.com", ((TextView) profile.findViewById(R.id.fragment_profile_tv_profile_email)).getText().toString());

        // Clicking the name row opens the change dialog, and getLatestDialog picks the one shown
        // most recently.
        profile.findViewById(R.id.profile_fragment_profile_rl_profile_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.da_change_profile_ed_value)).setText("Amy Chan Siu Ming");
        dialog.findViewById(R.id.da_change_profile_btn_confirm).performClick();
        // The new name is sent to the server first, so the text changes only once its answer
        // arrives.
        ProductListActivityTest.until(() -> name.getText().toString().equals("Amy Chan Siu Ming"));

        // ScreenPrinter.show gathers the texts on screen under the given name.
        List<String> texts = ScreenPrinter.show(activity, "oblenor-profile");
        assertTrue(texts.toString(), texts.contains("Amy Chan Siu Ming"));
        assertTrue(!dialog.isShowing());
    }

    /** An empty name is refused by the server: the name stays and the loading dialog ends. */
    @Test
    public void anEmptyNameIsRefusedAndThePageIsFreed() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        View profile = openProfile(activity);
        TextView name = profile.findViewById(R.id.fragment_profile_tv_profile_name);
        // The name is kept so the refused change can be compared against it.
        String before = name.getText().toString();

        profile.findViewById(R.id.profile_fragment_profile_rl_profile_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.da_change_profile_ed_value)).setText("");
        dialog.findViewById(R.id.da_change_profile_btn_confirm).performClick();
        // The loading dialog field returning to null marks the end of the server round trip,
        // whatever the answer was.
        ProductListActivityTest.until(() -> com.oblenor.android.lorrevo.function.LoadingDialog.daloading == null);

        assertNull(com.oblenor.android.lorrevo.function.LoadingDialog.daloading);
        // The refused change leaves the label as it was.
        assertEquals(before, name.getText().toString());
    }

    /** The profile reads the member from the server: its address on the address page, its card as the QR code. */
    @Test
    public void theAddressAndTheMembersQrCodeAreShown() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        // Both member fields are emptied first, so the wait below can only pass on what this
        // profile opening reads from the server.
        Member.addr = new java.util.ArrayList<>();
        Member.lorrevo_id = "";
        View profile = openProfile(activity);
        ProductListActivityTest.until(() -> Member.addr.size() == 1);

        ViewPager pager = (ViewPager) ((android.view.ViewGroup) profile.findViewById(R.id.pager_container)).getChildAt(0);
        // Index 1 is the address page.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        List<String> texts = ScreenPrinter.show(activity, "oblenor-profile-addresses");
        assertTrue(texts.toString(), texts.contains("Flat B 12/F Block 2 8 Harbour Road Harbour View  Wan Chai HK"));

        View card = moneyBackPage(profile);
        assertEquals(View.VISIBLE, card.findViewById(R.id.qr_lo).getVisibility());
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) card.findViewById(R.id.moneyback_login_top_qr_iv)).getDrawable()).getBitmap();
        // getPixels fills the array row by row, using the width as the stride, and
        // RGBLuminanceSource expects exactly that layout.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white, and decode throws if it finds
        // no QR code, which fails the test.
        assertEquals("9928801000000011", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void theMoneyBackCardLogsInAndShowsItsPoints() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        View card = moneyBackPage(openProfile(activity));
        // Emptied so that the size check below counts only the entries from this login.
        MoneyBack.moneyBackList.clear();
        ((EditText) card.findViewById(R.id.moneyback_login_ed)).setText("8801000000011");
        ((EditText) card.findViewById(R.id.moneyback_login_pw_ed)).setText("Passw0rd1");
        card.findViewById(R.id.moneyback_login_bt).performClick();
        // The info panel becoming visible is the sign that the login answer has been handled.
        ProductListActivityTest.until(() -> card.findViewById(R.id.moneyback_info_rl).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, card.findViewById(R.id.moneyback_login).getVisibility());
        List<String> texts = ScreenPrinter.show(activity, "oblenor-profile-moneyback");
        // The member's name and points sit in one text, split by a newline.
        assertTrue(texts.toString(), texts.contains("Amy Chan\n1250 points") && texts.contains("Show QR code"));
        assertEquals(2, MoneyBack.moneyBackList.size());
        // Entries keep the order of the server's answer, so the first place is checked.
        assertEquals("Central Queen's Road", MoneyBack.moneyBackList.get(0).getPlace());
    }

    @Test
    public void aWrongCardPasswordIsRefused() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        View card = moneyBackPage(openProfile(activity));
        // Earlier dialogs are forgotten, so the wait below sees only dialogs shown after this
        // click.
        ShadowDialog.reset();
        ((EditText) card.findViewById(R.id.moneyback_login_ed)).setText("8801000000011");
        ((EditText) card.findViewById(R.id.moneyback_login_pw_ed)).setText("wrong");
        card.findViewById(R.id.moneyback_login_bt).performClick();
        // The loading dialog is itself a dialog, so it is excluded and the wait ends on the
        // refusal message.
        ProductListActivityTest.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != com.oblenor.android.lorrevo.function.LoadingDialog.daloading);

        assertEquals(View.VISIBLE, card.findViewById(R.id.moneyback_login).getVisibility());
        // The refused login leaves the form in place and the info panel hidden.
        assertEquals(View.GONE, card.findViewById(R.id.moneyback_info_rl).getVisibility());
    }

    @Test
    public void aPhotoTakenForTheProfileComesBackCroppedSquare() throws Exception {
        ProductListActivity activity = ShoppingCartTest.signedInMainScreen();
        View profile = openProfile(activity);
        profile.findViewById(R.id.iv_profilepic).performClick();
        // Clicking the photo offers a list of choices, and item 0 is the one that starts the
        // camera intent checked below.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // the camera answers with its picture
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        android.content.Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The returned "data" extra is an 80 by 60 bitmap.
        shadow.receiveResult(camera, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("data", android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();

        List<String> texts = ScreenPrinter.show(activity, "oblenor-profile-crop");
        assertTrue(texts.toString(), texts.containsAll(List.of("Rotate left", "Rotate right", "Confirm")));
        // Confirming ends the crop, with the rotation left unchanged.
        activity.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // the crop screen is gone; the profile shows the cut-out square
        assertEquals(null, activity.findViewById(R.id.crop_image_view));
        android.graphics.Bitmap photo = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) profile.findViewById(R.id.iv_profilepic)).getDrawable()).getBitmap();
        // The square's side is the shorter side of the 80 by 60 picture, which is 60.
        assertEquals(60, photo.getWidth());
        assertEquals(60, photo.getHeight());
    }
}
