/*
 * Shows a terms-and-conditions screen whose title and body come from the fragment arguments under
 * the keys title and tnc. onCreateView inflates the layout, records the screen view and binds
 * txtTNC. It then sets up the toolbar and drawer and renders the body text as HTML.
 */
package telvovex.parknshopapp.Fragment.Settings;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;

public class SettingTNCFragment extends BaseFragment {

    @Bind(R.id.txtTNC)
    TextView txtTNC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = getActivity().getLayoutInflater().inflate(R.layout.setting_tnc_fragment, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("setting-tnc");
        ButterKnife.bind(this, fragmentView);
        // The fragment needs an arguments bundle before it is shown. A missing key makes getString
        // return null here.
        String titleText = getArguments().getString("title");
        String bodyText = getArguments().getString("tnc");
        initToolbar();
        setTitle(titleText);
        setupDrawer();
        // the terms text is passed as HTML
        txtTNC.setText(Html.fromHtml(bodyText));
        return fragmentView;
    }
}
