/*
 * Wraps a dropdown Spinner read in two ways: getSelected for the store list's district filter,
 * where the first option means all, and getText with a callback for the checkout's store search.
 * Both run through the one onChange Runnable that the selection listener calls.
 */
package telvovex.parknshopapp.Fragment.StoreLocator.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.List;

/** A choice the store list can be narrowed to (the district); the first option is "all". */
public class StoreLocatorPicker extends LinearLayout {
    public final Spinner spinner;
    Runnable onChange;

    public StoreLocatorPicker(Context context) {
        this(context, null);
    }

    public StoreLocatorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MODE_DROPDOWN shows the options as a list under the spinner rather than in a dialog.
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can also report its first selection once a new adapter is laid out,
                // so onChange may run without a user choice.
                if (onChange != null) {
                    onChange.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setOptions(List<String> options) {
        // A new adapter replaces the old options, and the spinner selects its first entry if there
        // is one.
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options));
    }

    /** The option picked; null for the first ("all"). */
    public String getSelected() {
        // Position 0 (all) and -1 (no options) both give null.
        return spinner.getSelectedItemPosition() <= 0 ? null : (String) spinner.getSelectedItem();
    }

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    // ---- checkout delivery ----
    /** The checkout's store search: options as an array, the text picked (null before a pick). */
    telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback onItemSelectedCallback;

    public void setDataArray(String[] items) {
        setOptions(new java.util.ArrayList<>(java.util.Arrays.asList(items)));
        // Replaces any onChange set before, so a later setOnChange would cut the callback off.
        setOnChange(new Runnable() {
            @Override
            public void run() {
                if (onItemSelectedCallback != null) {
                    // The text is set just before the callback runs, so run() can read the new
                    // choice.
                    onItemSelectedCallback.setSelectedText(getText());
                    onItemSelectedCallback.run();
                }
            }
        });
    }

    public String getText() {
        // Unlike getSelected, option 0 is returned as it stands.
        return spinner.getSelectedItem() == null ? null : (String) spinner.getSelectedItem();
    }

    public void clear() {
        // With no options, getText() returns null.
        setOptions(new java.util.ArrayList<String>());
    }

    public void setOnItemSelectedCallback(telvovex.parknshopapp.Fragment.Checkout.Callback.ItemSelectedCallback callback) {
        this.onItemSelectedCallback = callback;
    }
}
