/*
 * Shows a fixed help page: onCreateView only inflates the layout, with no views wired and no state
 * kept.
 */
package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblenor.android.lorrevo.R;

/** How to use the period calendar. */
public class WcareHelpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wcare_help_fragment, container, false);
    }
}
