/*
 * Shows the member's payment methods. onCreateView inflates the layout, binds the views and sets
 * up a toolbar with a back button and title. Each time the fragment resumes, populateList builds a
 * string adapter for the list and hides the empty-state text. The add button opens the add-payment
 * screen.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.StringArrayAdapter;
import telvovex.parknshopapp.Base.BaseFragment;

public class MemberPaymentFragment extends BaseFragment {

    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.txtNoItems)
    TextView txtNoItems;

    StringArrayAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_payment_layout, container, false);
        // Binding has to happen before populateList runs in onResume, because populateList writes
        // to the list and txtNoItems fields.
        ButterKnife.bind(this, view);
        initToolbar();
        showToolbar();
        showBackButton();
        setToolbarTitle(getString(R.string.payment_method));
        hideToolbarIcons();
        updateToolbar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add-payment screen rebuilds the list.
        populateList();
    }

    public void populateList() {
        String paymentMethods[] = {""};
        if (paymentMethods != null && paymentMethods.length > 0) {
            txtNoItems.setVisibility(View.GONE);
            // A new adapter replaces any previous one on each call rather than updating it.
            adapter = new StringArrayAdapter(paymentMethods, getActivity());
            list.setAdapter(adapter);
        } else {
            txtNoItems.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnAdd)
    public void goToAddAddressPage() {
        // Opens the add-payment screen through the base fragment's navigation helper.
        openFragment(new MemberAddPaymentFragment());
    }
}
