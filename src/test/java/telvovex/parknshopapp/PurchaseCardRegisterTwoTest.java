/*
 * Tests the purchase card's second register page, the security question and answer, against the
 * server kept in the server field. The test stores a sign-in token and a member profile in the
 * session and saves a form carrying the member's mobile, as the first register page would. It then
 * opens the page, shows that a missing answer is refused, and that an answer moves on to the SMS
 * step after a code goes to that mobile.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardRegisterTwoFragment;
import telvovex.parknshopapp.Fragment.PurchaseCard.PurchaseCardSMSFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.View.ProfileItem;
import telvovex.parknshopapp.session.AppSession;

/** The purchase card's second register page: the security question and answer, then the SMS step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PurchaseCardRegisterTwoTest {
    /**
     * Kept so that the test can sign a member in and read the messages the server sent.
     */
    StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void theAnswerIsRequiredThenNextSendsTheCodeAndOpensTheSmsStep() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // The token is stored in Hawk under "token", where the app's requests pick it up as the
        // signed-in member's token.
        Hawk.put("token", server.shop.signIn(server.shop.memberByCode("M0002")));
        // Gson parses this unquoted, single-quoted JSON because fromJson reads leniently.
        AppSession.setMemberProfile(new Gson().fromJson("{firstName:'Ben', lastName:'Wong', childrenNumber:{name:'ONE'}}", MemberProfile.class));
        // the first register page leaves the form with the member's mobile
        PurchaseCardForm form = new PurchaseCardForm();
        form.setMobile("98765432");
        // The page reads the saved form, and the Next step sends the code to this mobile.
        PurchaseCardFormStore.save(form);

        activity.addFragment(new PurchaseCardRegisterTwoFragment());
        CheckoutPurchaseCardTest.waitForScreen(activity, PurchaseCardRegisterTwoFragment.class);
        Fragment screen = activity.getCurrentFragment();
        MemberZoneItemPicker question = (MemberZoneItemPicker) screen.getView().findViewById(R.id.security_question_picker);
        // The page loads its questions while the loading view shows, so the picker is only read
        // after that view is gone.
        StartTest.waitFor(() -> activity.loadingView.getVisibility() != android.view.View.VISIBLE);
        // If no question came back, one is set, so that the missing answer is what the first Next
        // trips on.
        if (question.getItem().isEmpty()) {
            question.setItem("The city you were born in?");
        }

        // no answer: the page says so and stays
        CheckoutPurchaseCardTest.tap(screen, R.id.btn_next);
        assertEquals(activity.getString(R.string.security_answer_cant_be_empty), CheckoutAddressBookTest.dialogMessage(activity));
        // The refusal leaves the same fragment in place.
        assertEquals(screen, activity.getCurrentFragment());

        ((ProfileItem) screen.getView().findViewById(R.id.et_security_answer)).setText("Blue");
        CheckoutPurchaseCardTest.tap(screen, R.id.btn_next);
        CheckoutPurchaseCardTest.waitForScreen(activity, PurchaseCardSMSFragment.class);
        // Reaching the SMS step means a message carrying a code was sent to the saved mobile.
        assertNotNull(server.shop.lastMessage("98765432").get("code"));
    }
}
