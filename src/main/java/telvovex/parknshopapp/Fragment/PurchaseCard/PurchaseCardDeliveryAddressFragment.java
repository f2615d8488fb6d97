/*
 * Delivery-address step of the purchase-card flow. Each resume clears the address list, may add
 * one entry after checking the member profile, and asks Navigator to refresh addresses; the
 * AddressesEvent that comes back fills the list. CheckoutBoxEvent reports which address box is
 * ticked, stores its id in selectedDataId and enables or disables the next button to match. The
 * next button opens the payment-method step, and the add button opens WatsonNewAddressFragment.
 * The next button starts disabled in setupPage and stays that way until a box reports a non-null
 * id.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.AddressesResponse;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Rest.event.AddressesEvent;
import telvovex.parknshopapp.Rest.event.CheckoutBoxEvent;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.Watson.Fragment.Checkout.WatsonNewAddressFragment;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddress;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.session.AppSession;

public class PurchaseCardDeliveryAddressFragment extends BaseFragment {
    /**
     * Stands for "no saved address chosen". highlightSelectedAddress compares each address box's
     * data id against this value.
     */
    private String selectedDataId = "new_delivery_address";

    @Bind(R.id.btn_next)
    CheckoutButton nextBtn;
    @Bind(R.id.addresses_wrapper)
    LinearLayout addressesVerticalWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.purchase_card_delivery_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setupPage();
        AnalyticsTracker.initialize(getAppContext());
        AnalyticsTracker.trackScreen("member-card/purchase-card/delivery-address");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops repeated resumes from stacking duplicate address views before the
        // refreshed list arrives.
        addressesVerticalWrapper.removeAllViews();
        MemberProfile profile = AppSession.getInstance().getMemberProfile();
        // All four contact address parts must be non-empty for the extra entry to be added. If any
        // one is empty, only the refreshed addresses appear.
        if (!TextUtils.isEmpty(profile.getContactAddress().getLine1()) &&
                !TextUtils.isEmpty(profile.getContactAddress().getLine2()) &&
                !TextUtils.isEmpty(profile.getContactAddress().getLine3()) &&
                !TextUtils.isEmpty(profile.getContactAddress().getPostalCode())) {
            AddressData.AddressForm addressForm = new AddressData.AddressForm();
            WatsonCheckoutAddress addressView = WatsonCheckoutAddress.create(getAppContext(), addressForm);
            addressesVerticalWrapper.addView(addressView);
        }
        // The result arrives later as an AddressesEvent, and onEvent below appends those addresses
        // after anything added above.
        Navigator.getInstance(getAppContext()).refreshAddresses(getAppContext());
    }

    private void setupPage() {
        setupToolbar();
        setupDrawer();
        setupNavigation();
        setupMenu();
        setupBackButton();
        setTitle(getString(R.string.home_activity_sliding_menu_purchase_card));
        setupCartIcon();
        setupFooter();
        // The button is both styled disabled and made unclickable. Both are undone together when a
        // CheckoutBoxEvent brings a non-null id.
        nextBtn.setDisabled(true);
        nextBtn.setClickable(false);
    }

    /**
     * The payment-method screen is tracked before navigating, so the tracked screen is the step
     * being entered.
     */
    @OnClick public void goToRegisterPage() {
        AnalyticsTracker.initialize(getAppContext());
        AnalyticsTracker.trackScreen("member-card/purchase-card/delivery-address/payment-method");
        navigateTo(new PurchaseCardPaymentMethodFragment());
    }

    @OnClick public void add_new_address() {
        AnalyticsTracker.initialize(getAppContext());
        AnalyticsTracker.trackScreen("member-card/purchase-card/delivery-address/new-delivery-address");
        navigateTo(new WatsonNewAddressFragment(true));
    }

    /**
     * hideLoading runs whether or not the request succeeded. On failure the wrapper keeps only
     * what onResume put there. Addresses are appended in response order, and only index 0 gets
     * handleOn, so with three addresses only the first box has it called.
     */
    public void onEvent(AddressesEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            AddressesResponse addressesResponse = (AddressesResponse) event.getDataObject();
            for (int i=0;i<addressesResponse.getAddresses().size();i++) {
                AddressData.AddressForm addressForm = addressesResponse.getAddresses().get(i);
                WatsonCheckoutAddress addressView = WatsonCheckoutAddress.create(getAppContext(), addressForm);
                if(i==0){
                    addressView.checkboxView.handleOn();
                }
                addressesVerticalWrapper.addView(addressView);
            }
            // Runs after the whole list is added, so it sees every address view, including one
            // added in onResume.
            highlightSelectedAddress();
        }
    }

    /**
     * A null id means no address is picked: the selection falls back to the sentinel and the next
     * button is disabled again. Any non-null id enables it.
     */
    public void onEvent(CheckoutBoxEvent event){
        if(event.getDataId()!=null){
            selectedDataId = event.getDataId();
            nextBtn.setDisabled(false);
            nextBtn.setClickable(true);
        }else{
            selectedDataId = "new_delivery_address";
            nextBtn.setDisabled(true);
            nextBtn.setClickable(false);
        }
    }

    /**
     * Casts every wrapper child to WatsonCheckoutAddress, so the wrapper must hold only such
     * views. The box id is compared with equals, so each box needs a non-null id here. Each
     * matching box has reverseCheckbox called.
     */
    private void highlightSelectedAddress() {
        int childrenCount = addressesVerticalWrapper.getChildCount();

        for (int i=0;i<childrenCount;i++) {
            WatsonCheckoutAddress watsonCheckoutAddress = (WatsonCheckoutAddress)addressesVerticalWrapper.getChildAt(i);
            if(watsonCheckoutAddress.checkboxView.getDataId().equals(selectedDataId)){
                watsonCheckoutAddress.checkboxView.reverseCheckbox();
            }
        }
    }

}
