/*
 * A Robolectric test opens the special deals page from the drawer, waits for its list and expects
 * three promotions. It clicks the promotion whose ptype is 1 and checks that the detail panel
 * shows that promotion's name and validity text.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Promotion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import starts.ScreenPrinter;

/** The special deals row lists the current promotions; a promotion of its own opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExclusiveOfferTest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    @Test
    public void theOffersAreListedAndOneOpens() throws Exception {
        ProductListActivity activity = ProductListActivityTest.open();
        ProductListActivity.mExpListView.performItemClick(null, Manager_Page.INDEX_EXC_OFFER, Manager_Page.INDEX_EXC_OFFER);
        ShadowLooper.idleMainLooper();
        ListView offers = activity.findViewById(R.id.list_exclusiveOffer);
        ProductListActivityTest.until(() -> offers.getAdapter() != null);
        // The adapter's items are Promotion objects, read below by getItem.
        assertEquals(3, offers.getAdapter().getCount());

        // the pharmacist talk has no products: it opens a page of its own
        int talk = -1;
        // The loop keeps the last index whose ptype is 1; if none has it, talk stays -1 and the
        // click below uses that position.
        for (int i = 0; i < offers.getAdapter().getCount(); i++) {
            if (((Promotion) offers.getAdapter().getItem(i)).getPtype() == 1) talk = i;
        }
        offers.performItemClick(null, talk, talk);
        ShadowLooper.idleMainLooper();
        ScreenPrinter.show(activity, "oblenor-exclusive-offer");
        // relDetail is the panel that shows the promotion's own page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relDetail).getVisibility());
        assertEquals("Pharmacist talks in Sha Tin", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_description)).getText().toString().contains("Valid from 2020-01-01"));
    }
}
