/*
 * Shows a membership card application form, fills it from the member profile held in AppSession,
 * checks it and passes the entries to a confirmation screen. onCreate builds and binds the whole
 * view tree itself, loads the picker options, turns two phrases in the terms label into links and
 * copies in the profile data; onCreateView only returns that tree. A tap on update runs
 * validateInput, then fillPurchaseCardForm copies every field into the fragment's single
 * PurchaseCardForm. goToConfirmation then hands that same object to
 * RegistrationConfirmationFragment.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Method;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;
import telvovex.parknshopapp.session.AppSession;

public class NewMemberCardFragment extends BaseFragment {

    /**
     * Inflated once in onCreate and returned by every onCreateView call, so the same view objects
     * and their entered text are reused.
     */
    View rootView;

    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.confirm_email)
    EditText confirm_email;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.confirm_password)
    EditText confirm_password;
    @Bind(R.id.title_picker)
    CheckoutPicker title_picker;
    @Bind(R.id.last_name)
    EditText last_name;
    @Bind(R.id.first_name)
    EditText first_name;
    @Bind(R.id.chinese_name)
    EditText chinese_name;
    @Bind(R.id.contact_post_code)
    CheckoutPicker contact_post_code;
    @Bind(R.id.contact_no)
    EditText contact_no;
    @Bind(R.id.business_post_code)
    CheckoutPicker business_post_code;
    @Bind(R.id.business_contact)
    EditText business_contact;
    @Bind(R.id.language_picker)
    CheckoutPicker language;
    @Bind(R.id.switchEmails)
    ProfileYesNoSwitch switchEmails;
    @Bind(R.id.switchSMS)
    ProfileYesNoSwitch switchSMS;
    @Bind(R.id.switchPost)
    ProfileYesNoSwitch switchPost;
    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText checkoutCheckBoxWithText;
    @Bind(R.id.marketing_consents)
    TextView marketing_consents;
    @Bind(R.id.scroll_view)
    NestedScrollView nested_scroll_view;

    /**
     * Created once in onCreate. Each successful update overwrites its fields, and the same
     * instance, not a copy, goes to the confirmation screen.
     */
    PurchaseCardForm purchaseCardForm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating here rather than in onCreateView lets setupPickers, loadProfile and the
        // listeners below reach the bound views during onCreate.
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.member_card_fragment, (ViewGroup) null);
        ButterKnife.bind(this, rootView);

        // setupPickers must run before loadProfile: it gives each picker its options and a
        // first-entry default, which loadProfile then replaces with profile values.
        setupPickers();
        setupViews();
        setTitle(getString(R.string.new_member_apply_card));
        // Reads the label's current text as a plain string and renders it as HTML.
        marketing_consents.setText(Html.fromHtml(marketing_consents.getText().toString()));

        purchaseCardForm = new PurchaseCardForm();

        setupTermsLinks();
        loadProfile();

        // Every scroll change, of any direction or distance, calls the activity's
        // onContentScrolled; the offsets are ignored.
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                getBaseActivity().onContentScrolled();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initView();

        // Returns the tree built in onCreate instead of inflating with inflater, so repeated calls
        // give back the same views.
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();

        onLeavePage();
    }


    /**
     * Nothing is filled or opened unless every check in validateInput passes. A failure leaves
     * purchaseCardForm as the last successful update left it.
     */
    @OnClick(R.id.update)
    public void update() {
        if (validateInput()) {
            fillPurchaseCardForm();
            goToConfirmation();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one dialog with a
     * single retry button and returning false. The dialog is set up once, and only its message
     * changes per case. chinese_name and the language and code pickers are not checked here.
     */
    public boolean validateInput() {

        SimpleConfirmDialogFragment alertDialog = new SimpleConfirmDialogFragment();
        alertDialog.showCancelButton = false;
        alertDialog.dialPhone = false;
        alertDialog.confirmButtonText = getString(R.string.try_again);


        if (email.getText().length() == 0) {
            alertDialog.message = getString(R.string.email_cannot_be_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (confirm_email.getText().length() == 0) {
            alertDialog.message = getString(R.string.confirm_email_cannot_be_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (!email.getText().toString().equals(confirm_email.getText().toString())) {
            alertDialog.message = getString(R.string.email_not_match);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;


        } else if (password.getText().length() == 0) {
            alertDialog.message = getString(R.string.password_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (confirm_password.getText().length() == 0) {
            alertDialog.message = getString(R.string.confirm_password_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (password.getText().length() < 6) {
            alertDialog.message = getString(R.string.password_format_invalid);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;

        } else if (confirm_password.getText().length() < 6) {
            alertDialog.message = getString(R.string.confirm_password_format_invalid);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;

        } else if (!password.getText().toString().equals(confirm_password.getText().toString())) {
            alertDialog.message = getString(R.string.password_not_match);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (title_picker.getText().length() == 0) {
            alertDialog.message = getString(R.string.title);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (last_name.getText().length() == 0) {
            alertDialog.message = getString(R.string.last_name_cant_be_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (first_name.getText().length() == 0) {
            alertDialog.message = getString(R.string.first_name_cant_be_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (last_name.getText().length() == 0) {
            alertDialog.message = getString(R.string.last_name_cant_be_empty);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (contact_no.getText().length() == 0) {
            alertDialog.message = getString(R.string.contact_no);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else if (business_contact.getText().length() == 0) {
            alertDialog.message = getString(R.string.newprofile_register_page_business_contact_no_hint_aster);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        }  else if (!checkoutCheckBoxWithText.getSelected()) {
            alertDialog.message = getString(R.string.check_out_please_accept_terms_and_condition);
            alertDialog.show(getBaseActivity().getSupportFragmentManager(), "");
            return false;
        } else
            return true;
    }

    /**
     * Expects AppSession to hold a profile with a contact address and a language, both read
     * without null checks. Only email is copied; confirm_email and both password fields are left
     * for the user to type.
     */
    public void loadProfile() {

        MemberProfile memberProfile = AppSession.getMemberProfile();

        email.setText(memberProfile.getContactAddress().getEmail());
        title_picker.setDataByKey(memberProfile.getTitleCode());
        last_name.setText(memberProfile.getLastName());
        first_name.setText(memberProfile.getFirstName());
        chinese_name.setText(memberProfile.getContactAddress().getOtherLangFirstName());

        contact_post_code.setText(memberProfile.getContactAddress().getMobileCountryCode());
        contact_no.setText(memberProfile.getContactAddress().getMobilePhone());

        // Searches anywhere in the stored phone, not only at its start: "+853 1234 5678" gives
        // +853, "+8612345678" gives +86, and null or any other value falls back to +852.
        if (memberProfile.getContactAddress().getPhone() != null && memberProfile.getContactAddress().getPhone().contains("+853"))
            business_post_code.setText("+853");
        else if (memberProfile.getContactAddress().getPhone() != null && memberProfile.getContactAddress().getPhone().contains("+86"))
            business_post_code.setText("+86");
        else
            business_post_code.setText("+852");

        if (memberProfile.getContactAddress().getPhone() != null) {
            String business_contact_number = memberProfile.getContactAddress().getPhone();
            // Removes every occurrence of all three codes, so "+85291234567" becomes "91234567".
            // With a null phone this block is skipped and business_contact keeps its layout text.
            business_contact_number = business_contact_number.replace("+852", "")
                    .replace("+853", "")
                    .replace("+86", "");
            business_contact.setText(business_contact_number);
        }

        // Selects the language entry by the profile's ISO code key, replacing the default from
        // setupPickers.
        language.setDataByKey(memberProfile.getLanguage().isocode);
        // marketing consent
        switchEmails.setRadioButton(memberProfile.isEmailFlag());
        switchSMS.setRadioButton(memberProfile.isSmsFlag());
        switchPost.setRadioButton(memberProfile.isMailFlag());
    }

    /**
     * Overwrites every field of the shared form, including both emails and both passwords, which
     * validateInput has already found equal. Picker entries are stored from getValueByPosition,
     * and the title also keeps its displayed text.
     */
    public void fillPurchaseCardForm() {
        purchaseCardForm.setEmail(email.getText().toString());
        purchaseCardForm.setCheckEmail(confirm_email.getText().toString());
        purchaseCardForm.setPwd(password.getText().toString());
        purchaseCardForm.setCheckPwd(confirm_password.getText().toString());
        purchaseCardForm.setTitle(title_picker.getValueByPosition());
        purchaseCardForm.setTitleDisplay(title_picker.getText());
        purchaseCardForm.setLastName(last_name.getText().toString());
        purchaseCardForm.setFirstName(first_name.getText().toString());
        purchaseCardForm.setChineseName(chinese_name.getText().toString());

        // The code pickers were given the same array for data and keys, so the stored value
        // matches the code shown.
        purchaseCardForm.setMobileCountryName(contact_post_code.getValueByPosition());
        purchaseCardForm.setMobile(contact_no.getText().toString());
        purchaseCardForm.setHomeBusinessNumberCountryCode(business_post_code.getValueByPosition());
        purchaseCardForm.setHomeBusinessNumber(business_contact.getText().toString());


        purchaseCardForm.setLanguage(language.getValueByPosition());

        purchaseCardForm.setEmailFlag(switchEmails.isRadioButtonSelected());
        purchaseCardForm.setSmsFlag(switchSMS.isRadioButtonSelected());
        purchaseCardForm.setMailFlag(switchPost.isRadioButtonSelected());


    }

    /**
     * addFragment pushes the confirmation screen, which receives a reference to this fragment's
     * form rather than a copy.
     */
    public void goToConfirmation() {
        RegistrationConfirmationFragment registrationConfirmationFragment = new RegistrationConfirmationFragment();
        registrationConfirmationFragment.purchaseForm = purchaseCardForm;
        addFragment(registrationConfirmationFragment);
    }

    /**
     * Gives each picker its options and a key list of the same order, then a first-entry default.
     * Language is defaulted by key, while title gets only its displayed text.
     */
    public void setupPickers() {

        language.setDataArray(getResources().getStringArray(R.array.register_language));
        language.setKeyArray(getResources().getStringArray(R.array.register_language_key));
        language.setDataByKey(getResources().getStringArray(R.array.register_language_key)[0]);

        title_picker.setDataArray(getResources().getStringArray(R.array.profile_title));
        title_picker.setKeyArray(getResources().getStringArray(R.array.profile_title_code));
        title_picker.setText(getResources().getStringArray(R.array.profile_title)[0]);

        contact_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        contact_post_code.setKeyArray(getResources().getStringArray(R.array.register_contact_post_code));
        contact_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        contact_post_code.enableSmallIcon();
        contact_post_code.setShowNewTitleText(false);

        business_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        business_post_code.setKeyArray(getResources().getStringArray(R.array.register_contact_post_code));
        business_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        business_post_code.enableSmallIcon();
        business_post_code.setShowNewTitleText(false);

    }

    public void setupViews() {
    }

    /**
     * Makes the terms phrase and the privacy-policy phrase in the checkbox label tappable. Each
     * phrase is found with indexOf, so only its first occurrence gets a span. The label must
     * contain the exact string resource; otherwise indexOf returns -1 and setSpan throws on that
     * range.
     */
    private void setupTermsLinks() {
        String wordtoSpan = checkoutCheckBoxWithText.contentTextView.getText().toString();

        Spannable spannablewordtoSpan = new SpannableString(checkoutCheckBoxWithText.contentTextView.getText().toString());


        // The span runs from the phrase's index to that index plus its length: a 20-character
        // phrase at index 15 covers 15 to 35, and neither end grows if text is inserted there.
        spannablewordtoSpan.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                AnalyticsTracker.init(getActivity());

                AnalyticsTracker.trackScreen("join-now/register/terms-and-conditions");

                // The page language follows the app setting: "zt" passes through and any other
                // value becomes "en".
                WebViewFragment fragment = WebViewFragment.newInstance("http://www.shop.example/termsConditions?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.language.equals("zt") ? "zt" : "en"));
                fragment.title = getString(R.string.reg_terms_con);
                fragment.showTitle = true;
                addFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                // Colours the phrase in the main green. The underline is asked for through
                // reflection on a TextPaint method that takes a colour and a thickness; if the
                // lookup or call throws, the catch draws a standard underline instead.
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0F);

                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordtoSpan.indexOf(getString(R.string.reg_terms_con)), wordtoSpan.indexOf(getString(R.string.reg_terms_con)) + getString(R.string.reg_terms_con).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//set span

        // Same pattern for the privacy-policy phrase, which opens its own page and records its own
        // screen name.
        spannablewordtoSpan.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                AnalyticsTracker.init(getActivity());

                AnalyticsTracker.trackScreen("join-now/register/privacy-policy");

                WebViewFragment fragment = WebViewFragment.newInstance("http://www.shop.example/PrivacyPolicy?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.language.equals("zt") ? "zt" : "en"));
                fragment.title = getString(R.string.reg_terms_privacy_policy);
                fragment.showTitle = true;
                addFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0F);

                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordtoSpan.indexOf(getString(R.string.reg_terms_privacy_policy)), wordtoSpan.indexOf(getString(R.string.reg_terms_privacy_policy)) + getString(R.string.reg_terms_privacy_policy).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//set span

        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
        checkoutCheckBoxWithText.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());//set touchable
        Log.i("wordToSpan", "wordToSpan" + spannablewordtoSpan.toString());

        // The spans sit on a new SpannableString built from the label text, so nothing is
        // clickable until that string replaces the label's text here.
        checkoutCheckBoxWithText.contentTextView.setText(spannablewordtoSpan);


    }
}
