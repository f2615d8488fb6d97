/*
 * Acts as the calendar's hub screen. onCreateView wires four buttons to the other calendar screens
 * through open. onResume refreshes the summary from MenstrualCycleManager on every resume, so
 * coming back from the setup screen shows the new figures without rebuilding the fragment.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The calendar's start: days to the next period and its date, and the way to the other screens. */
public class WcareMainFragment extends Fragment {
    TextView txtSummary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wcare_main_fragment, container, false);
        txtSummary = (TextView) rootView.findViewById(R.id.wcare_summary);
        open(rootView, R.id.wcare_btn_calendar, WcareCalendarV2Activity.class);
        open(rootView, R.id.wcare_btn_reminder, WcareReminderV2Activity.class);
        open(rootView, R.id.wcare_btn_setup, WcareCycleInitV2Activity.class);
        open(rootView, R.id.wcare_btn_help, WcareHelpV2Activity.class);
        return rootView;
    }

    /**
     * screen is final so the anonymous listener can capture it; each click starts a new instance
     * of that activity.
     */
    void open(View rootView, int buttonId, final Class<?> screen) {
        rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MenstrualCycleManager manager = MenstrualCycleManager.getInstance();
        // Without setup, none of the date getters are called; only the not-set-up text is shown.
        if (!manager.isSetUp()) {
            txtSummary.setText(R.string.wcare_not_set_up);
            return;
        }
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // The three format arguments are, in order, days left, next period date and ovulation
        // date; wcare_next_period's placeholders must follow that order.
        txtSummary.setText(getString(R.string.wcare_next_period, manager.getDaysToNextPeriod(today),
                format.format(manager.getNextPeriodDate(today)), format.format(manager.getOvulationDate(today))));
    }
}
