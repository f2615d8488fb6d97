package telvovex.parknshopapp.memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Shop;
import standin.StandInServer;
import starts.ScreenPrinter;
import telvovex.parknshopapp.Fragment.Account.UpdateProfileSMSVerificationFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberProfileFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.StartTest;
import telvovex.parknshopapp.View.ProfileItem;
import telvovex.parknshopapp.session.AppSession;

/** The member's profile: shown from the session, edited, and a changed mobile number confirmed by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void aChangedMobileIsKeptOnlyAfterItsSmsCode() throws Exception {
        Shop shop = StandInServer.start().shop;
        MemberZoneTest.signIn("ben.wong@example.com");
        // Clearing the profile first means the wait below can only pass once the start has fetched
        // a profile again.
        AppSession.setMemberProfile(null);
        OneActivity activity = CouponsTest.home();
        StartTest.waitFor(() -> AppSession.getMemberProfile() != null); // the start fetches the member's own profile
        // The mobile is given as eight digits, while the server's record (checked below) holds
        // "852" in front of them.
        AppSession.setMemberProfile(new Gson().fromJson("{firstName:'Ben', lastName:'Wong', contactAddress:"
                + "{email:'ben.wong@example.com', mobilePhone:'98765432'}}", MemberProfile.class));
        activity.addFragment(new MemberProfileFragment());
        shadowOf(Looper.getMainLooper()).idle();
        ProfileItem mobile = (ProfileItem) activity.findViewById(R.id.mobile);
        assertEquals("ben.wong@example.com", ((ProfileItem) activity.findViewById(R.id.email)).getText().toString());
        ScreenPrinter.show(activity, "telvovex-profile");

        // The edit and the click happen only after the screen's loading view is hidden.
        StartTest.waitFor(() -> activity.loadingView.getVisibility() == android.view.View.GONE);
        mobile.setText("61234567");
        activity.findViewById(R.id.btnUpdate).performClick();
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof UpdateProfileSMSVerificationFragment);
        // With the verification screen shown, the record still holds the old number, 85298765432,
        // not 85261234567.
        assertEquals("85298765432", Shop.str(shop.memberByEmail("ben.wong@example.com"), "mobile"));

        ((EditText) activity.findViewById(R.id.ver_code)).setText(shop.lastMessage("85261234567").get("code").getAsString());
        activity.findViewById(R.id.submit).performClick();
        StartTest.waitFor(() -> AppSession.getMemberProfile() != null // the app's answer comes after the server's change
                && AppSession.getMemberProfile().getContactAddress().getMobilePhone().endsWith("61234567"));
        // Trace: field 61234567, SMS to 85261234567, its code entered, record 85261234567.
        assertEquals("85261234567", Shop.str(shop.memberByEmail("ben.wong@example.com"), "mobile"));
    }
}
