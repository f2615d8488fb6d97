/*
 * Hosts the card points payment flow for one order, whose id and amount arrive as intent extras.
 * On its first resume it shows loading and asks whether the user is new. The IsFirstTimeUserEvent
 * reply picks the authentication screen or the redemption screen and shows it in
 * rlFragmentContainer. The activity listens for events only between onResume and onPause, and back
 * is blocked, so the flow leaves only through finish or finishWithResult.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.IsFirstTimeUserEvent;

public class PaymentCitiBankActivity extends AppCompatActivity {

    @Bind(R.id.rlFragmentContainer)
    RelativeLayout rlFragmentContainer;
    @Bind(R.id.loading_full)
    public View loadingView;

    String orderId;
    String orderAmount;

    private boolean firstResume = true;

    /**
     * True from the moment the first-time check is sent until its reply arrives.
     */
    private boolean checkPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_citi_bank);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("orderId");
        orderAmount = getIntent().getStringExtra("orderAmount");
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.getInstance().registerSubscriber((Object) this);

        if (firstResume) {
            firstResume = false;

            showLoading();

            checkPending = true;
            Navigator.getInstance(this).checkFirstTimeUser(this, orderId);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getInstance().unregisterSubscriber((Object) this);
        // A check still open at pause may have its reply missed while the activity is
        // unregistered, so firstResume is reset and the next resume sends the check again.
        if (checkPending) {
            firstResume = true;
        }
    }

    /**
     * Replaces the current screen. commitAllowingStateLoss lets this run even after the activity
     * state is saved, where commit would throw.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rlFragmentContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();

    }

    /**
     * Unlike showFragment, this adds the fragment on top of the current one and uses commit, which
     * throws if the state is already saved.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rlFragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showLoading() {
        loadingView.requestLayout();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.requestLayout();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Not calling super keeps the back key from popping screens or closing the activity.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    public void finishWithResult() {
        // Gives the caller result code 111 before closing.
        setResult(111);
        finish();
    }

    public void onEvent(IsFirstTimeUserEvent event) {
        checkPending = false;
        hideLoading();
        // The first branch needs a successful event. The second checks only for a non-null
        // response with isFirstTimeUser false. With a null response neither screen is shown and
        // the activity is closed.
        if (event.getSuccess() && event.getResponse() != null && event.getResponse().isFirstTimeUser()) {
            CitiBankAuthenticationFragment citiBankAuthenticationFragment = new CitiBankAuthenticationFragment();
            citiBankAuthenticationFragment.referenceId = orderId;
            citiBankAuthenticationFragment.cardNumber = orderAmount;

            showFragment(citiBankAuthenticationFragment);
        } else if (event.getResponse() != null && !event.getResponse().isFirstTimeUser()) {
            CitiBankPointsRedemptionFragment citiBankPointsRedemptionFragment = new CitiBankPointsRedemptionFragment();
            citiBankPointsRedemptionFragment.orderId = orderId;
            citiBankPointsRedemptionFragment.orderAmount = orderAmount;

            showFragment(citiBankPointsRedemptionFragment);
        } else {
            finish();
        }
    }
}
