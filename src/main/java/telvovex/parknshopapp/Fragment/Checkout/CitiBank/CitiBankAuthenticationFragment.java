/*
 * Shows the bank's terms sentence with one phrase turned into a tappable link that opens the terms
 * page in a web view, then lets the user go on to mobile-number entry or go back. The creator must
 * fill referenceId and cardNumber before showing it, because Continue hands both unchanged to the
 * next screen. Nothing in this class checks them.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Watson.Fragment.WebViewFragment;

public class CitiBankAuthenticationFragment extends BaseFragment {
    @Bind(R.id.tvTNC)
    TextView tvTNC;
    String referenceId;
    public String cardNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_authentication_layout, container, false);
        ButterKnife.bind(this, rootview);
        // The link is found inside this full sentence, so the link string must appear in it word
        // for word.
        Spannable spannableTNC = new SpannableString(getString(R.string.citi_bank_page_auth_tnc));
        try {
            final String linkText= getString(R.string.citi_bank_page_auth_tnc_1);
            ClickableSpan clickableSpan = new ClickableSpan()  {
                @Override
                public void onClick(View widget) {
                    WebViewFragment f = new WebViewFragment();
                    f.title = linkText;
                    // Any language other than "en", including a regional English code, requests
                    // the "zt" page.
                    f.url = "http://www.shop.example/citibanktnc?uiel=Mobile&hideBorder=true&lang="+ (AppConfig2.language.equals("en")?"en":"zt");
                    presentFragment(f);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.txt_blue));

                    // Coloured underline through a hidden API; plain underline where it is missing
                    try {
                        Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                        method.invoke(ds, getResources().getColor(R.color.txt_blue), 1f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }
            };
            spannableTNC.setSpan(clickableSpan, getString(R.string.citi_bank_page_auth_tnc).indexOf(linkText), getString(R.string.citi_bank_page_auth_tnc).indexOf(linkText) + linkText.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // On any failure the sentence is still shown below, just without a working link.
            LogUtils.log("WordtoSpan","WordtoSpanWordtoSpan:"+e.toString());
        }

        tvTNC.setText(spannableTNC);
        // Without LinkMovementMethod the text view does not pass taps to the ClickableSpan, and
        // the link does nothing.
        tvTNC.setMovementMethod(LinkMovementMethod.getInstance());

        return rootview;
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick()  {
        CitiBankEnterMobileFragment f = new CitiBankEnterMobileFragment();
        f.referenceId = referenceId;
        f.cardNumber = cardNumber;
        pushFragment(f);
    }

    @OnClick(R.id.btnNotNow)
    public void btnNotNowOnClick()  {
        // Leaves this screen without starting the mobile-number step.
        goBack();
    }
}
