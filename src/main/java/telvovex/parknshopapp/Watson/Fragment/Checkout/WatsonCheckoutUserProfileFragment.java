/*
 * Collects a delivery address during checkout, or skips straight to the delivery method step when
 * the user already has a shipping address. onCreate asks Navigator for the saved addresses, and
 * the AddressesEvent reply counts the shipping addresses. If there is at least one, it adds
 * WatsonCheckoutDeliveryMethodFragment, and onResume then backs out of this screen. Otherwise
 * add() validates the form and submits it through Navigator, and the onEvent handlers for the
 * replies either open the delivery method fragment or show an error dialog. The handlers share the
 * progress dialog and responseCount, and onCreateView reads the isCheckOut and isEditMode flags
 * from the arguments.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.AddressesResponse;
import telvovex.parknshopapp.Rest.event.AddressesEvent;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.RequestAddAddressEvent;
import telvovex.parknshopapp.Rest.event.UpdateAddressEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Navigator;

public class WatsonCheckoutUserProfileFragment extends BaseFragment {

    @Bind(R.id.address_form)
    WatsonCheckoutAddressForm checkoutAddressForm;

    /**
     * Read from the "isCheckOut" argument; when true, an EmptyJsonEvent counts as one of two
     * replies instead of moving on at once.
     */
    boolean isCheckOut ;
    /**
     * Replies counted so far by waitForResponses, shared by the EmptyJsonEvent and CartEvent
     * handlers and reset to 0 once the target is reached.
     */
    int responseCount;
    /**
     * Set from the addresses reply; onResume treats any value above 0 as a reason to leave this
     * screen.
     */
    int shippingAddressCount = 0;
    /**
     * Read from the "isEditMode" argument and used only to choose the toolbar title and whether
     * the form is enabled.
     */
    boolean isEditMode;

    @SuppressLint("ValidFragment")
    public WatsonCheckoutUserProfileFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        // onEvent(AddressesEvent) hides this dialog on both success and failure.
        showProgressDialog();
        Navigator.getInstance(getActivity()).getAddresses(getActivity());


    }

    public void onEvent(AddressesEvent event) {
        hideProgressDialog();
        // With at least one shipping address the form is not needed and the delivery method step
        // is added; with none, the add-new-address screen view is recorded and the user stays on
        // the form.
        if (event.getSuccess()) {
            AddressesResponse addressesResponse = (AddressesResponse) event.getDataObject();
            ArrayList<AddressData.AddressForm> addresses = addressesResponse.getAddresses();
            shippingAddressCount = countShippingAddresses(addresses);
            if (shippingAddressCount != 0) {
                addFragment(new WatsonCheckoutDeliveryMethodFragment());
            }
            else {
                AnalyticsTracker.init(getActivity());
                AnalyticsTracker.trackScreen("my-account/address-book/add-new-address");
            }

        }
        else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a shipping address has been counted, each resume posts a back press to the host
        // activity after 200 ms; before the addresses reply arrives the count is still 0 and
        // nothing is posted.
        if (shippingAddressCount > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    getHostActivity().onBackPressed();
                }
            }, 200);
        }
    }

    private int countShippingAddresses(ArrayList<AddressData.AddressForm> allAddresses) {
        // Counts the entries whose isShippingAddress() is true: three addresses of which two are
        // shipping ones give 2, and an empty list gives 0.
        int count = 0;
        for (int i = 0; i < allAddresses.size(); i++) {
            if (allAddresses.get(i).isShippingAddress()) {
                count++;
            }
        }

        return count;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_user_profile, container, false);
        ButterKnife.bind(this,view);

        // setupData must run before the isEditMode check below, because that flag is only read
        // from the arguments there.
        setupViews();
        setupListeners();
        setupData();
        setupAddressFields();
        setupButtons();

        if(isEditMode)
        {
            setToolbarTitle(getString(R.string.watson_checkout_title_2));
            checkoutAddressForm.enabled = true;
        }
        else
        {
            setToolbarTitle(getString(R.string.watson_checkout_title_3));
            checkoutAddressForm.enabled = false;
        }

        return view;
    }


    @OnClick(R.id.btn_add)
    public void add() {


        // Fields are checked in a fixed order and only the first failing one gets a dialog, so a
        // form missing both the mobile and the district reports only the mobile. Texts are trimmed
        // before the emptiness checks, so a field holding only spaces counts as empty.
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.showCancelButton = false;

        if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getFirstName().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_no_last_name);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if(TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getLastName().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_no_first_name);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if(TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getMobile().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_no_contact);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if(checkoutAddressForm.getAddressData().getAddressForm().getMobile().length() < 8) {
            dialog.message = getString(R.string.watson_checkout_invalid_contact);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if(TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getPhone().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_home_no_contact);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if(checkoutAddressForm.getAddressData().getAddressForm().getPhone().length() < 8) {
            dialog.message = getString(R.string.watson_checkout_home_invalid_contact);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getRoom().toString().trim())) {
            dialog.message = getString(R.string.no_room);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getFloor().toString().trim())) {
            dialog.message = getString(R.string.no_floor);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getLine3().toString().trim())) {
            dialog.message = getString(R.string.no_line);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getAlley().toString().trim())) {
            dialog.message = getString(R.string.no_building);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getLane().toString().trim())) {
            dialog.message = getString(R.string.no_estate_name);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getStreetName().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_no_street_no);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getStreetName().toString().trim())) {
            dialog.message = getString(R.string.watson_checkout_no_street);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getDistrict().toString().trim())) {
            dialog.message = getString(R.string.no_district);
            dialog.confirmButtonText = getString(R.string.btn_ok);
            dialog.show(getHostFragmentManager(), "");
        } else {

            showProgressDialog();

            showProgressDialog();

            // Reached only when every check passes; the progress dialog stays up until a reply
            // handler hides it.
            Navigator.getInstance(getActivity()).addAddress(checkoutAddressForm.getAddressData(), getActivity());
        }

    }



    public  void onEvent(UpdateAddressEvent event) {

        // On success the delivery step opens only when the form's checkbox is not selected; when
        // it is selected, the progress dialog stays open and nothing else happens here.
        if(event.getSuccess())
        {
            Log.e("~~~ checkbox" ,""+checkoutAddressForm.checkoutCheckBoxWithText.isSelected) ;
            if(!checkoutAddressForm.checkoutCheckBoxWithText.isSelected) {

                hideProgressDialog();
                addFragment(new WatsonCheckoutDeliveryMethodFragment());

            }

        }
        else
        {
            hideProgressDialog();
            String errorCode = event.getErrorCode();
            Log.e("~~ errorCode","" +errorCode) ;
            showErrorMessage(errorCode, event);
        }
    }

    public void onEvent(EmptyJsonEvent event) {
        Log.e("~~ isCheckOut","" +isCheckOut) ;
        // During checkout this reply is one of two that must arrive before moving on, the other
        // counted by the CartEvent handler; outside checkout it opens the delivery step at once.
        if(isCheckOut)
        {
            waitForResponses(2);
        }
        else
        {
            hideProgressDialog();
            addFragment(new WatsonCheckoutDeliveryMethodFragment());
        }



    }

    // Moves on to the delivery method once the required number of responses has arrived
    public void waitForResponses(int requiredCount) {
        // For example, with requiredCount 2, an EmptyJsonEvent raises the count to 1 and nothing
        // else happens. A following CartEvent raises it to 2, so the dialog is hidden, the count
        // goes back to 0 and the delivery fragment is added once.
        responseCount++;
        if (responseCount >= requiredCount) {
            Log.i("hideProgressDialogIfNee", "hideProgressDialogIfNee");

            hideProgressDialog();

            responseCount = 0;
            addFragment(new WatsonCheckoutDeliveryMethodFragment());
        }
    }


    public  void onEvent(RequestAddAddressEvent event) {
        // The progress dialog is hidden before either branch, so on failure only the error dialog
        // remains.
        hideProgressDialog();

        if(event.getSuccess())
        {

            hideProgressDialog();
            addFragment(new WatsonCheckoutDeliveryMethodFragment());

        }
        else
        {
            String errorCode = event.getErrorCode();
            Log.e("!!!!!!!!!!", errorCode);
            showErrorMessage(errorCode, event);
        }
    }

    private void showErrorMessage(String errorCode, BaseEvent event) {
        String errorMessage = "";
        // A comma-separated code such as "A,B" is split, and each part is looked up under "RC_"
        // plus the part. A part with no entry falls back to the field error at the same index, so
        // with only RC_A known the message is RC_A's text and a newline, then field error 1.
        // errorCode must not be null, since contains is called on it, and the field error list
        // needs an entry for every index whose lookup fails.
        if (errorCode.contains(",")) {
            String[] errorCodeList = errorCode.split(",");
            for (int i = 0; i < errorCodeList.length; i++) {
                if (ErrorMessageLookup.find(getHostActivity(), "RC_" + errorCodeList[i]) != null) {
                    errorMessage += ErrorMessageLookup.find(getHostActivity(), "RC_" +  errorCodeList[i]).getValue() + "\n";

                    Log.i("errorMessage", "errorMessage RC_" +  errorCodeList[i] + " " +errorMessage);
                } else {
                    errorMessage += event.getFieldErrorList().get(i) + "\n";
                }
            }

            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.dialPhone = false;
            // If the joined text is blank, the event's own message is shown instead.
            dialog.message = errorMessage.trim().length() > 0 ? errorMessage : event.getMessage();
            dialog.show(getHostActivity().getSupportFragmentManager(), "");
        } else {
            // A single code uses its RC_ entry, or else the first field error from the event.
            if (ErrorMessageLookup.find(getHostActivity(), "RC_" + errorCode) != null) {
                errorMessage = ErrorMessageLookup.find(getHostActivity(), "RC_" + errorCode).getValue() + "\n";
            } else {
                errorMessage = (String) event.getFieldErrorList().get(0);
            }

            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.dialPhone = false;
            dialog.message = errorMessage.trim().length() > 0 ? errorMessage : event.getMessage();
            Log.i("errorMessage", "errorMessage RC_" +  errorMessage + " " +errorMessage);
            dialog.show(getHostActivity().getSupportFragmentManager(), "");
        }
    }


    @Override
    public void onEvent(CartEvent event) {

        // Counted toward the same two-reply wait whatever isCheckOut is, so outside checkout a
        // single CartEvent only raises the count to 1.
        waitForResponses(2);

    }

    // ---- checkout delivery ----

    private void setupViews() {
        setupToolbar();
        showBackButton();
        hideSearchButton();
    }

    /** The opening screen may ask for the checkout's two-answer wait (isCheckOut) or an editable form (isEditMode). */
    private void setupData() {
        // Each key falls back to the field's current value when absent. Without arguments both
        // flags stay false on a new instance, so the form is disabled and an EmptyJsonEvent moves
        // on directly.
        if (getArguments() != null) {
            isCheckOut = getArguments().getBoolean("isCheckOut", isCheckOut);
            isEditMode = getArguments().getBoolean("isEditMode", isEditMode);
        }
    }

    /** The form fills its own fields (it marks its address a shipping one). */
    private void setupAddressFields() {
    }
}
