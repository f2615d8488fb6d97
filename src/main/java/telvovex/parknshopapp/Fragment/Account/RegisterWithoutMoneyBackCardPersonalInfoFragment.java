/*
 * Collects first name, last name and mobile number for an account registration, copies them into
 * the registration form from RegisterFormStore and asks the navigator to submit it. After
 * submitting, the fragment shows a loading indicator and waits for a RegisterEvent. On success it
 * shows a message whose action swaps in the home screen; on failure it maps the returned code or
 * codes to text in a confirmation dialog. The ID and passport inputs are linked so that typing in
 * one disables the other.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Navigator;

public class RegisterWithoutMoneyBackCardPersonalInfoFragment extends BaseFragment {
	@Bind(R.id.edtId)
	EditText edtId;
	@Bind(R.id.edtPassport)
	EditText edtPassport;
	@Bind(R.id.edtFirstName)
	EditText edtFirstName;
	@Bind(R.id.edtLastName)
	EditText edtLastName;
	@Bind(R.id.edtPhoneNo)
	EditText edtPhoneNo;
	@Bind(R.id._contact_post_code)
	CheckoutEditText _contact_post_code;

	/**
	 * Taken from RegisterFormStore in onCreateView; register fills its name and mobile fields
	 * before wrapping it for submission.
	 */
	RegisterForm registerForm;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = (View) getActivity().getLayoutInflater().inflate(R.layout.fragment_register_without_moneyback_card_personal_info, container, false);

		AnalyticsTracker.init(getActivity());
		AnalyticsTracker.trackPage("join-now/register/account-details");
		// Binding must happen before the lines below touch _contact_post_code and before the
		// ID/passport watchers are attached, since those fields are null until bound.
		ButterKnife.bind(this, view);

		setupToolbar();
		showBackButton();
		hideMenuButtons();

		// The country code field is prefilled and then disabled, so the user sees a fixed prefix;
		// register never reads this field.
		_contact_post_code.setText("+852");
		_contact_post_code.setTextSize(R.style.Widget_TextView_LargeBlack);
		_contact_post_code.setDisable();

		registerForm = RegisterFormStore.getForm();

		linkIdAndPassportFields();

		return view;
	}

	/**
	 * Checks the three fields in order and reports only the first empty one, e.g. with both last
	 * name and phone empty only the last-name message appears. Only when all three are non-empty
	 * are they written to the form and sent.
	 */
	@OnClick(R.id.btnContinue)
	public void register() {
		String mFirstName = edtFirstName.getText().toString();
		String mLastName = edtLastName.getText().toString();
		String mPhoneNo = edtPhoneNo.getText().toString();

		if (TextUtils.isEmpty(edtFirstName.getText().toString())) {
			DialogUtils.showMessage(getActivity(), getString(R.string.first_name_cant_be_empty));
		} else if (TextUtils.isEmpty(edtLastName.getText().toString())) {
			DialogUtils.showMessage(getActivity(), getString(R.string.last_name_cant_be_empty));
		} else if (TextUtils.isEmpty(edtPhoneNo.getText().toString())) {
			DialogUtils.showMessage(getActivity(), getString(R.string.phone_cant_be_empty));
		} else {
			registerForm.setFirstName(mFirstName);
			registerForm.setLastName(mLastName);
			registerForm.setMobile(mPhoneNo);

			// The result of this request arrives later as a RegisterEvent handled in onEvent,
			// which is where the loading indicator started below is hidden.
			RegisterData navigationData = new RegisterData(registerForm);
			Navigator.getInstance(getBaseActivity()).register(getActivity() ,navigationData);
			hideKeyboard();
			showLoading();
		}
	}

	/**
	 * Receives the outcome of the request sent by register; hideLoading runs on both branches.
	 */
	public void onEvent(RegisterEvent registerEvent) {
		if (registerEvent.getSuccess()) {
			String mEmail = RegisterFormStore.getForm().getEmail();
			String mPassword = RegisterFormStore.getForm().getPwd();

			// The home screen is swapped in only when the user acts on this dialog, through the
			// runnable, not as soon as the event arrives.
			getBaseActivity().showMessageDialog("", getString(R.string.reg_successful_message), new PassableRunnable() {
				@Override
				public void run() {
					HomeFragment hf = new HomeFragment();
					hf.setArguments(new Bundle());
					getBaseActivity().switchFragment(hf);
				}
			});
			hideLoading();
		} else {
			hideLoading();
			showErrorMessage(registerEvent.getErrorCode());
		}
	}

	/**
	 * rc may hold several codes separated by commas. Each is prefixed with RC_, looked up, and its
	 * text appended with a newline, e.g. "12,34" gives the texts for RC_12 and RC_34 on two lines
	 * in one dialog.
	 */
	@Override
	public void showErrorMessage(String rc) {
		String errorMessage = "";

		if (rc.contains(",")) {
			String[] items = rc.split(",");
			for (int i = 0; i < items.length; i++) {
				errorMessage += ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + items[i]).getValue() + "\n";
				Log.i("errorMessage", "errorMessage RC_" + items[i] + " " + errorMessage);
			}
			SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();
			dialogFragment.dialPhone = false;
			dialogFragment.message = errorMessage;
			dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
		} else {
			// In the single-code branch any exception from the lookup is swallowed, leaving the
			// message empty, and the dialog is still shown.
			try {
				errorMessage = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + rc).getValue() + "\n";
			} catch (Exception e) {
			}

			SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();
			dialogFragment.dialPhone = false;
			dialogFragment.message = errorMessage;
			dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
		}
	}

	// Entering an ID number disables the passport field, and the other way round.
	private void linkIdAndPassportFields() {
		edtId.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Disabling uses setFocusable(false) so the field cannot take focus. Re-enabling
				// uses setFocusableInTouchMode(true), which in Android also makes the view
				// focusable again, so a tap can focus it.
				if (!TextUtils.isEmpty(s.toString())) {
					edtPassport.setEnabled(false);
					edtPassport.setFocusable(false);
				} else {
					edtPassport.setEnabled(true);
					edtPassport.setFocusableInTouchMode(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		edtPassport.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Mirror of the ID watcher: clearing the passport text fully re-enables the ID
				// field.
				if (!TextUtils.isEmpty(s.toString())) {
					edtId.setEnabled(false);
					edtId.setFocusable(false);
				} else {
					edtId.setEnabled(true);
					edtId.setFocusableInTouchMode(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
