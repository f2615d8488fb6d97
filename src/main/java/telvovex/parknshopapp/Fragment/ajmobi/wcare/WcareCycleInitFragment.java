/*
 * Checks three text fields and saves them as the cycle's settings. The checks run in order: date
 * format, then period length, then cycle length, then the date's range. The first check that fails
 * writes its message to txtError and stops the save. Valid input goes to MenstrualCycleManager
 * (date and cycle length), the period length goes to Hawk under "mc_period", and the host activity
 * finishes. WcareReminderFragment also uses number to read its integer field.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The cycle's data on the calendar's own screens: the last period's first day (yyyy/M/d), its
 * length (3 to 8 days) and the cycle length (26 to 35 days), checked as the app's first-run form
 * checks them; saved, the screen closes.
 */
public class WcareCycleInitFragment extends Fragment {
    EditText edtDate, edtPeriod, edtCycle;
    TextView txtError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wcare_cycle_init_fragment, container, false);
        edtDate = (EditText) rootView.findViewById(R.id.wcare_last_period_date);
        edtPeriod = (EditText) rootView.findViewById(R.id.wcare_period_length);
        edtCycle = (EditText) rootView.findViewById(R.id.wcare_cycle_length);
        txtError = (TextView) rootView.findViewById(R.id.wcare_error);
        rootView.findViewById(R.id.wcare_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return rootView;
    }

    void save() {
        Date date;
        try {
            String text = edtDate.getText().toString().trim();
            SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d", Locale.ENGLISH);
            // Non-lenient, so a day past the month's end is rejected instead of rolling into the
            // next month.
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            // This parse overload returns null instead of throwing; the position check also
            // rejects a valid date followed by extra characters.
            date = format.parse(text, pos);
            if (date == null || pos.getIndex() != text.length()) {
                // Both kinds of failure become a ParseException so that a single handler shows the
                // message.
                throw new ParseException(text, pos.getErrorIndex());
            }
        } catch (ParseException e) {
            txtError.setText(R.string.mc_set_date_confirm_empty);
            return;
        }
        // A blank or non-numeric field reads as 0, which then fails its range check with that
        // field's own message.
        int period = number(edtPeriod), cycle = number(edtCycle);
        // The date must lie between one year ago and now; later or earlier dates are rejected.
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        if (period < 3 || period > 8) {
            txtError.setText(R.string.mc_set_period_confirm);
        } else if (cycle < 26 || cycle > 35) {
            txtError.setText(R.string.mc_set_cycle_confirm);
        } else if (date.after(new Date()) || date.before(yearAgo.getTime())) {
            txtError.setText(R.string.mc_set_date_confirm);
        } else {
            MenstrualCycleManager.getInstance().setLastPeriodDate(date);
            MenstrualCycleManager.getInstance().setCycleLength(cycle);
            // The period length is not handed to the manager; it is kept directly in Hawk storage.
            Hawk.put("mc_period", period);
            getActivity().finish();
        }
    }

    /**
     * Trims the text and parses it as an int; blank, non-numeric or out-of-range text gives 0.
     */
    static int number(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
