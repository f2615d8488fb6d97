/*
 * Shows a member's profile as a read-only form and handles a submit button whose action depends on
 * public flags. In the money-back flow the button opens an external app or its store page; when
 * fromAccount is set it opens the member card; otherwise it sends a registration request. onCreate
 * inflates and binds the layout itself, then copies memberProfile into registerForm. Each onResume
 * turns the stored codes in registerForm into display text using paired key and value string
 * arrays. The registration result comes back as a RegisterEvent handled in onEvent: success leads
 * to HomeFragment, and failure shows a dialog chosen by error code. Callers must set the flags
 * before onCreate runs.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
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
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.MemberCardFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItem;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutButton;

public class NewMemberRegistrationMoneyBackFragment extends BaseFragment {

	@Bind(R.id.checkout_header_panel) CheckoutHeaderPanel checkout_header_panel;
	@Bind(R.id.etEmail) MemberZoneItem etEmail;
	@Bind(R.id.contact_no) MemberZoneItem contact_no;
    @Bind(R.id.etTitle) MemberZoneItem etTitle;
	@Bind(R.id.last_name) MemberZoneItem last_name;
	@Bind(R.id.first_name) MemberZoneItem first_name;
	@Bind(R.id.birthday) MemberZoneItem birthday;
	@Bind(R.id.etGender) MemberZoneItem etGender;
	@Bind(R.id.address_one) TextView address_one;
	@Bind(R.id.address_two) TextView address_two;
	@Bind(R.id.etDistrict) MemberZoneItem etDistrict;
	@Bind(R.id.etRegion) MemberZoneItem etRegion;
	@Bind(R.id.martial_status) MemberZoneItem martial_status;
	@Bind(R.id.occupation) MemberZoneItem occupation;
	@Bind(R.id.education) MemberZoneItem education;
	@Bind(R.id.language_picker) MemberZoneItem language;
	@Bind(R.id.switchOnOFF) SwitchCompat switchOnOFF;
	@Bind(R.id.scroll_view) NestedScrollView nested_scroll_view;
	@Bind(R.id.btnSubmit) CheckoutButton btnSubmit;
	/**
	 * Holds the data the form shows and submits. It stays null when no memberProfile was supplied,
	 * and in that case refreshFormViews leaves the views as the layout defines them.
	 */
	public RegisterForm registerForm;
	public MemberProfile memberProfile;
	/**
	 * moneyBackFlow and fromAccount are read in onCreate, while showCheckoutHeader is read in
	 * onResume. All of them must be set before the fragment is added for them to take effect.
	 */
	public boolean fromAccount = false;
	public boolean showCheckoutHeader = true;
	public boolean moneyBackFlow = false;
	View rootView;

	/**
	 * Exactly one of three actions runs, and moneyBackFlow takes priority over fromAccount.
	 */
	@OnClick(R.id.btnSubmit) public void btnSubmit() {
		if (moneyBackFlow)
		{

			// getLaunchIntentForPackage returns null when that package is not installed or has no
			// launcher entry. In that case the code sends the user to its store listing instead.
			Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.asw.moneyback");
			if (intent != null) {
				getContext().startActivity(intent);
			}
			else
			{
				// The market: scheme needs an app that handles it. If none does,
				// ActivityNotFoundException is thrown and the web URL of the same listing is
				// opened.
				try {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.asw.moneyback")));
				} catch (ActivityNotFoundException anfe) {
					getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.asw.moneyback")));
				}
			}
		}
		else {
			if(fromAccount){
				openFragment(new MemberCardFragment());
			}
			else {
				submitRegistration();
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here with no parent, rather than in onCreateView. This lets the
        // bound fields, the toolbar title and the button text be set before the view is attached.
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.new_member_registration_moneyback_layout, null);
        ButterKnife.bind(this, rootView);
        initViews();
		// Relabels the submit button only in the money-back flow. The other flows keep the label
		// from the layout.
		if (moneyBackFlow)
			btnSubmit.setText(getString(R.string.newprofile_btn_string));
		if (fromAccount) {
			setToolbarTitle(getString(R.string.account_profile));
		} else {
			setToolbarTitle(getString(R.string.moneyback_profile_title));
		}
        // Fills registerForm here, but the views show its values only when refreshFormViews runs
        // in onResume.
        populateRegisterForm();
		// Any scroll of the form hides the soft keyboard.
		nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
				getBaseActivity().hideKeyboard();
			}
		});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the view built in onCreate, so the bindings made there stay valid each time the
        // view is requested.
        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Paired with unregisterEvents in onPause. RegisterEvent is therefore handled only while
		// the fragment is resumed.
		registerEvents();
		// A false showCheckoutHeader hides the header panel on every resume. A true value leaves
		// its visibility as it is.
		if (!showCheckoutHeader) {
			checkout_header_panel.setVisibility(View.GONE);
		}
		// Runs on each resume, so changes made to registerForm while the fragment was paused
		// appear when it returns.
		refreshFormViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterEvents();
	}

	/**
	 * With no profile it creates an empty one and leaves registerForm alone. With a profile it
	 * creates registerForm if needed and copies the profile into it, which overwrites values
	 * already in the form.
	 */
	public void populateRegisterForm() {
		if (memberProfile == null) {
			memberProfile = new MemberProfile();
		}

		else {
			if (registerForm == null) {
				registerForm = new RegisterForm();
			}

			registerForm.setTitle(memberProfile.getTitleCode());
			registerForm.setFirstName(memberProfile.getFirstName());
			registerForm.setLastName(memberProfile.getLastName());
			if (memberProfile.getContactAddress() != null) {
				// Only the month and year of birth are carried over. The form keeps no day.
				RegisterForm.DateOfBirth day = new RegisterForm.DateOfBirth();
				day.month = memberProfile.getContactAddress().getMonthOfBirth();
				day.year = memberProfile.getContactAddress().getYearOfBirth();
				registerForm.setDateOfBirth(day);
				registerForm.setEmail(memberProfile.getContactAddress().getEmail());

				// A missing mobile number is stored as "-". Otherwise the country code and number
				// are joined with a space, so code "44" and number "7700900123" become "44
				// 7700900123".
				String mobilePhone = memberProfile.getContactAddress().getMobilePhone();
				if (mobilePhone == null)
				mobilePhone = "-";
				else
					mobilePhone = memberProfile.getContactAddress().getMobileCountryCode() + " " + memberProfile.getContactAddress().getMobilePhone();
				registerForm.setMobile(mobilePhone);
				registerForm.setGender(memberProfile.getContactAddress().getGender());
			}
			else
			{
				// With no contact address, the email, mobile and gender become "-". The room,
				// floor, district and region keep whatever the form already held.
				registerForm.setEmail("-");
				registerForm.setMobile("-");
				registerForm.setGender("-");
			}

			if (memberProfile.getContactAddress() != null) {
				registerForm.setRoom(memberProfile.getContactAddress().getRoom());
				registerForm.setFloor(memberProfile.getContactAddress().getFloor());
				registerForm.setDistrict(memberProfile.getContactAddress().getDistrict());
				registerForm.setRegion(memberProfile.getContactAddress().getRegion());
			}
			// These three calls expect the profile to carry marital status, occupation and
			// education objects. A null one throws NullPointerException here.
			registerForm.setMaritalStatus(memberProfile.getMaritalStatus().getCode());
			registerForm.setOccupation(memberProfile.getOccupation().getCode());
			registerForm.setEducation(memberProfile.getEducation().getCode());
			// A missing language becomes an empty string, which mapKeyToValue later shows as "-".
			String langStr = (memberProfile.getLanguage() != null) ? memberProfile.getLanguage().name : "";
			registerForm.setLanguage(langStr);
			registerForm.setEmailFlag(memberProfile.isEmailFlag());
		}
	}

	/**
	 * Sends the current registerForm wrapped in RegisterData and shows the loading indicator. The
	 * answer arrives later in onEvent, which hides the indicator.
	 */
	public void submitRegistration() {
		RegisterData regData = new RegisterData();
		regData.registerForm = registerForm;
		Navigator.getInstance(getBaseActivity()).registerMember(getActivity(), regData, "memberreg");
		showLoading();
	}

	/**
	 * Turns stored keys into display text. Free-text values go through orDash, so empty values
	 * appear as "-".
	 */
	public void refreshFormViews() {
		if (registerForm != null) {
			// map stored keys to their display values
			etTitle.setItem(mapKeyToValue(registerForm.getTitle(), R.array.register_name_title_key, R.array.register_name_title));
			first_name.setItem(orDash(registerForm.getFirstName()));
			last_name.setItem(orDash(registerForm.getLastName()));
			etEmail.setItem(orDash(registerForm.getEmail()));
			// When the form holds a separate country code it is put before the number, so code
			// "44" and mobile "7700900123" show as "44 7700900123".
			if (registerForm.getMobileCountryCode() != null)
			contact_no.setItem(orDash(registerForm.getMobileCountryCode() + " " + registerForm.getMobile()));
			else
			contact_no.setItem(orDash(registerForm.getMobile()));
            String gender = "";
            // A gender set through genderForm takes priority over the plain gender string.
            if (registerForm.getGenderForm() != null) {
             gender = registerForm.getGenderForm().getGender();
            }
            else
             gender = registerForm.getGender();
			LogUtils.log("NewMemberRegistrationMoneyBackFragment", "gender:" + gender);
			etGender.setItem(mapKeyToValue(gender, R.array.acc_info_gender_key_array, R.array.acc_info_gender_array));


            // Shows the birthday only when both month and year are present. Month "3" with year
            // "1990" becomes the third entry of month_short_names, a space, then "1990".
            if ((registerForm.getDateOfBirth() != null) && (registerForm.getDateOfBirth().month != null) && (registerForm.getDateOfBirth().year != null)) {
                String month = NewMemberRegistrationMoneyBackFragment.getShortMonthName(getContext(), registerForm.getDateOfBirth().month);
                birthday.setItem(month + " " + registerForm.getDateOfBirth().year);
            } else
            {
                birthday.setItem("-");
            }



			// The address lines are plain TextViews, so they use setText rather than setItem.
			address_one.setText(orDash(registerForm.getRoom()));
			address_two.setText(orDash(registerForm.getFloor()));
			etDistrict.setItem(mapKeyToValue(registerForm.getDistrict(), R.array.acc_info_district_key_array, R.array.acc_info_district_array));
			etRegion.setItem(mapKeyToValue(registerForm.getRegion(), R.array.acc_info_region_key_array, R.array.acc_info_region_array));
			martial_status.setItem(mapKeyToValue(registerForm.getMaritalStatus(), R.array.acc_info_marital_key_array, R.array.acc_info_marital_array));
			occupation.setItem(mapKeyToValue(registerForm.getOccupation(), R.array.acc_info_vocation_key_array, R.array.acc_info_vocation_array));
			education.setItem(mapKeyToValue(registerForm.getEducation(), R.array.acc_info_education_key_array, R.array.acc_info_education_array));
			language.setItem(mapKeyToValue(registerForm.getLanguage(), R.array.acc_info_lang_key_array, R.array.acc_info_lang_array));
			switchOnOFF.setChecked(registerForm.isEmailFlag());
			// Copies the email view's text, trimmed, into the re-entered email, so the
			// confirmation always matches what is displayed.
			registerForm.setReEnterEmailAddr(etEmail.getText().toString().trim());
		}
	}

	/**
	 * Treats month as a 1-based number: "3" and "03" both select index 2 of month_short_names. A
	 * value outside the array, such as "13" or "0", returns the number as text. Text that is not a
	 * number makes parseInt throw NumberFormatException.
	 */
	public static String getShortMonthName(Context context, String month) {

		int monthNumberInt = Integer.parseInt(month);

		String value = "";

		try {
			value = context.getResources().getStringArray(R.array.month_short_names)[monthNumberInt-1];
		} catch (ArrayIndexOutOfBoundsException e) {
			// month out of range: fall back to the plain number
			value = Integer.toString(monthNumberInt);
		}
		return value;
	}

	/**
	 * On success it shows an alert whose button opens HomeFragment. On failure it builds a
	 * SimpleConfirmDialogFragment from the error code, and every failure dialog hides the cancel
	 * button and offers "try again".
	 */
	public void onEvent(RegisterEvent registerEvent) {
		hideLoading();
		if (registerEvent.getSuccess()) {
			getBaseActivity().showAlertDialog("", getString(R.string.register_page_register_success), new PassableRunnable() {
				@Override
				public void run() {
					HomeFragment fragment = new HomeFragment();
					Bundle bundle = new Bundle();
					// These values are read from registerForm when the alert button is pressed,
					// not when the event arrives.
					bundle.putString("ac", registerForm.getEmail());
					bundle.putString("pwd", registerForm.getMemberCardPassword());
					fragment.setArguments(bundle);

					getBaseActivity().replaceFragment(fragment);

				}
			}, getResources().getString(R.string.register_page_register_success_btn));
			hideLoading();
		} else {
			hideLoading();
			// The code checks for each error code with contains, and every match appends its text
			// on a new line. For example, "E110003;E180002" gives the password message, a newline,
			// then the email message.
			SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();

			if ((registerEvent.getErrorCode() != null) && (registerEvent.getErrorCode().contains("E110003"))) {
				fragment.dialPhone = false;
				// The first matching code starts the message from an empty string. Later matches
				// add a newline before their own text.
				if (fragment.message == null)
					fragment.message = "";
				else
					fragment.message += "\n";
				fragment.message += getResources().getString(R.string.register_page_register_fail_invalid_password);
				fragment.showCancelButton = false;
				fragment.confirmButtonText = getString(R.string.try_again);
			}
			if ((registerEvent.getErrorCode() != null) && (registerEvent.getErrorCode().contains("E180002"))) {
				fragment.dialPhone = false;
				if (fragment.message == null)
					fragment.message = "";
				else
					fragment.message += "\n";
				fragment.message += getResources().getString(R.string.register_page_register_fail_email_already_regiser);
				fragment.showCancelButton = false;
				fragment.confirmButtonText = getString(R.string.try_again);
			}
			if ((registerEvent.getErrorCode() != null) && (registerEvent.getErrorCode().contains("E190002"))) {
				fragment.dialPhone = false;
				if (fragment.message == null)
					fragment.message = "";
				else
					fragment.message += "\n";
				fragment.message += getResources().getString(R.string.register_page_invalid_mobile);
				fragment.showCancelButton = false;
				fragment.confirmButtonText = getString(R.string.try_again);
			}

			// Any other failure shows the general error.
			if (fragment.message == null) {
				fragment.dialPhone = false;
				fragment.message = getResources().getString(R.string.error_general);
				fragment.showCancelButton = false;
				fragment.confirmButtonText = getString(R.string.try_again);
			}
			fragment.show(getBaseActivity().getSupportFragmentManager(), "");
		}
	}

	/**
	 * Returns "-" for both null and the empty string, and returns any other text unchanged.
	 */
	public String orDash(String textString) {
		if (TextUtils.isEmpty(textString))
			return "-";
		else
			return textString;
	}

	/**
	 * Finds key in the key array ignoring case and returns the entry at the same index in the
	 * value array. For example, with keys {"M","F"} and values {"Male","Female"}, "f" gives
	 * "Female". A key that does not match is returned unchanged, and an empty key becomes "-". The
	 * two arrays must be in the same order.
	 */
	public String mapKeyToValue(String key, int keyArrRes, int valArrRes) {
		if (TextUtils.isEmpty(key))
			key = "-";

		String[] keys = getResources().getStringArray(keyArrRes);
		String[] values = getResources().getStringArray(valArrRes);
		for (int i = 0; i < keys.length; i++) {
			if (key.equalsIgnoreCase(keys[i]))
				return values[i];
		}
		return key;
	}

    /** Nothing beyond what the layout and onCreateView set. */
    private void initViews() {
    }
}
