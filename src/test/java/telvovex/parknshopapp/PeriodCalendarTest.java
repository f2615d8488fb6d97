/*
 * Tests the period calendar reached from the side menu against dates computed from today. setUp
 * fills the first-run form with a last period 10 days ago, 5 days long and a 28-day cycle, then
 * starts the calendar. The tests then read the next-period text, follow buttons into the month,
 * reminder and help activities with follow, and add a past period through pickDate and type.
 * Expected dates come from daysAgo, where a negative count gives a day in the future.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.ajmobi.wcare.MenstrualCalendarMainFragment;

/** The period calendar from the side menu: first-run form, past periods, month view, reminder, help. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PeriodCalendarTest {
    /**
     * English month names keep the expected strings the same on any default locale.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /**
     * Counts back from now; daysAgo(-18) is 18 days ahead, because the negative count is negated
     * again in add().
     */
    static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Taps the date field and sets the day in the date picker that opens. */
    static void pickDate(OneActivity activity, int field, Calendar day) {
        activity.findViewById(field).performClick();
        // Idling lets the click open the date picker before the latest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the value is
        // passed without any shift.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second idle delivers the chosen date back to the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, which is enough for fields the screens read when
     * a button is pressed.
     */
    static void type(OneActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** The first-run form from the side menu: last period 10 days ago, 5 days long, 28-day cycle. */
    static OneActivity setUp() throws InterruptedException {
        OneActivity activity = WidgetsTest.launch();
        // Opens the calendar by its navigation key, as the side menu would, and idles so that the
        // first-run form is built before the fields are filled.
        Navigator.getInstance(activity).navigateTo("menstrualCalendar");
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(activity, R.id.txtLastPeriodDate, daysAgo(10));
        type(activity, R.id.edtPeriodLength, "5");
        type(activity, R.id.edtCycleLength, "28");
        activity.findViewById(R.id.btnStart).performClick();
        // After Start, the idle lets the form give way to the calendar's main screen, which the
        // tests read from.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String nextPeriod(OneActivity activity) {
        return ((TextView) activity.findViewById(R.id.mc_next_period)).getText().toString();
    }

    /**
     * The click only records an intent in Robolectric, so the started intent is taken and its
     * activity is built and brought up by hand, then returned for the test to read.
     */
    static <T extends AppCompatActivity> T follow(OneActivity activity, int button, Class<T> type) {
        activity.findViewById(button).performClick();
        return Robolectric.buildActivity(type, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theFirstRunFormGivesTheNextPeriodAndTheMonthMarksIt() throws Exception {
        OneActivity activity = setUp();
        assertTrue(activity.getCurrentFragment() instanceof MenstrualCalendarMainFragment);
        // The last period began 10 days ago and the cycle is 28 days, so the next one is 28 - 10 =
        // 18 days away; ovulation is 14 days before it, 18 - 14 = 4 days from today.
        assertEquals("Next period in 18 days, on " + DAY.format(daysAgo(-18).getTime()) + ". Ovulation: "
                + DAY.format(daysAgo(-4).getTime()) + ".", nextPeriod(activity));

        AppCompatActivity month = follow(activity, R.id.mc_btn_calendar,
                telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareCalendarV2Activity.class);
        GridView days = (GridView) month.findViewById(R.id.wcare_days);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Leading empty cells before the 1st, with Sunday in the first column. For example, a
        // month starting on a Wednesday (4) gives 4 - 1 = 3 blanks, so day d sits at index 3 + d -
        // 1.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Calendar period = daysAgo(-18);
        // The grid shows only the current month, so the period mark is checked only when the next
        // period falls in it.
        if (period.get(Calendar.MONTH) == first.get(Calendar.MONTH)) {
            // Days in the predicted period are labelled with the day number followed by " P".
            assertEquals(period.get(Calendar.DAY_OF_MONTH) + " P", days.getAdapter().getItem(blanks + period.get(Calendar.DAY_OF_MONTH) - 1));
        }
        Calendar today = Calendar.getInstance();
        // Today carries no mark, so its cell is just the day number.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), days.getAdapter().getItem(blanks + today.get(Calendar.DAY_OF_MONTH) - 1));
    }

    @Test
    public void anAddedPastPeriodIsListedAndCountsTowardsTheCycle() throws Exception {
        OneActivity activity = setUp();
        activity.findViewById(R.id.mc_btn_add_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(activity, R.id.txtLastPeriodStartDate, daysAgo(40));
        pickDate(activity, R.id.txtLastPeriodEndDate, daysAgo(36));
        type(activity, R.id.edtCycleLength, "40");
        activity.findViewById(R.id.mc_add_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal dialog is shown under an empty tag, so it is found by that tag.
        SimpleConfirmDialogFragment refused = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // A cycle of 40 falls outside the allowed range of 26 to 35, so the record is refused and
        // the form stays open.
        assertEquals("The cycle length must be 26 to 35 days.", refused.message);

        refused.dismiss();
        // a length too long for a number is refused the same way
        type(activity, R.id.edtCycleLength, "99999999999");
        activity.findViewById(R.id.mc_add_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        refused = (SimpleConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // An out-of-range length that is too long to be a number gets the same message rather than
        // some other failure.
        assertEquals("The cycle length must be 26 to 35 days.", refused.message);

        refused.dismiss();
        type(activity, R.id.edtCycleLength, "30");
        activity.findViewById(R.id.mc_add_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView history = (ListView) activity.findViewById(R.id.mc_history);
        // A history row shows the start and end days joined by " - ", then two spaces and the
        // cycle length.
        assertEquals(DAY.format(daysAgo(40).getTime()) + " - " + DAY.format(daysAgo(36).getTime()) + "  30 days",
                history.getAdapter().getItem(0));
        // the cycle is now the average of 28 and 30 days
        assertTrue(nextPeriod(activity).startsWith("Next period in 19 days"));
    }

    @Test
    public void theReminderIsSetBeforeTheNextPeriodAndTheHelpExplainsTheCalendar() throws Exception {
        OneActivity activity = setUp();
        AppCompatActivity reminder = follow(activity, R.id.mc_btn_reminder,
                telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareReminderV2Activity.class);
        ((EditText) reminder.findViewById(R.id.wcare_reminder_days)).setText("2");
        reminder.findViewById(R.id.wcare_reminder_save).performClick();
        // The reminder fires 2 days before the period that is 18 days ahead, so 16 days from now,
        // at 09:00:00.000.
        Calendar at = daysAgo(-16);
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Compares against the trigger time of the next alarm that Robolectric's AlarmManager
        // shadow holds.
        assertEquals(at.getTimeInMillis(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        AppCompatActivity help = follow(activity, R.id.mc_btn_help,
                telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareHelpV2Activity.class);
        // The help screen's title is fixed text, checked exactly as shown.
        assertEquals("使用說明", ((TextView) help.findViewById(R.id.wcare_title)).getText().toString());
    }
}
