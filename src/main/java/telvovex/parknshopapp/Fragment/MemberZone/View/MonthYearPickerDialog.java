/*
 * A DialogFragment for choosing a month and a year with two NumberPickers. The constructor fixes
 * the upper limits from today and the monthOnly flag. onCreateDialog inflates the layout, binds
 * the buttons and sets the pickers' ranges and starting values, and a year listener keeps the
 * month limit in step with the chosen year. OK hands the year and month to the listener set with
 * setOnDateSetListener, and both buttons then close the dialog.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.Calendar;

import telvovex.parknshopapp.View.CheckoutButton;

public class MonthYearPickerDialog extends DialogFragment {

    @Bind(R.id.btnOK)
    CheckoutButton btnOK;
    @Bind(R.id.btnCancel)
    CheckoutButton btnCancel;

    /**
     * Starting month and year for the pickers; the pickers never write back to it.
     */
    Calendar selectedDate;
    Calendar today = Calendar.getInstance();
    /**
     * Upper bounds for the two pickers; maxMonth is 1-based and is recomputed by the year
     * listener.
     */
    int maxMonth, maxYear;
    boolean monthOnly;

    /**
     * Example outside monthOnly: with today in June and selectedDate in the current year, maxMonth
     * is 6 and maxYear is the current year; with selectedDate in an earlier year, maxMonth is 12.
     */
    public MonthYearPickerDialog(Calendar selectedDate, boolean monthOnly) {
        this.monthOnly = monthOnly;
        this.selectedDate = selectedDate;

        maxYear = today.get(Calendar.YEAR);

        if (monthOnly)// month-only: years up to 100 ahead, all 12 months
        {
            maxMonth = 12;
            maxYear += 100;
        } else {
            //month has max if it is this year

            if (today.get(Calendar.YEAR) == this.selectedDate.get(Calendar.YEAR)) {
                maxMonth = today.get(Calendar.MONTH) + 1;
            } else {
                maxMonth = 12;
            }
        }
    }

    /**
     * The framework re-creates a shown dialog through this constructor. It opens on today, and
     * with no listener set OK only closes it.
     */
    public MonthYearPickerDialog() {
        this(Calendar.getInstance(), false);
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.date_picker_dialog, null);
        // Fills btnOK and btnCancel from dialogView, so it has to come before the listener setup
        // below, which dereferences them.
        ButterKnife.bind(this, dialogView);

        final NumberPicker monthPicker = (NumberPicker) dialogView.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialogView.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(maxMonth);

        //init selected month
        monthPicker.setValue(selectedDate.get(Calendar.MONTH) + 1);

        //min year is 100 years ago
        int thisYear = today.get(Calendar.YEAR);
        // Years run from 100 years back up to maxYear, which is this year, or 100 years ahead in
        // monthOnly mode.
        yearPicker.setMinValue(thisYear - 100);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(thisYear);

        //reset year to selected
        yearPicker.setValue(selectedDate.get(Calendar.YEAR));

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                // The limit is re-derived only when the user changes the year. Outside monthOnly
                // the top year is the current one, so reaching it caps months at the current
                // month, and any other year allows 12.
                if (monthOnly) {
                    maxMonth = 12;
                } else {
                    //month has max if it is this year
                    if (picker.getValue() == picker.getMaxValue()) {
                        maxMonth = today.get(Calendar.MONTH) + 1;
                    } else {
                        maxMonth = 12;
                    }
                }
                monthPicker.setMaxValue(maxMonth);
            }
        });
        //set button listeners

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null view, a month from 1 to 12 and day 0.
                if (onDateSetListener != null)
                    onDateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                getDialog().cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });


        // The OK and Cancel buttons live in the inflated view rather than being AlertDialog
        // buttons.
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        return dialog;
    }

}
