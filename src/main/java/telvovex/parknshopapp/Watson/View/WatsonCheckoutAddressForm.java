/*
 * Collects a home-delivery address at checkout: name, contact numbers, address parts, a town
 * choice and a default-address checkbox. The constructor inflates and binds the layout, fills both
 * town widgets from the same string arrays, applies XML attributes and registers the view as a
 * subscriber with MyApplication. getAddressData reads the fields into a new AddressData, and
 * fillFields writes an AddressForm back into them. setTownType chooses which town widget both
 * methods use. townType starts at 1, so the picker path applies until setTownType(2) is called.
 */
package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

public class WatsonCheckoutAddressForm extends LinearLayout {
    @Bind(R.id.checkbox)
    public CheckoutCheckBoxWithText checkoutCheckBoxWithText;
    @Bind(R.id.first_name)
    public EditText _firstname;
    @Bind(R.id.last_name)
    public EditText _lastname;
    @Bind(R.id.contact_no)
    public EditText _contact_no;
    @Bind(R.id.contact_no_code)
    public CheckoutEditText contact_no_code;
    @Bind(R.id.business_contact_post_code)
    public CheckoutEditText business_contact_post_code;
    @Bind(R.id.business_contact)
    public EditText business_contact;
    @Bind(R.id.room)
    public EditText room;
    @Bind(R.id.floor)
    public EditText floor;
    @Bind(R.id.line3)
    public EditText line3;
    @Bind(R.id.alley)
    public EditText alley;
    @Bind(R.id.lane)
    public EditText lane;
    @Bind(R.id.street_number)
    public EditText street_number;
    @Bind(R.id.street_name)
    public EditText street_name;
    @Bind(R.id.tilDistrict)
    public TextInputLayout tilDistrict;
    @Bind(R.id.district)
    public EditText district;
    @Bind(R.id.town)
    public CheckoutPicker town;
    @Bind(R.id.cb_town)
    public CustomCheckBoxView cb_town;


    Context context;

    int townTypeNone = 0;
    /**
     * Selects the town widget that getAddressData and fillFields use: 1 for the picker and 2 for
     * the checkbox group.
     */
    int townType = 1;

    public boolean enabled;


    public WatsonCheckoutAddressForm(Context context) {
        this(context, null);
    }

    public WatsonCheckoutAddressForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatsonCheckoutAddressForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.watson_checkout_home_delivery_address_form_module, this);
        // Binding must follow inflation, because every bound view lives in the layout just
        // inflated.
        ButterKnife.bind(this);

        // Prefills the dialling-code field with +852.
        contact_no_code.setText("+852");
        contact_no_code.setText("+852");

        // Setup Town
        town.setDataArray(getResources().getStringArray(R.array.address_town));
        // fillFields compares the checkbox group's positions with this key array index by index,
        // so the key array and the display array must list towns in the same order.
        town.setKeyArray(getResources().getStringArray(R.array.address_town_key));
        // The picker's text starts as the first display entry.
        town.setText(getResources().getStringArray(R.array.address_town)[0]);
        cb_town.setCheckboxArray(getResources().getStringArray(R.array.address_town));
        cb_town.setKeyArray(getResources().getStringArray(R.array.address_town_key));
        // getAddressData reads only the first checked key, which fits the limit of one set here.
        cb_town.setMaxCheckedCount(1);
        cb_town.handleExclusiveCheckbox(-1);

        // Attributes are applied after binding because they write into the bound checkbox.
        applyAttributes(context, attrs);
        // If registration fails, the error is printed and logged and construction still completes.
        try {
            MyApplication.getInstance().registerSubscriber(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("null", "null pointer exeception found @ My Application");
        }

    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the checkbox label and index 1 its initial selected state, false when absent.
        // Indices 2 and 3 are the selected and unselected drawables. updateCheckbox runs after
        // recycle so that the checkbox redraws with these values.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutAddressForm);
        String text = ta.getString(0);
        checkoutCheckBoxWithText.isSelected = ta.getBoolean(1, false);
        checkoutCheckBoxWithText.selected = ta.getDrawable(2);
        checkoutCheckBoxWithText.un_selected = ta.getDrawable(3);
        ta.recycle();
        checkoutCheckBoxWithText.updateCheckbox();
        checkoutCheckBoxWithText.contentTextView.setText(text);

    }

    /**
     * Builds a new AddressData on each call. Text is copied as typed, so an empty field becomes an
     * empty string.
     */
    public AddressData getAddressData() {
        AddressData addressData = new AddressData();
        addressData.getAddressForm().setFirstName(_firstname.getText().toString());
        addressData.getAddressForm().setLastName(_lastname.getText().toString());
        addressData.getAddressForm().setMobile(_contact_no.getText().toString());
        // business_contact is stored as the phone and _contact_no as the mobile. The two code
        // fields are not read here.
        addressData.getAddressForm().setPhone(business_contact.getText().toString());
        addressData.getAddressForm().setRoom(room.getText().toString());
        addressData.getAddressForm().setFloor(floor.getText().toString());
        addressData.getAddressForm().setLine3(line3.getText().toString());
        addressData.getAddressForm().setAlley(alley.getText().toString());
        addressData.getAddressForm().setLane(lane.getText().toString());
        addressData.getAddressForm().setStreetNumber(street_number.getText().toString());
        addressData.getAddressForm().setStreetName(street_name.getText().toString());
        addressData.getAddressForm().setDistrict(district.getText().toString());
        // With the picker, position 0 maps to the Hong Kong Island key, 1 to Kowloon and any other
        // position to New Territories, so position 2 gives New Territories. With the checkbox
        // group, the first checked key is used, or "" when nothing is checked. Any other townType
        // leaves the town unset.
        if (townType == 1) {
            if (town.getPosition() == 0) {
                addressData.getAddressForm().setTown(getResources().getString(R.string.hong_kong_island_key));
            } else if (town.getPosition() == 1) {
                addressData.getAddressForm().setTown(getResources().getString(R.string.kowloon_key));
            } else {
                addressData.getAddressForm().setTown(getResources().getString(R.string.new_territories_key));
            }
        } else if (townType == 2) {
            if (cb_town.getKey().size() != 0) {
                addressData.getAddressForm().setTown(cb_town.getKey().get(0));
            } else {
                addressData.getAddressForm().setTown("");
            }
        }
        addressData.getAddressForm().setDefaultAddress(checkoutCheckBoxWithText.getSelected());
        // Every result is flagged as a shipping address only and is not saved in the address book.
        // Only the default flag follows the checkbox.
        addressData.getAddressForm().setShippingAddress(true);
        addressData.getAddressForm().setContactAddress(false);
        addressData.getAddressForm().setBillingAddress(false);
        addressData.getAddressForm().setSavedInAddressBook(false);

        return addressData;
    }

    /**
     * Reverses getAddressData by writing a stored AddressForm back into the widgets.
     */
    public void fillFields(AddressData.AddressForm address) {
        _firstname.setText(address.getFirstName());
        _lastname.setText(address.getLastName());
        // Only the first 8 characters of the mobile number are shown.
        String mobile = address.getMobile();
        // A 10-character mobile keeps only its first 8 characters. Null values, and values of 8
        // characters or fewer, pass through unchanged.
        _contact_no.setText(mobile != null && mobile.length() > 8 ? mobile.substring(0, 8) : mobile);
        business_contact.setText(address.getPhone());
        room.setText(address.getRoom());
        floor.setText(address.getFloor());
        line3.setText(address.getLine3());
        lane.setText(address.getLane());
        alley.setText(address.getAlley());
        street_number.setText(address.getStreetNumber());
        street_name.setText(address.getStreetName());
        district.setText(address.getDistrict());
        // The picker shows the stored town string as its text. For the checkbox group, each index
        // up to the group's size is compared with the key array and every match is checked, so the
        // town must be non-null in that branch.
        if (townType == 1) {
            town.setText(address.getTown());
        } else if (townType == 2) {
            String[] key = getResources().getStringArray(R.array.address_town_key);
            for (int i = 0; i < cb_town.getArraySize(); i++) {
                if (address.getTown().equals(key[i])) {
                    cb_town.checkByPosition(i);
                }
            }
        }
        checkoutCheckBoxWithText.setSelected(address.isDefaultAddress());
    }

    /**
     * Shows one town widget, hides the other and records the choice. Values other than 1 and 2
     * change nothing.
     */
    public void setTownType(int type) {
        switch (type) {

            case 1:
                town.setVisibility(View.VISIBLE);
                cb_town.setVisibility(View.GONE);
                townType = 1;
                break;
            case 2:
                town.setVisibility(View.GONE);
                cb_town.setVisibility(View.VISIBLE);
                townType = 2;
                break;
        }
    }

}
