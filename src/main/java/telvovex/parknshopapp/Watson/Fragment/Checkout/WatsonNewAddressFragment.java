/*
 * Shows a form for adding or editing an address, checks the entered fields and sends the address
 * to the server through Navigator, then leaves the screen when a reply event arrives. onCreate
 * reads the mode flags and any address being edited from the arguments. onCreateView chooses one
 * of three bound forms by the same test, config flags then region, that add() repeats later, so
 * the form that is shown is also the one validated and submitted. Each submit method stops at the
 * first failing check and shows a dialog; otherwise it builds a JSON body and calls addAddress or
 * updateAddress. The onEvent handlers hide the progress dialog and go back on success, or show
 * mapped error text on failure, and responseCount collects two replies before leaving.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.RequestAddAddressEvent;
import telvovex.parknshopapp.Rest.event.UpdateAddressEvent;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonCnCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonGoCheckoutAddressForm;

/**
 * Add-or-edit address screen. It shows one of three forms: Lorrevo Go, HK or CN, chosen by config
 * flags and region. It then sends the result to the API, and the outcome comes back through the
 * onEvent callbacks.
 */
public class WatsonNewAddressFragment extends BaseFragment {
    /**
     * Each form sits in its own scroll container. When a branch in onCreateView matches, it shows
     * one container and sets the other two to GONE.
     */
    @Bind(R.id.nsvAddressForm)
    NestedScrollView nsvAddressForm;
    @Bind(R.id.address_form)
    WatsonCheckoutAddressForm checkoutAddressForm;
    @Bind(R.id.nsvWatsonGo)
    NestedScrollView nsvWatsonGo;
    @Bind(R.id.lorrevoGoAddressForm)
    WatsonGoCheckoutAddressForm lorrevoGoAddressForm;
    @Bind(R.id.nsvCnAddressForm)
    NestedScrollView nsvCnAddressForm;
    @Bind(R.id.cn_address_form)
    WatsonCnCheckoutAddressForm cn_address_form;
    /**
     * Non-null only when the screen edits an existing address. It switches the title and the
     * button label to edit mode, pre-fills the form, and makes each submit call updateAddress with
     * this address's id instead of addAddress.
     */
    AddressData.AddressForm editingAddressForm;
    /**
     * Comes from the "type" argument, defaulting to true. In the HK and CN forms it picks the
     * home-delivery title and enables the form; when false it picks the other title and disables
     * the form. The Go form uses it only for the title.
     */
    boolean isHomeDelivery;
    /**
     * Comes from the "isCheckOut" argument, defaulting to true. It decides whether an
     * EmptyJsonEvent leaves the screen at once or waits for a second reply through
     * finishAfterResponses.
     */
    boolean isCheckOut;
    /**
     * When true, the setup methods pre-select the shown form's default-address checkbox.
     */
    boolean isDefault;
    /**
     * Counts replies toward the finishAfterResponses threshold, and is reset to 0 once the
     * threshold is reached.
     */
    int responseCount;
    boolean isCartCheckout;
    boolean isFromMemberAccount;

    /**
     * This is the constructor Android uses when it recreates the fragment; state then comes only
     * from the arguments bundle.
     */
    @SuppressLint("ValidFragment")
    public WatsonNewAddressFragment() {
    }



    /**
     * Puts type into the arguments bundle under "type", keeping any arguments already set, so that
     * onCreate can read it back into isHomeDelivery after a recreation.
     */
    @SuppressLint("ValidFragment")
    public WatsonNewAddressFragment(boolean type) {
        Bundle arg = getArguments();
        if (arg == null) {
            arg = new Bundle();
        }
        arg.putBoolean("type", type);
        setArguments(arg);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, every flag keeps its field default of false and editingAddressForm
        // stays null, so the screen works in add mode. With arguments, any missing key falls back
        // to the default given here; for example, an absent "isCheckOut" gives true.
        if (args != null) {
            Log.e("~~ testing", "" + isCheckOut);
            isHomeDelivery = args.getBoolean("type", true);
            isCheckOut = args.getBoolean("isCheckOut", true);
            isDefault = args.getBoolean("isDefault", false);
            isFromMemberAccount = args.getBoolean("isFromMemberAccount", false);
            // getSerializable returns null when "address" is absent, which leaves the screen in
            // add mode.
            editingAddressForm = (AddressData.AddressForm) args.getSerializable("address");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rtn = getActivity().getLayoutInflater().inflate(R.layout.watson_new_address_layout, container, false);

        if (isCartCheckout) {
            AnalyticsTracker.getInstance(getActivity());
            AnalyticsTracker.trackPage("my-cart/delivery-method/home-delivery/add-delivery-address");
        } else {
            AnalyticsTracker.getInstance(getActivity());
            AnalyticsTracker.trackPage("my-cart/delivery-method/home-delivery/add-delivery-address");
        }

        // Binding has to happen before the setup calls below, because they read the form fields
        // that are bound here.
        ButterKnife.bind(this, rtn);

        initHeader();
        initBackButton();
        initSearchBar();
        initCartButton();
        initMenuButton();
        initDrawer();


        // Lorrevo Go needs both flags. When the region is neither hk nor cn, no branch runs and no
        // form visibility is set here.
        if (AppConfig2.lorrevoGoFormEnabled && AppConfig2.lorrevoGoMode) {
            setupWatsonGoForm(rtn);
            nsvAddressForm.setVisibility(View.GONE);
            nsvCnAddressForm.setVisibility(View.GONE);
            nsvWatsonGo.setVisibility(View.VISIBLE);
        } else if (LocaleUtils.getRegion().equalsIgnoreCase("hk")) {
            nsvAddressForm.setVisibility(View.VISIBLE);
            nsvCnAddressForm.setVisibility(View.GONE);
            nsvWatsonGo.setVisibility(View.GONE);
            setupHkForm(rtn);
        } else if (LocaleUtils.getRegion().equalsIgnoreCase("cn")) {
            nsvCnAddressForm.setVisibility(View.VISIBLE);
            nsvWatsonGo.setVisibility(View.GONE);
            nsvAddressForm.setVisibility(View.GONE);
            setupCnForm(rtn);
        }
        return rtn;

    }

    /**
     * The order of steps matters. The delivery title is set first and then replaced by the edit
     * title when editingAddressForm is non-null, so editing always shows the edit title. Town type
     * 2 is applied only for home delivery. Both phone prefixes are filled and disabled last, so
     * they end up as "+852" after any pre-fill and cannot be changed.
     */
    public void setupHkForm(View view){
        if (isHomeDelivery) {
            setTitle(getString(R.string.watson_checkout_title_2));
            checkoutAddressForm.enabled = true;
            checkoutAddressForm.setTownType(2);
        } else {
            setTitle(getString(R.string.watson_checkout_title_3));
            checkoutAddressForm.enabled = false;
        }


        if (editingAddressForm != null) {

            this.setTitle(getActivity().getString(R.string.edit_address_title));
            // btn_add is found in the passed root view rather than through a bound field, and only
            // its label changes, to the update text.
            CheckoutButton btn = (CheckoutButton) view.findViewById(R.id.btn_add);
            btn.setText(getActivity().getString(R.string.profile_update));
            checkoutAddressForm.fillFields(editingAddressForm);
        }

        if (isDefault) {
            checkoutAddressForm.checkoutCheckBoxWithText.setSelected(true);
        }

        checkoutAddressForm.contact_no_code.setText("+852");
        checkoutAddressForm.contact_no_code.setDisable();

        checkoutAddressForm.business_contact_post_code.setText("+852");
        checkoutAddressForm.business_contact_post_code.setDisable();
    }

    /**
     * Unlike the HK and CN setups, this one sets a title only for home delivery and has no enabled
     * flag. With isHomeDelivery false, the title stays as it was unless edit mode sets it. Only
     * the mobile prefix is fixed here.
     */
    public void setupWatsonGoForm(View view) {
        if (isHomeDelivery) {
            setTitle(getString(R.string.watson_checkout_title_2));
        }

        if (editingAddressForm != null) {
            this.setTitle(getActivity().getString(R.string.edit_address_title));
            CheckoutButton btn = (CheckoutButton) view.findViewById(R.id.btn_add);
            btn.setText(getActivity().getString(R.string.profile_update));
            // populateFromAddressForm pre-fills the Go form from the address being edited.
            lorrevoGoAddressForm.populateFromAddressForm(editingAddressForm);
        }

        if (isDefault) {
            lorrevoGoAddressForm.checkoutCheckBoxWithText.setSelected(true);
        }

        lorrevoGoAddressForm.contact_no_code.setText("+852");
        lorrevoGoAddressForm.contact_no_code.setDisable();

    }

    /**
     * Follows setupHkForm, but uses enabledFlag instead of enabled, sets no town type, and fixes
     * both prefixes to "+86".
     */
    public void setupCnForm(View view) {
        if (isHomeDelivery) {
            setTitle(getString(R.string.watson_checkout_title_2));
            cn_address_form.enabledFlag = true;
        } else {
            setTitle(getString(R.string.watson_checkout_title_3));
            cn_address_form.enabledFlag = false;
        }

        if (editingAddressForm != null) {
            this.setTitle(getActivity().getString(R.string.edit_address_title));
            CheckoutButton btn = (CheckoutButton) view.findViewById(R.id.btn_add);
            btn.setText(getActivity().getString(R.string.profile_update));
            // Here the edited address is assigned to the form's addressForm field, where the other
            // two setups pass it to a fill method.
            cn_address_form.addressForm = editingAddressForm;
        }

        if (isDefault) {
            cn_address_form.checkoutCheckBoxWithText.setSelected(true);
        }

        cn_address_form.contact_no_code.setText("+86");
        cn_address_form.contact_no_code.setDisable();
        cn_address_form.business_contact_post_code.setText("+86");
        cn_address_form.business_contact_post_code.setDisable();
    }

    /**
     * Runs from the click listener that the view binder attaches to btn_add.
     */
    @OnClick
    public void add() {

        // Dispatch checks the Lorrevo Go flags first, then region. A region other than hk or cn
        // sends nothing.
        if (AppConfig2.lorrevoGoFormEnabled && AppConfig2.lorrevoGoMode) {
            submitWatsonGoAddress();
        } else if (LocaleUtils.getRegion().equalsIgnoreCase("hk")) {
            submitHkAddress();
        } else if (LocaleUtils.getRegion().equalsIgnoreCase("cn")) {
            submitCnAddress();
        }


    }

    /**
     * Checks the required CN fields in a fixed order: first name, last name, mobile, province,
     * city, CN district, line4, line5, then postal code. It shows a dialog for the first empty one
     * only; for example, a blank city with the province filled shows the no-city message and
     * nothing is sent. Each value is trimmed, so a field holding only spaces counts as empty.
     */
    public void submitCnAddress(){
        // One dialog is set up in advance and shown by whichever check fails. It has no dial
        // action and no cancel button, so the user can only confirm it.
        SimpleConfirmDialogFragment errormsg = new SimpleConfirmDialogFragment();
        errormsg.dialPhone = false;
        errormsg.showCancelButton = false;

        if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getFirstName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_last_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getLastName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_first_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getMobile().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_contact);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getProvince().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_province);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getCity().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_city);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getCnDistrict().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_district);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getLine4().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_line4);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getLine5().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_line5);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(cn_address_form.getAddressData().getAddressForm().getPostalCode().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_postcode);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else {
            showProgressDialog();

            // The body is built from the CN form's own data. Whether it is posted as new or sent
            // as an update depends only on editingAddressForm.
            JsonObject j = buildAddressJson(cn_address_form.getAddressData().getAddressForm());

            if (editingAddressForm == null) {//Post New Address to API
                Navigator.getInstance(getActivity()).addAddress(j, getActivity());
            } else {//Update Address by API
                // The update uses the edited address's id and sends the new field values in j.
                Navigator.getInstance(getActivity()).updateAddress(getActivity(), editingAddressForm.getId(), j);
            }
        }
    }

    /**
     * Uses the same first-failure checks as submitCnAddress, with HK fields: last name, first
     * name, mobile, a mobile of at least 8 characters, room, district, and then a selected town
     * while the town picker is visible. The length check counts characters without trimming; for
     * example, "1234567" (7 characters) fails and "12345678" passes.
     */
    public void submitHkAddress(){

        SimpleConfirmDialogFragment errormsg = new SimpleConfirmDialogFragment();
        errormsg.dialPhone = false;
        errormsg.showCancelButton = false;
        if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getLastName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_first_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getFirstName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_last_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getMobile().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_contact);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (checkoutAddressForm.getAddressData().getAddressForm().getMobile().length() < 8) {
            errormsg.message = getString(R.string.watson_checkout_invalid_contact);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getRoom().toString().trim())) {
            errormsg.message = getString(R.string.no_room);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(checkoutAddressForm.getAddressData().getAddressForm().getDistrict().toString().trim())) {
            errormsg.message = getString(R.string.no_district2);
            errormsg.confirmButtonText = getString(R.string.retry);
            errormsg.show(getDialogFragmentManager(), "");
        }

        else if (checkoutAddressForm.cb_town.getVisibility() == View.VISIBLE
                && checkoutAddressForm.cb_town.getKey().size() == 0) {
            errormsg.message = getString(R.string.no_area_type2);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else {
            showProgressDialog();
            JsonObject j = buildAddressJson(checkoutAddressForm.getAddressData().getAddressForm());
            if (editingAddressForm == null) {//Post New Address to API
                Navigator.getInstance(getActivity()).addAddress(j, getActivity());
            } else {//Update Address by API
                Navigator.getInstance(getActivity()).updateAddress(getActivity(), editingAddressForm.getId(), j);
            }
        }
    }

    /**
     * Copies the form's fields into a nested object under "addressForm", for example
     * {"addressForm":{"firstName":…,"mobile":…}}. Gson's addProperty stores a null getter result
     * as JSON null rather than leaving the key out. The CN fields (province through postalCode)
     * are always included, whichever form produced the data.
     */
    public JsonObject buildAddressJson(AddressData.AddressForm addressForm) {
        JsonObject j = new JsonObject();


        JsonObject addressFrom = new JsonObject();
        addressFrom.addProperty("firstName", addressForm.getFirstName());
        addressFrom.addProperty("lastName", addressForm.getLastName());
        addressFrom.addProperty("mobile", addressForm.getMobile());
        addressFrom.addProperty("phone", addressForm.getPhone());
        addressFrom.addProperty("room", addressForm.getRoom());
        addressFrom.addProperty("floor", addressForm.getFloor());
        addressFrom.addProperty("line3", addressForm.getLine3());
        addressFrom.addProperty("alley", addressForm.getAlley());
        addressFrom.addProperty("lane", addressForm.getLane());
        addressFrom.addProperty("streetNumber", addressForm.getStreetNumber());
        addressFrom.addProperty("streetName", addressForm.getStreetName());
        addressFrom.addProperty("district", addressForm.getDistrict());


        // The choice depends on region, not on the Go flags, so the Go form in region hk also
        // sends town.
        if (LocaleUtils.getRegion().equalsIgnoreCase("hk")) {
            addressFrom.addProperty("town", addressForm.getTownByKey());
        }

        addressFrom.addProperty("defaultAddress", addressForm.isDefaultAddress());
        addressFrom.addProperty("shippingAddress", addressForm.isShippingAddress());
        addressFrom.addProperty("contactAddress", addressForm.isContactAddress());
        addressFrom.addProperty("billingAddress", addressForm.isBillingAddress());
        addressFrom.addProperty("saveInAddressBook", addressForm.isSaveInAddressBook());

        addressFrom.addProperty("province", addressForm.getProvince());
        addressFrom.addProperty("city", addressForm.getCity());
        addressFrom.addProperty("cnDistrict", addressForm.getCnDistrict());

        addressFrom.addProperty("line4", addressForm.getLine4());
        addressFrom.addProperty("line5", addressForm.getLine5());
        addressFrom.addProperty("postalCode", addressForm.getPostalCode());

        j.add("addressForm", addressFrom);

        LogUtils.debug("WatsonNewAddressFragment", "jo_addressFrom:" + j.toString());

        return j;

    }


    /**
     * Runs the same checks as submitHkAddress, except that the town check comes before the
     * district check; when both are missing, the town message is shown. The JSON is built before
     * the progress dialog appears.
     */
    public void submitWatsonGoAddress(){

        SimpleConfirmDialogFragment errormsg = new SimpleConfirmDialogFragment();
        errormsg.dialPhone = false;
        errormsg.showCancelButton = false;
        if (TextUtils.isEmpty(lorrevoGoAddressForm.getAddressData().getAddressForm().getLastName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_first_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(lorrevoGoAddressForm.getAddressData().getAddressForm().getFirstName().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_last_name);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (TextUtils.isEmpty(lorrevoGoAddressForm.getAddressData().getAddressForm().getMobile().toString().trim())) {
            errormsg.message = getString(R.string.watson_checkout_no_contact);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        } else if (lorrevoGoAddressForm.getAddressData().getAddressForm().getMobile().length() < 8) {
            errormsg.message = getString(R.string.watson_checkout_invalid_contact);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }
        else if (TextUtils.isEmpty(lorrevoGoAddressForm.getAddressData().getAddressForm().getRoom().toString().trim())) {
            errormsg.message = getString(R.string.no_room);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }

        else if (lorrevoGoAddressForm.cb_town.getVisibility() == View.VISIBLE
                && lorrevoGoAddressForm.cb_town.getKey().size() == 0) {
            errormsg.message = getString(R.string.no_area_type2);
            errormsg.confirmButtonText = getString(R.string.try_again);
            errormsg.show(getDialogFragmentManager(), "");
        }

        else if (TextUtils.isEmpty(lorrevoGoAddressForm.getAddressData().getAddressForm().getDistrict().toString().trim())) {
            errormsg.message = getString(R.string.no_district2);
            errormsg.confirmButtonText = getString(R.string.retry);
            errormsg.show(getDialogFragmentManager(), "");
        }



        else {
            JsonObject j = buildAddressJson(lorrevoGoAddressForm.getAddressData().getAddressForm());

            showProgressDialog();

            if (editingAddressForm == null) {//Post New Address to API
                Navigator.getInstance(getActivity()).addAddress(j, getActivity());
            } else {//Update Address by API
                Navigator.getInstance(getActivity()).updateAddress(getActivity(), editingAddressForm.getId(), j);
            }
        }
    }

    
    /**
     * On success it hides the progress dialog and goes back once. On failure it keeps the screen
     * open and shows the mapped error text.
     */
    public void onEvent(UpdateAddressEvent event) {

        if (event.getSuccess()) {
            Log.e("~~~ checkbox", "" + checkoutAddressForm.checkoutCheckBoxWithText.isSelected);
            hideProgressDialog();
            getBaseActivity().onBackPressed();
        } else {
            hideProgressDialog();
            String error = event.getErrorCode();
            Log.e("~~ errorCode", "" + error);
            showErrorDialog(error, event);
        }
    }


    /**
     * During checkout, this event counts as one of two expected replies, and leaving waits for the
     * second. For example, an EmptyJsonEvent followed by a CartEvent brings the count to 1 and
     * then 2, and the second reply closes the screen. Outside checkout it leaves at once.
     */
    public void onEvent(EmptyJsonEvent event) {
        Log.e("~~ isCheckOut", "" + isCheckOut);
        if (isCheckOut) {
            finishAfterResponses(2);
        } else {
            hideProgressDialog();
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * Increments the shared responseCount. Once the count reaches responses, it hides the progress
     * dialog, resets the count and goes back. Any two calls reach a threshold of 2, whichever
     * event types made them, and the reset lets a later pair trigger it again.
     */
    public void finishAfterResponses(int responses) {

        responseCount++;

        if (responseCount >= responses) {
            Log.i("hideProgressDialogIfNee", "hideProgressDialogIfNee");
            hideProgressDialog();
            responseCount = 0;
            getBaseActivity().onBackPressed();
        }
    }



    /**
     * Hides the progress dialog first for both outcomes. On success it goes back; on failure it
     * shows the mapped error and stays on the screen.
     */
    public void onEvent(RequestAddAddressEvent event) {

        hideProgressDialog();
        if (event.getSuccess()) {
            if (checkoutAddressForm.checkoutCheckBoxWithText.isSelected) {
                if (event.getDataObject() != null) {
                    AddressData.AddressForm data = (AddressData.AddressForm) event.getDataObject();
                }
            } else {
                hideProgressDialog();
            }
            getBaseActivity().onBackPressed();
        } else {
            String error = event.getErrorCode();
            Log.e("!!!!!!!!!!", error);

            showErrorDialog(error, event);
        }
    }

    /**
     * Turns a server error code into dialog text. A comma-separated code such as "A,B" is split,
     * and each part is looked up as "RC_A" and "RC_B". A found entry adds its text plus a newline,
     * and a missing one adds the field error at the same index. A single code uses its lookup text
     * or, when there is none, the first field error. This dialog does not set showCancelButton and
     * uses the activity's support fragment manager.
     */
    private void showErrorDialog(String error, BaseEvent event) {
        if (error.contains(",")) {
            String array[] = error.split(",");
            String errorMessage = "";
            for (int i = 0; i < array.length; i++) {
                if (ErrorMessageLookup.getMessage(getBaseActivity(), "RC_" + array[i]) != null) {
                    errorMessage += (ErrorMessageLookup.getMessage(getBaseActivity(), "RC_" + array[i]).getValue()) + "\n";
                    Log.i("errorMessage", "errorMessage RC_" + array[i] + " " + errorMessage);
                } else {
                    errorMessage += (event.getFieldErrorList().get(i)) + "\n";
                }

            }
            SimpleConfirmDialogFragment errorMsg = new SimpleConfirmDialogFragment();
            errorMsg.dialPhone = false;
            errorMsg.message = errorMessage;
            errorMsg.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            String errorMessage = "";
            if (ErrorMessageLookup.getMessage(getBaseActivity(), "RC_" + error) != null) {
                errorMessage += (ErrorMessageLookup.getMessage(getBaseActivity(), "RC_" + error).getValue()) + "\n";
            } else {
                errorMessage = event.getFieldErrorList().get(0);
            }
            SimpleConfirmDialogFragment errorMsg = new SimpleConfirmDialogFragment();
            errorMsg.dialPhone = false;
            errorMsg.message = errorMessage;
            errorMsg.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the hosting activity's doOnPause after the framework's own
        // onPause has run.
        getBaseActivity().doOnPause();
    }

    /**
     * Counts toward the same two-reply threshold as EmptyJsonEvent, whatever the value of
     * isCheckOut.
     */
    @Override
    public void onEvent(CartEvent event) {
        finishAfterResponses(2);
    }
}
