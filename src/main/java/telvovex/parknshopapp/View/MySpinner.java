/*
 * Lets a listener hear about setSelection calls for the position already shown, which the stock
 * spinner does not report.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.AdapterView;

/**
 * A spinner that also tells its listener when the item already shown is picked again.
 */
public class MySpinner extends AppCompatSpinner {
    /**
     * Set only through setOnItemSelectedEvenIfUnchangedListener; a listener given to
     * setOnItemSelectedListener alone gets no repeat calls.
     */
    OnItemSelectedListener listener;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        // Compared before the super call, so it is checked against the old position.
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
