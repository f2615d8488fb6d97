/*
 * Drives the period-calendar screens end to end under Robolectric, starting from the hub activity.
 * The main period screen first asks for a cycle. Its setup button's intent then opens the cycle
 * form. On the form, an out-of-range period length is refused with an inline error, and a valid
 * entry closes the form. After the main screen is paused and resumed, its summary shows the days
 * until the next period.
 */
package telvovex.parknshopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareCycleInitV2Activity;
import telvovex.parknshopapp.Fragment.ajmobi.wcare.WcareV2Activity;

/** The period calendar's own screens, as its reminder opens them: the cycle entered there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WcareScreensTest {

    @Before
    public void startServer() {
        // Each test starts with StandInServer running, because the hub launched below talks to it.
        StandInServer.start();
    }

    @Test
    public void theCycleEnteredOnItsOwnScreenGivesTheNextPeriod() throws Exception {
        OneActivity hub = WidgetsTest.launch();
        // setup() takes the activity through create, start and resume, so its views exist and show
        // their first state.
        ActivityController<WcareV2Activity> main = Robolectric.buildActivity(WcareV2Activity.class, new Intent(hub, WcareV2Activity.class)).setup();
        TextView summary = (TextView) main.get().findViewById(R.id.wcare_summary);
        assertEquals("Enter your cycle to see your next period.", summary.getText().toString());

        // The click only records the form's intent on the shadow, so the form is built by hand
        // from getNextStartedActivity().
        main.get().findViewById(R.id.wcare_btn_setup).performClick();
        WcareCycleInitV2Activity form = Robolectric.buildActivity(WcareCycleInitV2Activity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Calendar last = Calendar.getInstance();
        // The last period is ten days before today. The form takes the date in the year/month/day
        // pattern given just below.
        last.add(Calendar.DAY_OF_MONTH, -10);
        ((EditText) form.findViewById(R.id.wcare_last_period_date)).setText(new SimpleDateFormat("yyyy/M/d", Locale.ENGLISH).format(last.getTime()));
        ((EditText) form.findViewById(R.id.wcare_period_length)).setText("9");
        ((EditText) form.findViewById(R.id.wcare_cycle_length)).setText("28");
        form.findViewById(R.id.wcare_save).performClick();
        // Nine days falls outside the 3-to-8 range, so save keeps the form open and shows this
        // error.
        assertEquals("The period length must be 3 to 8 days.", ((TextView) form.findViewById(R.id.wcare_error)).getText().toString());

        ((EditText) form.findViewById(R.id.wcare_period_length)).setText("5");
        form.findViewById(R.id.wcare_save).performClick();
        // With a 5-day period the save succeeds and the form finishes itself.
        assertTrue(form.isFinishing());
        // The main screen's summary is read again only after this pause and resume, so the new
        // cycle is checked through the same TextView.
        main.pause().resume();
        // A 28-day cycle whose last period began 10 days ago gives 28 - 10 = 18 days to the next
        // one.
        assertTrue(summary.getText().toString().startsWith("Next period in 18 days"));
    }
}
