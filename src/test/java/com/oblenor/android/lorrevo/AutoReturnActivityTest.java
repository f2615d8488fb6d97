package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Links into the app (AutoReturnActivity): a product, a category's list, or the login screen when the app isn't open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AutoReturnActivityTest {


    /** The main screen open (as its manifest entry themes it), then the link followed and the main screen back. */
    static ProductListActivity follow(String link) throws InterruptedException {
        AutoReturnActivity.autoReturnParam = null;
        // the main screen's hot list is in before the link's list, whose items it would otherwise
        // join (the list is a static the loading task appends to)
        ActivityController<ProductListActivity> main = ProductListActivityTest.started();
        Robolectric.buildActivity(AutoReturnActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        assertEquals(ProductListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        main.pause().resume();
        return main.get();
    }

    @Test
    public void aProductLinkOpensTheProduct() throws Exception {
        Fragment_ProductDetailPage.product = null;
        ProductListActivity main = follow("oblenor://productDetail?pcode=P3001&en_US=Lipstick");
        ProductListActivityTest.until(() -> Fragment_ProductDetailPage.product != null);

        assertEquals("Rosé Studio Matte Lipstick Ruby", ((TextView) main.findViewById(R.id.f_name)).getText().toString());
    }

    @Test
    public void aCategoryLinkOpensItsList() throws Exception {
        ProductListActivity main = follow("oblenor://productList?listName=category&id=C21");
        String vitamins = "[VitaPlus Vitamin C 1000mg, VitaPlus Multivitamin Gummies]";
        ProductListActivityTest.until(() -> "cat_C21".equals(Fragment_DLProductList.currentListName)
                && vitamins.equals(ProductListActivityTest.gridRows(main).toString()));

        assertEquals(vitamins, ProductListActivityTest.gridRows(main).toString());
    }

    @Test
    public void aLinkWhileTheAppIsClosedGoesToTheLogin() {
        ProductListActivity.isActivityExisted = false;
        Robolectric.buildActivity(AutoReturnActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("oblenor://productDetail?pcode=P3001"))).setup();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("P3001", AutoReturnActivity.autoReturnParam.getpCode());
    }

    @Test
    public void thePasswordResetEmailsLinkVerifiesItsCodeWhileTheMainScreenIsOpen() throws Exception {
        mainScreenThroughTheLoading();
        // Ben's password as the data file has it (an earlier test may have reset it)
        StandInServer.start().shop.memberByEmail("ben.wong@example.com").addProperty("password", "Secret123");
        // a wrong code is refused
        LoginActivity login = emailLink("wrong");
        LoginActivityTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Incorrect verification code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the right one: the new password is asked for, and then signs in
        login = emailLink(StandInServer.start().shop.issueOtp("ben.wong@example.com", "password reset"));
        LoginActivityTest.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cp_pw) != null);
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.cp_pw)).setText("NewSecret9");
        ((EditText) change.findViewById(R.id.cp_confirm_pw)).setText("NewSecret9");
        change.findViewById(R.id.da_enter_btn).performClick();
        LoginActivityTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Your password has been changed.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(GetJSON.getJsonObject(StandInServer.start().url()
                + "/oblenor/auth/login?email=ben.wong@example.com&password=Secret123").getBoolean("success"));
        login.findViewById(R.id.button1).performClick();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText("ben.wong@example.com");
        ((EditText) login.findViewById(R.id.ed_login_password)).setText("NewSecret9");
        login.findViewById(R.id.cf_login).performClick();
        LoginActivityTest.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(UpdatingAppActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ben.wong@example.com", Member.email);
    }

    /** A later start, as the program runs it: the login screen skipped, the loading screen opens the main screen. */
    static ProductListActivity mainScreenThroughTheLoading() throws Exception {
        StandInServer.start();
        // a new process, on a start after the first (no quick guide)
        Manager_Page.resetLoginParams();
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_QUICK_GUIDE", 0).edit().putBoolean("IS_FIRST_RUN", false).commit();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.button3).performClick();
        LoginActivityTest.until(UpdatingAppActivityTest::mainScreenOpened);
        Intent loading = UpdatingAppActivityTest.nextScreen();
        assertEquals(UpdatingAppActivity.class.getName(), loading.getComponent().getClassName());
        ActivityController<UpdatingAppActivity> controller = Robolectric.buildActivity(UpdatingAppActivity.class, loading);
        controller.get().setTheme(R.style.Theme_Oblenor);
        controller.setup();
        // it starts loading 1.2 s after it opens
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        ProductListActivityTest.until(UpdatingAppActivityTest::mainScreenOpened);
        assertEquals(ProductListActivity.class.getName(), UpdatingAppActivityTest.nextScreen().getComponent().getClassName());
        // the loading's time, as the main screen's onPause stamps it (with none its onResume loads again)
        RuntimeEnvironment.getApplication().getSharedPreferences("LorrevoShopping", 0).edit()
                .putLong("IdleTimeStamp", System.currentTimeMillis()).commit();
        return ProductListActivityTest.open();
    }

    /** The password-reset e-mail's link with the code followed: the login screen it opens. */
    static LoginActivity emailLink(String code) {
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(AutoReturnActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("oblenor://emailVerify?email=ben.wong@example.com&verifycode=" + code))).setup();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }
}
