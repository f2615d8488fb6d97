/*
 * Wraps a CheckBox in a layout and reports each user tap through one Runnable, which the store
 * list uses to refilter.
 */
package telvovex.parknshopapp.Fragment.StoreLocator.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** A service the store list can be narrowed to (pharmacy, click and collect): ticked or not. */
public class StoreLocatorCheckBox extends LinearLayout {
    public final CheckBox checkBox;
    Runnable onChange;

    public StoreLocatorCheckBox(Context context) {
        this(context, null);
    }

    public StoreLocatorCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBox = new CheckBox(context);
        addView(checkBox);
        // Runs on taps only, after the box has toggled, so isChecked() in the callback already
        // gives the new state; setChecked called on the box from code does not run it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChange != null) {
                    onChange.run();
                }
            }
        });
    }

    public void setText(CharSequence text) {
        checkBox.setText(text);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }
}
