/*
 * Shows a read-only summary of a card purchase registration form, lets the user confirm it, and
 * reports the server's answer. The layout is inflated and bound once in onCreate, and that same
 * view is returned from onCreateView, which fills each row from purchaseForm. The caller must
 * therefore set purchaseForm before the view is created. Confirming shows a loading indicator and
 * hands the form to the navigator's purchaseCard. The result comes back as a RegisterEvent, which
 * either shows a success dialog or builds an error title and message from one or more returned
 * codes.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.PurchaseCardData;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.View.CheckoutItem;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Navigator;

public class RegistrationConfirmationFragment extends BaseFragment {

    /**
     * Public so the opening code can hand the form in; onCreateView and goToConfirmPage
     * dereference it without a null check.
     */
    public PurchaseCardForm purchaseForm;
    @Bind(R.id.email)
    CheckoutItem email;
    @Bind(R.id.password)
    CheckoutItem password;
    @Bind(android.support.v4.R.id.title)
    CheckoutItem title;
    @Bind(R.id.last_name)
    CheckoutItem last_name;
    @Bind(R.id.first_name)
    CheckoutItem first_name;
    @Bind(R.id.chinese_name)
    CheckoutItem chinese_name;
    @Bind(R.id.mobile_number)
    CheckoutItem mobile_number;
    @Bind(R.id.home_business_number)
    CheckoutItem home_business_number;
    @Bind(R.id.prefered_language)
    CheckoutItem prefered_language;
    @Bind(R.id.switch_email)
    CheckoutItem switch_email;
    @Bind(R.id.switch_sms)
    CheckoutItem switch_sms;
    @Bind(R.id.switch_post)
    CheckoutItem switch_post;
    @Bind(R.id.consent)
    TextView consentTextView;
    /**
     * Inflated with no parent in onCreate and kept for the fragment's lifetime; onCreateView
     * returns this same instance each time.
     */
    View confirmationView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confirmationView = getBaseActivity().getLayoutInflater().inflate(R.layout.registration_confirmation_layout, null);
        ButterKnife.bind(this, confirmationView);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass's returned view is ignored; this fragment always returns
        // confirmationView.
        super.onCreateView(inflater, container, savedInstanceState);

        showBackButton();
        email.setItem(purchaseForm.getEmail());
        // Only the length of the password is shown, as asterisks.
        password.setItem(maskPassword(purchaseForm.getPwd()));
        title.setItem(purchaseForm.getTitleDisplay());
        last_name.setItem(purchaseForm.getLastName());
        first_name.setItem(purchaseForm.getFirstName());
        chinese_name.setItem(purchaseForm.getChineseName());
        mobile_number.setItem(purchaseForm.getMobile());
        home_business_number.setItem(purchaseForm.getHomeBusinessNumber());

        Log.i("language", "language" + purchaseForm.getLanguage());
        prefered_language.setItem(purchaseForm.getLanguage());

        // register_language_key and register_language are parallel arrays. The row starts as "-"
        // and is replaced by the display entry at the index where the key equals the form's
        // language, e.g. a match at index 1 shows entry 1. With no match the dash stays.
        // getLanguage must not be null here, since equals is called on it.
        String[] keyArray = getResources().getStringArray(R.array.register_language_key);
        prefered_language.setItem("-");
        for (int i = 0; i < keyArray.length; i++) {
            if (purchaseForm.getLanguage().equals(keyArray[i])) {
                prefered_language.setItem(getResources().getStringArray(R.array.register_language)[i]);
                break;
            }
        }

        // Concatenating with an empty string turns each flag into text, whatever its type.
        switch_email.setItem("" + purchaseForm.getEmailFlagString());
        switch_sms.setItem("" + purchaseForm.getSmsFlag());
        switch_post.setItem("" + purchaseForm.getMailFlag());

        // The consent text from the layout is reparsed as HTML so its markup is rendered rather
        // than shown literally.
        consentTextView.setText(Html.fromHtml(consentTextView.getText().toString()));

        return confirmationView;
    }

    /**
     * Returns one asterisk per character, e.g. "abc12" gives "*****" and an empty password gives
     * an empty string; pwd must not be null.
     */
    public String maskPassword(String pwd) {
        String asterisks = "";
        for(int i = 0; i < pwd.length(); i++) {
            asterisks += "*";
        }
        return asterisks;
    }

    @OnClick(R.id.confirm)
    public void goToConfirmPage() {
        showLoading();
        // The display-only title is cleared on the form before the form is wrapped in
        // PurchaseCardData and sent.
        purchaseForm.setTitleDisplay(null);
        Navigator.getInstance(getBaseActivity()).purchaseCard(new PurchaseCardData(purchaseForm));
    }

    /**
     * Loading is hidden on both outcomes; on success only a dismissible OK dialog is shown and no
     * navigation happens here.
     */
    public void onEvent(RegisterEvent event) {
        if (event.getSuccess()) {
            hideLoading();

            SimpleConfirmDialogFragment simpleDialogFragment =
                    new SimpleConfirmDialogFragment();
            simpleDialogFragment.showCancelButton = false;
            simpleDialogFragment.dialPhone = false;
            simpleDialogFragment.isDismissible = true;
            simpleDialogFragment.confirmButtonText = getString(R.string.btn_ok);
            simpleDialogFragment.message = getString(R.string.register_page_register_success_title);
            simpleDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            hideLoading();
            showErrorDialog(event.getErrorCode(), event);
        }
    }

    /**
     * Comma-separated codes are de-duplicated through a HashSet before lookup, e.g. "7,9,7" yields
     * two entries. HashSet gives no fixed order, so the lines may not follow the order in the
     * event. Each code's title and text are appended on their own lines.
     */
    private void showErrorDialog(String errorCode, BaseEvent event) {
        if (errorCode.contains(",")) {
            String[] errorCodeLists = errorCode.split(",");
            Set<String> errorCodeSets = new HashSet<>();
            List<String> errorCodeArray = new ArrayList<>();
            for (int i = 0; i < errorCodeLists.length; i++) {
                errorCodeSets.add(errorCodeLists[i]);
            }
            errorCodeArray.addAll(errorCodeSets);
            String errorMessage = "";
            String errorTitle = "";
            for (int i = 0; i < errorCodeArray.size(); i++) {
                errorMessage += ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCodeArray.get(i)).getValue() + "\n";
                errorTitle += ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCodeArray.get(i)).getTitle() + "\n";
                Log.i("errorMessage", "errorMessage RC_" + errorCodeArray.get(i) + " " + errorMessage);
            }
            SimpleConfirmDialogFragment simpleDialogFragment =
                    new SimpleConfirmDialogFragment();

            simpleDialogFragment.title = errorTitle;
            simpleDialogFragment.dialPhone = false;
            simpleDialogFragment.message = errorMessage;
            simpleDialogFragment.showCancelButton = false;
            simpleDialogFragment.confirmButtonText = getString(R.string.try_again);
            simpleDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            String errorMessage = "";
            String errorTitle = "";
            // A single code with no lookup entry falls back to the first field error on the event
            // and leaves the title empty; that list must then have at least one element.
            if (ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode) != null) {
                errorMessage = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getValue() + "\n";
                errorTitle = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getTitle() + "\n";
            } else {
                errorMessage = (String) event.getFieldErrorList().get(0);
            }
            SimpleConfirmDialogFragment simpleDialogFragment =
                    new SimpleConfirmDialogFragment();
            simpleDialogFragment.title = errorTitle;
            simpleDialogFragment.dialPhone = false;
            simpleDialogFragment.message = errorMessage;
            simpleDialogFragment.showCancelButton = false;
            simpleDialogFragment.confirmButtonText = getString(R.string.try_again);
            simpleDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        }

    }
}
