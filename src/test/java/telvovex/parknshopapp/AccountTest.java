/*
 * Runs the app's account screens against StandInServer. Each test launches the single activity
 * past its splash, opens a screen by adding its fragment, types into its fields and taps its
 * buttons. It then reads the dialog the screen shows and checks the server's shop for the members,
 * codes and messages the flow should have left. The helpers keep a fixed order: click idles the
 * main looper after the tap, dialog waits for the newest dialog fragment, and dismiss closes it so
 * that the next dialog read finds a new one. Members made here get fresh e-mails and mobiles, so
 * no two registrations clash.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Account.DownLoadMoneyBackAppFragment;
import telvovex.parknshopapp.Fragment.Account.EmailVerificationFragment;
import telvovex.parknshopapp.Fragment.Account.ForgetPasswordFragment;
import telvovex.parknshopapp.Fragment.Account.ForgetRegisteredEmailFragment;
import telvovex.parknshopapp.Fragment.Account.LoginFragment;
import telvovex.parknshopapp.Fragment.Account.NewWatsonFAQFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterWithoutMoneyBackCardPersonalInfoFragment;
import telvovex.parknshopapp.Fragment.Account.RegistrationConfirmationFragment;
import telvovex.parknshopapp.Fragment.Account.ResetPwdFragment;
import telvovex.parknshopapp.Fragment.Account.SMSVerificationFragment;
import telvovex.parknshopapp.Fragment.Account.UpdateProfileSMSVerificationFragment;
import telvovex.parknshopapp.Fragment.Contacts.ContactUsFragment;
import telvovex.parknshopapp.Fragment.Contacts.CustomerServiceAboutFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberProfileFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Settings.SettingNotificationsFragment;
import telvovex.parknshopapp.Fragment.Settings.SettingTNCFragment;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.View.ProfileItem;

/** Registration, login, verification codes, password reset, contacts and settings of the native shop app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountTest {
    /**
     * Counts registrations in this run; together with nanoTime it keeps every generated e-mail
     * different.
     */
    static int serial;

    @Before
    public void startServer() {
        // Runs before each test; the tests also call start() again to reach its shop.
        StandInServer.start();
    }

    static OneActivity launch() throws InterruptedException {
        // finishSplash takes the activity past its splash screen, so the screens the tests open
        // are not covered by it.
        OneActivity activity = StartTest.launch(null);
        StartTest.finishSplash(activity);
        return activity;
    }

    static <T extends Fragment> T open(OneActivity activity, T screen) {
        // Idling the main looper commits the fragment transaction and creates its view, which
        // callers read straight after through getView.
        activity.addFragment(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The message of the dialog the screen shows last, once it is up. */
    static String dialog(OneActivity activity) throws InterruptedException {
        // The dialog usually follows a server answer, so it is polled for instead of being read at
        // once.
        StartTest.waitFor(() -> lastDialog(activity) != null);
        return lastDialog(activity).message;
    }

    static SimpleConfirmDialogFragment lastDialog(OneActivity activity) {
        // Keeps the last dialog fragment in the manager's list and returns null when there is
        // none, which the reset flow asserts.
        SimpleConfirmDialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleConfirmDialogFragment) {
                last = (SimpleConfirmDialogFragment) f;
            }
        }
        return last;
    }

    /** A member of the app's address and security question, which each profile change keeps. */
    static void addressAndSecurityQuestion(MemberProfileFragment profile) {
        // Each of these five items gets "8" and the picker gets a question, so the profile check
        // stops listing them as missing.
        for (int id : new int[] {R.id.house_no_blk_no, R.id.street_name, R.id.unit_no, R.id.postcode, R.id.security_answer}) {
            ((ProfileItem) profile.getView().findViewById(id)).setText("8");
        }
        ((MemberZoneItemPicker) profile.getView().findViewById(R.id.security_question_picker)).setItem("The name of your first pet?");
    }

    static void dismiss(OneActivity activity) {
        SimpleConfirmDialogFragment d = lastDialog(activity);
        // The confirm tap normally closes the dialog; isAdded tells whether it is still up.
        click(d.confirmButton);
        if (d.isAdded()) {
            // a tap that came while the button's debouncing still held the last one
            d.dismissAllowingStateLoss();
        }
        // Runs the removal now, so lastDialog cannot return this dialog again while the next one
        // is awaited.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * A tap, then the main looper's queue: ButterKnife's click listener takes no other click until
     * the runnable it posts has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the field's text directly; no focus change or key event is sent.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String lastCode(String to) {
        // The code in the newest outbox message for that address; mobiles are addressed as 852
        // followed by the number.
        return StandInServer.start().shop.lastMessage(to).get("code").getAsString();
    }

    /**
     * A new member through the without-card screen: its first step (the e-mail and password form)
     * has kept them in RegisterFormStore as it does before opening this screen.
     */
    static String register(OneActivity activity, String mobile) throws InterruptedException {
        // For example, the third registration of a run yields member3- followed by the current
        // nanoTime.
        String email = "member" + (++serial) + "-" + System.nanoTime() + "@example.com";
        RegisterForm form = new RegisterForm();
        form.setEmail(email);
        form.setPwd("Secret123");
        form.setMobileCountryCode("+852");
        // Secret123, stored here, is the password the login helpers later sign in with.
        RegisterFormStore.save(form);
        RegisterWithoutMoneyBackCardPersonalInfoFragment screen = open(activity, new RegisterWithoutMoneyBackCardPersonalInfoFragment());
        type(screen.getView(), R.id.edtFirstName, "Ka Yan");
        type(screen.getView(), R.id.edtLastName, "Wong");
        type(screen.getView(), R.id.edtPhoneNo, mobile);
        click(screen.getView().findViewById(R.id.btnContinue));
        // Success shows this dialog, and dismissing it leaves the activity on the home screen, as
        // the first test checks.
        assertEquals("Thank you for registering. Your account is ready.", dialog(activity));
        dismiss(activity);
        return email;
    }

    static String mobile() {
        // An 8-digit number starting with 6: microseconds modulo 10^7, zero-padded to seven
        // digits; 123456789012 microseconds give 66789012.
        return String.format("6%07d", (System.nanoTime() / 1000) % 10000000);
    }

    @Test
    public void twoMembersRegisteredWithoutACardAreTwoAccountsAndAnEmptyNameIsRefused() throws Exception {
        OneActivity activity = launch();
        int before = StandInServer.start().shop.members.size();
        RegisterWithoutMoneyBackCardPersonalInfoFragment screen = open(activity, new RegisterWithoutMoneyBackCardPersonalInfoFragment());
        // Continue with every field empty must be refused, and no member may be added.
        click(screen.getView().findViewById(R.id.btnContinue));
        assertEquals("Please enter your first name.", dialog(activity));
        dismiss(activity);
        assertEquals(before, StandInServer.start().shop.members.size());

        // Two different mobiles and e-mails give two new members, each one found by its e-mail.
        String first = register(activity, mobile());
        String second = register(activity, mobile());
        assertEquals(before + 2, StandInServer.start().shop.members.size());
        assertNotNull(StandInServer.start().shop.memberByEmail(first));
        assertNotNull(StandInServer.start().shop.memberByEmail(second));
        // Dismissing the last success dialog has left the app on its home screen.
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void anAlreadyRegisteredMobileIsRefusedWithTheAppsMessage() throws Exception {
        OneActivity activity = launch();
        String mobile = mobile();
        register(activity, mobile);
        RegisterForm form = new RegisterForm();
        form.setEmail("other-" + System.nanoTime() + "@example.com");
        form.setPwd("Secret123");
        form.setMobileCountryCode("+852");
        RegisterFormStore.save(form);
        RegisterWithoutMoneyBackCardPersonalInfoFragment screen = open(activity, new RegisterWithoutMoneyBackCardPersonalInfoFragment());
        type(screen.getView(), R.id.edtFirstName, "Ka Yan");
        type(screen.getView(), R.id.edtLastName, "Wong");
        // The mobile of the member registered above, this time with a fresh e-mail.
        type(screen.getView(), R.id.edtPhoneNo, mobile);
        click(screen.getView().findViewById(R.id.btnContinue));
        // The message keeps the trailing newline the app's text carries.
        assertEquals("This mobile number is already registered.\n", dialog(activity));
    }

    @Test
    public void loginWithTheRightPasswordGoesHomeAndAWrongOneShowsTheServersMessage() throws Exception {
        OneActivity activity = launch();
        String email = register(activity, mobile());
        LoginFragment login = open(activity, new LoginFragment());
        type(login.getView(), R.id.edtEmail, email);
        type(login.getView(), R.id.edtPassword, "Wrong123");
        click(login.getView().findViewById(R.id.btnLogin));
        // A fresh member's first wrong password leaves 4 tries, and the app shows the server's
        // text in its dialog.
        assertEquals("Incorrect e-mail or password. 4 attempt(s) left.", dialog(activity));
        assertFalse(AppConfig2.isLoggedIn);
        dismiss(activity);

        type(login.getView(), R.id.edtPassword, "Secret123");
        click(login.getView().findViewById(R.id.btnLogin));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof HomeFragment);
        // The login stores a token under "token" in Hawk, and the server maps that token back to
        // this member's e-mail.
        assertTrue(AppConfig2.isLoggedIn);
        assertEquals(email, StandInServer.start().shop.memberForToken(Hawk.get("token")).get("email").getAsString());
    }

    /** Taps the "send again" link of a verification screen once the five minutes before a resend are over. */
    static void sendAgain(TextView link) {
        // Advances the main looper's clock by five minutes, so the resend countdown is over before
        // the link is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Spannable text = (Spannable) link.getText();
        // A click on the TextView itself would not reach the span, so the first ClickableSpan is
        // clicked directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSmsCodeIsCheckedAndCanBeSentAgain() throws Exception {
        OneActivity activity = launch();
        String mobile = mobile();
        register(activity, mobile);
        SMSVerificationFragment sms = new SMSVerificationFragment(mobile, "", 0);
        // postCode is the prefix shown before the masked number.
        sms.postCode = "+852";
        open(activity, sms);
        // Only the last four digits stay visible: mobile 66789012 shows as "+852 **** 9012".
        assertEquals("+852 **** " + mobile.substring(4), ((TextView) sms.getView().findViewById(R.id.mobilePhone)).getText().toString());

        // Picks a code that surely differs from the one sent.
        type(sms.getView(), R.id.ver_code, "000000".equals(lastCode("852" + mobile)) ? "111111" : "000000");
        click(sms.getView().findViewById(R.id.submit));
        assertEquals("The verification code is incorrect. Please try again.", dialog(activity));
        dismiss(activity);

        String old = lastCode("852" + mobile);
        RegisterForm form = RegisterFormStore.get();
        // register never put the mobile into the stored form, so it is set here before the resend.
        form.setMobile(mobile);
        RegisterFormStore.save(form);
        sendAgain((TextView) sms.getView().findViewById(R.id.textView));
        assertEquals("A new verification code has been sent.", dialog(activity));
        dismiss(activity);
        // Two messages to this number: the code sent at registration and the one sent again.
        assertEquals(2, StandInServer.start().shop.outbox.stream().filter(m -> m.get("to").getAsString().equals("852" + mobile)).count());

        // The newest code is accepted, and the server then marks the member verified.
        type(sms.getView(), R.id.ver_code, lastCode("852" + mobile));
        click(sms.getView().findViewById(R.id.submit));
        assertEquals("Thank you for registering. Your account is ready.", dialog(activity));
        assertTrue(StandInServer.start().shop.memberByMobile(mobile).get("verified").getAsBoolean());
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreenThroughACodeByEMail() throws Exception {
        OneActivity activity = launch();
        String email = register(activity, mobile());
        LoginFragment login = open(activity, new LoginFragment());
        // The login screen's forgot-password button opens ForgetPasswordFragment itself, so the
        // test waits for it instead of adding it.
        click(login.getView().findViewById(R.id.btnForgetPassword));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ForgetPasswordFragment);
        ForgetPasswordFragment forgot = (ForgetPasswordFragment) activity.getCurrentFragment();
        click(forgot.getView().findViewById(R.id.btnSend));
        // An empty e-mail is refused as invalid, and an unknown one as unregistered.
        assertEquals("Please enter a valid e-mail.", dialog(activity));
        dismiss(activity);
        type(forgot.getView(), R.id.edtEmail, "nobody-" + System.nanoTime() + "@example.com");
        click(forgot.getView().findViewById(R.id.btnSend));
        assertEquals("This e-mail is not registered.", dialog(activity));
        dismiss(activity);

        type(forgot.getView(), R.id.edtEmail, email);
        click(forgot.getView().findViewById(R.id.btnSend));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof EmailVerificationFragment);
        EmailVerificationFragment verify = (EmailVerificationFragment) activity.getCurrentFragment();
        click(verify.getView().findViewById(R.id.submit));
        assertEquals("Please enter the verification code.", dialog(activity));
        dismiss(activity);
        // The code the server mailed to this e-mail, read from its outbox.
        type(verify.getView(), R.id.ver_code, lastCode(email));
        click(verify.getView().findViewById(R.id.submit));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ResetPwdFragment);
        // the code check leaves the reset screen to itself: no message yet
        assertEquals(null, lastDialog(activity));

        ResetPwdFragment reset = (ResetPwdFragment) activity.getCurrentFragment();
        click(reset.getView().findViewById(R.id.btnSend));
        assertEquals("Please enter a new password.", dialog(activity));
        dismiss(activity);
        // A password that matches its confirmation but is too weak is refused with the password
        // rule.
        type(reset.getView(), R.id.new_pwd, "weak");
        type(reset.getView(), R.id.confirm_pwd, "weak");
        click(reset.getView().findViewById(R.id.btnSend));
        assertEquals("The password must have 8 to 20 letters and digits, with an upper-case letter, a lower-case letter and a digit.", dialog(activity));
        dismiss(activity);

        type(reset.getView(), R.id.new_pwd, "Renewed456");
        type(reset.getView(), R.id.confirm_pwd, "Renewed456");
        click(reset.getView().findViewById(R.id.btnSend));
        assertEquals("Your password has been reset. Please log in with your new password.", dialog(activity));
        dismiss(activity);

        login = CatalogTest.shown(activity, LoginFragment.class); // the reset ends on the log-in page
        type(login.getView(), R.id.edtEmail, email);
        type(login.getView(), R.id.edtPassword, "Secret123");
        click(login.getView().findViewById(R.id.btnLogin));
        // The old password no longer works; this first wrong attempt leaves 4.
        assertEquals("Incorrect e-mail or password. 4 attempt(s) left.", dialog(activity));
        dismiss(activity);
        type(login.getView(), R.id.edtPassword, "Renewed456");
        click(login.getView().findViewById(R.id.btnLogin));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof HomeFragment);
        // The new password signs in, and the stored token belongs to this member.
        assertEquals(email, StandInServer.start().shop.memberForToken(Hawk.get("token")).get("email").getAsString());
    }

    @Test
    public void theContactPageCallsAndMailsTheHeadOffice() throws Exception {
        OneActivity activity = launch();
        ContactUsFragment contact = open(activity, new ContactUsFragment());
        // The office details come from the server, so the test waits until the phone number is
        // shown.
        StartTest.waitFor(() -> ((TextView) contact.getView().findViewById(R.id.txtTel)).length() > 0);
        assertEquals("Central Queen's Road", ((TextView) contact.getView().findViewById(R.id.txtTitle)).getText().toString());

        click(contact.getView().findViewById(R.id.rl_call));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call button opens the dialler with the office number; it does not place the call.
        assertEquals("tel:21100001", call.getData().toString());

        click(contact.getView().findViewById(R.id.rl_mail));
        // The mail button starts a chooser, and the e-mail intent itself sits in its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("cs@lorrevo.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void thePushSwitchesKeepTheirStateForTheNextVisit() throws Exception {
        OneActivity activity = launch();
        SettingNotificationsFragment settings = open(activity, new SettingNotificationsFragment());
        SwitchCompat order = (SwitchCompat) settings.getView().findViewById(R.id.scOrderPushOnOff);
        order.setChecked(true);
        // On, then off: the last choice, false, is what Hawk holds under GCM_ORDER_ON_OFF.
        order.setChecked(false);
        assertFalse(Hawk.<Boolean>get("GCM_ORDER_ON_OFF"));

        SettingNotificationsFragment again = open(activity, new SettingNotificationsFragment());
        SwitchCompat orderAgain = (SwitchCompat) again.getView().findViewById(R.id.scOrderPushOnOff);
        // A new instance of the screen reads the stored choice back.
        assertFalse(orderAgain.isChecked());

        // switched on again, the choice outlasts a return to the page while the system blocks the app's notifications
        orderAgain.setChecked(true);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // Opening the terms page and going back shows the settings screen again while the system
        // blocks notifications.
        terms(activity, "<p>Terms</p>");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // While notifications are blocked the switch is shown off; the stored choice survives, as
        // the new screen below shows it on once they are allowed again.
        assertFalse(orderAgain.isChecked());
        shadowOf(notifications).setNotificationsEnabled(true);
        SettingNotificationsFragment later = open(activity, new SettingNotificationsFragment());
        assertTrue(((SwitchCompat) later.getView().findViewById(R.id.scOrderPushOnOff)).isChecked());
    }

    @Test
    public void theFaqListsTheServersQuestionsAndOpensAnAnswer() throws Exception {
        OneActivity activity = launch();
        NewWatsonFAQFragment faq = open(activity, new NewWatsonFAQFragment());
        RecyclerView list = (RecyclerView) faq.getView().findViewById(R.id.recycler_view);
        // The adapter is set only once the questions arrive from the server.
        StartTest.waitFor(() -> list.getAdapter() != null);
        assertEquals("FAQ", ((android.support.design.widget.TabLayout) faq.getView().findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        // A RecyclerView binds its rows only during layout, so it is measured and laid out by hand
        // before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 800);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("How do I collect my order?", ((TextView) first.findViewById(R.id.faq_title)).getText().toString());
        click(first.findViewById(R.id.faq_title));
        // Expanding the row changes it, so the list is laid out again before the answer is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 800);
        TextView answer = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.faq_content);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Show the order QR code at the counter.", answer.getText().toString());
    }

    @Test
    public void theCustomerServiceAboutPageShowsThePreloadedCustomerServicePage() throws Exception {
        OneActivity activity = launch();
        CustomerServiceAboutFragment about = open(activity, new CustomerServiceAboutFragment());
        // The web view is loaded as soon as the screen opens, with the English language parameter.
        assertEquals(StandInServer.baseUrl() + "/telvovex/pages/customerServiceList/hotline?lang=en",
                shadowOf((WebView) about.getView().findViewById(R.id.wvAbout)).getLastLoadedUrl());
    }

    @Test
    public void withoutTheMoneyBackAppItsStorePageOpens() throws Exception {
        OneActivity activity = launch();
        DownLoadMoneyBackAppFragment download = open(activity, new DownLoadMoneyBackAppFragment());
        click(download.getView().findViewById(R.id.btnDownLoadMoneyBack));
        // The tap opens the other app's store page through a market URI.
        assertEquals("market://details?id=com.asw.moneyback", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    static void login(OneActivity activity, String email) throws InterruptedException {
        LoginFragment login = open(activity, new LoginFragment());
        type(login.getView(), R.id.edtEmail, email);
        // Secret123 is the password register stores for every member it creates.
        type(login.getView(), R.id.edtPassword, "Secret123");
        click(login.getView().findViewById(R.id.btnLogin));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof HomeFragment);
    }

    @Test
    public void aNewMembersProfileShowsHerAndAChangedMobileIsKeptOnceTheCodeSentToItIsRight() throws Exception {
        OneActivity activity = launch();
        String mobile = mobile();
        String email = register(activity, mobile);
        login(activity, email);
        // nothing opens the profile screen: opened as its opener would, for the member signed in
        MemberProfileFragment profile = open(activity, new MemberProfileFragment());
        // The profile is loaded from the server, and the loading overlay hides once the profile is
        // shown.
        StartTest.waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals("Ka Yan", ((ProfileItem) profile.getView().findViewById(R.id.firstName)).getText().toString());
        assertEquals(email, ((ProfileItem) profile.getView().findViewById(R.id.email)).getText().toString());
        ProfileItem phone = (ProfileItem) profile.getView().findViewById(R.id.mobile);
        phone.setText("");
        // With the mobile cleared, the check lists each missing field on its own line, mobile
        // first.
        click(profile.getView().findViewById(R.id.btnUpdate));
        // a member of the app (iMember) keeps her address and security question with any change
        assertEquals("Mobile number\nHouse no. / Block no.\nStreet name\nUnit no.\nPostcode\nSecurity question\nSecurity answer\n", dialog(activity));
        dismiss(activity);
        addressAndSecurityQuestion(profile);

        String newMobile = mobile();
        phone.setText(newMobile);
        // a confirmation that differs from the e-mail is refused, not sent without the e-mail
        ProfileItem confirm = (ProfileItem) profile.getView().findViewById(R.id.confirm_email);
        confirm.setText("x" + email);
        click(profile.getView().findViewById(R.id.btnUpdate));
        // Only the mismatched confirmation is listed now that the other fields are filled.
        assertEquals("Confirm e-mail\n", dialog(activity));
        dismiss(activity);
        confirm.setText(email);
        click(profile.getView().findViewById(R.id.btnUpdate));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof UpdateProfileSMSVerificationFragment);
        UpdateProfileSMSVerificationFragment verify = (UpdateProfileSMSVerificationFragment) activity.getCurrentFragment();
        // A code that surely is wrong, as in the sign-up SMS test.
        type(verify.getView(), R.id.ver_code, "000000".equals(lastCode("852" + newMobile)) ? "111111" : "000000");
        click(verify.getView().findViewById(R.id.submit));
        assertEquals("Incorrect verification code.", dialog(activity));
        dismiss(activity);
        // The wrong code leaves the stored mobile as it was, saved with the 852 prefix.
        assertEquals("852" + mobile, StandInServer.start().shop.memberByEmail(email).get("mobile").getAsString());

        type(verify.getView(), R.id.ver_code, lastCode("852" + newMobile));
        click(verify.getView().findViewById(R.id.submit));
        assertEquals("Verification successful. Your details have been updated.", dialog(activity));
        // The right code makes the new number the stored one.
        assertEquals("852" + newMobile, StandInServer.start().shop.memberByEmail(email).get("mobile").getAsString());
    }

    @Test
    public void aConfirmedCardApplicationMakesAMemberWithACardNumber() throws Exception {
        OneActivity activity = launch();
        PurchaseCardForm form = new PurchaseCardForm();
        String email = "card-" + System.nanoTime() + "@example.com";
        form.setEmail(email);
        form.setPwd("Secret123");
        form.setFirstName("Siu Ming");
        form.setLastName("Lee");
        form.setMobile(mobile());
        form.setLanguage("en");
        RegistrationConfirmationFragment confirm = new RegistrationConfirmationFragment();
        // The confirmation screen shows and submits the form set on this field.
        confirm.purchaseForm = form;
        open(activity, confirm);
        // The language code "en" is shown as English.
        assertEquals("English", ((TextView) confirm.getView().findViewById(R.id.prefered_language).findViewById(R.id.item)).getText().toString());
        click(confirm.getView().findViewById(R.id.confirm));
        assertEquals("Thank you for applying.", dialog(activity));
        // The server gives the new member a card number beginning with 8801.
        assertTrue(StandInServer.start().shop.memberByEmail(email).get("cardNo").getAsString().startsWith("8801"));
    }

    /** The terms page, opened with the text it is given. */
    private static SettingTNCFragment terms(OneActivity activity, String tnc) {
        // The screen reads its title and its HTML text from these two arguments.
        SettingTNCFragment terms = new SettingTNCFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("title", "Terms");
        args.putString("tnc", tnc);
        terms.setArguments(args);
        open(activity, terms);
        return terms;
    }

    @Test
    public void theTermsPageShowsTheTextItIsGiven() throws Exception {
        SettingTNCFragment terms = terms(launch(), "<p>Points <b>expire</b> after a year.</p>");
        // The HTML tags are rendered away, and trim drops any whitespace around the rendered text.
        assertEquals("Points expire after a year.", ((TextView) terms.getView().findViewById(R.id.txtTNC)).getText().toString().trim());
    }

    @Test
    public void aForgottenPasswordIsResetThroughACodeBySms() throws Exception {
        OneActivity activity = launch();
        String mobile = mobile();
        String email = register(activity, mobile);
        ForgetPasswordFragment forgot = open(activity, new ForgetPasswordFragment());
        // change_page switches the form to mobile numbers, and the same edtEmail field then takes
        // the mobile.
        click(forgot.getView().findViewById(R.id.change_page));
        type(forgot.getView(), R.id.edtEmail, mobile);
        click(forgot.getView().findViewById(R.id.btnSend));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof SMSVerificationFragment);

        SMSVerificationFragment sms = (SMSVerificationFragment) activity.getCurrentFragment();
        // The SMS code goes to the number the member registered with.
        type(sms.getView(), R.id.ver_code, lastCode("852" + mobile));
        click(sms.getView().findViewById(R.id.submit));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ResetPwdFragment);
        ResetPwdFragment reset = (ResetPwdFragment) activity.getCurrentFragment();
        type(reset.getView(), R.id.new_pwd, "BySms7890");
        type(reset.getView(), R.id.confirm_pwd, "BySms7890");
        click(reset.getView().findViewById(R.id.btnSend));
        assertEquals("Your password has been reset. Please log in with your new password.", dialog(activity));
        // Signing in on the server's shop directly confirms that the new password took effect.
        assertTrue(StandInServer.start().shop.login(email, "BySms7890").ok());
    }

    @Test
    public void aForgottenRegisteredEMailFromTheLoginScreenAsksTheSecurityQuestionBeforeTheReset() throws Exception {
        OneActivity activity = launch();
        // a card member of its own on the server, shaped like the ones of its data
        com.google.gson.JsonObject member = StandInServer.start().shop.memberByCode("M0001").deepCopy();
        // The card number and the member code both derive from the fresh mobile, so each run adds
        // a different member.
        String mobile = mobile(), card = "8802" + mobile;
        member.addProperty("code", "T" + mobile);
        member.addProperty("email", "card-" + mobile + "@example.com");
        member.addProperty("mobile", "852" + mobile);
        member.addProperty("cardNo", card);
        member.addProperty("day_of_birth", "1990-05-01");
        member.addProperty("securityQuestion", 2);
        member.addProperty("securityAnswer", "Tigger");
        StandInServer.start().shop.members.add(member);
        click(open(activity, new LoginFragment()).getView().findViewById(R.id.btnForgetRegisteredEmail));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ForgetRegisteredEmailFragment);
        ForgetRegisteredEmailFragment forgot = (ForgetRegisteredEmailFragment) activity.getCurrentFragment();
        // Send with the card number empty is refused first.
        click(forgot.getView().findViewById(R.id.btnSend));
        assertEquals("Please enter your MoneyBack card number.", dialog(activity));
        dismiss(activity);
        type(forgot.getView(), R.id.edtMemberCardNo, card);
        type(forgot.getView(), R.id.edtPhoneNo, mobile);
        click(forgot.getView().findViewById(R.id.btnSend));
        // Card and phone alone are not enough; the date of birth is asked for next.
        assertEquals("Please enter your date of birth.", dialog(activity));
        dismiss(activity);
        // a tap on the birthday field opens the date dialog; the date chosen there is shown
        MemberZoneItemPicker birthday = (MemberZoneItemPicker) forgot.getView().findViewById(R.id.birthday_picker);
        click(birthday.vClick);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, which matches the member's day_of_birth of
        // 1990-05-01.
        date.updateDate(1990, 4, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The field shows the date as day-month-year.
        assertEquals("01-05-1990", birthday.item.getText().toString());
        click(forgot.getView().findViewById(R.id.btnSend));
        // Matching card, phone and birthday bring the member's security question from the server.
        StartTest.waitFor(() -> ((TextView) forgot.getView().findViewById(R.id.security_question)).length() > 0);
        assertEquals("The name of your first pet?", ((TextView) forgot.getView().findViewById(R.id.security_question)).getText().toString());

        type(forgot.getView(), R.id.edtSecurityQuestion, "Eeyore");
        click(forgot.getView().findViewById(R.id.btnSend));
        // A wrong answer is refused with a general message.
        assertEquals("Please check your details and try again.", dialog(activity));
        dismiss(activity);

        type(forgot.getView(), R.id.edtSecurityQuestion, "Tigger");
        click(forgot.getView().findViewById(R.id.btnSend));
        // The right answer leads on to the reset screen.
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof ResetPwdFragment);
        assertFalse(MyApplication.getInstance().eventBus.isRegistered(birthday)); // the closed page's field left the bus
        ResetPwdFragment reset = (ResetPwdFragment) activity.getCurrentFragment();
        type(reset.getView(), R.id.new_pwd, "ByCard2468");
        type(reset.getView(), R.id.confirm_pwd, "ByCard2468");
        click(reset.getView().findViewById(R.id.btnSend));
        assertEquals("Your password has been reset. Please log in with your new password.", dialog(activity));
        // The reset changed this member's password on the server.
        assertTrue(StandInServer.start().shop.login("card-" + mobile + "@example.com", "ByCard2468").ok());
    }
}
