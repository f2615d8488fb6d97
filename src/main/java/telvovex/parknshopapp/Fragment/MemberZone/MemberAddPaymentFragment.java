/*
 * Collects a card number, expiry month, expiry year and holder name in four text fields. Save
 * shows the loading indicator and hands the four strings to Navigator's addCard for the current
 * account. The outcome arrives later as a CreditCardEvent in onEvent. onEvent hides the indicator
 * and either leaves the screen or shows the event's message.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.CreditCardEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

/**
 * Adds a card to the member's wallet: number, expiry and holder go to the server, which keeps only
 * a token of it; saved, the screen goes back to the payment methods.
 */
public class MemberAddPaymentFragment extends BaseFragment {
    EditText edtCardNo, edtExpiryMonth, edtExpiryYear, edtHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's inflater is used instead of the one passed in. attachToRoot is false
        // because the fragment manager attaches the returned view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_add_payment, container, false);
        edtCardNo = (EditText) view.findViewById(R.id.edtCardNo);
        edtExpiryMonth = (EditText) view.findViewById(R.id.edtExpiryMonth);
        edtExpiryYear = (EditText) view.findViewById(R.id.edtExpiryYear);
        edtHolder = (EditText) view.findViewById(R.id.edtHolder);
        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request starts, so the spinner stays up until onEvent hides it
                // on either outcome.
                showLoading();
                // The text is read at tap time, so it reflects edits made after the view was
                // created. The strings are passed exactly as typed, with no trimming.
                Navigator.of(getAccount()).addCard(getActivity(), edtCardNo.getText().toString(), edtExpiryMonth.getText().toString(),
                        edtExpiryYear.getText().toString(), edtHolder.getText().toString());
            }
        });
        setupToolbar();
        showBackButton();
        setToolbarTitle(getString(R.string.payment_method));
        return view;
    }

    /**
     * hideLoading runs first on every outcome. A failure leaves the fields filled so the user can
     * retry.
     */
    public void onEvent(CreditCardEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // Success pops this screen, which returns to whatever screen opened it.
            getActivity().onBackPressed();
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }
}
