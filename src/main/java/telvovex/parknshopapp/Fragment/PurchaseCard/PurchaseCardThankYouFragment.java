/*
 * Shows the outcome of a purchase-card order and offers next steps. The result flag and order id
 * come from the two-argument constructor. onCreateView hides the progress left from the previous
 * step and fills the labels and button texts for either the success or the failure state. Both
 * buttons branch on the same flag: on success they lead home or to the member card page, and on
 * failure to retrying payment or, after a confirm dialog, home.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;

public class PurchaseCardThankYouFragment extends BaseFragment {
    /**
     * The defaults describe a failed order with an empty id, and they stay in effect when the
     * empty constructor is used.
     */
    boolean isSuccess = false;
    String orderId = "";
    @Bind(R.id.tv_result_msg)
    TextView resultMsgTV;
    @Bind(R.id.tv_detail_msg)
    TextView detailMsgTV;
    @Bind(R.id.btn_first)
    Button firstBtn;
    @Bind(R.id.btn_second)
    Button secondBtn;

    public PurchaseCardThankYouFragment() {
    }

    @SuppressLint("ValidFragment")
    public PurchaseCardThankYouFragment(boolean isSuccess, String orderId) {
        this.isSuccess = isSuccess;
        this.orderId = orderId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.purchase_card_thank_you_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        hideProgress();
        if (isSuccess) {
            showSuccessState();
        } else {
            showFailureState();
        }
        return rootView;
    }

    private void setupViews() {
        setupToolbar();
        setupDrawer();
        setupBackButton();
        setTitle(getString(R.string.home_activity_sliding_menu_purchase_card));
        setupSlidingMenu();
        setupSwipeRefresh();

        // A success screen gets a close button, while a failure screen keeps the cart icon and
        // search bar.
        if (isSuccess) {
            setupCloseButton();
        } else {
            setupCartIcon();
            setupSearchBar();
        }
    }

    private void showSuccessState() {
        resultMsgTV.setText(getString(R.string.purchase_card_thankyou_success_message));
        // The order id fills the placeholder in the format string; with the default empty id, the
        // placeholder is filled with nothing.
        detailMsgTV.setText(String.format(getString(R.string.purchase_card_thankyou_order), orderId));
        AnalyticsTracker.init(getMainActivity());
        // The screen name ends with the order id, so each order is tracked under its own path.
        // This happens only on success.
        AnalyticsTracker.trackScreen("member-card/purchase-card/thank-you/" + orderId);
        firstBtn.setText(getString(R.string.purchase_card_thankyou_shopping));
        secondBtn.setText(getString(R.string.purchase_card_thankyou_view_card));
    }

    private void showFailureState() {
        resultMsgTV.setText(getString(R.string.purchase_card_thankyou_failure_message));
        detailMsgTV.setText(getString(R.string.purchase_card_thankyou_try_again));
        firstBtn.setText(getString(R.string.purchase_card_thankyou_back));
        secondBtn.setText(getString(R.string.purchase_card_thankyou_later));
    }

    @OnClick(R.id.btn_first)
    public void onFirstButtonClicked() {
        if (isSuccess) {
            goToHome();
        } else {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack.
            // The payment method fragment is therefore added after the stack is emptied, and back
            // does not return to the failed order.
            getMainActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            addFragment(new PurchaseCardPaymentMethodFragment());
        }
    }

    @OnClick(R.id.btn_second)
    public void onSecondButtonClicked() {
        if (isSuccess) {
            HomeFragment fragment = new HomeFragment();
            Bundle b= new Bundle();
            // HomeFragment receives this flag in its arguments. Unlike goToHome, this path does
            // not pop the back stack first.
            b.putBoolean("isGoToMemberCardPage",true);
            fragment.setArguments(b);
            getMainActivity().showFragment(fragment);
        } else {
            // On failure the user is asked to confirm: Cancel only closes the dialog, while OK
            // goes home and then dismisses it.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getMainActivity());
            builder.setTitle(getMainActivity().getResources().getString(R.string.purchase_card_thankyou_dialog_title));
            builder.setMessage(getString(R.string.purchase_card_thankyou_dialog_message));
            builder.setNegativeButton(getMainActivity().getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getMainActivity().getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goToHome();
                    dialog.dismiss();
                }
            });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    private void goToHome() {
        // The same full back-stack clear as the retry path, followed by adding HomeFragment.
        getMainActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addFragment(new HomeFragment());
    }

}
