/*
 * Checks the day count, then either cancels the reminder or schedules a single AlarmManager alarm
 * that opens WcareV2Activity. The count is saved in Hawk under "mc_reminder_days" so that
 * onCreateView can fill the field again. Each save builds the same PendingIntent (request code 10,
 * same target), so cancel and set act on one alarm, and a new set replaces the one before.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A reminder some days (1 to 7) before the next period, at 9 in the morning: an alarm that opens
 * the calendar. Kept under "mc_reminder_days"; 0 turns it off.
 */
public class WcareReminderFragment extends Fragment {
    EditText edtDays;
    TextView txtReminder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wcare_reminder_fragment, container, false);
        edtDays = (EditText) rootView.findViewById(R.id.wcare_reminder_days);
        txtReminder = (TextView) rootView.findViewById(R.id.wcare_reminder_text);
        // Hawk.get gives null for a key never saved; a stored 0 means off, and the field is left
        // blank.
        Integer days = Hawk.get("mc_reminder_days");
        if (days != null && days > 0) {
            edtDays.setText(String.valueOf(days));
        }
        rootView.findViewById(R.id.wcare_reminder_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return rootView;
    }

    void save() {
        // A blank field reads as 0, which turns the reminder off.
        int days = WcareCycleInitFragment.number(edtDays);
        AlarmManager alarms = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // FLAG_IMMUTABLE is needed on newer Android versions; FLAG_UPDATE_CURRENT reuses the
        // matching PendingIntent, so cancel finds the one set earlier.
        PendingIntent open = PendingIntent.getActivity(getActivity(), 10,
                new Intent(getActivity(), WcareV2Activity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        MenstrualCycleManager manager = MenstrualCycleManager.getInstance();
        if (days < 0 || days > 7) {
            txtReminder.setText(R.string.wcare_reminder_range);
        } else if (days == 0 || !manager.isSetUp()) {
            alarms.cancel(open);
            Hawk.put("mc_reminder_days", 0);
            txtReminder.setText(manager.isSetUp() ? R.string.wcare_reminder_off : R.string.wcare_not_set_up);
        } else {
            Calendar at = Calendar.getInstance();
            at.setTime(manager.getNextPeriodDate(new Date()));
            // For example, with the next period on the 20th and days at 3, the alarm falls on the
            // 17th; only the hour is set, so minutes and seconds stay as getNextPeriodDate left
            // them.
            at.add(Calendar.DAY_OF_MONTH, -days);
            at.set(Calendar.HOUR_OF_DAY, 9);
            // If that moment has passed, the alarm moves one average cycle later, and it moves
            // only once.
            if (at.getTimeInMillis() < System.currentTimeMillis()) {
                at.add(Calendar.DAY_OF_MONTH, manager.getAverageCycleLength());
            }
            // set is inexact on newer Android versions, so the system may deliver the alarm
            // somewhat late.
            alarms.set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), open);
            Hawk.put("mc_reminder_days", days);
            txtReminder.setText(getString(R.string.wcare_reminder_on,
                    new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(at.getTime())));
        }
    }
}
