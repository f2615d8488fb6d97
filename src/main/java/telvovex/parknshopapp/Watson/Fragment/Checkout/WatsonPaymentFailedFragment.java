/*
 * Shows the page reached after a payment attempt fails, with two ways out. The close button asks
 * for confirmation in a dialog and, only if confirmed, makes a new HomeFragment the root. The
 * confirm button steps back twice so the user returns to the confirmation page to try again. Both
 * handlers are attached by the matching view binder when onCreateView calls ButterKnife.bind.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;

public class WatsonPaymentFailedFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.watson_payment_gateway_fail, container, false);
        ButterKnife.bind(this, rootView);
        setupToolbar();
        setBackButton();
        setUpBadge();
        setUpCartBtn();
        setUpLangBtn();
        setTitle(getString(R.string.watson_checkout_title_1));
        return rootView;
    }

    /**
     * Nothing leaves this page until the dialog's confirmAction runs. The dialog is set to not
     * dial a phone and to show a cancel button beside the confirm button.
     */
    @OnClick
    public void backToHome() {
        SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();

        dialogFragment.dialPhone = false;
        dialogFragment.showCancelButton = true;
        dialogFragment.message = getResources().getString(R.string.payment_fail_cancel_msg);
        dialogFragment.confirmButtonText = getResources().getString(R.string.btn_confirm_cap);
        dialogFragment.cancelButtonText = getResources().getString(R.string.btn_cancel_cap);
        dialogFragment.confirmAction = new Runnable() {
            @Override
            public void run() {
                // ReplaceRootFragment runs only from the dialog's confirm path, so cancelling
                // keeps the user on the failure page.
                ReplaceRootFragment(new HomeFragment());
            }
        };

        dialogFragment.show(getMainFragmentManager(), "");
    }

    @OnClick
    public void backToConfirmation() {
        // Leave the failure page and the gateway page to get back to the confirmation page
        BaseActivity baseActivity = getMainActivity();
        // Two separate calls are needed because the gateway page sits between this page and the
        // confirmation page. Changing how those pages are stacked changes where this lands.
        baseActivity.onBackPressed();
        baseActivity.onBackPressed();
    }
}
