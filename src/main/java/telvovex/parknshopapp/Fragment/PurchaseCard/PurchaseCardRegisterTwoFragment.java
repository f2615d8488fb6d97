/*
 * Runs the second step of purchase-card registration, where the user picks occupation, income,
 * marital status, number of children, the children's birth years and a security question and
 * answer. onCreateView binds views, loads the shared form from PurchaseCardFormStore, fills the
 * pickers from resource arrays and preselects values from the session's member profile. It then
 * shows progress and calls Navigator.start. The security-question list arrives later through a
 * SecurityQuestionEvent, and a children-count selection arrives as a
 * StringPickerAdapterOnItemClickEvent that enables or clears the birth-year pickers. The next
 * button checks the security fields, saves the form and opens SMS verification.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.PurchaseCardData;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.Model.SecurityQuestion;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.PurchaseCardFormStore;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.SecurityQuestionEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.ProfileItem;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.session.AppSession;

public class PurchaseCardRegisterTwoFragment extends BaseFragment {
    @Bind(R.id.occupation_picker)
    MemberZoneItemPicker occupation_picker;
    @Bind(R.id.personal_income_picker)
    MemberZoneItemPicker personal_income_picker;
    @Bind(R.id.marital_status_picker)
    MemberZoneItemPicker marital_status_picker;
    @Bind(R.id.no_of_children_picker)
    MemberZoneItemPicker no_of_children_picker;
    @Bind(R.id.first_child_birth_year_picker)
    MemberZoneItemPicker first_child_birth_year_picker;
    @Bind(R.id.second_child_birth_year_picker)
    MemberZoneItemPicker second_child_birth_year_picker;
    @Bind(R.id.third_child_birth_year_picker)
    MemberZoneItemPicker third_child_birth_year_picker;
    @Bind(R.id.security_question_picker)
    MemberZoneItemPicker security_question_picker;
    @Bind(R.id.et_security_answer)
    ProfileItem securityAnswerET;
    /**
     * Built in the SecurityQuestionEvent handler: a blank first entry followed by one entry per
     * question. It stays null until that event succeeds.
     */
    private String[] securityQuestions;
    /**
     * Loaded from PurchaseCardFormStore in onCreateView and written back there before SMS
     * verification is opened.
     */
    PurchaseCardForm purchaseCardForm;
    private boolean initialized = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.purchase_card_register_two_fragment, container, false);

        ButterKnife.bind(this, rootView);

        setupViews();

        // Set inside onCreateView, so it is in place before the next button can be clicked.
        purchaseCardForm = PurchaseCardFormStore.get();

        // The pickers get their data arrays before fillFromProfile selects items in them.
        setupOccupationPickers();
        fillFromProfile();
        // Progress stays visible until an onEvent handler calls hideProgress. The
        // security-question handler calls it whether or not the event succeeded.
        showProgress();
        Navigator.getInstance(getActivity()).start();
        return rootView;
    }

    private void setupViews() {
        setupToolbar();
        setupDrawer();
        setupBackButton();
        setupSearchBar();
        setupCartIcon();

        setTitle(getString(R.string.home_activity_sliding_menu_purchase_card).toUpperCase());

        setupSlidingMenu();
        setupSwipeRefresh();
    }

    private void setupOccupationPickers() {
        // Each picker gets its own success code: 1 to 4 here and 5 to 8 for the birth-year and
        // security-question pickers. onEvent(StringPickerAdapterOnItemClickEvent) uses the code to
        // tell which picker a selection came from.
        String[] registerOccupation = getResources().getStringArray(R.array.register_occupation);
        occupation_picker.setDataArray(registerOccupation);
        occupation_picker.setSuccessCode(1);

        String[] registerPersonalIncome = getResources().getStringArray(R.array.register_personal_income);
        personal_income_picker.setDataArray(registerPersonalIncome);
        personal_income_picker.setSuccessCode(2);

        String[] registerStatus = getResources().getStringArray(R.array.register_status);
        marital_status_picker.setDataArray(registerStatus);
        marital_status_picker.setSuccessCode(3);

        String[] registerChildren = getResources().getStringArray(R.array.register_children);
        no_of_children_picker.setDataArray(registerChildren);
        no_of_children_picker.setSuccessCode(4);

        setupBirthYearPickers();
    }

    private void setupBirthYearPickers() {
        ArrayList<String> birthYearList = new ArrayList<>();
        // The blank first entry lets a birth-year picker show no year, which is the value set for
        // children who are not counted.
        birthYearList.add("");
        int fromYear = 1990;
        int toYear = Calendar.getInstance().get(Calendar.YEAR);

        // Years run from 1990 through the current year inclusive, so toYear - fromYear + 1 years
        // follow the blank. For a current year five past 1990 that gives six years and seven
        // entries.
        for (int year = 0; year <= toYear - fromYear; year++) {
            birthYearList.add(Integer.toString(fromYear + year));
        }
        String[] birthYears = birthYearList.toArray(new String[birthYearList.size()]);


        // All three birth-year pickers share this one array instance.
        first_child_birth_year_picker.setDataArray(birthYears);
        first_child_birth_year_picker.setSuccessCode(5);

        second_child_birth_year_picker.setDataArray(birthYears);
        second_child_birth_year_picker.setSuccessCode(6);

        third_child_birth_year_picker.setDataArray(birthYears);
        third_child_birth_year_picker.setSuccessCode(7);
    }

    /**
     * Each profile value is copied into its picker only when it is present. When a value is
     * absent, the children picker and the birth-year pickers are set to the blank entry.
     */
    private void fillFromProfile() {
        MemberProfile memberProfile = AppSession.get().getMemberProfile();
        if (memberProfile.getOccupation() != null) {
            occupation_picker.setItem(memberProfile.getOccupation().getName());
        }
        if (memberProfile.getPersonalIncome() != null) {
            personal_income_picker.setItem(memberProfile.getPersonalIncome().name);
        }
        if (memberProfile.getMaritalStatus() != null) {
            marital_status_picker.setItem(memberProfile.getMaritalStatus().getName());
        }
        if (memberProfile.getChildrenNumber() != null) {
            no_of_children_picker.setItem(memberProfile.getChildrenNumber().getName());
        }
        // The children picker is set twice: first to the raw name above, then to a resource entry
        // if one matches. Matching replaces underscores with spaces and ignores case, so a name
        // A_B selects an entry reading a b. With no match, the raw name from the earlier call
        // stays.
        if (memberProfile.getChildrenNumber() != null) {
            String[] noOfChildren = getResources().getStringArray(R.array.register_children);
            for (int i = 0; i < noOfChildren.length; i++) {
                if (memberProfile.getChildrenNumber().getName().replace("_", " ").toLowerCase().equals(noOfChildren[i].toLowerCase())) {
                    no_of_children_picker.setItem(noOfChildren[i]);
                }
            }
        } else {
            no_of_children_picker.setItem("");
        }
        if (memberProfile.getBirthYear1child() != null) {
            first_child_birth_year_picker.setItem(memberProfile.getBirthYear1child());
        } else {
            first_child_birth_year_picker.setItem("");
        }
        if (memberProfile.getBirthYear2child() != null) {
            second_child_birth_year_picker.setItem(memberProfile.getBirthYear2child());
        } else {
            second_child_birth_year_picker.setItem("");
        }
        if (memberProfile.getBirthYear3child() != null) {
            third_child_birth_year_picker.setItem(memberProfile.getBirthYear3child());
        } else {
            third_child_birth_year_picker.setItem("");
        }
    }

    @OnClick(R.id.btn_next)
    public void goToSMSVerificationPage() {
        // The question is checked before the answer, so only the first missing field is reported.
        // No other picker is checked here.
        if (TextUtils.isEmpty(security_question_picker.getItem())) {
            DialogUtils.showMessage(getActivity(), getString(R.string.security_question_cant_be_empty));
        } else if (TextUtils.isEmpty(securityAnswerET.getText().toString())) {
            DialogUtils.showMessage(getActivity(), getString(R.string.security_answer_cant_be_empty));
        } else {
            // The form is saved before it is wrapped, so the store holds the form that the later
            // steps read back.
            PurchaseCardFormStore.save(purchaseCardForm);
            PurchaseCardData purchaseCardData = new PurchaseCardData(purchaseCardForm);
            showProgress();

            Navigator.getInstance(getActivity()).openSmsVerification(purchaseCardData);
        }
    }

    public void onEvent(SecurityQuestionEvent event) {
        hideProgress();
        if (event.getSuccess()) {

            List<SecurityQuestion> securityQuestionData = event.getSecurityQuestionResponse();
            // The array has one more slot than there are questions: index 0 is the blank entry and
            // question i goes to index i + 1. For example, three questions give four entries.
            securityQuestions = new String[securityQuestionData.size() + 1];
            for (int i = 0; i < securityQuestionData.size(); i++) {
                securityQuestions[0] = "";
                securityQuestions[i + 1] = securityQuestionData.get(i).getName();
            }
            security_question_picker.setDataArray(securityQuestions);
            // Success code 8 marks selections from this picker. The profile's first question and
            // answer are preselected only once the list exists.
            security_question_picker.setSuccessCode(8);
            if (AppSession.get().getMemberProfile().getQuestion1() != null) {
                security_question_picker.setItem(AppSession.get().getMemberProfile().getQuestion1());
            }
            if (AppSession.get().getMemberProfile().getAnswer1() != null) {
                securityAnswerET.setItem(AppSession.get().getMemberProfile().getAnswer1());
            }
        }
    }

    /**
     * Sets the global AppConfig2.isRegisterSuccess flag before moving to the SMS step. On failure
     * the event's message is shown and the user stays on this screen.
     */
    public void onEvent(RegisterEvent event) {
        hideProgress();
        if (event.getSuccess()) {
            AppConfig2.isRegisterSuccess = true;
            navigateTo(new PurchaseCardSMSFragment());
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Acts only on selections from the children picker; selections with other success codes are
     * logged and ignored.
     */
    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        LogUtils.d("", "selectedsuccessCode:" + event.getSuccessCode());
        // 4 is the success code of the number-of-children picker
        if (event.getSuccessCode() == 4) {
            String noOfChildren = event.getText();
            // Each count makes the birth-year pickers up to that number editable, and locks and
            // blanks the rest. For example, two children keep the first two editable and clear the
            // third. Three or more makes all three editable and clears none, and a text that
            // matches no case changes nothing.
            if (noOfChildren.equals(getString(R.string.register_page_no_children))) {
                first_child_birth_year_picker.setEditable(false);
                second_child_birth_year_picker.setEditable(false);
                third_child_birth_year_picker.setEditable(false);
                first_child_birth_year_picker.setItem("");
                second_child_birth_year_picker.setItem("");
                third_child_birth_year_picker.setItem("");
            } else if (noOfChildren.equals(getString(R.string.register_page_one_children))) {
                first_child_birth_year_picker.setEditable(true);
                second_child_birth_year_picker.setEditable(false);
                third_child_birth_year_picker.setEditable(false);
                second_child_birth_year_picker.setItem("");
                third_child_birth_year_picker.setItem("");
            } else if (noOfChildren.equals(getString(R.string.register_page_two_children))) {
                first_child_birth_year_picker.setEditable(true);
                second_child_birth_year_picker.setEditable(true);
                third_child_birth_year_picker.setEditable(false);
                third_child_birth_year_picker.setItem("");
            } else if (noOfChildren.equals(getString(R.string.register_page_three_or_more_children))) {
                first_child_birth_year_picker.setEditable(true);
                second_child_birth_year_picker.setEditable(true);
                third_child_birth_year_picker.setEditable(true);
            }
        }
    }
}
