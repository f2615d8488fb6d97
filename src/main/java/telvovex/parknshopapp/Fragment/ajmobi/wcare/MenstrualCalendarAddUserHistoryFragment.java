/*
 * Screen for adding one past period to the user's history: the user picks a start and an end date
 * through two date pickers and types a cycle length, then saveRecord validates them and stores the
 * record with Hawk. onCreateView first loads the stored lists, then binds the views, and only then
 * looks up the add-record button. The two history lists are parallel: index i of the date-range
 * list belongs with index i of the cycle-day list. Every save inserts into both at index 0, so the
 * newest record comes first.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton;

public class MenstrualCalendarAddUserHistoryFragment extends BaseFragment {

    View rootView;
    @Bind(R.id.txtLastPeriodStartDate) TextView txtLastPeriodStartDate;
    @Bind(R.id.txtLastPeriodEndDate) TextView txtLastPeriodEndDate;


    @Bind(R.id.edtCycleLength) EditText edtCycleLength;


    private MemberZoneButton addRecordButton;

    /**
     * Labels such as "05 Mar 2024 - 09 Mar 2024", persisted under the key
     * mc_user_history_date_duration.
     */
    private ArrayList<String> historyDateRanges = new ArrayList<String>();
    /**
     * Cycle lengths in days, aligned by index with historyDateRanges and persisted under
     * mc_user_history_cycle_days.
     */
    private ArrayList<Integer> historyCycleDays = new ArrayList<Integer>();
    private ArrayList<Integer> pendingCycleLengths = new ArrayList<Integer>();


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.menstrual_calendar_add_user_history_layout, container, false);


        // The stored lists are taken only when both keys exist; if either is missing, both stay
        // empty, which keeps the two lists the same length.
        if ((ArrayList<String>) Hawk.get("mc_user_history_date_duration") != null && (ArrayList<Integer>) Hawk.get("mc_user_history_cycle_days") != null) {
            historyDateRanges = (ArrayList<String>) Hawk.get("mc_user_history_date_duration");
            historyCycleDays = (ArrayList<Integer>) Hawk.get("mc_user_history_cycle_days");

        }

        showBackButton();
        hideSearchButton();
        hideCartButton();
        showTitle();
        setHeaderTitle(getString(R.string.mc_btn_add_record));
        hideFilterButton();
        hideShareButton();
        hideBottomBar();

        // Binding fills the annotated fields from rootView, and saveRecord reads those fields, so
        // no save can work before this call.
        ButterKnife.bind(this, rootView);

        // The add-record button is not handled by the generated binder, so it is found and given
        // its click listener here by hand.
        addRecordButton = (MemberZoneButton) rootView.findViewById(R.id.mc_add_record);

        addRecordButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveRecord();
            }
        });


        return rootView;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing a one-button dialog:
     * cycle length, then start date present, then end date present, then the date range. Only when
     * all of them pass is the record stored and the screen popped.
     */
    public void saveRecord(){
        int cycleInt;

        // Empty or non-numeric input becomes 0, which the range check below then rejects; for
        // example "abc" gives 0 and shows the cycle dialog.
        if (TextUtils.isEmpty(edtCycleLength.getText().toString())) {
            cycleInt = 0;
        } else {
            try {
                cycleInt = Integer.valueOf(edtCycleLength.getText().toString());
            } catch (NumberFormatException e) {
                cycleInt = 0;
            }
        }

        // Accepted cycle lengths are 26 to 35 days inclusive, so "25" and "36" both show the cycle
        // dialog while "28" passes.
        if (cycleInt < 26  || cycleInt > 35 || TextUtils.isEmpty(edtCycleLength.getText().toString())) {

            String message = getString(R.string.mc_set_cycle_confirm);

            SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
            dial.dialPhone = false;
            dial.message = message;
            dial.showCancelButton = false;

            dial.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(txtLastPeriodStartDate.getText().toString())) {

            String message = getString(R.string.mc_set_date_start_confirm_empty);

            SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
            dial.dialPhone = false;
            dial.message = message;
            dial.showCancelButton = false;

            dial.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(txtLastPeriodEndDate.getText().toString())) {
            String message = getString(R.string.mc_set_date_end_confirm_empty);

            SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
            dial.dialPhone = false;
            dial.message = message;
            dial.showCancelButton = false;

            dial.show(getDialogFragmentManager(), "");
        }
        else {
            // The picker listeners write text as year/month/day, for example "2024/3/5", and the
            // Date(String) constructor parses that back to local midnight of that day.
            Date firstDate = new Date(txtLastPeriodStartDate.getText().toString());
            Date endDate = new Date(txtLastPeriodEndDate.getText().toString());
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");

            // both dates must lie within the past year, and the end must not precede the start
            Calendar thirdDate = GregorianCalendar.getInstance();
            thirdDate.setTime(new Date());
            // minDate is this moment one year ago, time of day included. A date on the same
            // calendar day a year back parses to midnight, so it normally falls before minDate and
            // is rejected. Today's date passes because its midnight is not after now.
            thirdDate.add(Calendar.YEAR, -1);
            Date minDate = thirdDate.getTime();

            if (firstDate.after(date) || firstDate.before(minDate) || endDate.after(date) || endDate.before(minDate) || endDate.before(firstDate)){

                String message = getString(R.string.mc_set_date_confirm);

                SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
                dial.dialPhone = false;
                dial.message = message;
                dial.showCancelButton = false;

                dial.show(getDialogFragmentManager(), "");
            }
            else { // store the record


                // Inserting at index 0 in both lists keeps them aligned and puts the newest record
                // first; the label uses the dd MMM yyyy pattern in the device's default locale.
                historyDateRanges.add(0, format.format(firstDate) + " - " + format.format(endDate));
                // The same text already parsed as an integer in the 26 to 35 range above, so this
                // parse yields the same value as cycleInt.
                historyCycleDays.add(0, Integer.parseInt(edtCycleLength.getText().toString()));

                // Both whole lists are written back on every save, replacing the stored copies
                // under the same keys.
                Hawk.put("mc_user_history_date_duration", historyDateRanges);
                Hawk.put("mc_user_history_cycle_days", historyCycleDays);

                // The screen is left only after a successful save, returning to the previous
                // fragment on the back stack; after a failed check the user stays here to correct
                // the input.
                getFragmentManager().popBackStack();
            }

        }
    }



    @OnClick(R.id.txtLastPeriodStartDate) public void txtLastPeriodStartDate() {
        Calendar today = Calendar.getInstance();
        // The picker opens on today's date; setCancelable(false) stops the back key and outside
        // taps from dismissing it.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogHoloTheme, startDateListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.setMessage(getString(R.string.menstrual_calendar_date_picker_title));
        datePickerDialog.setIcon(android.R.drawable.ic_dialog_info);
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are zero-based, hence month + 1: picking 5 March 2024 gives month
            // 2 and the text "2024/3/5", which saveRecord parses back.
            txtLastPeriodStartDate.setText(
                    Integer.toString(year) + "/" + Integer.toString(month + 1) + "/" +
                            Integer.toString(day));
        }
    };

    /**
     * Same picker setup as for the start date, but the chosen date goes to the end-date text
     * through endDateListener.
     */
    @OnClick(R.id.txtLastPeriodEndDate) public void txtLastPeriodEndDate() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogHoloTheme, endDateListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.setMessage(getString(R.string.menstrual_calendar_date_picker_title));
        datePickerDialog.setIcon(android.R.drawable.ic_dialog_info);
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            txtLastPeriodEndDate.setText(
                    Integer.toString(year) + "/" + Integer.toString(month + 1) + "/" +
                            Integer.toString(day));
        }
    };


}
