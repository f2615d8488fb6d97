/*
 * Checks that the newer profile screen fills its fields from the profile that a sign-in stores in
 * AppSession. The test clears any earlier profile, signs in through Navigator and waits for the
 * profile to arrive. It then adds the screen, waits until it is shown and draws a few frames
 * before reading each field.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.MemberZone.NewMemberProfileFragment;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.session.AppSession;

/** The newer profile screen shows the full profile the signed-in member's sign-in brought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class NewMemberProfileTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    @Test
    public void theNewProfileShowsTheSignedInMembersFullProfile() throws Exception {
        OneActivity activity = CatalogTest.home();
        // Clearing the profile first means the wait below can only pass once this sign-in has
        // stored its own profile.
        AppSession.setProfile(null); // an earlier test's member may still be signed in
        Navigator.getInstance(activity).login(activity, "amy.chan@example.com", "Passw0rd1");
        // The login answer comes back after the call returns, so opening the screen any earlier
        // would show an empty or stale profile.
        StartTest.waitFor(() -> AppSession.getProfile() != null);
        activity.addFragment(new NewMemberProfileFragment());
        CatalogTest.shown(activity, NewMemberProfileFragment.class);
        // Drawing frames lets the screen's layout and field filling finish before the fields are
        // read.
        OneActivityTest.frames(activity);
        assertEquals("91234567", ((EditText) activity.findViewById(R.id.contact_no)).getText().toString());
        // The country code is shown in its own picker, apart from the number in contact_no.
        assertEquals("+852", ((CheckoutPicker) activity.findViewById(R.id.contact_post_code)).getText());
        assertEquals("University", ((CheckoutPicker) activity.findViewById(R.id.education)).getText());
        assertEquals("Married", ((CheckoutPicker) activity.findViewById(R.id.martial_status)).getText());
        // The number of children is shown as picker text such as "1 child", not as the bare count.
        assertEquals("1 child", ((CheckoutPicker) activity.findViewById(R.id.no_of_children)).getText());
    }
}
