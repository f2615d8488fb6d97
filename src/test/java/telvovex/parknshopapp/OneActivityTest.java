/*
 * Tests the main activity's hub work: a request's answer reaching only the screen still registered
 * for it, the side menu opening its entries, a start-up link, a failed request's message and the
 * update offer. Each test launches through StartTest against the server started before it. The
 * frames helper advances the main looper and draws the window so that drawer slides and layouts
 * finish. The update test edits the server's app data in place and puts the old value back in a
 * finally block.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Watson.Fragment.Splash.WatsonSplashFragment;

/** The hub's jobs: the event bus, the side menu, a link and the update check at start, a failed request's message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class OneActivityTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    @Test
    public void aRequestsAnswerReachesTheRegisteredScreenAndNotAnUnregisteredOne() throws Exception {
        OneActivity activity = StartTest.launch(null);
        WatsonSplashFragment splash = (WatsonSplashFragment) activity.getCurrentFragment();
        StartTest.finishSplash(activity);
        // The splash has gone before any further answer arrives, so its count of received
        // responses stays at zero.
        assertEquals(0, splash.receivedResponseCount);
        // Ten is the size of the side menu before the category tree arrives; the later waits use
        // "more than 10" as the sign that the tree is in.
        assertEquals(10, HomePresenter.menuAdapter.getItemCount());

        // the tutorial is registered and puts the tree in the side menu; the splash is gone
        Navigator.getInstance(activity).requestCategoryTree(activity, "en");
        StartTest.waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);
        // The category tree adds three entries: 13 - 10 = 3. The splash still counts none, so the
        // answer reached only the registered home screen.
        assertEquals(13, HomePresenter.menuAdapter.getItemCount());
        assertEquals(0, splash.receivedResponseCount);
    }

    /** Half a second of the host's frames: the drawer slides as the window is drawn. */
    static void frames(OneActivity activity) {
        // The bitmap is 360 by 800, which matches the w360dp-h800dp screen this class is
        // configured with.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 800, Bitmap.Config.ARGB_8888));
        // Thirty steps of 16 ms come to 480 ms of frames, with the window drawn after each step so
        // that animations move on.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        // A final idle runs whatever the last frame posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSideMenuOpensItsEntriesScreens() throws Exception {
        OneActivity activity = StartTest.launch(null);
        StartTest.finishSplash(activity);
        // Dismisses the tutorial, which would otherwise lie over home.
        activity.findViewById(R.id.tutorial_start).performClick();
        frames(activity);
        HomeFragment home = (HomeFragment) activity.getCurrentFragment();
        // Menu positions 9 and 10 are read below, and those only exist once the category tree has
        // been added.
        StartTest.waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);

        activity.left_root.performClick();
        frames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.leftNavigationDrawerRecyclerView;
        // The fixed entries end with About Us at position 9, and the first category from the tree,
        // Skin Care, follows at position 10.
        TextView aboutUs = (TextView) menu.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("About Us", aboutUs.getText().toString());
        assertEquals("Skin Care", ((TextView) menu.findViewHolderForAdapterPosition(10).itemView).getText().toString());

        aboutUs.performClick();
        frames(activity);
        // Choosing an entry also closes the drawer.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.getCurrentFragment() instanceof telvovex.parknshopapp.Watson.Fragment.AboutUsMainFragment);

        activity.left_root.performClick();
        frames(activity);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        frames(activity);
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        // Entry 0 opens home again as a new fragment, not the one kept from before.
        assertNotSame(home, activity.getCurrentFragment());
    }

    @Test
    public void aLinkAtStartGoesStraightToHome() throws Exception {
        Bundle link = new Bundle();
        // The link arrives as launch extras: a goTo key naming the screen and a PK value.
        link.putString("goTo", "aboutUs");
        link.putString("PK", "1");
        OneActivity activity = StartTest.launch(link);
        frames(activity);
        // home opens the link's screen
        assertTrue(activity.getCurrentFragment() instanceof telvovex.parknshopapp.Watson.Fragment.AboutUsMainFragment);
        // Home still loads the menu tree behind the linked screen; waiting for it keeps that
        // request from spilling into the next test.
        StartTest.waitFor(() -> HomePresenter.menuAdapter.getItemCount() > 10);
    }

    @Test
    public void aFailedRequestShowsTheAppsMessageForItsErrorCode() throws Exception {
        // a language kept from an older version, which the server has no categories in
        Hawk.put("language", "fr");
        OneActivity activity = StartTest.launch(null);
        WatsonSplashFragment splash = (WatsonSplashFragment) activity.getCurrentFragment();
        // Waits for at least 18 answers and a dialog tagged "message"; the dialog alone can appear
        // before the start-up answers have all come back.
        StartTest.waitFor(() -> splash.receivedResponseCount >= 18 && activity.getSupportFragmentManager().findFragmentByTag("message") != null);
        SimpleConfirmDialogFragment dialog = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message");
        // The text comes from the app's own message for the server's error code, not from the
        // server's body.
        assertEquals("This language is not available.", ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedBeforeHome() throws Exception {
        // StandInServer.start() hands back the server whose shop data the app reads, so changing
        // the android latestVersion here changes what the update check sees.
        JsonObject android = StandInServer.start().shop.contents.getAsJsonObject("app").getAsJsonObject("android");
        String latest = android.get("latestVersion").getAsString();
        android.addProperty("latestVersion", "7.0.0");
        try {
            OneActivity activity = StartTest.launch(null);
            WatsonSplashFragment splash = (WatsonSplashFragment) activity.getCurrentFragment();
            // The update dialog is only looked for once 28 answers have arrived, which covers the
            // start-up requests including the version check.
            StartTest.waitFor(() -> splash.receivedResponseCount >= 28 && updateDialog(activity) != null);
            SimpleConfirmDialogFragment dialog = updateDialog(activity);
            assertEquals("A new version is available.", dialog.message);
            assertEquals("Update now", dialog.confirmButton.getText().toString());
            // A cancel button is shown, so the update can be declined.
            assertTrue(dialog.showCancelButton);
            // The splash is still the current screen, so home does not open while the offer is
            // pending.
            assertTrue(activity.getCurrentFragment() instanceof WatsonSplashFragment);
        } finally {
            // Restores the version so later tests see the server's usual app data.
            android.addProperty("latestVersion", latest);
        }
    }

    /**
     * Returns the first SimpleConfirmDialogFragment among the activity's fragments, or null when
     * there is none; the null keeps the wait above polling.
     */
    static SimpleConfirmDialogFragment updateDialog(OneActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleConfirmDialogFragment) {
                return (SimpleConfirmDialogFragment) f;
            }
        }
        return null;
    }
}
