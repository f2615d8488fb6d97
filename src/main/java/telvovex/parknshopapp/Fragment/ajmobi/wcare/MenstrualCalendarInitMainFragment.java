/*
 * First-run setup screen for the period calendar. The user picks the last period's start date and
 * enters a period length and a cycle length, and btnStart validates them in turn, showing a
 * one-button dialog for the first failure. When every check passes, the date and cycle length go
 * to the MenstrualCycleManager singleton. All three values are also persisted with Hawk, and the
 * calendar's main fragment is opened. The date view's text comes only from lastPeriodDateListener,
 * which writes it in a form that btnStart parses back.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton;
import telvovex.parknshopapp.Utils.LogUtils;

public class MenstrualCalendarInitMainFragment extends BaseFragment {

    @Bind(R.id.btnStart) MemberZoneButton btnStart;
    @Bind(R.id.txtLastPeriodDate) TextView txtLastPeriodDate;
    @Bind(R.id.edtPeriodLength) EditText edtPeriodLength;
    /**
     * Declared as TextView rather than EditText; btnStart only reads its text, which both types
     * provide.
     */
    @Bind(R.id.edtCycleLength) TextView edtCycleLength;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.menstrual_calendar_init_main_layout, container, false);

        showMenuButton();
        hideSearchButton();
        hideCartButton();
        showTitle();
        setHeaderTitle(getString(R.string.home_activity_sliding_menu_menstrual_calendar));
        hideFilterButton();
        hideShareButton();

        // Binding must follow inflation because it looks the views up in rootView; the click
        // methods below are wired by the generated binder, not here.
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @OnClick(R.id.txtLastPeriodDate) public void txtLastPeriodDate() {
        Calendar today = Calendar.getInstance();
        // Opens on today's date; it is not cancelable, so the back key and outside taps do not
        // close it.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogHoloTheme, lastPeriodDateListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.setMessage(getString(R.string.menstrual_calendar_date_picker_title));
        datePickerDialog.setIcon(android.R.drawable.ic_dialog_info);
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Runs the checks in this order: date present, period length, cycle length, date within the
     * past year. Each failure shows its own message and stops, so only one problem is reported per
     * tap.
     */
    @OnClick(R.id.btnStart) public void btnStart() {
        LogUtils.log("","btnStart12");
        ((BaseActivity)getActivity()).dismissOverlays();

        hideKeyboard();
        if (TextUtils.isEmpty(txtLastPeriodDate.getText().toString())) {
            String message = getString(R.string.mc_set_date_confirm_empty);

            SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
            dial.dialPhone = false;
            dial.message = message;
            dial.showCancelButton = false;

            dial.show(getDialogFragmentManager(), "");
        } else {

            int periodInt;

            // Empty or non-numeric text becomes 0, which fails the range test below; "7" passes,
            // while "abc" and "9" show the period dialog.
            if (TextUtils.isEmpty(edtPeriodLength.getText().toString())) {
                periodInt = 0;
            } else {
                try {
                    periodInt = Integer.valueOf(edtPeriodLength.getText().toString());
                } catch (NumberFormatException e) {
                    periodInt = 0;
                }
            }

            // Period length must be 3 to 8 days inclusive.
            if (periodInt < 3  || periodInt > 8 || TextUtils.isEmpty(edtPeriodLength.getText().toString())) {

                String message = getString(R.string.mc_set_period_confirm);

                SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
                dial.dialPhone = false;
                dial.message = message;
                dial.showCancelButton = false;

                dial.show(getDialogFragmentManager(), "");
            }
            else {
                int cycleInt;

                // Parsed the same way as the period length; the cycle length must be 26 to 35 days
                // inclusive, so "30" passes and "21" shows the cycle dialog.
                if (TextUtils.isEmpty(edtCycleLength.getText().toString())) {
                    cycleInt = 0;
                } else {
                    try {
                        cycleInt = Integer.valueOf(edtCycleLength.getText().toString());
                    } catch (NumberFormatException e) {
                        cycleInt = 0;
                    }
                }

                if (cycleInt < 26  || cycleInt > 35 || TextUtils.isEmpty(edtCycleLength.getText().toString())) {

                    String message = getString(R.string.mc_set_cycle_confirm);

                    SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
                    dial.dialPhone = false;
                    dial.message = message;
                    dial.showCancelButton = false;

                    dial.show(getDialogFragmentManager(), "");
                }
                else {

                    // The text has the form year/month/day, for example "2024/3/5", and
                    // Date(String) parses it to local midnight of that day.
                    Date selectedDate = new Date(txtLastPeriodDate.getText().toString());
                    Date today = new Date();

                    // the selected date must lie within the past year
                    Calendar thirdDate = GregorianCalendar.getInstance();
                    thirdDate.setTime(new Date());
                    thirdDate.add(Calendar.YEAR, -1);
                    // minDate is exactly one year before now, time of day included, so today's
                    // date passes while the same calendar day a year ago normally does not.
                    Date minDate = thirdDate.getTime();


                    if (selectedDate.after(today) || selectedDate.before(minDate)) {
                        String message = getString(R.string.mc_set_date_confirm);

                        SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
                        dial.dialPhone = false;
                        dial.message = message;
                        dial.showCancelButton = false;

                        dial.show(getDialogFragmentManager(), "");
                    } else {
                        LogUtils.log("","btnStart");
                        // Only the date and the cycle length reach the manager; the period length
                        // is kept solely in Hawk.
                        MenstrualCycleManager.getInstance().setLastPeriodDate(selectedDate);
                        MenstrualCycleManager.getInstance().setCycleLength(cycleInt);

                        // These keys are separate from the history lists written by the
                        // add-history screen.
                        Hawk.put("mc_period",periodInt);
                        Hawk.put("mc_cycle",cycleInt);
                        Hawk.put("mc_select_date",selectedDate);


                        Log.i("BugFix","period:"+Hawk.get("mc_period"));
                        Log.i("BugFix","cycle:"+Hawk.get("mc_cycle"));
                        Log.i("BugFix","selectDate:"+Hawk.get("mc_select_date"));

                        // The next screen opens only after the manager and storage have been
                        // updated.
                        openFragment(new MenstrualCalendarMainFragment());

                    }
                }
            }



        }
    }

    private DatePickerDialog.OnDateSetListener lastPeriodDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are zero-based, so month + 1 gives the calendar month; picking 5
            // March 2024 yields "2024/3/5".
            txtLastPeriodDate.setText(
                    Integer.toString(year) + "/" + Integer.toString(month + 1) + "/" +
                            Integer.toString(day));
        }
    };

}
