/*
 * Shows a login form with email, password and a terms check box, and its confirm button checks the
 * input before moving to another screen. onCreateView inflates the layout, binds the views, sets
 * up toolbar, navigation, footer and menu, then prefills the fields from the public email and
 * password strings, so callers set those first. btnGotIt checks the email, then the password, then
 * the check box, and either shows a one-button error dialog or switches to the home or member card
 * screen according to returnToHome. Events carrying a boolean enable or disable that button.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.Contacts.ContactUsFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardFragment;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.ChangePwdEvent;
import telvovex.parknshopapp.View.CheckoutButtonWithLoading;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.FixedFontStyleEditText;

public class MoneyBackLoginFragment extends BaseFragment
{

    @Bind(R.id.edtEmail)
    FixedFontStyleEditText edtEmail;
    @Bind(R.id.edtPassword)
    FixedFontStyleEditText edtPassword;
    @Bind(R.id.btnGotIt)
    CheckoutButtonWithLoading btnGotIt;
    @Bind(R.id.btnNeedHelp)
    TextView btnNeedHelp;
    @Bind(R.id.checkout_header_panel)
    CheckoutHeaderPanel checkout_header_panel;
    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText terms_check_box;

    // returnToHome: after a successful login go to the home page instead of the member card
    public boolean returnToHome = false, hideHeaderPanel = false;
    /**
     * These are read once, in onCreateView, to prefill the fields. Changing them later has no
     * effect unless fillCredentials is called.
     */
    public String email = "", password = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.money_back_login_fragment, container, false);
        // Binding must come before fillCredentials and the lines below it, because they all use
        // the bound fields.
        ButterKnife.bind(this, rootView);
        setUpToolbar();
        setUpToolbarButtons();
        setUpNavigation();
        setHeaderTitle(getString(R.string.money_back_login_header));
        setUpFooter();
        setUpMenu();
        fillCredentials(email, password);
        btnNeedHelp.setText(Html.fromHtml("<u>" + getString(R.string.btn_need_help) + "</u>"));
        terms_check_box.isTAndC = true;
        return rootView;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // This is checked on every resume, so setting hideHeaderPanel after creation still hides
        // the panel the next time the fragment resumes. Nothing here shows the panel again.
        if(hideHeaderPanel)
        {
            checkout_header_panel.setVisibility(View.GONE);
        }
    }

    public void onEvent(ChangePwdEvent event)
    {

    }

    /**
     * This only works after onCreateView has bound edtEmail and edtPassword.
     */
    public void fillCredentials(String email, String password)
    {
        edtEmail.setText(email);
        edtPassword.setText(password);
    }

    @OnClick(R.id.btnNeedHelp)
    public void btnNeedHelp()
    {
        ContactUsFragment contactUsFragment = new ContactUsFragment();
        openFragment(contactUsFragment);
    }

    @OnClick(R.id.btnGotIt)
    public void btnGotIt()
    {
        // These locals shadow the public fields, which the typed text never updates.
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // A new dialog is built on every click but is shown only when a field is empty.
        SimpleConfirmDialogFragment errorAlert = new SimpleConfirmDialogFragment();
        errorAlert.dialPhone = false;
        errorAlert.showCancelButton = false;
        errorAlert.confirmButtonText = getString(R.string.try_again);
        // The email is checked before the password, so with both empty only the email message
        // appears. Neither check looks at the format.
        if (TextUtils.isEmpty(email))
        {
            errorAlert.message = getString(R.string.money_back_login_email_invaild);
            errorAlert.show(getActivityFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(password))
        {
            errorAlert.message = getString(R.string.money_back_login_password_invaild);
            errorAlert.show(getActivityFragmentManager(), "");
        }
        else if (terms_check_box.getSelected())
        {
            // This is reached only when both fields are filled and the box is selected. An
            // unselected box gives neither a dialog nor navigation.
            if (returnToHome)
            {
                HomeFragment homeFragment = new HomeFragment();
                getHostActivity().switchToFragment(homeFragment);
            }
            else
            {
                MemberCardFragment homeFragment = new MemberCardFragment();
                getHostActivity().switchToFragment(homeFragment);
            }
        }
    }

    public void onEvent(BaseEvent baseEvent)
    {
        // The event's data object is cast and unboxed as a Boolean, so a null or a non-Boolean
        // value throws here.
        boolean enable = (boolean) baseEvent.getDataObject();
        if (enable)
        {
            btnGotIt.setDisabled(false);
        }
        else
        {
            btnGotIt.setDisabled(true);
        }
    }
}
