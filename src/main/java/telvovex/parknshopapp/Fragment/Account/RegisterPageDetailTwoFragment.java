/*
 * Second registration step: collects optional household details plus a required security question
 * and answer, then submits the whole registration form. onCreateView binds the views, loads the
 * shared RegisterForm and the current MemberProfile, fills the pickers and requests the security
 * question list. The question list and the register result come back through the onEvent handlers.
 * register() validates the entries, copies the picker values into the form, saves it and sends it.
 * On success the flow moves to SMS verification; otherwise the error codes are turned into a
 * dialog message.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Model.SecurityQuestion;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.SecurityQuestionEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.session.AppSession;

public class RegisterPageDetailTwoFragment extends BaseFragment {

    @Bind(R.id.occupation_picker)
    MemberZoneItemPicker occupation_picker;
    @Bind(R.id.marital_status_picker)
    MemberZoneItemPicker marital_status_picker;
    @Bind(R.id.no_of_children_picker)
    MemberZoneItemPicker no_of_children_picker;
    @Bind(R.id.personal_income_picker)
    MemberZoneItemPicker personal_income_picker;
    @Bind(R.id.no_1_children_birth_picker)
    MemberZoneItemPicker no_1_children_birth_picker;
    @Bind(R.id.no_2_children_birth_picker)
    MemberZoneItemPicker no_2_children_birth_picker;
    @Bind(R.id.no_3_children_birth_picker)
    MemberZoneItemPicker no_3_children_birth_picker;

    @Bind(R.id.security_question_picker)
    MemberZoneItemPicker security_question_picker;
    @Bind(R.id.et_security_answer)
    CheckoutEditText et_security_answer;

    /**
     * Form carried over from earlier registration steps. It is read from RegisterFormStore in
     * onCreateView and written back there before submitting.
     */
    RegisterForm registerForm;
    MemberProfile memberProfile;
    /**
     * Read from the "isLinkCard" argument, defaulting to 0, and only passed on to
     * SMSVerificationFragment.
     */
    int isLinkCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View v = getActivity().getLayoutInflater().inflate(R.layout.register_detail_two_layout, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("join-now/activate-card/account-details");
        // Binding must come before populatePickers and the event handlers, which all use the bound
        // pickers.
        ButterKnife.bind(RegisterPageDetailTwoFragment.this, v);
        initToolbar();
        initTitle();
        initBottomBar();
        registerForm = RegisterFormStore.get();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        isLinkCard = getArguments().getInt("isLinkCard", 0);
        // populatePickers dereferences memberProfile, so the session must hold a profile when this
        // screen opens.
        memberProfile = AppSession.getMemberProfile();
        populatePickers();

        // the answer arrives as a SecurityQuestionEvent
        Navigator.getInstance(RegisterPageDetailTwoFragment.this.getActivity()).requestSecurityQuestions();

        return v;
    }

    /**
     * Gives each picker its entries and a success code from 1 to 7. The code comes back in
     * StringPickerAdapterOnItemClickEvent so onEvent can tell which picker was used. It also
     * pre-fills the children count and the security answer from the profile.
     */
    public void populatePickers() {

        // first entry is empty, followed by the 99 years before CURRENT_YEAR
        String[] year = new String[100];
        year[0] = "";

        int CURRENT_YEAR = 2017;
        // Index i holds CURRENT_YEAR - i, so year[1] is "2016" and year[99] is "1918", newest
        // first after the empty entry.
        for (int i = 1; i <= year.length - 1; i++)
            year[i] = Integer.toString(CURRENT_YEAR - i);

        occupation_picker.setDataArray(getResources().getStringArray(R.array.register_occupation));
        occupation_picker.setSuccessCode(1);

        personal_income_picker.setDataArray(getResources().getStringArray(R.array.register_personal_income));
        personal_income_picker.setSuccessCode(2);

        marital_status_picker.setDataArray(getResources().getStringArray(R.array.register_status));
        marital_status_picker.setSuccessCode(3);

        no_of_children_picker.setDataArray(getResources().getStringArray(R.array.register_children));
        no_of_children_picker.setSuccessCode(4);

        // All three birth-year pickers receive the same array instance.
        no_1_children_birth_picker.setDataArray(year);
        no_1_children_birth_picker.setSuccessCode(5);

        no_2_children_birth_picker.setDataArray(year);
        no_2_children_birth_picker.setSuccessCode(6);

        no_3_children_birth_picker.setDataArray(year);
        no_3_children_birth_picker.setSuccessCode(7);

        if (memberProfile.getChildrenNumber() != null) {
            String[] children = getResources().getStringArray(R.array.register_children);
            for (int j = 0; j < children.length; j++) {
                // The profile's children value is matched by name, with underscores turned into
                // spaces and case ignored, so a name such as "TWO_CHILDREN" would match an entry
                // "Two children". If nothing matches, the picker keeps its current item.
                if (memberProfile.getChildrenNumber().getName().replace("_", " ").toLowerCase().equals(children[j].toLowerCase())) {
                    no_of_children_picker.setItem(children[j]);
                }
            }
        } else
            no_of_children_picker.setItem("");

        if (memberProfile.getAnswer1() != null) {
            et_security_answer.setText(memberProfile.getAnswer1());
        } else
            et_security_answer.setText("");
    }

    @OnClick public void register() {

        // Only the security question and answer are checked here. The other pickers may be empty
        // and are sent as they are. The message is prefixed with the picker's own header text.
        if(TextUtils.isEmpty(security_question_picker.getItem())){
            DialogUtils.showMessage(getContext(), security_question_picker.header.getText().toString()+" "+getResources().getString(R.string.error_message_not_empty));
        }else if (TextUtils.isEmpty(et_security_answer.getText())) {
            DialogUtils.showMessage(getContext(), getResources().getString(R.string.profile_seq_answer) + " " + getResources().getString(R.string.error_message_not_empty));
        }
        else {
            // The pickers and the answer go into the form, which is stored before the request is
            // sent. The progress dialog shown after it is hidden again in onEvent(RegisterEvent),
            // on success or failure.
            registerForm.setOccupation(occupation_picker.getItem());
            registerForm.setPersonalIncome(personal_income_picker.getItem());
            registerForm.setMaritalStatus(marital_status_picker.getItem());
            registerForm.setNumberOfChildren(no_of_children_picker.getItem());
            registerForm.setBirthYear1child(no_1_children_birth_picker.getItem());
            registerForm.setBirthYear2child(no_2_children_birth_picker.getItem());
            registerForm.setBirthYear3child(no_3_children_birth_picker.getItem());
            registerForm.setQuestion1(security_question_picker.getItem());
            registerForm.setAnswer1(et_security_answer.getText().toString());
            RegisterFormStore.save(registerForm);
            RegisterData registerData = new RegisterData(registerForm);
            // The result is delivered later as a RegisterEvent and handled in
            // onEvent(RegisterEvent).
            Navigator.getInstance(getBaseActivity()).register(getActivity(), registerData);
            showProgressDialog();
        }
    }

    /**
     * Fills the security question picker once the list requested in onCreateView arrives. With
     * three questions the array has four entries, and entry 0 is the empty string. On failure the
     * picker gets no data.
     */
    public void onEvent(SecurityQuestionEvent event) {
        hideProgressDialog();
        if (event.getSuccess()) {
            List<SecurityQuestion> securityQuestionResponse = event.getSecurityQuestionResponse();
            String[] question = new String[securityQuestionResponse.size()+1];
            for (int i = 0; i < securityQuestionResponse.size(); i++) {
                question[0]="";
                question[i+1] = securityQuestionResponse.get(i).getName();
            }
            security_question_picker.setDataArray(question);
            // Code 8 identifies this picker in click events, but
            // onEvent(StringPickerAdapterOnItemClickEvent) acts only on code 4.
            security_question_picker.setSuccessCode(8);

            // Preselects the question already stored in the profile, so an existing member sees
            // their earlier choice.
            if (memberProfile.getQuestion1() != null) {
                security_question_picker.setItem(memberProfile.getQuestion1());
            } else
                security_question_picker.setItem("");
        }
    }

    public void onEvent(RegisterEvent event) {
        hideProgressDialog();
        if (event.getSuccess()) {
            // The form's mobile number is passed as both of the first two constructor arguments,
            // together with isLinkCard.
            SMSVerificationFragment smsVerificationFragment = new SMSVerificationFragment(registerForm.getMobile(), registerForm.getMobile(), isLinkCard);
            openFragment(smsVerificationFragment);
        } else {
            showErrorDialog(event.getErrorCode(), event);
        }
    }

    /**
     * Builds one message from the error code string and shows it in a SimpleConfirmDialogFragment.
     * Each code is looked up as "RC_" plus the code. If an entry is found, its value is used;
     * otherwise the field error at the same position is used. For example, "101,205" looks up
     * RC_101 and RC_205 and gives one line per code. A single code uses its lookup or the first
     * field error.
     */
    private void showErrorDialog(String errorCode, BaseEvent event) {
        String message = "";

        if (errorCode.contains(",")) {
            String [] code = errorCode.split(",");
            for (int i = 0; i < code.length; i++) {
                if (ErrorMessageLookup.find(getBaseActivity(), "RC_"+code[i]) != null) {
                    message += ErrorMessageLookup.find(getBaseActivity(), "RC_"+code[i]).getValue() + "\n";
                    // Logs the message as accumulated so far, not only the line just added.
                    Log.i("errorMessage", "errorMessage RC_"+code[i] + " " + message);
                } else {
                    message += event.getFieldErrorList().get(i) + "\n";
                }
            }

            SimpleConfirmDialogFragment messageDialog = new SimpleConfirmDialogFragment();
            messageDialog.dialPhone = false;
            messageDialog.message = message;
            messageDialog.show(getBaseActivity().getSupportFragmentManager(), "");

        } else {
            if (ErrorMessageLookup.find(getBaseActivity(), "RC_"+errorCode) != null) {
                message += ErrorMessageLookup.find(getBaseActivity(), "RC_"+errorCode).getValue() + "\n";
            } else {
                message += event.getFieldErrorList().get(0);
            }

            SimpleConfirmDialogFragment messageDialog = new SimpleConfirmDialogFragment();
            messageDialog.dialPhone = false;
            messageDialog.message = message;
            messageDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Only success code 4, the number-of-children picker, has any effect. The chosen text is
     * compared with the localized strings to decide how many birth-year pickers stay editable.
     * Choosing one child enables the first picker, then disables and clears the second and third,
     * while the first keeps any year already chosen. "Three or more" enables all three without
     * clearing any. Text matching none of the four strings changes nothing.
     */
    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        LogUtils.d("", "selectedsuccessCode:" + event.getSuccessCode());
        switch (event.getSuccessCode()) {
            case 4:
                String text = event.getText();
                if (text.equals(getString(R.string.register_page_no_children))) {
                    no_1_children_birth_picker.setEditable(false);
                    no_2_children_birth_picker.setEditable(false);
                    no_3_children_birth_picker.setEditable(false);
                    // Disabled pickers are cleared so that register() sends empty birth years for
                    // children beyond the chosen count.
                    no_1_children_birth_picker.setItem("");
                    no_2_children_birth_picker.setItem("");
                    no_3_children_birth_picker.setItem("");
                } else if (text.equals(getString(R.string.register_page_one_children))) {
                    no_1_children_birth_picker.setEditable(true);
                    no_2_children_birth_picker.setEditable(false);
                    no_3_children_birth_picker.setEditable(false);
                    no_2_children_birth_picker.setItem("");
                    no_3_children_birth_picker.setItem("");
                } else if (text.equals(getString(R.string.register_page_two_children))) {
                    no_1_children_birth_picker.setEditable(true);
                    no_2_children_birth_picker.setEditable(true);
                    no_3_children_birth_picker.setEditable(false);
                    no_3_children_birth_picker.setItem("");
                } else if (text.equals(getString(R.string.register_page_three_or_more_children))) {
                    no_1_children_birth_picker.setEditable(true);
                    no_2_children_birth_picker.setEditable(true);
                    no_3_children_birth_picker.setEditable(true);
                }
                break;
        }
    }

}
