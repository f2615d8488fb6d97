package telvovex.parknshopapp.Utils;

import android.content.Context;

/**
 * A line between the rows of a list: the support library's divider, for orientation 1 (vertical)
 * or 0 (horizontal).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
