/*
 * Shows a success message built from the redemption result, with the points, amount and card
 * pieces in bold, and finishes the payment on continue. onCreateView fills each piece's template,
 * then places the pieces in the main message, then bolds each piece where it appears.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;

import telvovex.parknshopapp.Model.RedeemCitiBankPoints;
import telvovex.parknshopapp.Utils.LogUtils;

public class CitiBankRedeemSuccessFragment extends BaseFragment {

    @Bind(R.id.tvMsg)
    TextView tvMsg;
    DecimalFormat amountFormat = new DecimalFormat("#,###.00");
    DecimalFormat pointsFormat = new DecimalFormat("#,###");

    /**
     * Set by the redemption screen from the redeem response and read only in onCreateView, so it
     * must be set before the view is built.
     */
    public RedeemCitiBankPoints redeemResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_success_layout, container, false);
        ButterKnife.bind(this, view);
        // Each piece template has its own placeholder: "xxx" takes the points with digit grouping,
        // "yyy" takes the amount, and "zzz" takes the card's four digits.
        String point = getString(R.string.citi_bank_page_redeem_success_msg_span_1).replace("xxx", pointsFormat.format(redeemResult.getPointToRedeem()));
        // A whole amount is shown with no decimals, e.g. "6,500"; one with cents with two, e.g.
        // 6500.5 becomes "6,500.50".
        double transactionAmount = Double.parseDouble(redeemResult.getTransactionAmount());
        String amount = getString(R.string.citi_bank_page_redeem_success_msg_span_2).replace("yyy", (transactionAmount % 1 == 0 ? pointsFormat : amountFormat).format(transactionAmount));
        String card = getString(R.string.citi_bank_page_redeem_success_msg_span_3).replace("zzz", redeemResult.getCardFourDigit());


        // The three filled pieces then replace every "aaa", "bbb" and "ccc" in the main template.
        String msg = getString(R.string.citi_bank_page_redeem_success_msg)
                .replace("aaa", point)
                .replace("bbb", amount)
                .replace("ccc", card);
        LogUtils.log("msg", "msgmsgmsg:" + msg);

        // Bold ranges are found by searching msg for each piece, so each bold span covers the
        // first place that piece occurs in the message.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(boldSpan, msg.indexOf(point), msg.indexOf(point) + point.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(boldSpan2, msg.indexOf(amount), msg.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan3 = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(boldSpan3, msg.indexOf(card), msg.indexOf(card) + card.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMsg.setText(spannableStringBuilder);
        return view;
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick() {
        finishPayment();
    }
}
