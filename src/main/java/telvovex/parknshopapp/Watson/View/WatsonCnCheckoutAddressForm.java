/*
 * Inflates the CN home-delivery address layout, fills it from a stored address, and reads it back
 * as a shipping address, with a province picker that drives a dependent city picker. When the
 * country code is cn, the constructor shows a loading indicator and asks Navigator for the
 * province/city list. The reply, a GetProvinceCityListEvent, stores the list, fills the province
 * picker and then applies addressForm if it is set. A province click, a
 * StringPickerAdapterOnItemClickEvent, refills the city picker from that stored list.
 */
package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.ProvinceCityList;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetProvinceCityListEvent;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;

/**
 * Checkout address form for the CN layout. It registers itself with MyApplication as a subscriber
 * while it is built or in a window, so the onEvent methods below receive the province/city list and
 * the picker clicks.
 */
public class WatsonCnCheckoutAddressForm extends LinearLayout {
    public boolean enabledFlag;
    /**
     * Cast to BaseActivity to show and hide the loading indicator, so the form must be built with
     * a BaseActivity context whenever the country code is cn.
     */
    Context context;
    @Bind(R.id.first_name) public EditText _firstname;
    @Bind(R.id.last_name) public EditText _lastname;
    @Bind(R.id.contact_no) public EditText _contact_no;
    @Bind(R.id.business_contact) public EditText business_contact;
    @Bind(R.id.cnDistrict) public EditText cnDistrict;
    @Bind(R.id.cnLine1) public EditText cnLine1;
    @Bind(R.id.cnLine2) public EditText cnLine2;
    @Bind(R.id.cnPostCode) public EditText cnPostCode;
    @Bind(R.id.contact_no_code)
    public CheckoutEditText contact_no_code;
    @Bind(R.id.checkbox)
    public CheckoutCheckBoxWithText checkoutCheckBoxWithText;
    @Bind(R.id.business_contact_post_code)
    public CheckoutEditText business_contact_post_code;

    @Bind(R.id.cpProvince)
    public CheckoutPicker cpProvince;
    @Bind(R.id.cpCity)
    public CheckoutPicker cpCity;

    /**
     * Read only when the province/city list arrives. If it is set by then, the form is filled from
     * it after the pickers are loaded; if it is null, the fields stay empty.
     */
    public AddressData.AddressForm addressForm;
    private String[] provinceNames,cityNames;
    /**
     * Null until a reply succeeds with a non-null list. A province click looks up its cities in
     * this list.
     */
    private ArrayList<ProvinceCityList> provinceCityList;

    public WatsonCnCheckoutAddressForm(Context context)
    {
        this(context, null);
    }

    public WatsonCnCheckoutAddressForm(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * ButterKnife.bind must come before the writes that follow, and applyStyledAttributes sets
     * fields on the checkbox that bind has just filled.
     */
    public WatsonCnCheckoutAddressForm(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cn_checkout_home_delivery_address_form_module, this);
        ButterKnife.bind(this);

        contact_no_code.setText("+86");

        contact_no_code.setText("+86");

        setupForCnLocale();

        applyStyledAttributes(context,attrs);


        // An exception from registration is logged and swallowed, so a failure here does not abort
        // construction; the form then gets no events until it is attached.
        try {
            MyApplication.getInstance().registerSubscriber(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("null","null pointer exeception found @ My Application");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped by registerSubscriber while the constructor's registration still holds.
        MyApplication.getInstance().registerSubscriber(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the registration in the constructor or in onAttachedToWindow, so a closed
        // screen's form leaves the bus.
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    // In the CN region the province/city list is requested while a loading indicator is shown
    public void setupForCnLocale(){
        // The comparison ignores case, so "CN" also matches. For any other country no request is
        // sent and both pickers stay empty.
        if (LocaleUtils.getCountryCode().equalsIgnoreCase("cn")){
            ((BaseActivity)context).showLoading();
            // The reply comes back as a GetProvinceCityListEvent, and its handler hides the
            // indicator.
            Navigator.getInstance(context).requestProvinceCityList(context);
        }
    }

    /**
     * Province names are copied in list order, and one array serves as both keys and display data.
     * Provinces A then B give ["A", "B"] for both, so setDataByKey can select a province by its
     * name.
     */
    private void populateProvinces(ArrayList<ProvinceCityList> list){
        provinceNames = new String [list.size()];
        for (int i = 0;i < list.size();i++){
            provinceNames[i] = list.get(i).getProvinceName();
        }
        cpProvince.setDataArray(provinceNames);
        cpProvince.setKeyArray(provinceNames);
    }

    /**
     * Index 0 is the checkbox label, 1 its initial state (false when unset), and 2 and 3 the
     * selected and unselected drawables. Every value is read before recycle, and updateCheckbox
     * runs only after all three checkbox fields are set.
     */
    public void applyStyledAttributes(Context context, AttributeSet attrs) {

        TypedArray attrArray = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutAddressForm);

        String text =  attrArray.getString(0);

        checkoutCheckBoxWithText.isSelected = attrArray.getBoolean(1, false);
        checkoutCheckBoxWithText.selected = attrArray.getDrawable(2);
        checkoutCheckBoxWithText.un_selected = attrArray.getDrawable(3);
        attrArray.recycle();

        checkoutCheckBoxWithText.updateCheckbox();

        checkoutCheckBoxWithText.contentTextView.setText(text);
    }

    /**
     * Builds a new AddressData on each call. The contact number maps to mobile, business_contact
     * to phone, cnLine1 and cnLine2 to line4 and line5, and the picker texts to province and city.
     * The dialing code is not copied, and the fixed flags mark the result as a shipping address
     * only.
     */
    public AddressData getAddressData()
    {
        AddressData addressData = new AddressData();
        addressData.getAddressForm().setFirstName(_firstname.getText().toString());
        addressData.getAddressForm().setLastName(_lastname.getText().toString());
        addressData.getAddressForm().setMobile(_contact_no.getText().toString());
        addressData.getAddressForm().setPhone(business_contact.getText().toString());
        addressData.getAddressForm().setProvince(cpProvince.getText().toString());
        addressData.getAddressForm().setCity(cpCity.getText().toString());
        addressData.getAddressForm().setCnDistrict(cnDistrict.getText().toString());
        addressData.getAddressForm().setPostalCode(cnPostCode.getText().toString());
        addressData.getAddressForm().setLine4(cnLine1.getText().toString());
        addressData.getAddressForm().setLine5(cnLine2.getText().toString());
        addressData.getAddressForm().setDefaultAddress(checkoutCheckBoxWithText.getSelected());

        addressData.getAddressForm().setShippingAddress(true);
        addressData.getAddressForm().setContactAddress(false);
        addressData.getAddressForm().setBillingAddress(false);
        addressData.getAddressForm().setSavedInAddressBook(false);
        return addressData;
    }

    /**
     * Order matters: the province is selected first, then a synthetic click loads its cities so
     * setDataByKey can find the stored city among the new keys. If provinceCityList is still null,
     * the click does nothing and the city is looked up among the keys the city picker already
     * holds.
     */
    public void populateFromAddressForm(AddressData.AddressForm addressForm)
    {
        _firstname.setText(addressForm.getFirstName());
        _lastname.setText(addressForm.getLastName());
        _contact_no.setText(addressForm.getMobile());
        business_contact.setText(addressForm.getPhone());
        cpProvince.setDataByKey(addressForm.getProvince());
        // Refresh the city picker for the stored province before selecting the city
        StringPickerAdapterOnItemClickEvent event = new StringPickerAdapterOnItemClickEvent();
        event.setText(addressForm.getProvince());
        onEvent(event);
        cpCity.setDataByKey(addressForm.getCity());
        cnDistrict.setText(addressForm.getCnDistrict());
        cnLine1.setText(addressForm.getLine4());
        cnLine2.setText(addressForm.getLine5());
        cnPostCode.setText(addressForm.getPostalCode());
        checkoutCheckBoxWithText.setSelected(addressForm.isDefaultAddress());
    }

    /**
     * Hides the loading indicator on every reply, failed ones included. A failure or a null
     * response leaves the list and the pickers as they were.
     */
    public void onEvent(GetProvinceCityListEvent event) {
        ((BaseActivity)context).hideLoading();

        if (event.getSuccess()) {
            if (event.getResponse() != null) {
                provinceCityList = event.getResponse();
                populateProvinces(event.getResponse());
                // Runs after populateProvinces, so the stored province and city exist as picker
                // keys.
                if(addressForm!=null) {
                    populateFromAddressForm(addressForm);
                }
            }
        }
    }

    // Fills the city picker with the cities of the selected province
    public void onEvent(StringPickerAdapterOnItemClickEvent event){
        // Does nothing until provinceCityList has been loaded. Only the first province whose name
        // equals the clicked text is used.
        if (provinceCityList == null) {
            return;
        }
        int i = 0;
        // If no province name matches, the loop ends without touching the city picker.
        while (i < provinceCityList.size()){
            if (event.getText().equals(provinceCityList.get(i).getProvinceName())){
                // Clearing first drops a city picked under the previous province. For a province
                // whose city list is ["X", "Y"], both the key array and the data array become
                // ["X", "Y"].
                cpCity.clearText();
                cityNames = new String[provinceCityList.get(i).getCityList().size()];
                for (int j = 0;j < provinceCityList.get(i).getCityList().size();j++){
                    cityNames[j] = provinceCityList.get(i).getCityList().get(j);
                }
                cpCity.setKeyArray(cityNames);
                cpCity.setDataArray(cityNames);
                break;
            }
            i++;
        }
    }

    int startIndex=0;
    int defaultIndex=1;

}
