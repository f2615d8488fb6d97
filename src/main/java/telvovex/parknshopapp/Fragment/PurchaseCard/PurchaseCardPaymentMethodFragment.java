/*
 * Payment-method step of the purchase-card flow. On resume it shows loading and asks Navigator to
 * refresh payment methods, and the replies arrive as events that hide loading and fill the
 * card-amount header. Picking one of the four buttons selects it, unselects the other three,
 * stores a payment type in paymentType and under the Hawk key purchase_card_payment_type, and
 * enables the next button. The next button asks Navigator to open the payment gateway for that
 * type. A successful SetPaymentGatewayEvent then opens PurchaseCardPaymentGatewayFragment with the
 * returned URL.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.SetPaymentGatewayEvent;
import telvovex.parknshopapp.Rest.event.SetShoppingCartTypeEvent;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.Navigator;

public class PurchaseCardPaymentMethodFragment extends BaseFragment {
    @Bind(R.id.btn_credit) CheckoutButton creditBtn;
    @Bind(R.id.btn_master) CheckoutButton MasterBtn;
    @Bind(R.id.btn_amex) CheckoutButton amexBtn;
    @Bind(R.id.btn_bank) CheckoutButton bankBtn;
    @Bind(R.id.btn_next) CheckoutButton nextBtn;
    @Bind(R.id.chCardAmount) CheckoutHeader chCardAmount;
    /**
     * Holds the type picked last on this instance and starts empty. goToPaymentGateway checks the
     * Hawk copy, not this field, before it passes this field on.
     */
    String paymentType = "" ;
    private String defaultPaymentMethod = "eNets";
    private String paymentUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.purchase_card_payment_method_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setupPage();

        return rootView;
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
        // This must run after ButterKnife.bind, because attaching the click listener there makes
        // the button clickable again. Being both disabled and unclickable keeps taps from reaching
        // goToPaymentGateway until a method is chosen.
        nextBtn.setDisabled(true);
        nextBtn.setClickable(false);
    }

    private void enableNextButton(){
        nextBtn.setDisabled(false);
        nextBtn.setClickable(true);
    }

    @OnClick
    public void goToPaymentGateway(){
        // Navigation needs a stored type that is neither null nor empty. With nothing stored, a
        // tap does nothing.
        if(Hawk.get("purchase_card_payment_type")!=null && !Hawk.get("purchase_card_payment_type").equals("")) {
            Navigator.getInstance(getAppContext()).goToPaymentGateway(getAppContext(), paymentType);
        }
    }

    /**
     * The credit and Master buttons both store "VISA/MASTER", so either one leads to the same
     * gateway type. The select methods show loading but never hide it; only the onEvent handlers
     * below call hideLoading.
     */
    @OnClick public void selectCreditCardButton() {
        creditBtn.setSelected();
        MasterBtn.unSelect();
        amexBtn.unSelect();
        bankBtn.unSelect();
        paymentType = "VISA/MASTER";
        showLoading();
        Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFull");
        Hawk.put("purchase_card_payment_type", paymentType);
        enableNextButton();
    }
    @OnClick public void selectMasterCardButton() {
        creditBtn.unSelect();
        MasterBtn.setSelected();
        amexBtn.unSelect();
        bankBtn.unSelect();
        paymentType = "VISA/MASTER";
        showLoading();
        Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFull");
        Hawk.put("purchase_card_payment_type", paymentType);
        enableNextButton();
    }
    /**
     * This button stores "UnionPay" as the payment type and otherwise follows the same steps as
     * the card buttons.
     */
    @OnClick public void selectAmexButton() {
        amexBtn.setSelected();
        MasterBtn.unSelect();
        creditBtn.unSelect();
        bankBtn.unSelect();
        paymentType = "UnionPay";
        showLoading();
        Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFullAliPay");
        Hawk.put("purchase_card_payment_type", paymentType);
        enableNextButton();
    }
    /**
     * This button stores "Alipay" as the payment type. The chosen type is kept in Hawk, so it
     * remains after this page is left.
     */
    @OnClick public void selectBankButton() {
        bankBtn.setSelected();
        MasterBtn.unSelect();
        creditBtn.unSelect();
        amexBtn.unSelect();
        paymentType = "Alipay";
        showLoading();
        Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFullUnionPay");
        Hawk.put("purchase_card_payment_type", paymentType);
        enableNextButton();
    }

    /**
     * Only a successful event navigates, handing the returned URL to the gateway page's
     * constructor. On failure, loading is hidden and the user stays here with the chosen method
     * still set.
     */
    public void onEvent(SetPaymentGatewayEvent event) {
        hideLoading();
        if (event.getSuccess()){
            paymentUrl = event.getPaymentResponse().getUrl();
            navigateTo(new PurchaseCardPaymentGatewayFragment(paymentUrl));
            return;
        }

    }

    /**
     * This event is handled only to dismiss the loading indicator.
     */
    public void onEvent(SetShoppingCartTypeEvent event) {
        hideLoading();

    }

    /**
     * Overrides the base cart handler to fill chCardAmount from the cart entries. When the entry
     * list is null, or the event did not succeed, the header is left as it was. The header's name
     * text comes from the entry whose product code is "43407".
     */
    @Override
    public void onEvent(CartEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            if (event.getCartResponse().getAllEntry() != null) {
                for (int i = 0; i < event.getCartResponse().getAllEntry().size(); i++) {
                    if (event.getCartResponse().getAllEntry().get(i).product.getCode().equals("43407"))
                        chCardAmount.setText(event.getCartResponse().getAllEntry().get(i).product.getName());
                    chCardAmount.setItemText(event.getCartResponse().getAllEntry().get(i).finalEntryPrice.formattedValue);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading stays visible until one of the event handlers above calls hideLoading.
        showLoading();
        Navigator.getInstance(getAppContext()).refreshPaymentMethods(getAppContext());
    }
}
