/*
 * Opens the health and beauty tips from the side menu and looks among the tips fragment's child
 * tab pages for the list that shows two rows. It checks both tip titles. It then clicks the second
 * tip and expects a web view screen titled with that tip.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.HealthBeautyTipsFragment;
import telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.HealthBeautyTipsItemFragment;
import telvovex.parknshopapp.Watson.Fragment.WebViewFragment;

/** The health and beauty tips from the side menu: a tab per kind, a tip's own page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h800dp")
public class HealthBeautyTipsTest {

    @Before
    public void startServer() {
        StandInServer.start();
    }

    @Test
    public void theHealthTabListsItsTipsAndATipOpensItsPage() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        // Opens the side menu; frames lay out its rows before one is clicked.
        activity.left_root.performClick();
        OneActivityTest.frames(activity);
        // Position 5 is the menu adapter's sixth row, which must lead to the tips screen for the
        // cast below to hold.
        activity.leftNavigationDrawerRecyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        OneActivityTest.frames(activity);
        HealthBeautyTipsFragment tips = (HealthBeautyTipsFragment) activity.getCurrentFragment();

        ListView health = null;
        // Tabs are not picked by name here: the health list is the one in a page that has a
        // response argument and exactly two rows. If several pages match, the last one wins.
        for (Fragment page : tips.getChildFragmentManager().getFragments()) {
            if (page instanceof HealthBeautyTipsItemFragment && page.getArguments().getSerializable("healthBeautyTipsResponse") != null
                    && ((ListView) page.getView().findViewById(R.id.list)).getCount() == 2) {
                health = (ListView) page.getView().findViewById(R.id.list);
            }
        }
        // getView with a null convertView builds each row afresh; the cast expects rows to be
        // TextViews.
        assertEquals("Sleep well", ((android.widget.TextView) health.getAdapter().getView(0, null, health)).getText().toString());
        assertEquals("Drink water", ((android.widget.TextView) health.getAdapter().getView(1, null, health)).getText().toString());

        // Passes the row view with position 1 and id 1, which calls the list's item click listener
        // for the second tip.
        health.performItemClick(health.getAdapter().getView(1, null, health), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        assertEquals("Drink water", ((WebViewFragment) activity.getCurrentFragment()).titleView.getText().toString());
    }
}
