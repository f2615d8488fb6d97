/*
 * Builds one month of the calendar as a list of strings for a GridView, using
 * MenstrualCycleManager for the markers. Blank cells pad the first week up to the month's first
 * weekday, then each day gets one cell, with a marker added when the manager flags it. The shared
 * field month holds the month on screen. onCreateView sets it to day 1, and both arrow listeners
 * shift it and redraw through showMonth.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A month of the calendar, Sunday first: period days marked "P", the day of ovulation "O". The
 * arrows move a month back or on.
 */
public class WcareCalendarFragment extends Fragment {
    /**
     * Holds the month on screen; after onCreateView it always sits on day 1, which the padding
     * loop and the day loop both rely on.
     */
    final Calendar month = Calendar.getInstance();
    TextView txtMonth;
    GridView gridDays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wcare_calendar_fragment, container, false);
        txtMonth = (TextView) rootView.findViewById(R.id.wcare_month);
        gridDays = (GridView) rootView.findViewById(R.id.wcare_days);
        rootView.findViewById(R.id.wcare_prev_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add on MONTH rolls the year too, so going back from January gives
                // December of the year before.
                month.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        rootView.findViewById(R.id.wcare_next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
        return rootView;
    }

    void showMonth() {
        txtMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(month.getTime()));
        MenstrualCycleManager manager = MenstrualCycleManager.getInstance();
        ArrayList<String> cells = new ArrayList<>();
        // Calendar.SUNDAY is 1, so a month starting on a Wednesday (4) gets three blank cells
        // before day 1.
        for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add("");
        }
        Calendar day = (Calendar) month.clone();
        // Worked out once from today's date, not from the month on screen, so at most one day is
        // marked O in any month shown.
        Date ovulation = manager.isSetUp() ? manager.getOvulationDate(new Date()) : null;
        // Stops when adding a day moves into the next month, so April gives 30 day cells.
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            String cell = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            // A period day takes the P even if it is also the ovulation day; the else-if never
            // adds both.
            if (manager.isSetUp() && manager.isPeriodDay(day.getTime())) {
                cell += " P";
            } else if (ovulation != null && MenstrualCycleManager.startOfDay(day.getTime()).getTime().equals(ovulation)) {
                cell += " O";
            }
            cells.add(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter on each call replaces the whole grid.
        gridDays.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, cells));
    }
}
