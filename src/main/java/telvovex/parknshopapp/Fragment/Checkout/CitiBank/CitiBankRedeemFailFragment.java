/*
 * Shows a failure message and, on continue, ends the payment flow through finishPayment. message
 * must be set before the view is built, because onCreateView copies it into tvMsg only once. A
 * later change is not shown, and a null message leaves the view empty.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;

public class CitiBankRedeemFailFragment extends BaseFragment {

    @Bind(R.id.tvMsg)
    TextView tvMsg;
    DecimalFormat amountFormat = new DecimalFormat("#,###.00");
    DecimalFormat pointsFormat = new DecimalFormat("#,###");

    String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_fail_layout, container, false);
        ButterKnife.bind(this, view);
        tvMsg.setText(message);
        return view;
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick() {
        finishPayment();
    }
}
