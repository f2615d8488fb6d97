/*
 * Entry page of the purchase-card flow. It inflates the layout, binds the purchase button, sets up
 * the shared page chrome and records the register screen view. Tapping the purchase button moves
 * on to PurchaseCardRegisterFragment.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.AnalyticsTracker;

public class PurchaseCardFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.purchase_card_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setupPage();
        AnalyticsTracker.initialize(getAppContext());
        AnalyticsTracker.trackScreen("member-card/purchase-card/register");
        return rootView;
    }

    /**
     * Unlike the later steps of this flow, this page sets up no back button.
     */
    private void setupPage() {
        setupToolbar();
        setupDrawer();
        setupNavigation();
        setupMenu();
        setTitle(getString(R.string.purchase_card_title));
        setupCartIcon();
        setupFooter();
    }

    /**
     * No tracking call is made here; the register screen is already tracked when this page's view
     * is created.
     */
    @OnClick public void goToRegisterPage() {
        navigateTo(new PurchaseCardRegisterFragment());
    }

}
