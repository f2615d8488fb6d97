/*
 * Drives the delivery step of checkout as a chain of requests and event replies. onResume reloads
 * the cart, and a CartEvent tagged init or subscription_checkout requests the address list, whose
 * AddressesEvent reply rebuilds the address rows and preselects one. Selection changes arrive as
 * CheckoutBoxEvent, CheckoutButtonGroupEvent and StoreLocatorListViewItemOnCheckBoxSelectedEvent,
 * and each updates state and the next button. nextPage then sends orderer info, saves the delivery
 * mode, or opens the discount page directly, and SetOrdererInfoEvent and EmptyJsonEvent carry the
 * chain on from there. State is shared through the Hawk keys deliveryMode, selectedAddressId and
 * remark, and through static fields on AppConfig2.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Base.TwoTaskDialogFragment;
import telvovex.parknshopapp.EventUpdate.StoreLocatorListViewItemOnCheckBoxSelectedEvent;
import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorListViewItem;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.AddressesResponse;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.AddressesEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.CheckoutBoxEvent;
import telvovex.parknshopapp.Rest.event.CheckoutButtonGroupEvent;
import telvovex.parknshopapp.Rest.event.DistrictListEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.SetOrdererInfoEvent;
import telvovex.parknshopapp.Rest.event.StoreListEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutButtonGroup;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CheckoutReminder;
import telvovex.parknshopapp.View.CustomEditText;
import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddress;

/**
 * Checkout step where the user picks home delivery or store pick-up, chooses an address or store,
 * and goes on to the discount page. deliveryMode holds "HomeDelivery", "ClickCollect" or
 * AppConfig2.lorrevoGoDeliveryMode, and every handler branches on it.
 */
public class WatsonCheckoutDeliveryMethodFragment extends BaseFragment {

    @Bind(R.id.chPanel)
    CheckoutHeaderPanel chPanel;
    @Bind(R.id.chDeliveryMethod)
    CheckoutHeader chDeliveryMethod;
    @Bind(R.id.ll_watson_go)
    LinearLayout ll_watson_go;
    @Bind(R.id.ll_checkout_group)
    LinearLayout ll_checkout_group;
    @Bind(R.id.cBtnHomeDelivery)
    CheckoutButton cBtnHomeDelivery;

    @Bind(R.id.cBtnSelfPickUp)
    CheckoutButton cBtnSelfPickUp;

    @Bind(R.id.ll_pre_order_delivery_date)
    LinearLayout ll_pre_order_delivery_date;
    @Bind(R.id.ll_tax_payer)
    LinearLayout ll_tax_payer;
    @Bind(R.id.tvDeliveryDate)
    TextView tvDeliveryDate;
    @Bind(R.id.chDeliveryHeader)
    CheckoutHeader chDeliveryHeader;
    @Bind(R.id.ll_home_delivery_module)
    LinearLayout ll_home_delivery_module;

    @Bind(R.id.addresses_wrapper)
    LinearLayout ll_addressesVerticalWrapper;

    @Bind(R.id.llSearchStore)
    LinearLayout llSearchStore;

    @Bind(R.id.llPickUpStore)
    LinearLayout llPickUpStore;

    @Bind(R.id.chNotAvailable)
    CheckoutReminder chNotAvailable;

    @Bind(R.id.ll_remark)
    LinearLayout ll_remark;

    @Bind(R.id.edtRemark)
    CustomEditText edtRemark;

    @Bind(R.id.chBtnNext)
    CheckoutButton chBtnNext;

    @Bind(R.id.chTaxPayer)
    CheckoutHeader chTaxPayer;

    @Bind(R.id.edtIdNo)
    EditText edtIdNo;

    @Bind(R.id.edtOrdererName)
    EditText edtOrdererName;

    @Bind(R.id.ll_home_delivery_china)
    LinearLayout ll_home_delivery_china;

    /**
     * Id of the address the user last checked, set only from CheckoutBoxEvent. It becomes
     * "new_delivery_address" when the event carries no id. nextPage requires it to be non-empty
     * for home delivery.
     */
    String selectedAddressId;
    /**
     * Set by showDeliveryDate. It picks which of the two messages the delivery date reminder
     * dialog shows.
     */
    boolean hasDeliveryDate = false;
    /**
     * setupView reads this only once, so it must be set before onCreateView to change the layout.
     * nextPage reads it on every call.
     */
    public boolean taxPayerEnabled = false;
    /**
     * Counts subscription_checkout cart replies that have already triggered an address load.
     * refreshCart resets it to zero, so each refresh loads the addresses once.
     */
    private int subscriptionCheckoutCount = 0;

    /**
     * Starts as home delivery. setupView may replace it with the Lorrevo Go mode, and
     * CheckoutButtonGroupEvent switches it between the two button modes.
     */
    String deliveryMode = "HomeDelivery";
    /**
     * Chooses the subscription cart in refreshCart and is passed on to every address row and to
     * the discount page.
     */
    public boolean isSubscription = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the checkout info and the stored address id and remark each time the fragment is
        // created, so a new checkout starts without the previous selection. The deliveryMode key
        // is not cleared here because setupView rewrites it.
        AppConfig2.checkoutInfo = "";
        Hawk.put("selectedAddressId", "");
        Hawk.put("remark", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.watson_checkout_delievery_method_layout, container, false);
        // Fields must be bound before setupView, which uses them immediately.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "onResume deliveryMode:" + deliveryMode);
        // Runs on every resume. The cart reply then triggers the address request, so the address
        // rows are rebuilt each time onResume runs.
        refreshCart();
    }

    public void setupView() {
        // The page view is tracked once per view creation.
        AnalyticsTracker.getInstance(getActivity()).track(1, "", "my-cart/delivery-method");
        initToolbar();
        initBackButton();
        initMenuButton();
        initSearchButton();
        initCartButton();

        setToolbarTitle(getString(R.string.watson_checkout_title_1));
        refreshToolbar();
        chPanel.lorrevoStyle = true;

        if (HomePresenter.getInstance().hasIwaIsConsignment()) {
            ll_checkout_group.setVisibility(View.GONE);
            chDeliveryMethod.setVisibility(View.GONE);
        }

        chDeliveryMethod.setTitleCap(true);
        chDeliveryMethod.setTitleTextColor(getResources().getColor(R.color.watson_main_green));

        chDeliveryHeader.setTitleCap(true);
        chDeliveryHeader.setTitleTextColor(getResources().getColor(R.color.watson_main_green));

        cBtnHomeDelivery.setTitleCap(false);
        cBtnSelfPickUp.setTitleCap(false);

        CheckoutButtonGroup.handleGroup(ll_checkout_group);
        CheckoutButtonGroup.handleGroup(ll_checkout_group);
        // At this point deliveryMode still has its field default. The Lorrevo Go override further
        // down is applied only after this branch has run.
        if (deliveryMode.equals("HomeDelivery")) {
            // Index 0 of the button group is home delivery and index 1 is click and collect.
            // CheckoutButtonGroupEvent uses the same mapping.
            CheckoutButtonGroup.manualOnClickButton(ll_checkout_group, 0);
            ll_home_delivery_module.setVisibility(View.VISIBLE);
            llSearchStore.setVisibility(View.GONE);
            // FOCUS_AFTER_DESCENDANTS lets the address rows take focus while the module is shown.
            // The ClickCollect branch blocks descendant focus, so the hidden rows cannot get it.
            ll_home_delivery_module.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            chDeliveryHeader.setText(getString(R.string.delivery_address_placeholder));
        } else if (deliveryMode.equals("ClickCollect")) {
            CheckoutButtonGroup.manualOnClickButton(ll_checkout_group, 1);
            ll_home_delivery_module.setVisibility(View.GONE);
            llSearchStore.setVisibility(View.VISIBLE);
            ll_home_delivery_module.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            chDeliveryHeader.setText(getString(R.string.pick_up_store_title));
        }

        // AppConfig2.pickUpStores is static and outlives this fragment, so store rows chosen on an
        // earlier visit are restored here.
        if (AppConfig2.pickUpStores != null) {
            refreshPickUpStores();
        }

        // The Lorrevo Go mode replaces deliveryMode after the button group is set up. Only the g.a
        // call below receives the overridden value.
        if (AppConfig2.lorrevoGoEnabled && AppConfig2.isLorrevoGo) {
            ll_checkout_group.setVisibility(View.GONE);
            ll_watson_go.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);
            deliveryMode = AppConfig2.lorrevoGoDeliveryMode;
        } else {
            ll_checkout_group.setVisibility(View.VISIBLE);
            ll_watson_go.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);
        }

        // Stores the final mode, including the Lorrevo Go override, so AddressesEvent can read it
        // back as the previous mode.
        Hawk.put("deliveryMode", deliveryMode);

        if (this.taxPayerEnabled) {
            this.ll_tax_payer.setVisibility(View.VISIBLE);
            this.chTaxPayer.setTitleCap(true);
            this.chTaxPayer.setTitleTextColor(this.getResources().getColor(R.color.watson_main_green));
        }

        // For the cn locale the button group is hidden and the China home delivery block is shown.
        // This runs last, so it overrides the visibility set above.
        if (LocaleUtils.getLanguage().equalsIgnoreCase("cn")) {
            ll_checkout_group.setVisibility(View.GONE);
            ll_home_delivery_china.setVisibility(View.VISIBLE);
        }
    }

    public void refreshCart() {
        showLoading(false);

        if (isSubscription) {
            if (this.subscriptionCheckoutCount > 0) {
                this.subscriptionCheckoutCount = 0;
            }
            // The tag passed here, like init below, is what onEvent(CartEvent) checks before it
            // requests addresses.
            Navigator.getInstance(getMainActivity()).getCart(getMainActivity(), "Subscription", "subscription_checkout");
        } else {
            Navigator.getInstance(getMainActivity()).getCurrentCart(getMainActivity(), "init");
        }
    }

    public void showReminderEntries(CartResponse cartResponse) {
        // Product rows are added only in home delivery mode. In other modes a non-empty list
        // leaves the reminder as it was, and with no entries the reminder is made visible without
        // adding products.
        if (cartResponse.getReminderCartEntries() != null && cartResponse.getReminderCartEntries().size() > 0) {
            if (deliveryMode.equals("HomeDelivery")) {
                chNotAvailable.setVisibility(View.VISIBLE);
                chNotAvailable.addProductChildIfNeeded(cartResponse.getReminderCartEntries());
            }
        } else {
            chNotAvailable.setVisibility(View.VISIBLE);
        }
    }

    public void showDeliveryDate(String d) {
        ll_pre_order_delivery_date.setVisibility(View.VISIBLE);
        // A null or empty date still shows the block, using the text without a date.
        if (d != null && !TextUtils.isEmpty(d)) {
            hasDeliveryDate = true;
            // String.replace swaps every %s in the resource string for the text from
            // DateUtils.formatDate.
            tvDeliveryDate.setText(getString(R.string.checkout_address_delivery_date_item).replace("%s", DateUtils.formatDate(getContext(), d)));
        } else {
            hasDeliveryDate = false;
            tvDeliveryDate.setText(getString(R.string.checkout_address_delivery_date_item_without_date));
        }
    }

    /**
     * Home delivery and Lorrevo Go need at least one address row with a selected checkbox.
     * ClickCollect needs at least one pick-up store row. Any other mode leaves the button as it
     * is.
     */
    public void updateNextButtonState() {

        // The mode test matches the one in nextPage and ignores case. nextPage also requires a
        // non-empty selectedAddressId, which this check does not.
        if (deliveryMode.equalsIgnoreCase("HomeDelivery") || deliveryMode.equalsIgnoreCase(AppConfig2.lorrevoGoDeliveryMode)) {
            // With no rows the button is disabled without scanning, which gives the same result
            // isAddressSelected would return.
            if (ll_addressesVerticalWrapper.getChildCount() > 0) {

                LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "hasAddressSelected:" + isAddressSelected());
                if (isAddressSelected()) {
                    chBtnNext.setDisabled(false);
                } else {
                    chBtnNext.setDisabled(true);
                }
            } else {
                chBtnNext.setDisabled(true);
            }
        } else if (deliveryMode.equalsIgnoreCase("ClickCollect")) {
            if (llPickUpStore.getChildCount() > 0) {
                chBtnNext.setDisabled(false);
            } else {
                chBtnNext.setDisabled(true);
            }
        }
    }

    /**
     * Scans every address row and returns true if any checkbox is selected, without stopping at
     * the first match. Every child of the wrapper must be a WatsonCheckoutAddress or the cast
     * fails. That holds while AddressesEvent is the only code here that adds rows to it.
     */
    public boolean isAddressSelected() {

        boolean result = false;
        int i = ll_addressesVerticalWrapper.getChildCount();
        for (int k = 0; k < i; k++) {
            WatsonCheckoutAddress address = (WatsonCheckoutAddress) ll_addressesVerticalWrapper.getChildAt(k);
            if (address.checkboxView.isSelected) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Rebuilds all store rows from AppConfig2.pickUpStores and checks the row whose id equals that
     * of AppConfig2.selectedPickUpStore. Each row stores its index i, so a checkbox event can map
     * back to the list.
     */
    public void refreshPickUpStores() {
        // The rows are cleared before the null check, so a null list leaves no old rows behind.
        llPickUpStore.removeAllViews();
        // The store list is cleared after a delivery address is saved
        if (AppConfig2.pickUpStores == null) {
            return;
        }
        for (int i = 0; i < AppConfig2.pickUpStores.size(); i++) {

            StoreLocatorListViewItem l = new StoreLocatorListViewItem(getActivity());

            l.storeLocatorTitle.setVisibility(View.GONE);
            l.setPosition(i);
            l.setAddressLine1(AppConfig2.pickUpStores.get(i).getName());
            l.setAddressLine3("");
            l.setAddressLine4("");
            l.setAddressLine5("");
            l.findViewById(R.id.store_icon_1).setVisibility(View.GONE);

            l.line_wrapper_1.setVisibility(View.VISIBLE);
            l.findViewById(R.id.llAddress).setVisibility(View.GONE);
            l.findViewById(R.id.line_wrapper_1).setVisibility(View.VISIBLE);

            ((TextView) l.line_wrapper_1.findViewById(R.id.address_line_2_1)).setText(AppConfig2.pickUpStores.get(i).getAddress().getLine2());
            l.getArrow().setVisibility(View.GONE);
            l.cbLeftPickUp.setVisibility(View.VISIBLE);
            l.cbPickUp.setVisibility(View.GONE);

            l.setImgPharmacyVisible(true);

            if (AppConfig2.pickUpStores.get(i).getFeatures().toString().contains("P")) {
                l.setImgPharmacyVisible(true);
            } else {
                l.setImgPharmacyVisible(false);
            }

            // selectedPickUpStore must be non-null whenever pickUpStores is non-null, because its
            // id is read for every row.
            if (AppConfig2.selectedPickUpStore.getId().equals(AppConfig2.pickUpStores.get(i).getId())) {
                l.setCheckBoxSelected(true);
            } else {
                l.setCheckBoxSelected(false);
            }

            // Every feature icon is hidden again here, so the per-feature loop below alone decides
            // which icons show.
            l.setImgPharmacyVisible(false);
            l.setImgNutrition(false);
            l.setImgChineseMedicine(false);
            l.setImgBaby(false);
            l.setImgWatonsGlam(false);
            l.setImgWatonsHealth(false);


            // Each feature is a list whose first element is a one-letter code. P, N, C, B, T and H
            // each turn on one icon and hide the parking icon, and other codes are ignored. For
            // example, features [[P], [B]] show the pharmacy and baby icons.
            for (int k = 0; k < AppConfig2.pickUpStores.get(i).getFeatures().size(); k++) {

                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("P")) {
                    l.setImgPharmacyVisible(true);
                    l.setParkingIconVisible(false);
                }
                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("N")) {
                    l.setImgNutrition(true);
                    l.setParkingIconVisible(false);
                }

                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("C")) {
                    l.setImgChineseMedicine(true);
                    l.setParkingIconVisible(false);
                }
                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("B")) {
                    l.setImgBaby(true);
                    l.setParkingIconVisible(false);
                }
                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("T")) {
                    l.setImgWatonsGlam(true);
                    l.setParkingIconVisible(false);
                }
                if (AppConfig2.pickUpStores.get(i).getFeatures().get(k).get(0).equals("H")) {
                    l.setImgWatonsHealth(true);
                    l.setParkingIconVisible(false);
                }
            }
            llPickUpStore.addView(l);
        }
    }

    @OnClick
    public void btnSearchStore() {
        AnalyticsTracker.getInstance(getActivity());
        AnalyticsTracker.trackPage("my-cart/delivery-method/click-collect/search-store");

        showLoading(false);
        // The reply arrives as StoreListEvent, which opens the advanced store search.
        Navigator.getInstance(getMainActivity()).getStoreList(AppConfig2.storeRegion, "PayCollect");
    }

    @OnClick
    public void add_new_address() {
        WatsonNewAddressFragment fragment = new WatsonNewAddressFragment(true);
        fragment.isCartCheckout = true;
        addFragment(fragment);
    }

    @OnClick
    public void onDeliveryDateReminderClicked() {
        // The dialog gets its message, its two button labels and two PassableRunnable tasks
        // through the Bundle. task2 has an empty body.
        TwoTaskDialogFragment fragment = new TwoTaskDialogFragment();
        Bundle bundle = new Bundle();

        if (hasDeliveryDate) {
            bundle.putString("message", getString(R.string.delivery_date_msg));
        } else {
            bundle.putString("message", getString(R.string.delivery_date_msg_without_date));
        }

        bundle.putString("top", getString(R.string.delivery_date_msg_btn1));
        bundle.putString("bottom", getString(R.string.dismiss_sp_cap));

        bundle.putSerializable("task", new PassableRunnable() {

            @Override
            public void run() {
                // Expects an entry to be stored under prestigeService, because r.data is read
                // directly.
                PharmacyAdviceItemResponse r = (PharmacyAdviceItemResponse) Hawk.get("prestigeService");
                getMainActivity().dismissDialogs();
                boolean hasArticle = false;
                // -999 is only a starting value. position is read only when hasArticle is true.
                int position = -999;
                // Look for the article with id 5
                for (int i = 0; i < r.data.size(); i++) {
                    if (r.data.get(i).getId() == 5) {
                        hasArticle = true;
                        position = i;
                        break;
                    }
                }
                if (hasArticle) {
                    WebViewFragment webViewFragment;
                    // A content type of html loads getContentEn as markup, and anything else
                    // treats it as a URL. The English title and content are used whatever the
                    // locale.
                    if ("html".equals(r.data.get(position).getContentType())) {
                        webViewFragment = WebViewFragment.newHtmlInstance(r.data.get(position).getContentEn(), false);
                    } else {
                        webViewFragment = WebViewFragment.newUrlInstance(r.data.get(position).getContentEn());
                    }
                    webViewFragment.title = r.data.get(position).getTitleEn();
                    webViewFragment.isArticle = true;
                    webViewFragment.isFromCheckout = true;
                    addFragment(webViewFragment);
                }
            }
        });

        bundle.putSerializable("task2", new PassableRunnable() {

            @Override
            public void run() {
            }
        });
        fragment.setArguments(bundle);
        fragment.show(getDialogFragmentManager(), "");
    }

    @OnClick
    public void nextPage() {
        // The remark is saved before the checks below, so it is kept even when they return early.
        Hawk.put("remark", edtRemark.getText().toString());
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "nextPage");
        // Home delivery and Lorrevo Go need a non-empty selectedAddressId and a checked row.
        // Without both, the click does nothing and shows no message.
        if (deliveryMode.equalsIgnoreCase("HomeDelivery") || deliveryMode.equalsIgnoreCase(AppConfig2.lorrevoGoDeliveryMode)) {
            if (selectedAddressId != null && !TextUtils.isEmpty(selectedAddressId) && isAddressSelected()) {
                // an address is selected, go on
            } else {
                return;
            }
        }
        if (deliveryMode.equalsIgnoreCase("ClickCollect")) {
            if (llPickUpStore.getChildCount() == 0) return;
        }
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "nextPage2");
        showLoading(false);
        // There are three exits. With tax payer on, orderer info is sent first and
        // SetOrdererInfoEvent continues. Otherwise a mode other than ClickCollect is saved and
        // EmptyJsonEvent continues, while ClickCollect opens the discount page at once.
        if (taxPayerEnabled) {
            Navigator.getInstance(getMainActivity()).setOrdererInfo(getMainActivity(), edtIdNo.getText().toString(), edtOrdererName.getText().toString());
        } else if (!deliveryMode.equalsIgnoreCase("ClickCollect")) {
            Navigator.getInstance(getMainActivity()).saveDeliveryMode(deliveryMode);
        } else {
            // Checkout fragments are cleared before the discount page is added, the same order
            // EmptyJsonEvent uses.
            getMainActivity().clearCheckoutFragments();
            WatsonDiscountFragment fragment = new WatsonDiscountFragment();
            fragment.isSubscription = isSubscription;
            addFragment(fragment);
        }


        // The Lorrevo Go remark is saved whichever path was taken above. This does not wait for
        // that path's reply.
        if (AppConfig2.lorrevoGoEnabled && AppConfig2.isLorrevoGo) {
            Navigator.getInstance(getMainActivity()).saveRemark(getMainActivity(), edtRemark.getText().toString());
        }
    }

    public void onEvent(SetOrdererInfoEvent event) {
        hideLoading();
        // On success this repeats the non-tax-payer branches of nextPage, including the Lorrevo Go
        // remark save.
        if (event.getSuccess()) {
            if (!deliveryMode.equalsIgnoreCase("ClickCollect")) {
                Navigator.getInstance(getMainActivity()).saveDeliveryMode(deliveryMode);
            } else {
                getMainActivity().clearCheckoutFragments();
                WatsonDiscountFragment fragment = new WatsonDiscountFragment();
                fragment.isSubscription = isSubscription;
                addFragment(fragment);
            }


            if (AppConfig2.lorrevoGoEnabled && AppConfig2.isLorrevoGo) {
                Navigator.getInstance(getMainActivity()).saveRemark(getMainActivity(), edtRemark.getText().toString());
            }
        } else {
            showErrorMessage(event.getErrorCode(), event.getMessage());
        }
    }

    public void onEvent(StoreListEvent event) {
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "StoreListEvent");
        if (event.getSuccess()) {
            hideLoading();
            StoreListResponse response = (StoreListResponse) event.getDataObject();
            // The stores are written to Hawk under AppConstants.STORE_LIST before the search
            // fragment is added.
            Hawk.put(AppConstants.STORE_LIST, response.getStores());
            addFragment(new CheckoutDeliveryStoreLocatorAdvancedSearchFragment());
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            hideLoading();
        }
    }

    public void onEvent(DistrictListEvent event) {
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "DistrictListEvent");
        if (event.getSuccess()) {
            // The district list is written to Hawk before the search fragment is added, the same
            // order as for the store list.
            Hawk.put("districtList", event.getDistrictsResponse());
            hideLoading();
            addFragment(new CheckoutDeliveryStoreLocatorAdvancedSearchFragment());
        } else {
            hideLoading();
        }
    }

    @Override
    public void onEvent(CartEvent event) {

        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "cartEvent getType():" + event.getType());

        hideLoading();

        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            hideLoading();
        } else {

            if (event.getSuccess())

            {
                CartResponse cartResponse = event.getCartResponse();

                // This branch runs only for a non-empty list, so showReminderEntries' empty case
                // is never reached from here.
                if (cartResponse.getReminderCartEntries().size() > 0) {
                    showReminderEntries(cartResponse);
                    hideLoading();
                }

                // A dismissCoupon flag left in Hawk clears both the coupon and the voucher with
                // empty codes. The flag is then reset, so this happens once.
                if (Hawk.get("dismissCoupon", (Boolean) false)) {
                    Navigator.getInstance(getMainActivity()).applyCoupon(getMainActivity(), "");
                    Navigator.getInstance(getMainActivity()).applyVoucher(getMainActivity(), "");
                    Hawk.put("dismissCoupon", false);
                }

                // Pre-order carts show the delivery date block. Other carts leave it as laid out.
                if (cartResponse.isPreOrderFlag()) {
                    showDeliveryDate(cartResponse.getPreOrderDeliveryDate());
                }


            }

            // After a delivery address is saved, the static store list is dropped and the store
            // rows are cleared.
            if (event.getType().equalsIgnoreCase("saveDeliveryAddress")) {
                AppConfig2.pickUpStores = null;
                refreshPickUpStores();
            }

            // init always loads addresses, while subscription_checkout loads them only the first
            // time after refreshCart, because the counter is raised here. For example, with two
            // subscription_checkout replies after one refresh, the first sees 0, loads the
            // addresses and sets the counter to 1, and the second sees 1 and is skipped.
            if (event.getType().equalsIgnoreCase("init") || (event.getType().equalsIgnoreCase("subscription_checkout") && subscriptionCheckoutCount == 0)) {
                if (event.getType().equalsIgnoreCase("subscription_checkout")) {
                    this.subscriptionCheckoutCount++;
                }
                Navigator.getInstance(getMainActivity()).getAddresses(getMainActivity());
            }
        }
    }

    public void onEvent(CheckoutButtonGroupEvent checkoutButtonGroupEvent) {
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "checkoutButtonGroupEvent:" + checkoutButtonGroupEvent.getPosition());
        // checkSource ignores events from other button groups. Position 0 selects home delivery
        // and any other position selects click and collect.
        if (CheckoutButtonGroup.checkSource(checkoutButtonGroupEvent, ll_checkout_group)) {
            if (checkoutButtonGroupEvent.getPosition() == 0) {
                chDeliveryHeader.setText(getString(R.string.delivery_address_placeholder));
                ll_home_delivery_module.setVisibility(View.VISIBLE);
                llSearchStore.setVisibility(View.GONE);
                ll_home_delivery_module.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                deliveryMode = "HomeDelivery";
                Hawk.put("deliveryMode", deliveryMode);
            } else {
                chDeliveryHeader.setText(getString(R.string.pick_up_store_title));
                ll_home_delivery_module.setVisibility(View.GONE);
                llSearchStore.setVisibility(View.VISIBLE);
                ll_home_delivery_module.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                deliveryMode = "ClickCollect";
                Hawk.put("deliveryMode", deliveryMode);
            }

            // The next button is re-evaluated because the required rows differ between the two
            // modes.
            updateNextButtonState();

        }
    }

    public void onEvent(AddressesEvent event) {
        hideLoading();
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "AddressesEvent:" + event.getSuccess());
        if (event.getSuccess()) {
            AddressesResponse ar = (AddressesResponse) event.getDataObject();
            if (ar != null && ar.getAddresses() != null) {
                // Rows are rebuilt from scratch on each successful reply that has a non-null
                // address list.
                ll_addressesVerticalWrapper.removeAllViews();
                boolean initDefaultSelected = false;
                for (int i = 0; i < ar.getAddresses().size(); i++) {
                    AddressData.AddressForm form = ar.getAddresses().get(i);

                    WatsonCheckoutAddress checkoutAddress = WatsonCheckoutAddress.newInstance(getMainActivity(), form, isSubscription);
                    LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "checkoutAddress + pos:" + i);

                    // Read again on each pass. When nothing is stored, the current mode is the
                    // fallback.
                    String previousSelectedDeliveryMode = Hawk.get("deliveryMode", deliveryMode);
                    // This local hides the field, so only the Hawk value decides preselection
                    // here. The field itself is set only by CheckoutBoxEvent.
                    String selectedAddressId = Hawk.get("selectedAddressId", "");

                    LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "previousSelectedDeliveryMode:" + previousSelectedDeliveryMode);
                    LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "isLorrevoGoAddr:" + form.isLorrevoGoAddr());

                    // In Lorrevo Go only Go addresses can be chosen. The previously selected id
                    // wins; otherwise the first Go address is selected.
                    if (AppConfig2.isLorrevoGo) {
                        if (form.isLorrevoGoAddr()) {
                            checkoutAddress.setDisable(false);

                            if (!TextUtils.isEmpty(selectedAddressId) && selectedAddressId.equalsIgnoreCase(form.getId()) && !checkoutAddress.checkboxView.getSelected()) {
                                checkoutAddress.checkboxView.handleOn();
                            } else {
                                if (!initDefaultSelected) {
                                    checkoutAddress.checkboxView.handleOn();
                                    // initDefaultSelected limits the fallback to the first Go
                                    // address in each reply.
                                    initDefaultSelected = true;
                                }
                            }
                        } else {
                            checkoutAddress.setDisable(true);
                        }
                    } else {

                        // With home delivery stored, the row matching the stored id is checked, or
                        // the first row when no id is stored. With any other stored mode, the
                        // stored id is cleared instead.
                        if (previousSelectedDeliveryMode.equals("HomeDelivery")) {
                            if (!TextUtils.isEmpty(selectedAddressId)) {
                                if (selectedAddressId.equals(form.getId())) {
                                    if (!checkoutAddress.checkboxView.getSelected()) {
                                        checkoutAddress.checkboxView.handleOn();
                                    }
                                }
                            } else {
                                if (i == 0) {
                                    checkoutAddress.checkboxView.handleOn();
                                }
                            }
                        } else {
                            Hawk.put("selectedAddressId", "");
                        }
                    }

                    checkoutAddress.setCancelable(false);
                    ll_addressesVerticalWrapper.addView(checkoutAddress);
                }
            }
        }

        // Runs even on failure or an empty list, so the button reflects whatever rows remain.
        updateNextButtonState();
    }

    public void onEvent(StoreLocatorListViewItemOnCheckBoxSelectedEvent storeLocatorListViewItemOnCheckBoxSelectedEvent) {
        // getPosition is the index that refreshPickUpStores gave the row, so it indexes the same
        // static list. The rows are then rebuilt to move the check mark.
        AppConfig2.selectedPickUpStore = AppConfig2.pickUpStores.get(storeLocatorListViewItemOnCheckBoxSelectedEvent.getPosition());
        refreshPickUpStores();
        LogUtils.log("WatsonCheckoutDeliveryMethodFragment", "pickUpStorepickUpStore:" + storeLocatorListViewItemOnCheckBoxSelectedEvent.getPosition() + ", " + AppConfig2.selectedPickUpStore.getId());

    }

    public void onEvent(EmptyJsonEvent event) {
        if (event.getSuccess()) {
            // Only saveDeliveryMode replies are handled. On success the checkout fragments are
            // cleared and, unless the mode is ClickCollect, the discount page is added.
            if (event.getType().equalsIgnoreCase("saveDeliveryMode")) {
                getMainActivity().clearCheckoutFragments();
                if (!deliveryMode.equalsIgnoreCase("ClickCollect")) {
                    WatsonDiscountFragment fragment = new WatsonDiscountFragment();
                    fragment.isSubscription = isSubscription;
                    addFragment(fragment);
                }
            }
        } else if (event.getType().equalsIgnoreCase("saveDeliveryMode")) {
            // Only the failure case hides the loading indicator before showing the message.
            hideLoading();
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }

    }

    public void onEvent(CheckoutBoxEvent checkoutBoxEvent) {
        // A null data id is taken as the new address entry. That placeholder is not written to
        // Hawk, so Hawk keeps the previously stored id.
        if (checkoutBoxEvent.getDataId() != null) {
            selectedAddressId = checkoutBoxEvent.getDataId();
            Hawk.put("selectedAddressId", selectedAddressId);
        } else {
            selectedAddressId = "new_delivery_address";
        }
        updateNextButtonState();
    }
}
