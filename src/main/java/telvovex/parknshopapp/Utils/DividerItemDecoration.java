package telvovex.parknshopapp.Utils;

import android.content.Context;

/**
 * The thin line between the rows of the app's lists: the support library's divider, in the
 * orientation given (0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
