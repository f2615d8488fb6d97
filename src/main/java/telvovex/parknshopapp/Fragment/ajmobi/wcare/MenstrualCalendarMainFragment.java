/*
 * Shows the period calendar's home screen. The buttons are wired once in onCreateView, while
 * onResume recomputes the next-period line from MenstrualCycleManager and rebuilds the history
 * from the two history lists in Hawk, so both reflect records added or settings changed while
 * another screen was on top.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import telvovex.parknshopapp.Base.BaseFragment;

/**
 * The period calendar in the app: the next period and ovulation as MenstrualCycleManager works
 * them out, the past periods added ("dd MMM yyyy - dd MMM yyyy", cycle days), and the ways to add
 * one, to the month view, the reminder and the help.
 */
public class MenstrualCalendarMainFragment extends BaseFragment {
    TextView txtNextPeriod;
    ListView lvHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.menstrual_calendar_main_layout, container, false);
        showMenuButton();
        hideSearchButton();
        hideCartButton();
        setHeaderTitle(getString(R.string.home_activity_sliding_menu_menstrual_calendar));
        txtNextPeriod = (TextView) rootView.findViewById(R.id.mc_next_period);
        lvHistory = (ListView) rootView.findViewById(R.id.mc_history);
        rootView.findViewById(R.id.mc_btn_add_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new MenstrualCalendarAddUserHistoryFragment());
            }
        });
        open(rootView, R.id.mc_btn_calendar, WcareCalendarV2Activity.class);
        open(rootView, R.id.mc_btn_reminder, WcareReminderV2Activity.class);
        open(rootView, R.id.mc_btn_help, WcareHelpV2Activity.class);
        return rootView;
    }

    /**
     * Starts the given activity class when the button is tapped; screen is final so the listener
     * can capture it.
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
        Date today = new Date();
        MenstrualCycleManager manager = MenstrualCycleManager.getInstance();
        // Locale.ENGLISH keeps the month abbreviations in English whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // The string takes three values in order: days to the next period, its date and the
        // ovulation date, all reckoned from today.
        txtNextPeriod.setText(getString(R.string.wcare_next_period, manager.getDaysToNextPeriod(today),
                format.format(manager.getNextPeriodDate(today)), format.format(manager.getOvulationDate(today))));
        // The two lists are parallel: entry i of the ranges belongs with entry i of the cycle
        // days.
        ArrayList<String> ranges = Hawk.get("mc_user_history_date_duration");
        ArrayList<Integer> cycles = Hawk.get("mc_user_history_cycle_days");
        ArrayList<String> rows = new ArrayList<>();
        // If either list is missing, the history is shown empty.
        if (ranges != null && cycles != null) {
            for (int i = 0; i < ranges.size(); i++) {
                // Each row is the range, two spaces, then mc_cycle_days filled with that record's
                // cycle length, such as the text for 28 days.
                rows.add(ranges.get(i) + "  " + getString(R.string.mc_cycle_days, cycles.get(i)));
            }
        }
        // A fresh adapter on each resume replaces the old rows instead of adding to them.
        lvHistory.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
