/*
 * Shows one checkout address as a receiver name and a formatted address line, next to a checkbox
 * that can be shown or hidden. The constructor inflates the layout, binds the views, and takes its
 * initial texts and checkbox visibility from XML attributes. The two factories build the view from
 * an AddressForm, show the checkbox, format the form through setAddress, and then pass the form id
 * and both text views to the checkbox. setDisable and setCancelable later change the checkbox's
 * behaviour flags.
 */
package telvovex.parknshopapp.Watson.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;

public class WatsonCheckoutAddress extends LinearLayout {

    protected Context context;

    @Bind(R.id.checkbox)
    public CheckoutCheckBoxWithText checkboxView;
    @Bind(R.id.address_view_recevier_address)
    public TextView recevierAddress;
    @Bind(R.id.address_view_recevier_name)
    public TextView recevierName;

    /**
     * Holds the form given to a factory. It stays null for views built only from XML.
     */
    private AddressData.AddressForm addressForm;

    /**
     * Comes from attribute index 4 when the view is built from XML. Both factories set it to true.
     */
    public boolean showCheckbox;

    public WatsonCheckoutAddress(Context context) {
        this(context, null);
    }

    public WatsonCheckoutAddress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatsonCheckoutAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.watson_checkout_address_layout, this);
        // Binding must follow inflation, because it looks up the checkbox and the text views among
        // the children just inflated.
        ButterKnife.bind(this);

        this.context = context;

        // Index 0 gives the name text, 1 the address text and 4 the checkbox flag. Indices 2 and 3
        // are read and their results discarded. The one-argument constructor passes null attrs, so
        // the strings are null, the flag falls back to false and the checkbox starts GONE.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutAddress);
        ta.getString(2);
        String add = ta.getString(1);
        String name2 = ta.getString(0);
        ta.getString(3);
        showCheckbox = ta.getBoolean(4, false);
        ta.recycle();
        recevierAddress.setText(add);
        recevierName.setText(name2);
        if (showCheckbox) {
            checkboxView.setVisibility(VISIBLE);
        } else {
            checkboxView.setVisibility(GONE);
        }

    }

    /**
     * Does the same setup as newInstance, except that the checkbox's isSubscription flag is left
     * unchanged.
     */
    public static WatsonCheckoutAddress create(Context context, AddressData.AddressForm form) {
        WatsonCheckoutAddress address = new WatsonCheckoutAddress(context);
        address.addressForm = form;
        address.showCheckbox = true;
        address.checkboxView.setVisibility(View.VISIBLE);

        address.setAddress(form);
        // setAddress has already run, so the checkbox receives text views that are filled with the
        // formatted name and address.
        address.checkboxView.setDataId(form.getId());
        address.checkboxView.setNameAndAddress(address.recevierName, address.recevierAddress);


        return address;
    }

    /**
     * isSubscription is stored on the checkbox before the address is set. Otherwise this matches
     * create.
     */
    public static WatsonCheckoutAddress newInstance(Context context, AddressData.AddressForm form, boolean isSubscription) {
        WatsonCheckoutAddress address = new WatsonCheckoutAddress(context);
        address.addressForm = form;
        address.showCheckbox = true;
        address.checkboxView.setVisibility(View.VISIBLE);
        address.checkboxView.isSubscription = isSubscription;

        address.setAddress(form);
        address.checkboxView.setDataId(form.getId());
        address.checkboxView.setNameAndAddress(address.recevierName, address.recevierAddress);


        return address;
    }

    /**
     * The name order follows the app language. With first name F and last name L, "en" gives "F L"
     * and any other language gives "L F".
     */
    public void setAddress(AddressData.AddressForm form) {
        if (AppConfig2.language.equals("en")) {
            recevierName.setText(form.getFirstName() + " " + form.getLastName());
        } else {
            recevierName.setText(form.getLastName() + " " + form.getFirstName());
        }
        if (LocaleUtils.getRegion().equalsIgnoreCase("cn")) {
            String province = (form.getProvince() != null) ? form.getProvince() + ", " : "";
            String city = (form.getCity() != null) ? form.getCity() + ", " : "";
            String postCode = (form.getPostalCode() != null) ? form.getPostalCode() + ", " : "";
            String line4 = (form.getLine4() != null) ? form.getLine4() + ", " : "";
            String line5 = (form.getLine5() != null) ? form.getLine5() + ", " : "";
            String district = (form.getCnDistrict() != null) ? form.getCnDistrict() + ", " : "";
            String country = (form.getCountry().getName() != null) ? form.getCountry().getName() + " " : "";
            recevierAddress.setText(province + city + postCode + line4 + line5 + district + country);
        } else {
            String itemRoom = (form.getRoom() != null) ? form.getRoom() + ", " : "";
            String itemFloor = (form.getFloor() != null) ? form.getFloor() + ", " : "";
            String itemLine3 = (form.getLine3() != null) ? form.getLine3() + ", " : "";
            String itemPostCode = (form.getAlley() != null) ? form.getAlley() + ", " : "";
            String itemLane = (form.getLane() != null) ? form.getLane() + ", " : "";
            // Street number and name appear only as a pair. If either one is null, both are
            // dropped.
            String streetAddress = (form.getStreetNumber() != null && form.getStreetName() != null) ? form.getStreetNumber() + " " + form.getStreetName() + ", " : "";
            String itemDistrict = (form.getDistrict() != null) ? form.getDistrict() + ", " : "";
            String itemTown = (form.getTown() != null) ? form.getTown() + " " : "";
            recevierAddress.setText(itemRoom + itemFloor + itemLine3 + itemPostCode + itemLane + streetAddress + itemDistrict + itemTown);
        }
    }

    /**
     * Sets both of the checkbox's disable flags to the same value, then updateCheckbox refreshes
     * the checkbox from them.
     */
    public void setDisable(boolean disable) {
        checkboxView.isCheckBoxDisable = disable;
        checkboxView.isOnClickDisable = disable;
        checkboxView.updateCheckbox();
    }

    /**
     * Only stores the flag on the checkbox. Nothing is refreshed here.
     */
    public void setCancelable(boolean cancelable) {
        checkboxView.isCancelable = cancelable;
    }


}
