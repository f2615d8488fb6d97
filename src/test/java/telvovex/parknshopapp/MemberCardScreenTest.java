/*
 * Covers My Account, opened from the side menu, against a fresh StandInServer for each test.
 * Signed out, that entry is the login screen, whose empty-field checks appear as dialogs. Signed
 * in, it is the member card with its points, its number, a full-screen barcode and links. The card
 * and myAccount helpers sign a member in and open the card only once its profile event has come.
 * The opens helper taps a link, goes back and waits for the card again, so link checks can be
 * chained. AppSession's profile outlives a test, so tests clear it before relying on a signed-out
 * start.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Account.BasicRegisterConfirmationFragment;
import telvovex.parknshopapp.Fragment.Account.LoginFragment;
import telvovex.parknshopapp.Fragment.Account.RegisterPageBasicFragment;
import telvovex.parknshopapp.Fragment.Category.CategoryHighLight.CategoryHighLightFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardQRCardViewFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberProfileFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberTransactionHistoryFragment;
import telvovex.parknshopapp.Fragment.PharmacyServices.PharmacyAdviceDetailFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;
import telvovex.parknshopapp.Watson.Fragment.Splash.WatsonSplashFragment;
import telvovex.parknshopapp.session.AppSession;

/** The member card from the side menu's My Account: signed out it is the login; signed in the card, its points, its full-screen barcode and its links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class MemberCardScreenTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** The member card of the member signed in, opened from the side menu. */
    static OneActivity card() throws Exception {
        // Starts on home, signs in with fixed credentials through the Navigator, waits for the
        // profile, then opens My Account, and returns that same activity.
        OneActivity activity = CatalogTest.home();
        AppSession.setProfile(null); // an earlier test's member may still be signed in
        Navigator.getInstance(activity).login(activity, "amy.chan@example.com", "Passw0rd1");
        // login returns before the profile arrives. Without this wait, My Account would open as
        // the login screen and not the card.
        StartTest.waitFor(() -> AppSession.getProfile() != null);
        myAccount(activity);
        return activity;
    }

    /** My Account, opened from the side menu, once the member's card has come. */
    static void myAccount(OneActivity activity) throws Exception {
        // Menu entry 1 is My Account; CatalogTest.shown waits for the card fragment and returns
        // it.
        CatalogTest.menu(activity, 1);
        MemberCardFragment card = CatalogTest.shown(activity, MemberCardFragment.class);
        // moneyBackProfileEvent is set once the card's data has come; frames then draw it so its
        // text views hold the values.
        StartTest.waitFor(() -> card.moneyBackProfileEvent != null);
        OneActivityTest.frames(activity);
    }

    @Test
    public void myAccountSignedOutIsTheLoginAndSignedInTheCardWithItsPoints() throws Exception {
        OneActivity activity = CatalogTest.home();
        CatalogTest.menu(activity, 1);
        LoginFragment login = CatalogTest.shown(activity, LoginFragment.class);
        // With both fields empty, login stops at the e-mail check; with only an e-mail, it stops
        // at the password check. Each message dialog is dismissed before the next field is typed.
        login.getView().findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your e-mail.", AccountTest.dialog(activity));
        AccountTest.dismiss(activity);
        AccountTest.type(login.getView(), R.id.edtEmail, "amy.chan@example.com");
        AccountTest.click(login.getView().findViewById(R.id.btnLogin));
        assertEquals("Please enter your password.", AccountTest.dialog(activity));
        AccountTest.dismiss(activity);
        AccountTest.type(login.getView(), R.id.edtPassword, "Passw0rd1");
        // With both fields set, login succeeds: home shows with the menu visible.
        login.getView().findViewById(R.id.btnLogin).performClick();
        CatalogTest.shown(activity, HomeFragment.class);
        assertEquals(View.VISIBLE, activity.menu.getVisibility());

        myAccount(activity);
        // The points come formatted with a grouping comma.
        assertEquals("1,250", ((TextView) activity.findViewById(R.id.pointValue)).getText().toString());
        assertEquals("Member card no. 20001234", ((TextView) activity.findViewById(R.id.membership_card_number)).getText().toString());
        // My Account's back button returns home, and the app stays open
        activity.left_root.performClick();
        CatalogTest.shown(activity, HomeFragment.class);
        assertFalse(activity.isFinishing());
        myAccount(activity);

        // the card's barcode button shows the card full screen
        activity.findViewById(R.id.barcode).performClick();
        CatalogTest.shown(activity, MemberCardQRCardViewFragment.class);
    }

    @Test
    public void theCardsLinksOpenTheMemberActivitiesAndTheBenefitsPage() throws Exception {
        OneActivity activity = card();
        // The activities link opens a list screen, and the test waits until its adapter holds 2
        // entries before reading rows.
        activity.findViewById(R.id.member_activities).performClick();
        CatalogTest.shown(activity, PharmacyAdviceDetailFragment.class);
        ListView activities = (ListView) activity.getCurrentFragment().getView().findViewById(R.id.listview);
        StartTest.waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getCount() == 2);
        OneActivityTest.frames(activity);
        List<String> rows = CatalogTest.texts(activities);
        assertEquals("Pharmacist talks in Sha Tin", rows.get(0));
        assertEquals("Prescription refills", rows.get(2));

        // Back returns to the card, which needs frames before its links can be found again.
        activity.onBackPressed();
        CatalogTest.shown(activity, MemberCardFragment.class);
        OneActivityTest.frames(activity);
        activity.findViewById(R.id.member_benefits).performClick();
        WebViewFragment page = CatalogTest.shown(activity, WebViewFragment.class);
        // The benefits link's URL is built on the server's base URL with an English language
        // parameter, and the page gets a title.
        assertEquals(StandInServer.baseUrl() + "/telvovex/pages/memberBenefits/points?lang=en", page.url);
        assertEquals("Member Benefits", page.title);
    }

    /** The card's link opens its page; back returns to the card. */
    static <T extends android.support.v4.app.Fragment> T opens(OneActivity activity, int link, Class<T> page) throws Exception {
        // Returns the page's fragment even after going back, so callers can still read fields such
        // as url and title that were set when it opened.
        activity.findViewById(link).performClick();
        T shown = CatalogTest.shown(activity, page);
        activity.onBackPressed();
        CatalogTest.shown(activity, MemberCardFragment.class);
        OneActivityTest.frames(activity);
        return shown;
    }

    @Test
    public void startedAgainWhileSignedInMyAccountShowsTheCard() throws Exception {
        card();
        AppSession.setProfile(null); // a new start keeps the token, not the profile
        // launch(null) starts the app again from the splash screen.
        OneActivity activity = StartTest.launch(null);
        WatsonSplashFragment splash = (WatsonSplashFragment) activity.getCurrentFragment();
        // the splash's 21 preload answers (the category tree is kept) and the profile's
        StartTest.waitFor(() -> splash.receivedResponseCount >= 21 && AppSession.getProfile() != null);
        // Calls the splash video's completion listener directly, which moves the app on to home.
        shadowOf((VideoView) activity.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        CatalogTest.shown(activity, HomeFragment.class);
        myAccount(activity);
        // The card number still matches after the restart, so the profile was fetched again with
        // the kept token.
        assertEquals("Member card no. 20001234", ((TextView) activity.findViewById(R.id.membership_card_number)).getText().toString());
    }

    @Test
    public void aMemberWhoJoinsFromTheLoginScreenIsSignedInAndSeesHerCardAndItsPagesInMyAccount() throws Exception {
        AppSession.setProfile(null); // an earlier test's member may still be signed in
        OneActivity activity = CatalogTest.home();
        CatalogTest.menu(activity, 1);
        // Join now on the login screen opens the basic registration form; continuing with it empty
        // stops at the e-mail check.
        CatalogTest.shown(activity, LoginFragment.class).getView().findViewById(R.id.btnJoinNow).performClick();
        RegisterPageBasicFragment join = CatalogTest.shown(activity, RegisterPageBasicFragment.class);
        join.getView().findViewById(R.id.btnContinue).performClick();
        assertEquals("Please enter your e-mail address.", AccountTest.dialog(activity));
        AccountTest.dismiss(activity);

        // The e-mail is kept so the new member can be looked up on the server later.
        String email = RegistrationTest.email();
        RegistrationTest.fillBasic(join.getView(), email, AccountTest.mobile());
        // news by e-mail and by post, not by SMS
        AccountTest.click(join.getView().findViewById(R.id.switchEmails).findViewById(R.id.yes));
        AccountTest.click(join.getView().findViewById(R.id.switchPost).findViewById(R.id.yes));
        // The disclaimer is accepted by tapping its checkbox image; continue then leads to the
        // confirmation screen.
        AccountTest.click(((CheckoutCheckBoxWithText) join.getView().findViewById(R.id.register_page_disclaimer)).checkboxImageView);
        AccountTest.click(join.getView().findViewById(R.id.btnContinue));
        AccountTest.click(CatalogTest.shown(activity, BasicRegisterConfirmationFragment.class).getView().findViewById(R.id.confirm));
        assertEquals("Registration successful.", AccountTest.dialog(activity));
        AccountTest.dismiss(activity);
        CatalogTest.shown(activity, HomeFragment.class);
        // The app signs the new member in after registration; the wait covers the profile
        // arriving.
        StartTest.waitFor(() -> AppSession.getProfile() != null);

        myAccount(activity);
        // A new member starts at 0 points.
        assertEquals("0", ((TextView) activity.findViewById(R.id.pointValue)).getText().toString());
        // The member number is read from the server's shop by e-mail; both the card here and the
        // barcode screen below must show it.
        String number = StandInServer.start().shop.memberByEmail(email).get("memberNumber").getAsString();
        assertEquals("Member card no. " + number, ((TextView) activity.findViewById(R.id.membership_card_number)).getText().toString());

        // Each opens call checks one link and comes back, so every link is visited from the same
        // card.
        opens(activity, R.id.history_button, MemberTransactionHistoryFragment.class);
        assertEquals(StandInServer.baseUrl() + "/telvovex/pages/memberBenefits/points?lang=en", opens(activity, R.id.member_benefits, WebViewFragment.class).url);
        assertEquals("Redeem points", opens(activity, R.id.member_redemption, WebViewFragment.class).title);
        assertEquals(StandInServer.baseUrl() + "/telvovex/pages/memberOffers/birthday?lang=en", opens(activity, R.id.member_rewards, WebViewFragment.class).url);
        opens(activity, R.id.member_activities, PharmacyAdviceDetailFragment.class);
        opens(activity, R.id.member_club, CategoryHighLightFragment.class);
        assertEquals(StandInServer.baseUrl() + "/telvovex/pages/myAccount/cardLoss?lang=en", opens(activity, R.id.btnReportCardLoss, WebViewFragment.class).url);

        activity.findViewById(R.id.barcode).performClick();
        MemberCardQRCardViewFragment qr = CatalogTest.shown(activity, MemberCardQRCardViewFragment.class);
        // The full-screen card shows the number after "# ".
        assertEquals("# " + number, ((TextView) qr.getView().findViewById(R.id.txtCardNo)).getText().toString());

        // her profile shows the news choices she joined with; one changed and updated is kept
        MemberProfileFragment profile = AccountTest.open(activity, new MemberProfileFragment());
        // news reads the switches in the order SMS, e-mail, post, so "false true true" matches the
        // choices made when joining.
        assertEquals("false true true", news(profile));
        // Address and security question are filled in before the update is sent.
        AccountTest.addressAndSecurityQuestion(profile);
        AccountTest.click(profile.getView().findViewById(R.id.switchPost).findViewById(R.id.no));
        AccountTest.click(profile.getView().findViewById(R.id.btnUpdate));
        // Waits until the loading view is GONE, so the update has finished before the profile is
        // opened again.
        StartTest.waitFor(() -> activity.loadingView.getVisibility() == android.view.View.GONE);
        // A freshly opened profile shows post switched off, so the change was stored.
        assertEquals("false true false", news(AccountTest.open(activity, new MemberProfileFragment())));
    }

    /** The profile's news choices, by SMS, by e-mail and by post. */
    static String news(MemberProfileFragment profile) {
        // Appends each switch's isRadioButtonSelected with a trailing space, then trims the last
        // one, for example "false true false".
        String shown = "";
        for (int id : new int[] {R.id.switchSMS, R.id.switchEmails, R.id.switchPost}) {
            shown += ((ProfileYesNoSwitch) profile.getView().findViewById(id)).isRadioButtonSelected() + " ";
        }
        return shown.trim();
    }
}
