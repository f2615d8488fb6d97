/*
 * Runs the recover-registered-email form, where the user enters a member card number, birthday and
 * phone number. send builds a ForgottenPwdFormRequest, stores it with Hawk and submits it through
 * Navigator. The reply handler can reveal a security question, or resubmit the stored request with
 * the typed answer once that question is already showing. It can also open ResetPwdFragment with
 * the returned token or show a mismatch dialog. The birthday text is written as dd-MM-yyyy by both
 * the date-set callback and the picker event, because send splits it on dashes into day, month and
 * year.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.ForgottenPwdFormRequest;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ForgetEmailEvent;
import telvovex.parknshopapp.View.CheckoutEditText;

public class ForgetRegisteredEmailFragment extends BaseFragment  implements DatePickerDialog.OnDateSetListener {

    @Bind(R.id._contact_post_code)
    CheckoutEditText _contact_post_code ;


    @Bind(R.id.edtSecurityQuestion)
    EditText edtMemberCardNo, edtPhoneNo ,edtSecurityQuestion;

    @Bind(R.id.security_question)
    TextView security_question_one ,security_question ;

    @Bind(R.id.btnSend)
    Button btnSend ;

    @Bind(R.id.birthday_picker)
    MemberZoneItemPicker birthday_picker ;

    Date birthDate;

    /**
     * Zero-padded day-month-year with dashes; send depends on this order when it splits the picker
     * text.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.forget_email_fragment, container, false);
        AnalyticsTracker t= AnalyticsTracker.getInstance(getActivity());
        t.trackPageView("log-in/forgot-password/forget-registered-email");
        ButterKnife.bind(this, rootView);
        setupNavigation();
        setupViews();
        setupSubPageToolbar();
        setToolbarTitle(getString(R.string.forget_email_title));
        setupToolbar();
        setupBackButton();
        setupAnalytics();
        // The contact prefix is fixed to "+852" and disabled, so only the local number is typed.
        _contact_post_code.setText("+852");
        _contact_post_code.setDisable();
        birthday_picker.setDatePicker(true);
        return rootView;
    }

    @OnClick
    public void send(){


        // Checks run in order: card number, birthday, phone number. The first empty one shows its
        // own dialog and nothing is sent.
        if (TextUtils.isEmpty(edtMemberCardNo.getText().toString())) {
            SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
            f.dialPhone = false;
            f.title = getString(R.string.forget_registered_email_page_error_member_card_title);
            f.message = getString(R.string.forget_registered_email_page_error_member_card);
            f.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            f.showCancelButton = false;
            f.show(getFragmentManagerSafe(), "");
        } else if (TextUtils.isEmpty(birthday_picker.getItem())) {

            SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
            f.dialPhone = false;
            f.title = getString(R.string.forget_registered_email_page_error_date_of_birth_title);
            f.message = getString(R.string.forget_registered_email_page_error_date_of_birth);
            f.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            f.showCancelButton = false;
            f.show(getFragmentManagerSafe(), "");
        } else if (TextUtils.isEmpty(edtPhoneNo.getText().toString())) {
            SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
            f.dialPhone = false;
            f.title = getString(R.string.forget_registered_email_page_error_contact_number_title);
            f.message = getString(R.string.forget_registered_email_page_error_contact_number);
            f.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            f.showCancelButton = false;
            f.show(getFragmentManagerSafe(), "");
        } else {

            ForgottenPwdFormRequest request = new ForgottenPwdFormRequest();
            request.setForgottenPwdForm(new ForgottenPwdFormRequest.ForgottenPwdForm());
            request.getForgottenPwdForm().setCardCode(edtMemberCardNo.getText().toString());
            request.getForgottenPwdForm().setMobilePhone(edtPhoneNo.getText().toString());
            RegisterForm.DateOfBirth dob =new RegisterForm.DateOfBirth();
            // Relies on the picker holding dd-MM-yyyy: "07-05-1990" yields day "07", month "05",
            // year "1990".
            String [] dateArray = birthday_picker.getItem().split("-");
            dob.setDay(dateArray[0]);
            dob.setMonth(dateArray[1]);
            dob.setYear(dateArray[2]);
            request.getForgottenPwdForm().setDateOfBirth(dob);

            // Stored so the security answer can be sent with the same form later
            Hawk.put("ForgottenPwdFormRequest" , request);
            // Loading stays visible until the ForgetEmailEvent handler hides it.
            showLoading();
            Navigator.getInstance(getActivity()).submitForgottenPwd(request);

        }

    }

    public void onEvent(StringPickerAdapterOnItemClickEvent event){
        final String[] dateArray = event.getText().split("-");
        // Reads the event text as day-month-year. The Date constructor wants years since 1900 and
        // a zero-based month, so "7-5-1990" becomes 7 May 1990 and is stored as "07-05-1990".
        Date uiDate = new Date( Integer.parseInt(dateArray[2]) -1900, Integer.parseInt(dateArray[1])-1,  Integer.parseInt(dateArray[0])-0);
        String formatDate = dateFormat.format(uiDate);
        birthday_picker.setItem(formatDate);
    }

    public void onEvent(ForgetEmailEvent responseEvent) {
        hideLoading();
        if (responseEvent.getSuccess() && responseEvent.getResponse().getResult().equals("answerSecurityQuestion")) {
            // With the answer field already visible, the reply is taken as the cue to send the
            // answer: the stored request is reloaded, the typed answer added and the request
            // submitted again. Either way, the question views are then shown, the button
            // relabelled and the returned question displayed.
            if(edtSecurityQuestion.getVisibility()==View.VISIBLE) {
                ForgottenPwdFormRequest request = new ForgottenPwdFormRequest();
                // Reads back the request send stored; the fresh instance is returned only if
                // nothing is stored under that key.
                request = Hawk.get("ForgottenPwdFormRequest", request);
                ((BaseActivity) getActivity()).showProgressDialog();
                request.getForgottenPwdForm().setSecurityAnswer(edtSecurityQuestion.getText().toString());
                Navigator.getInstance(getActivity()).submitForgottenPwd(request);

            }

            security_question_one.setVisibility(View.VISIBLE);
            edtSecurityQuestion.setVisibility(View.VISIBLE);
            security_question.setVisibility(View.VISIBLE);
            btnSend.setText(R.string.btn_submit);
            security_question.setText(responseEvent.getResponse().getQuestion());

        } else if (responseEvent.getSuccess() && responseEvent.getResponse().getResult().equals("success")) {
            // Success hands the returned token to the reset screen, with the card number typed
            // here passed as the account value.
            ResetPwdFragment f = new ResetPwdFragment();
            f.setEncodedAccount(responseEvent.getResponse().getToken());
            f.setAccountEmail(edtMemberCardNo.getText().toString());
            pushFragment(f);

        } else {
            Log.e("!!!!!!!! error", "no msg");

            SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
            f.dialPhone = false;
            f.title = getString(R.string.forget_registered_email_page_error_not_match);
            f.message = getString(R.string.forget_registered_email_page_error_re_enter_details);
            f.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            f.showCancelButton = false;
            f.show(getFragmentManagerSafe(), "");
        }

    }


    /**
     * DatePicker months are zero-based, as the Date constructor expects, so month passes through
     * unchanged: 1990, 4, 7 is stored as "07-05-1990".
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        birthDate = new Date(year - 1900, month, day - 0);
        birthday_picker.setItem(dateFormat.format(birthDate));
    }

    /** Nothing beyond what the layout and onCreateView set. */
    private void setupViews() {
    }
}
