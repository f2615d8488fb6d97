/*
 * Drives the calorie counter screen in a OneActivity under Robolectric, idling the main looper
 * after each navigation or click so posted work runs before views are read. openCategories
 * navigates to the screen, taps Start once it is clickable, and returns the category fragment once
 * the view pager has an adapter. rows finds a tab's food list, and pick taps that list's buttons.
 * The tests pick foods and then read the result screen's rows or the dialog's message.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.CalorieCategoryResponse;
import telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.CalorieCategoryCalculationResultFragment;
import telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.CalorieCategoryFragment;

/** The calorie counter: categories, foods picked in each, and the exercise the server works out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CalorieCounterTest {

    @Before
    public void startServer() {
        // Runs before each test, so every test starts with StandInServer started.
        StandInServer.start();
    }

    /** The counter's start screen, its categories loaded, then Start: the category tabs once all have answered. */
    static CalorieCategoryFragment openCategories(OneActivity activity) throws InterruptedException {
        Navigator.getInstance(activity).navigateTo("calorieCounter");
        shadowOf(Looper.getMainLooper()).idle();
        // Start is tapped only after it turns clickable, so the tap is not lost while the
        // categories are still loading.
        StartTest.waitFor(() -> activity.findViewById(R.id.btnStart).isClickable());
        activity.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        StartTest.waitFor(() -> pager.getAdapter() != null);
        // The cast assumes Start has replaced the screen with the category fragment.
        return (CalorieCategoryFragment) activity.getCurrentFragment();
    }

    /** Taps Select (or + when already picked) on the food row of the tab's page. */
    static void pick(CalorieCategoryFragment categories, int tab, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen when this is called.
        View item = rows(categories, tab).findViewHolderForAdapterPosition(row).itemView;
        // Select is tapped on the first pick and + on later ones, so calling pick three times on
        // one row counts that food three times.
        View select = item.findViewById(R.id.btnSelect);
        (select.getVisibility() == View.VISIBLE ? select : item.findViewById(R.id.btnAdd)).performClick();
    }

    /** The food row of the tab's page. */
    static RecyclerView rows(CalorieCategoryFragment categories, int tab) {
        for (Fragment f : categories.getChildFragmentManager().getFragments()) {
            // Each page carries its category in its arguments under "calorieCategoryList".
            CalorieCategoryResponse.Data category = (CalorieCategoryResponse.Data) f.getArguments().getSerializable("calorieCategoryList");
            // Pages are matched by category id, not by their place in the manager's list, so the
            // order the manager holds them in doesn't matter.
            if (category.getId().equals(categories.categories.get(tab).getId())) {
                return (RecyclerView) f.getView().findViewById(R.id.rvSelect);
            }
        }
        // Reached when no page fragment holds the category at that tab index.
        throw new AssertionError("no page for tab " + tab);
    }

    @Test
    public void afterAFailedReloadStartOpensTheCategoriesLoadedBefore() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        Navigator.getInstance(activity).navigateTo("calorieCounter");
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.waitFor(() -> activity.findViewById(R.id.btnStart).isClickable());
        // the reload on coming back to the screen fails, answered as the Navigator answers it
        telvovex.parknshopapp.Rest.event.GetCalorieCategoryResponseEvent failed = new telvovex.parknshopapp.Rest.event.GetCalorieCategoryResponseEvent();
        failed.setMessage("No connection");
        // The failed event is posted on the application event bus before Start is tapped, so Start
        // runs after the reload has already failed.
        MyApplication.getInstance().eventBus.post(failed);
        activity.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The test passes only if the pager still gets an adapter from the categories loaded by
        // the first visit.
        StartTest.waitFor(() -> pager.getAdapter() != null);
    }

    @Test
    public void theFoodsPickedComeBackAsTheMinutesOfEachExercise() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        CalorieCategoryFragment categories = openCategories(activity);
        // Snacks, by name: Apple 80, Chocolate bar 230, Potato chips 160; Drinks: Cola 140, Milk tea 120
        // three chocolate bars, one taken off again, and a cola: 2 x 230 + 140
        pick(categories, 0, 1);
        pick(categories, 0, 1);
        pick(categories, 0, 1);
        RecyclerView snacks = rows(categories, 0);
        // btnSub takes the chocolate bar from 3 back to 2.
        snacks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSub).performClick();
        pick(categories, 1, 0);
        // the rows are bound again, as after scrolling
        snacks.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // The count still reads 2 after the rows are bound again, so each count is held by the
        // rows' data and not only by the row views.
        assertEquals("2", ((TextView) snacks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtCount)).getText().toString());
        activity.findViewById(R.id.btnCalculate).performClick();
        StartTest.waitFor(() -> activity.getCurrentFragment() instanceof CalorieCategoryCalculationResultFragment);
        RecyclerView result = (RecyclerView) activity.findViewById(R.id.rvActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 holds the total of 2 x 230 + 140 = 600, and the exercise rows start at position 1.
        assertEquals("600", ((TextView) result.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTotalCal)).getText().toString());
        // 600 kcal: jogging 10, swimming 8, walking 4 kcal a minute
        assertEquals("Jogging", ((TextView) result.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtTitle)).getText().toString());
        // Jogging at 10 kcal a minute gives 600 / 10 = 60 minutes.
        assertEquals("60 mins", ((TextView) result.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtMins)).getText().toString());
        // Row 3 is walking: 600 / 4 = 150 minutes.
        assertEquals("150 mins", ((TextView) result.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txtMins)).getText().toString());
    }

    @Test
    public void calculatingWithNothingPickedShowsTheServersMessage() throws Exception {
        OneActivity activity = WidgetsTest.launch();
        openCategories(activity);
        activity.findViewById(R.id.btnCalculate).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("message") != null);
        SimpleConfirmDialogFragment dialog = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("message");
        // Calculating with no food picked opens a dialog tagged "message" rather than the result
        // screen.
        assertEquals("Please choose at least one food.", dialog.message);
    }
}
