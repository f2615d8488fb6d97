/*
 * Drives each registration flow of the shop app through its own screens against the server started
 * before each test, then checks the members that the server now holds. Helpers open the first step
 * as its opener would, fill it, and run a full basic registration that ends on home. Fresh e-mails
 * come from email(), and fresh numbers come from AccountTest.mobile. Some flows start from a
 * RegisterForm saved in RegisterFormStore or handed to the fragment, standing in for the step
 * before, and the later pages read and extend that same form.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static telvovex.parknshopapp.AccountTest.click;
import static telvovex.parknshopapp.AccountTest.dialog;
import static telvovex.parknshopapp.AccountTest.dismiss;
import static telvovex.parknshopapp.AccountTest.launch;
import static telvovex.parknshopapp.AccountTest.mobile;
import static telvovex.parknshopapp.AccountTest.open;
import static telvovex.parknshopapp.AccountTest.type;

import android.os.Bundle;
import android.view.View;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Account.BasicRegisterConfirmationFragment;
import telvovex.parknshopapp.Fragment.Account.NewMemberCardFragment;
import telvovex.parknshopapp.Fragment.Account.NewMemberRegistrationBasicFragment;
import telvovex.parknshopapp.Fragment.Account.NewMemberRegistrationConfirmation;
import telvovex.parknshopapp.Fragment.Account.NewMemberRegistrationFragment;
import telvovex.parknshopapp.Fragment.Account.RegistrationConfirmationFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterPageBasicFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterPageDetailFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterPageDetailTwoFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterWithMoneyBackCardPersonalInfoFragment;
import telvovex.parknshopapp.Fragment.Account.SMSVerificationFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

/** The registration flows of the native shop app, each driven through its own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RegistrationTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    static String email() {
        // System.nanoTime keeps each e-mail distinct, so repeated registrations in one run do not
        // clash with existing members.
        return "join-" + System.nanoTime() + "@example.com";
    }

    /** The first registration step, opened as its opener does: with its arguments, not to link a card. */
    static RegisterPageBasicFragment basicPage(OneActivity activity) {
        RegisterPageBasicFragment page = new RegisterPageBasicFragment();
        // An empty Bundle gives the page arguments without asking it to link a card.
        page.setArguments(new Bundle());
        return open(activity, page);
    }

    /**
     * Fills every field the basic page checks, with matching e-mail and password pairs; it ticks
     * nothing, so the caller decides about the terms.
     */
    static void fillBasic(View v, String email, String mobile) {
        type(v, R.id.edtEmail, email);
        type(v, R.id.edtReEnterEmail, email);
        type(v, R.id.edtPassword, "Secret123");
        type(v, R.id.edtConfirmPassword, "Secret123");
        ((CheckoutPicker) v.findViewById(R.id.title_picker)).setText("Ms");
        ((CheckoutPicker) v.findViewById(R.id.language_picker)).setText("English");
        type(v, R.id.edtFirstName_en_without_moneyback_card, "Mei Ling");
        type(v, R.id.edtLastName_without_moneyback_card, "Chan");
        type(v, R.id.edtPhoneNo_without_moneyback_card, mobile);
    }

    /** Fills the basic page, confirms on the summary and joins; the success alert's button goes home. */
    static String registerBasic(OneActivity activity, String mobile) throws InterruptedException {
        String email = email();
        RegisterPageBasicFragment page = basicPage(activity);
        fillBasic(page.getView(), email, mobile);
        CheckoutCheckBoxWithText terms = (CheckoutCheckBoxWithText) page.getView().findViewById(R.id.register_page_disclaimer);
        // The terms must be ticked before Continue leads to the summary.
        click(terms.checkboxImageView);
        click(page.getView().findViewById(R.id.btnContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof BasicRegisterConfirmationFragment);
        // Confirming on the summary is what creates the member; the success alert follows.
        click(activity.getCurrentFragment().getView().findViewById(R.id.confirm));
        assertEquals("Registration successful.", dialog(activity));
        dismiss(activity);
        return email;
    }

    @Test
    public void theBasicPageRefusesABadEMailOrPhoneAndTwoConfirmedMembersAreTwoAccounts() throws Exception {
        OneActivity activity = launch();
        // Calling StandInServer.start() again reaches the same members, which the counts below
        // depend on.
        int before = StandInServer.start().shop.members.size();
        RegisterPageBasicFragment page = basicPage(activity);
        fillBasic(page.getView(), "not-an-email", mobile());
        click(page.getView().findViewById(R.id.btnContinue));
        // The bad e-mail is refused even though the terms are not ticked, so the e-mail check
        // comes first.
        assertEquals("Please enter a valid e-mail address.", dialog(activity));
        dismiss(activity);

        // Four digits fall short of the 8-digit minimum; the terms are ticked this time, so the
        // mobile is what fails.
        fillBasic(page.getView(), email(), "6123");
        click(((CheckoutCheckBoxWithText) page.getView().findViewById(R.id.register_page_disclaimer)).checkboxImageView);
        click(page.getView().findViewById(R.id.btnContinue));
        assertEquals("Please enter a valid mobile number of at least 8 digits.", dialog(activity));
        dismiss(activity);
        // Neither refused attempt created a member.
        assertEquals(before, StandInServer.start().shop.members.size());

        String first = registerBasic(activity, mobile());
        // The first registration has to reach home before the second page is opened.
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof HomeFragment);
        String second = registerBasic(activity, mobile());
        // Two confirmed registrations with different e-mails and mobiles make two members.
        assertEquals(before + 2, StandInServer.start().shop.members.size());
        assertEquals("Mei Ling", StandInServer.start().shop.memberByEmail(first).get("first_name").getAsString());
        assertNotNull(StandInServer.start().shop.memberByEmail(second));
        // The server stores the mobile with the 852 country code in front.
        assertTrue(StandInServer.start().shop.memberByEmail(second).get("mobile").getAsString().startsWith("852"));
    }

    @Test
    public void aMoneyBackCardAccountGoesFromPersonalInfoThroughBothDetailPagesToItsSmsCode() throws Exception {
        OneActivity activity = launch();
        // Signs in with a freshly registered account before starting the card account pages.
        AccountTest.login(activity, AccountTest.register(activity, mobile()));
        int before = StandInServer.start().shop.members.size();
        // the account step before these pages keeps the card account's e-mail and password
        String email = email(), mobile = mobile();
        RegisterForm form = new RegisterForm();
        form.setEmail(email);
        form.setPwd("Secret123");
        form.setMobileCountryCode("+852");
        RegisterFormStore.save(form);
        RegisterWithMoneyBackCardPersonalInfoFragment info = new RegisterWithMoneyBackCardPersonalInfoFragment();
        info.setArguments(new Bundle());
        View v = open(activity, info).getView();
        type(v, R.id.edtFirstName, "Wing Sze");
        type(v, R.id.edtLastName, "Lau");
        // Six digits are too short, so the page shows its contact-invalid message and stays.
        type(v, R.id.edtPhoneNo, "612345");
        click(v.findViewById(R.id.btnContinue));
        assertEquals(activity.getString(R.string.register_contact_invalid), dialog(activity));
        dismiss(activity);

        type(v, R.id.edtPhoneNo, mobile);
        type(v, R.id.edtId, "A1234563");
        ((MemberZoneItemPicker) v.findViewById(R.id.gender_picker)).setItem("Female");
        ((MemberZoneItemPicker) v.findViewById(R.id.birthday_picker)).setItem("05/03/1990");
        click(v.findViewById(R.id.btnContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof RegisterPageDetailFragment);
        RegisterForm.DateOfBirth born = RegisterFormStore.get().getDateOfBirth();
        // The birthday picked as "05/03/1990" is kept as separate strings, day 05, month 03 and
        // year 1990, with leading zeros kept.
        assertEquals("05 03 1990", born.day + " " + born.month + " " + born.year);
        assertEquals("Female", RegisterFormStore.get().getGender());
        // The ID number is read from the form's Gson JSON under the key icNumber.
        assertEquals("A1234563", new com.google.gson.Gson().toJsonTree(RegisterFormStore.get()).getAsJsonObject().get("icNumber").getAsString());

        View detail = activity.getCurrentFragment().getView();
        ((CheckoutEditText) detail.findViewById(R.id._home_address_no)).setText("Flat 3A");
        ((CheckoutEditText) detail.findViewById(R.id._street)).setText("8 Nathan Road");
        ((CheckoutEditText) detail.findViewById(R.id._district)).setText("Tsim Sha Tsui");
        ((CheckoutEditText) detail.findViewById(R.id._postcode)).setText("999077");
        click(detail.findViewById(R.id.btnContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof RegisterPageDetailTwoFragment);
        // The home address number field is kept as the street number.
        assertEquals("Flat 3A", RegisterFormStore.get().getStreetNumber());
        assertEquals("999077", RegisterFormStore.get().getPostCode());

        View two = activity.getCurrentFragment().getView();
        MemberZoneItemPicker question = (MemberZoneItemPicker) two.findViewById(R.id.security_question_picker);
        // The security questions arrive after the page opens, so the picker is set only once its
        // spinner has entries.
        StartTest.waitFor(() -> question.spItem.getCount() > 0);
        question.setItem("The name of your first pet?");
        ((CheckoutEditText) two.findViewById(R.id.et_security_answer)).setText("Tigger");
        // Picks the second entry of the occupation array, which is index 1.
        String occupation = activity.getResources().getStringArray(R.array.register_occupation)[1];
        ((MemberZoneItemPicker) two.findViewById(R.id.occupation_picker)).setItem(occupation);
        click(two.findViewById(R.id.btnContinue));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof SMSVerificationFragment);
        // The member is created when the last detail page continues, before the SMS code is
        // entered.
        assertEquals(before + 1, StandInServer.start().shop.members.size());
        assertEquals(occupation, RegisterFormStore.get().getOccupation());
        assertEquals("Tigger", new com.google.gson.Gson().toJsonTree(RegisterFormStore.get()).getAsJsonObject().get("answer1").getAsString());

        View sms = activity.getCurrentFragment().getView();
        // The code is looked up for the mobile with 852 in front, the form the SMS went to.
        type(sms, R.id.ver_code, AccountTest.lastCode("852" + mobile));
        click(sms.findViewById(R.id.submit));
        assertEquals("Thank you for registering. Your account is ready.", dialog(activity));
        // Entering the code marks the member verified.
        assertTrue(StandInServer.start().shop.memberByEmail(email).get("verified").getAsBoolean());
        assertEquals("Wing Sze", StandInServer.start().shop.memberByEmail(email).get("first_name").getAsString());
    }

    @Test
    public void aNewMemberCompletesTheCardsFormAndIsRegisteredAfterTheConfirmation() throws Exception {
        OneActivity activity = launch();
        // the card member's details as the screen's opener hands them over
        String email = email(), mobile = mobile();
        RegisterForm card = new RegisterForm();
        card.setMemberNumber("20005678");
        card.setEmail(email);
        card.setFirstName("Chi Keung");
        card.setLastName("Ho");
        card.setCountry("HK");
        card.setTown("KLN");
        RegisterForm.DateOfBirth born = new RegisterForm.DateOfBirth();
        // The birth date is given only a month and a year.
        born.setMonth("7");
        born.setYear("1988");
        card.setDateOfBirth(born);
        NewMemberRegistrationFragment form = new NewMemberRegistrationFragment();
        form.registerForm = card;
        View v = open(activity, form).getView();
        type(v, R.id.confirm_email, email);
        type(v, R.id.password, "Secret123");
        type(v, R.id.confirm_password, "Secret123");
        ((CheckoutPicker) v.findViewById(R.id.title_picker)).setText("Mr");
        type(v, R.id.contact_no, mobile);
        ((CheckoutPicker) v.findViewById(R.id.language_picker)).setText("English");
        click(((CheckoutCheckBoxWithText) v.findViewById(R.id.terms_check_box)).checkboxImageView);
        click(v.findViewById(R.id.update));
        // Each missing address item gets its own line ending in a newline; here only the room is
        // missing.
        assertEquals("Please complete your address:\nPlease enter your room.\n", dialog(activity));
        dismiss(activity);

        type(v, R.id.room, "Flat 12C");
        // one child, whose birth month and year are left open
        ((CheckoutPicker) v.findViewById(R.id.no_of_children)).setText("1 child");
        click(v.findViewById(R.id.update));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof NewMemberRegistrationConfirmation);
        // The "1 child" picker text is stored on the handed-in form as "1".
        assertEquals("1", card.getNumberOfChildren());
        click(activity.getCurrentFragment().getView().findViewById(R.id.confirm));
        assertEquals("Thank you for registering.", dialog(activity));
        assertEquals("Chi Keung", StandInServer.start().shop.memberByEmail(email).get("first_name").getAsString());
        assertNotNull(StandInServer.start().shop.memberByMobile(mobile));
    }

    @Test
    public void aSignedInMemberAppliesForACardFromTheApplicationForm() throws Exception {
        OneActivity activity = launch();
        AccountTest.login(activity, AccountTest.register(activity, mobile()));
        String email = email();
        View v = open(activity, new NewMemberCardFragment()).getView();
        type(v, R.id.email, email);
        type(v, R.id.confirm_email, email);
        type(v, R.id.password, "Secret123");
        // "Secret12" differs from the password by one character, so the form refuses it.
        type(v, R.id.confirm_password, "Secret12");
        type(v, R.id.last_name, "Yip");
        type(v, R.id.first_name, "Ka Ho");
        type(v, R.id.contact_no, mobile());
        type(v, R.id.business_contact, "21234567");
        click(((CheckoutCheckBoxWithText) v.findViewById(R.id.terms_check_box)).checkboxImageView);
        click(v.findViewById(R.id.update));
        assertEquals("The two passwords do not match.", dialog(activity));
        dismiss(activity);

        type(v, R.id.confirm_password, "Secret123");
        click(v.findViewById(R.id.update));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof RegistrationConfirmationFragment);
        click(activity.getCurrentFragment().getView().findViewById(R.id.confirm));
        assertEquals("Thank you for applying.", dialog(activity));
        // The application gives the member a card number beginning with 8801.
        assertTrue(StandInServer.start().shop.memberByEmail(email).get("cardNo").getAsString().startsWith("8801"));
    }

    @Test
    public void theAddressStepAsksForCountryRoomAndRegionBeforeTheNewMembersConfirmation() throws Exception {
        OneActivity activity = launch();
        // the member's details as the step before hands them over
        String email = email(), mobile = mobile();
        RegisterForm details = new RegisterForm();
        details.setMemberNumber("20009876");
        details.setEmail(email);
        details.setPwd("Secret123");
        details.setTitle("MS");
        details.setFirstName("Hoi Yan");
        details.setLastName("Tse");
        details.setMobileCountryCode("+852");
        details.setMobile(mobile);
        details.setLanguage("en");
        NewMemberRegistrationBasicFragment address = new NewMemberRegistrationBasicFragment();
        address.registerForm = details;
        View v = open(activity, address).getView();
        click(v.findViewById(R.id.next));
        // With nothing set, all three items are listed in this order: country, room, region.
        assertEquals("Please complete your address:\nPlease choose your country.\nPlease enter your room.\nPlease choose your region.\n", dialog(activity));
        dismiss(activity);

        ((CheckoutPicker) v.findViewById(R.id.country_picker)).setText("Hong Kong");
        type(v, R.id.room, "Room 5");
        ((CustomCheckBoxView) v.findViewById(R.id.custom_region)).checkByKey("NT");
        click(v.findViewById(R.id.next));
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof NewMemberRegistrationConfirmation);
        click(activity.getCurrentFragment().getView().findViewById(R.id.confirm));
        assertEquals("Thank you for registering.", dialog(activity));
        // The member is stored with the last name from the form handed over by the step before.
        assertEquals("Tse", StandInServer.start().shop.memberByEmail(email).get("last_name").getAsString());
    }
}
