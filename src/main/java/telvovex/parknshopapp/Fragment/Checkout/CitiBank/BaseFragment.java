package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.TimeoutEvent;

/**
 * A step of the card-points flow, shown in PaymentCitiBankActivity's container. While it is
 * started it gets the flow's answers as onEvent calls on MyApplication.eventBus. Leaving the flow
 * (Not now on a first step, the countdown's exit) asks first through CitiBankExitDialogFragment.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getInstance().registerSubscriber(this);
    }

    @Override
    public void onStop() {
        MyApplication.getInstance().unregisterSubscriber(this);
        super.onStop();
    }

    PaymentCitiBankActivity getPaymentActivity() {
        return (PaymentCitiBankActivity) getActivity();
    }

    /** The next step, over this one; back returns here. */
    public void pushFragment(Fragment fragment) {
        getPaymentActivity().showFragment(fragment);
    }

    public void navigateTo(Fragment fragment) {
        pushFragment(fragment);
    }

    public void goToFragment(Fragment fragment) {
        pushFragment(fragment);
    }

    /** A page shown over the step (the terms), closed by back. */
    public void presentFragment(Fragment fragment) {
        getPaymentActivity().addFragment(fragment);
    }

    public void openFragment(Fragment fragment) {
        presentFragment(fragment);
    }

    /** The step before; on the first step, leaving the flow. */
    public void goBack() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            exitFlow();
        }
    }

    /** A new code is asked for from the mobile-number step. */
    public void resendOtp() {
        goBack();
    }

    /** Asks whether to leave the flow; leaving closes the activity with its result. */
    public void exitFlow() {
        CitiBankExitDialogFragment dialog = new CitiBankExitDialogFragment();
        dialog.confirmAction = new Runnable() {
            @Override
            public void run() {
                finishPayment();
            }
        };
        dialog.show(getActivity().getSupportFragmentManager(), "CitiBankExitDialogFragment");
    }

    public void cancelPayment() {
        exitFlow();
    }

    public void finishPayment() {
        getPaymentActivity().finishWithResult();
    }

    public void showLoading() {
        getPaymentActivity().showLoading();
    }

    public void hideLoading() {
        getPaymentActivity().hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void hideKeyboard() {
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** A request of the flow that timed out leaves the step usable again. */
    public void onEvent(TimeoutEvent event) {
        hideLoading();
    }
}
