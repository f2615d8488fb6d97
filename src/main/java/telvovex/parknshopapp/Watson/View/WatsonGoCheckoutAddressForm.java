/*
 * Inflates a home-delivery address layout of room, floor, street parts, a single-choice town group
 * and a district picker, and moves that address in and out of AddressData. While attached to a
 * window, the view subscribes to MyApplication's bus. A town click, an
 * ExclusiveCheckBoxAllClickEvent, can clear the district and request the district list for that
 * town. The reply, a DistrictResponseEvent, loads the picker. populateFromAddressForm checks the
 * stored town and issues the same district request.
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

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.DistrictResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.DistrictResponseEvent;
import telvovex.parknshopapp.Rest.event.ExclusiveCheckBoxAllClickEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

public class WatsonGoCheckoutAddressForm extends LinearLayout {

    /**
     * Passed to Navigator with every district request.
     */
    Context context;
    @Bind(R.id.first_name) EditText _firstname;
    @Bind(R.id.last_name) EditText _lastname;
    @Bind(R.id.contact_no) EditText _contact_no;
    @Bind(R.id.room) EditText room;
    @Bind(R.id.floor) EditText floor;
    @Bind(R.id.line3) EditText line3;
    @Bind(R.id.alley) EditText alley;
    @Bind(R.id.lane) EditText lane;
    @Bind(R.id.street_number) EditText street_number;
    @Bind(R.id.street_name) EditText street_name;
    @Bind(R.id.contact_no_code)
    public CheckoutEditText contact_no_code;
    @Bind(R.id.checkbox)
    public CheckoutCheckBoxWithText checkoutCheckBoxWithText;

    @Bind(R.id.cpDistrict)
    CheckoutPicker cpDistrict;
    @Bind(R.id.cb_town)
    public CustomCheckBoxView cb_town;

    public WatsonGoCheckoutAddressForm(Context context)
    {
        this(context, null);
    }

    public WatsonGoCheckoutAddressForm(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Town labels and keys come from two string arrays that must line up by position.
     * getAddressData sends the key of the checked box, and populateFromAddressForm matches keys by
     * index. At most one town can be checked. Nothing subscribes here, so events arrive only once
     * the view is attached.
     */
    public WatsonGoCheckoutAddressForm(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.watson_go_checkout_home_delivery_address_form_module, this);
        ButterKnife.bind(this);

        contact_no_code.setText("+852");
        contact_no_code.setText("+852");

        cb_town.setCheckboxArray(getResources().getStringArray(R.array.address_town));
        cb_town.setKeyArray(getResources().getStringArray(R.array.address_town_key));
        cb_town.setMaxCheckedCount(1);
        cb_town.handleExclusiveCheckbox(-1);

        applyStyledAttributes(context,attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A registration failure is logged and swallowed, and the view then gets no town or
        // district events.
        try {
            MyApplication.getInstance().registerSubscriber(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("null","null pointer exeception found @ My Application");
        }
    }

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
     * Builds a new AddressData on each call from the current field text. The district is the
     * picker's text, and the dialing code is not copied. The fixed flags mark the result as a
     * shipping address only.
     */
    public AddressData getAddressData()
    {
        AddressData addressData = new AddressData();
        addressData.getAddressForm().setFirstName(_firstname.getText().toString());
        addressData.getAddressForm().setLastName(_lastname.getText().toString());
        addressData.getAddressForm().setMobile(_contact_no.getText().toString());
        addressData.getAddressForm().setRoom(room.getText().toString());
        addressData.getAddressForm().setFloor(floor.getText().toString());
        addressData.getAddressForm().setLine3(line3.getText().toString());
        addressData.getAddressForm().setAlley(alley.getText().toString());
        addressData.getAddressForm().setLane(lane.getText().toString());
        addressData.getAddressForm().setStreetNumber(street_number.getText().toString());
        addressData.getAddressForm().setStreetName(street_name.getText().toString());

        LogUtils.log("WatsonGoCheckoutAddressForm", "cpDistrict.getText():" + cpDistrict.getText());
        addressData.getAddressForm().setDistrict(cpDistrict.getText());
        // Takes the first checked key, and with nothing checked the town is sent as an empty
        // string. For example, if the box at position 1 is checked, the town is element 1 of
        // address_town_key.
        if (cb_town.getKey().size()!=0) {
            LogUtils.log("WatsonGoCheckoutAddressForm", "getKey:" + cb_town.getKey().get(0));
            addressData.getAddressForm().setTown(cb_town.getKey().get(0));
        }else {
            addressData.getAddressForm().setTown("");
        }

        addressData.getAddressForm().setDefaultAddress(checkoutCheckBoxWithText.getSelected());

        addressData.getAddressForm().setShippingAddress(true);
        addressData.getAddressForm().setContactAddress(false);
        addressData.getAddressForm().setBillingAddress(false);
        addressData.getAddressForm().setSavedInAddressBook(false);
        return addressData;
    }

    public void populateFromAddressForm(AddressData.AddressForm addressForm)
    {
        _firstname.setText(addressForm.getFirstName());
        _lastname.setText(addressForm.getLastName());
        // Keeps at most the first eight characters: "123456789" becomes "12345678", while a
        // shorter number is kept whole.
        _contact_no.setText(addressForm.getMobile().substring(0,Math.min(8, addressForm.getMobile().length())));
        room.setText(addressForm.getRoom());
        floor.setText(addressForm.getFloor());
        line3.setText(addressForm.getLine3());
        lane.setText(addressForm.getLane());
        alley.setText(addressForm.getAlley());
        street_number.setText(addressForm.getStreetNumber());
        street_name.setText(addressForm.getStreetName());

        cpDistrict.setText(addressForm.getDistrict());

        String[] enTown;
        // The stored town is matched against the town keys
        enTown = getResources().getStringArray(R.array.address_town_key);

        // The loop is bounded by the group's size, and the key comparison ignores case. Only the
        // first matching town is checked. Positions 0, 1 and 2 request districts for "HKI", "KLN"
        // and "NT". If nothing matches, no box is checked here and no request is sent.
        for (int i = 0; i < cb_town.getArraySize(); i++) {
            if (addressForm.getTown().equalsIgnoreCase(enTown[i])) {
                cb_town.checkByPosition(i);
                if (i == 0) {
                    Navigator.getInstance(context).requestDistrictList(context, "HKI");
                } else if (i == 1) {
                    Navigator.getInstance(context).requestDistrictList(context, "KLN");
                } else if (i == 2) {
                    Navigator.getInstance(context).requestDistrictList(context, "NT");
                }
                break;
            }
        }

        checkoutCheckBoxWithText.setSelected(addressForm.isDefaultAddress());
    }

    // Reloads the district list for the town that was clicked
    public void onEvent(ExclusiveCheckBoxAllClickEvent e) {
        LogUtils.log("WatsonGoCheckoutAddressForm", "event pos:" + e.getPosition());
        // When the flag is false, the district text is kept and no request is sent. A click at any
        // position other than 0, 1 or 2 clears the district but requests nothing.
        if (AppConfig2.loadDistrictsOnTownChange) {
            cpDistrict.clearText();
            if (e.getPosition() == 0) {
                Navigator.getInstance(context).requestDistrictList(context, "HKI");
            } else if (e.getPosition() == 1) {
                Navigator.getInstance(context).requestDistrictList(context, "KLN");
            } else if (e.getPosition() == 2) {
                Navigator.getInstance(context).requestDistrictList(context, "NT");
            }
        }
    }

    /**
     * On failure or a null list the picker keeps its previous data. Otherwise it receives the
     * district names in response order.
     */
    public void onEvent(DistrictResponseEvent event) {
        if (event.getSuccess()) {
            ArrayList<DistrictResponse> district_list = event.getResponse();
            if (district_list!=null) {
                String[] districtList = new String[district_list.size()];
                for (int i = 0 ; i < district_list.size() ; i++){
                    districtList[i] = district_list.get(i).getName();
                }
                cpDistrict.setDataArray(districtList);
            }

        }
    }

    /**
     * Pairs with the registration in onAttachedToWindow, so events stop once the view leaves the
     * window. Failures are ignored.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            MyApplication.getInstance().unregisterSubscriber(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
