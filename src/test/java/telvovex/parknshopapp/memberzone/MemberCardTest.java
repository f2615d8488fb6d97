/*
 * Signs a member in through the Navigator and shows the full-screen member card fragment with
 * native graphics, so the barcode is a real bitmap. The card shows the card number and barcode as
 * soon as it is added, while the points stay at "0" until loadMemberProfile fetches them. The test
 * then waits until the points read 1250 and checks the valid-through date. It also checks that
 * loading the profile leaves the card as the current fragment.
 */
package telvovex.parknshopapp.memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import starts.ScreenPrinter;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardQRCardViewFragment;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.StartTest;
import telvovex.parknshopapp.session.AppSession;

/** The member card full screen: the signed-in member's number as a barcode, the points and their expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberCardTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    @Test
    public void theFullScreenCardShowsTheMembersBarcodePointsAndExpiry() throws Exception {
        OneActivity activity = CouponsTest.home();
        // Clearing the profile first makes the wait below depend on this login, not on a profile
        // left over from an earlier test.
        AppSession.setProfile(null); // an earlier test's member may still be signed in
        Navigator.getInstance(activity).login(activity, "amy.chan@example.com", "Passw0rd1");
        StartTest.waitFor(() -> AppSession.getProfile() != null);

        MemberCardQRCardViewFragment card = new MemberCardQRCardViewFragment();
        activity.addFragment(card);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = card.getView();
        assertEquals("# 20001234", ((TextView) screen.findViewById(R.id.txtCardNo)).getText().toString());
        Bitmap barcode = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgBarcode)).getDrawable()).getBitmap();
        // A 900 px wide bitmap shows the barcode was drawn at full size, not just set as a
        // placeholder.
        assertEquals(900, barcode.getWidth());
        assertEquals("0", ((TextView) screen.findViewById(R.id.points)).getText().toString());

        // The profile reload is asynchronous, so the points are polled until they change from "0"
        // to "1250".
        Navigator.getInstance(activity).loadMemberProfile(activity);
        StartTest.waitFor(() -> "1250".equals(((TextView) screen.findViewById(R.id.points)).getText().toString()));
        assertEquals("2027-03-31", ((TextView) screen.findViewById(R.id.txtValidThru)).getText().toString());
        // The reload must update the card in place rather than navigate away from it.
        assertTrue(activity.getCurrentFragment() instanceof MemberCardQRCardViewFragment);
        ScreenPrinter.show(activity, "telvovex-member-card-qr");
    }
}
