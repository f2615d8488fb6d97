/*
 * Lets the user choose one of three payment methods during checkout and then move on to the
 * confirmation page. Each method handler marks its own button selected and the other two
 * unselected. It also stores a localized label in paymentMethod and in the shared
 * AppConfig2.selectedPaymentMethod, scrolls to the end and records a tracking event. When the view
 * is created, a choice stored earlier is applied again; next proceeds only once paymentMethod is
 * non-empty.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.SetShoppingCartTypeEvent;
import telvovex.parknshopapp.View.CheckoutButton;

public class WatsonPaymentMethodFragment extends BaseFragment {
  @Bind(R.id.btn_credit)
  CheckoutButton btn_credit;
  @Bind(R.id.btn_union_pay)
  CheckoutButton btn_union_pay;
  @Bind(R.id.btn_bank)
  CheckoutButton btn_bank;

  /**
   * Stays empty until one of the three handlers runs; next checks its length.
   */
  public String paymentMethod = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = getActivity().getLayoutInflater().inflate(R.layout.watson_paymen_method_layout, container, false);
    ButterKnife.bind(this, rootView);
    setupToolbar();
    setBackButton();
    setUpBadge();
    setUpCartBtn();
    setUpLangBtn();
    setTitle(getString(R.string.watson_checkout_title_1));

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.i("payment","payment"+AppConfig2.selectedPaymentMethod);
    // A null or empty stored value means no earlier choice, so no button is preselected and next
    // ignores taps until the user picks one.
    if(AppConfig2.selectedPaymentMethod!=null&&!AppConfig2.selectedPaymentMethod.equals(""))
    {

      selectPaymentMethod();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Any value other than the two literal texts selects bank. The labels stored by the handlers
   * restore the card or union choice only when their string resources equal these texts.
   */
  private void selectPaymentMethod() {
    String method = AppConfig2.selectedPaymentMethod.toString();
    if (method.equals("VISA/MASTER/JCB")) {
      credit_card();
    }else if (method.equals("UNION PAY")) {
      union_pay();
    } else {
      bank();
    }
  }

  @OnClick
  public void credit_card() {
    btn_credit.setSelected();
    btn_bank.unSelect();
    btn_union_pay.unSelect();
    paymentMethod = getString(R.string.purchase_card_payment_method_visa);
    scrollToEnd();
    Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFull");
    // The choice is written to shared state so that a later instance of this page selects it again
    // in onViewCreated.
    AppConfig2.selectedPaymentMethod = paymentMethod;

  }

  /**
   * Reloads the shopping cart through getShoppingCart whenever it is given a
   * SetShoppingCartTypeEvent.
   */
  public void onEvent(SetShoppingCartTypeEvent event) {
    getShoppingCart();
  }

  @OnClick
  public void union_pay() {
    btn_union_pay.setSelected();
    btn_bank.unSelect();
    btn_credit.unSelect();
    // This label comes from the purchase_card_payment_method_amex resource, and the tracked event
    // is CreditCardFullAmex.
    paymentMethod = getString(R.string.purchase_card_payment_method_amex);
    scrollToEnd();
    Navigator.getInstance(getActivity()).trackEvent(getActivity(), "CreditCardFullAmex");
    AppConfig2.selectedPaymentMethod = paymentMethod;
  }

  @OnClick
  public void bank() {
    btn_bank.setSelected();
    btn_credit.unSelect();
    btn_union_pay.unSelect();
    paymentMethod = getString(R.string.purchase_card_payment_method_bank);
    scrollToEnd();
    Navigator.getInstance(getActivity()).trackEvent(getActivity(), "InternetBanking");
    AppConfig2.selectedPaymentMethod = paymentMethod;
  }

  @OnClick
  public void next() {
    // Without a chosen method the tap does nothing and shows no message.
    if (paymentMethod.length() > 0) {
      ReplaceFragment(new WatsonConfirmationFragment());
    }
  }


}
