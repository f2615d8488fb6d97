/*
 * Shows the money back terms in a web view and, on acceptance, opens the money back registration
 * form. onCreate inflates the layout once and binds its views, so onCreateView can configure the
 * already-bound web view, load a bundled terms page chosen by app language and return that same
 * view. The public member profile is passed unchanged to the form.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.MemberProfile;

public class RegisterMoneyBackTermsAndConditionFragment extends BaseFragment {

    @Bind(R.id.webview)
    WebView webview;

    View termsView;

    public MemberProfile memberProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can be returned from onCreateView; binding here must
        // come first because onCreateView uses webview.
        termsView = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_money_back_t_and_c, null);
        ButterKnife.bind(this, termsView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle(getString(R.string.reg_moneyback_terms_and_condition));
        setupViews();
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        // A text zoom of 160 draws page text at 160 percent of normal size, on top of the overview
        // fit set above.
        webview.getSettings().setTextZoom(160);

        // Both Chinese settings show the Traditional Chinese terms, everything else the English ones
        switch (AppConfig2.language) {
            case "zh_rCN":
            case "zt": {
                webview.loadUrl("file:///android_asset/terms/mb2_linkcard_zh_Hant.html");
                break;
            }
            default:
                webview.loadUrl("file:///android_asset/terms/mb2_linkcard_en_US.html");
        }
        return termsView;
    }

    @OnClick(R.id.btnAcceptAndContinue)
    public void btnAcceptAndContinue(){
        NewMemberRegistrationMoneyBackFragment newMemberRegistrationMoneyBackFragment = new NewMemberRegistrationMoneyBackFragment();
        // These fields are set before the replace, so the new fragment already holds them when it
        // is shown.
        newMemberRegistrationMoneyBackFragment.fromAccount = true;
        newMemberRegistrationMoneyBackFragment.showCheckoutHeader = false;
        newMemberRegistrationMoneyBackFragment.memberProfile = memberProfile;
        replaceFragment(newMemberRegistrationMoneyBackFragment);
    }

    /** Nothing beyond what the layout and onCreateView set. */
    private void setupViews() {
    }
}
