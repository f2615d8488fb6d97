/*
 * Checks the two fields, shows the loading indicator and asks Navigator to sign in. The answer is
 * not returned by that call; it arrives later as a LoginEvent in onEvent, which hides the
 * indicator and either shows the server's message or leaves the screen. Failed checks and failed
 * sign-ins both appear in the same one-button dialog.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.LoginEvent;

/**
 * Signing in with the member's e-mail (or mobile) and password. Opened with "from" set to
 * "subscription_checkout", a signed-in member goes back to the basket that sent them; otherwise
 * to the home screen. Its links open the registration's first page and the forgotten password and
 * forgotten registered e-mail screens.
 */
public class LoginFragment extends BaseFragment {
    /**
     * Bound in onCreateView, so login reads nothing until the view exists.
     */
    EditText edtEmail;
    EditText edtPassword;
    Button btnLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        edtEmail = (EditText) view.findViewById(R.id.edtEmail);
        edtPassword = (EditText) view.findViewById(R.id.edtPassword);
        btnLogin = (Button) view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        setupLink(view, R.id.btnJoinNow, R.string.join_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the registration without a card to link
                RegisterPageBasicFragment fragment = new RegisterPageBasicFragment();
                Bundle args = new Bundle();
                // The join-now link always passes 0 under "isLinkCard".
                args.putInt("isLinkCard", 0);
                fragment.setArguments(args);
                openFragment(fragment);
            }
        });
        setupLink(view, R.id.btnForgetPassword, R.string.forget_password_page_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new ForgetPasswordFragment());
            }
        });
        setupLink(view, R.id.btnForgetRegisteredEmail, R.string.forget_email_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new ForgetRegisteredEmailFragment());
            }
        });
        setupToolbar();
        showBackButton();
        setToolbarTitle(getString(R.string.login));
        return view;
    }

    /** An underlined text link, as the program's screens show theirs. */
    void setupLink(View view, int id, int text, View.OnClickListener listener) {
        TextView link = (TextView) view.findViewById(id);
        // The resource text is placed inside the HTML, so any markup characters in it are read as
        // markup, not shown.
        link.setText(Html.fromHtml("<u>" + getString(text) + "</u>"));
        link.setOnClickListener(listener);
    }

    public void login() {
        // The e-mail is trimmed, so "   " becomes "" and fails the first check. The password is
        // not trimmed, so spaces count as characters and are sent as typed.
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Only the first failing check is shown: with both fields empty, only the e-mail message
        // appears.
        if (TextUtils.isEmpty(email)) {
            showMessage(getString(R.string.money_back_login_email_invaild));
        } else if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.money_back_login_password_invaild));
        } else {
            hideKeyboard();
            showLoading();
            // The outcome comes back as a LoginEvent handled in onEvent.
            Navigator.getInstance(getActivity()).login(getActivity(), email, password);
        }
    }

    public void onEvent(LoginEvent event) {
        // The indicator is hidden first so it closes on success and on failure alike.
        hideLoading();
        if (!event.getSuccess()) {
            showMessage(event.getMessage());
        } else if (getArguments() != null && "subscription_checkout".equals(getArguments().getString("from"))) {
            // Popping the back stack returns the member to the screen that opened login.
            getActivityFragmentManager().popBackStack();
        } else {
            resetToFragment(new HomeFragment());
        }
    }

    /**
     * No cancel button and no phone dialling, so the single confirm button, labelled try again,
     * only closes the dialog.
     */
    void showMessage(String message) {
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.showCancelButton = false;
        dialog.message = message;
        dialog.confirmButtonText = getString(R.string.try_again);
        dialog.show(getActivityFragmentManager(), "message");
    }
}
