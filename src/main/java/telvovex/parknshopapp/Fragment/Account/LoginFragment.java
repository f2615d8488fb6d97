package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.LoginEvent;

/**
 * Signing in with the member's e-mail (or mobile) and password. Opened with "from" set to
 * "subscription_checkout", a signed-in member goes back to the basket that sent them; otherwise
 * to the home screen.
 */
public class LoginFragment extends BaseFragment {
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
        setupToolbar();
        showBackButton();
        setToolbarTitle(getString(R.string.login));
        return view;
    }

    public void login() {
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showMessage(getString(R.string.money_back_login_email_invaild));
        } else if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.money_back_login_password_invaild));
        } else {
            hideKeyboard();
            showLoading();
            Navigator.getInstance(getActivity()).login(getActivity(), email, password);
        }
    }

    public void onEvent(LoginEvent event) {
        hideLoading();
        if (!event.getSuccess()) {
            showMessage(event.getMessage());
        } else if (getArguments() != null && "subscription_checkout".equals(getArguments().getString("from"))) {
            getActivityFragmentManager().popBackStack();
        } else {
            resetToFragment(new HomeFragment());
        }
    }

    void showMessage(String message) {
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.showCancelButton = false;
        dialog.message = message;
        dialog.confirmButtonText = getString(R.string.try_again);
        dialog.show(getActivityFragmentManager(), "message");
    }
}
