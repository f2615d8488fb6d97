/*
 * Lets the user choose how much of the order to pay with card points, then sends that redemption.
 * On resume it either reuses cached point info or shows progress and requests the info for
 * orderId. That reply arrives through onEvent, which stores pointInfo and builds the slider, or
 * opens the fail screen. Moving the slider keeps redeemAmount and redeemPoints in step, and
 * continue sends both with orderId; the second onEvent then opens the success or fail screen. The
 * caller must set orderId and orderAmount before the fragment is shown.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Model.RetrieveCitiBankPointInfo;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetRedeemCitiBankPointsEvent;
import telvovex.parknshopapp.Rest.event.GetRetrieveCitiBankPointInfoEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Watson.Fragment.WebViewFragment;

public class CitiBankPointsRedemptionFragment extends BaseFragment {
    @Bind(R.id.btnPrice)
    Button btnPrice;
    @Bind(R.id.tvPtDeduct)
    TextView tvPtDeduct;
    @Bind(R.id.tvAvailablePt)
    TextView tvAvailablePt;
    @Bind(R.id.tvTransAmount)
    TextView tvTransAmount;
    @Bind(R.id.sbPrice)
    SeekBar sbPrice;
    @Bind(R.id.tvSeekBarMin)
    TextView tvSeekBarMin;
    @Bind(R.id.tvSeekBarMax)
    TextView tvSeekBarMax;
    @Bind(R.id.tvTNC)
    TextView tvTNC;

    Float minAmount = 2000f;
    Float maxAmount = 11000f;
    /**
     * priceRange is max minus min; selectedPrice is the slider value capped at max.
     */
    double priceRange;
    double selectedPrice;

    /**
     * amountFormat always shows two decimals (2000 gives "2,000.00"), pointsFormat shows none and
     * groups digits, and priceFormat shows up to two and drops trailing zeros (6500 gives
     * "6,500").
     */
    DecimalFormat amountFormat = new DecimalFormat("#,###.00");
    DecimalFormat pointsFormat = new DecimalFormat("#,###");
    DecimalFormat priceFormat = new DecimalFormat("#,###.##");

    RetrieveCitiBankPointInfo pointInfo;
    public String orderId;
    public String orderAmount;

    /**
     * These are the values that continue sends. Only the slider listener sets them, so they stay
     * null and 0 until it has fired.
     */
    public String redeemAmount;
    public int redeemPoints;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_points_redemption_layout, container, false);
        ButterKnife.bind(this, view);

        // Only the part of the terms text that matches the linked sub-string is made clickable. If
        // that sub-string is not found, indexOf gives -1, setSpan throws, and the catch leaves the
        // text shown without a link.
        Spannable spannableStringBuilder = new SpannableString(getString(R.string.citi_bank_page_redemption_tnc));
        try {
            final String tncText = getString(R.string.citi_bank_page_redemption_tnc_1);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    LogUtils.log("WordtoSpan", "WordtoSpanWordtoSpan");
                    WebViewFragment webViewFragment = new WebViewFragment();
                    webViewFragment.title = tncText;
                    // The page language is "en" when the app language is "en", and "zt" for any
                    // other setting.
                    webViewFragment.url = "http://www.store.example/citibanktnc2?uiel=Mobile&hideBorder=true&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt");
                    openFragment(webViewFragment);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.txt_blue));
                    // Coloured underline through a hidden API; plain underline where it is missing
                    try {
                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.txt_blue), 1.f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }
            };
            spannableStringBuilder.setSpan(clickableSpan, getString(R.string.citi_bank_page_redemption_tnc).indexOf(tncText), getString(R.string.citi_bank_page_redemption_tnc).indexOf(tncText) + tncText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            LogUtils.log("WordtoSpan", "WordtoSpanWordtoSpan:" + e.toString());
        }

        tvTNC.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span is
        // only drawn.
        tvTNC.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    /**
     * Runs on each resume once pointInfo is cached, and after the info event. The parse calls
     * throw on null or non-numeric text, and the available balance must be a whole number for
     * Long.parseLong.
     */
    public void initPriceSlider() {
        minAmount = Float.parseFloat(pointInfo.getMinTransactionAmountToRedeem());
        maxAmount = Float.parseFloat(pointInfo.getMaxTransactionAmountToRedeem());
        btnPrice.setText("$" + priceFormat.format(maxAmount));

        sbPrice.setMax(100);
        // Each of the 100 slider steps is one hundredth of this range; for example, 2000 to 11000
        // gives 90 per step.
        priceRange = maxAmount - minAmount;
        sbPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress 0..100 maps linearly onto the min..max redeemable amount
                double calculatedValue = Double.valueOf(progress * (priceRange / 100)) + minAmount;

                LogUtils.log("calculatedValue", "calculatedValue:" + progress);
                selectedPrice = calculatedValue > maxAmount ? maxAmount : calculatedValue;

                String price;

                // The two ends use the exact bound, written as a float string such as "11000.0".
                // Steps in between are rounded to whole dollars: progress 50 with 2000..11000
                // gives 50*90+2000 = 6500, so redeemAmount is "6500".
                if (progress == 100) {
                    redeemAmount = String.valueOf(maxAmount);
                    price = priceFormat.format(maxAmount);
                } else if (progress == 0) {
                    redeemAmount = String.valueOf(minAmount);
                    price = priceFormat.format(minAmount);
                } else {
                    redeemAmount = String.valueOf(Math.round(selectedPrice));
                    price = priceFormat.format(Math.round(selectedPrice));
                }

                btnPrice.setText("$" + price);

                // Points are the amount divided by the program conversion rate. "#####" has no
                // grouping, so the text parses as an int, rounded to the nearest whole point with
                // ties to even; 6500 at a rate of 10 gives 650. pointsFormat gives the same number
                // with commas, for display only.
                DecimalFormat df = new DecimalFormat("#####");
                redeemPoints = Integer.parseInt(df.format(Double.parseDouble(redeemAmount) / Double.parseDouble(pointInfo.getProgramConversionRate())));
                String deductTxt = pointsFormat.format(Double.parseDouble(redeemAmount) / Double.parseDouble(pointInfo.getProgramConversionRate()));
                tvPtDeduct.setText(deductTxt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts the slider at the maximum. Android calls the listener only when the progress
        // actually changes, and that call fills redeemAmount, redeemPoints and the labels.
        sbPrice.setProgress(100);

        tvAvailablePt.setText(pointsFormat.format(Long.parseLong(pointInfo.getAvailablePointBalance())));
        tvSeekBarMin.setText("HK$" + amountFormat.format(minAmount));
        tvSeekBarMax.setText("HK$" + amountFormat.format(maxAmount));
        tvTransAmount.setText("HK$" + amountFormat.format(Double.parseDouble(orderAmount)));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("retrieveCitiBankPointInfo", "retrieveCitiBankPointInfo:" + (pointInfo != null));
        // Cached info means the info request has already succeeded, so no new request is made and
        // only the slider is rebuilt.
        if (pointInfo != null) {
            initPriceSlider();
        } else {
            showProgress();
            Navigator.getInstance(getActivity()).retrieveCitiBankPointInfo(getActivity(), orderId);
        }
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick() {
        showProgress();
        // redeemPoints goes out as a decimal string; the result comes back through the second
        // onEvent.
        Navigator.getInstance(getActivity()).redeemCitiBankPoints(getActivity(), orderId, redeemAmount, redeemPoints + "");
    }

    @OnClick(R.id.btnNotNow)
    public void btnNotNowOnClick() {
        cancelPayment();
    }

    public void onEvent(GetRetrieveCitiBankPointInfoEvent event) {
        hideProgress();
        LogUtils.log("retrieveCitiBankPointInfo", "retrieveCitiBankPointInfo123d:" + (pointInfo != null) + ", " + event.getSuccess());
        if (event.getSuccess()) {
            // Stored before the slider is built, so later resumes reuse it instead of asking
            // again.
            pointInfo = event.getResponse();
            initPriceSlider();
        } else {
            CitiBankRedeemFailFragment failFragment = new CitiBankRedeemFailFragment();
            failFragment.message = event.getMessage();
            goToFragment(failFragment);
        }

    }

    public void onEvent(GetRedeemCitiBankPointsEvent event) {
        hideProgress();
        if (event.getSuccess()) {
            CitiBankRedeemSuccessFragment fragment = new CitiBankRedeemSuccessFragment();
            // The success screen reads this result in its onCreateView, so it must be set before
            // that screen is shown.
            fragment.redeemResult = event.getResponse();
            goToFragment(fragment);
        } else {
            CitiBankRedeemFailFragment failFragment = new CitiBankRedeemFailFragment();
            failFragment.message = event.getMessage();
            goToFragment(failFragment);
        }
    }
}
