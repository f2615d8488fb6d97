/*
 * Shows one e-coupon or e-voucher's details. On view creation it records a screen view with the
 * analytics tracker and binds the text view. It then reads a title and description from the
 * fragment arguments, sets up a toolbar with a close button titled with that title, and shows the
 * description.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;

public class MembereCouponeVoucherDetailsFragment extends BaseFragment {

    @Bind(R.id.txtDetails)
    TextView txtDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_ecoupon_evoucher_details, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("ecoupon-and-evoucher-details");
        ButterKnife.bind(this, view);


        // Requires the arguments bundle to be set before the fragment is shown; a missing title or
        // desc key falls back to an empty string.
        String title = getArguments().getString("title", "");
        String desc = getArguments().getString("desc", "");

        initToolbar();
        showToolbar();
        showCloseButton();
        showToolbarIcons();
        updateToolbar();
        setToolbarTitle(title);

        txtDetails.setText(desc);
        return view;
    }

}
