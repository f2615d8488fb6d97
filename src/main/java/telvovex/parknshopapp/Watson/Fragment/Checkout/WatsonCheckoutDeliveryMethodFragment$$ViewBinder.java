/*
 * Binds the delivery-method fragment's views into its fields, wires four clickable views to its
 * handler methods, and clears those fields again on unbind. bind looks up each view by id in
 * source through the Finder. findRequiredView fails with the given field or method description
 * when an id is missing, and castView checks the view's type before the assignment. The click
 * listeners capture target, so each click calls straight into the fragment. unbind nulls the same
 * fields that bind set and does not touch the listeners on the views.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CheckoutReminder;
import telvovex.parknshopapp.View.CustomEditText;

/**
 * T is bounded to the fragment type so bind and unbind can write its package-private fields
 * directly, which also means this class has to sit in the fragment's package.
 */
public class WatsonCheckoutDeliveryMethodFragment$$ViewBinder<T extends WatsonCheckoutDeliveryMethodFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.chPanel = ((CheckoutHeaderPanel)finder.castView((View)finder.findRequiredView(source, R.id.chPanel, "field 'chPanel'"), R.id.chPanel, "field 'chPanel'"));
    target.chDeliveryMethod = ((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chDeliveryMethod, "field 'chDeliveryMethod'"), R.id.chDeliveryMethod, "field 'chDeliveryMethod'"));
    target.ll_watson_go = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_watson_go, "field 'll_watson_go'"), R.id.ll_watson_go, "field 'll_watson_go'"));
    target.ll_checkout_group = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_checkout_group, "field 'll_checkout_group'"), R.id.ll_checkout_group, "field 'll_checkout_group'"));
    target.cBtnHomeDelivery = ((CheckoutButton)finder.castView((View)finder.findRequiredView(source, R.id.cBtnHomeDelivery, "field 'cBtnHomeDelivery'"), R.id.cBtnHomeDelivery, "field 'cBtnHomeDelivery'"));
    target.cBtnSelfPickUp = ((CheckoutButton)finder.castView((View)finder.findRequiredView(source, R.id.cBtnSelfPickUp, "field 'cBtnSelfPickUp'"), R.id.cBtnSelfPickUp, "field 'cBtnSelfPickUp'"));
    target.ll_pre_order_delivery_date = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pre_order_delivery_date, "field 'll_pre_order_delivery_date'"), R.id.ll_pre_order_delivery_date, "field 'll_pre_order_delivery_date'"));
    target.tvDeliveryDate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'"), R.id.tvDeliveryDate, "field 'tvDeliveryDate'"));
    target.chDeliveryHeader = ((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chDeliveryHeader, "field 'chDeliveryHeader'"), R.id.chDeliveryHeader, "field 'chDeliveryHeader'"));
    target.ll_home_delivery_module = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_home_delivery_module, "field 'll_home_delivery_module'"), R.id.ll_home_delivery_module, "field 'll_home_delivery_module'"));
    // The field name and the id differ here. ll_addressesVerticalWrapper is filled from
    // R.id.addresses_wrapper, the container that later receives the address rows.
    target.ll_addressesVerticalWrapper = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.addresses_wrapper, "field 'll_addressesVerticalWrapper'"), R.id.addresses_wrapper, "field 'll_addressesVerticalWrapper'"));
    target.llSearchStore = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llSearchStore, "field 'llSearchStore'"), R.id.llSearchStore, "field 'llSearchStore'"));
    target.llPickUpStore = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llPickUpStore, "field 'llPickUpStore'"), R.id.llPickUpStore, "field 'llPickUpStore'"));
    target.chNotAvailable = ((CheckoutReminder)finder.castView((View)finder.findRequiredView(source, R.id.chNotAvailable, "field 'chNotAvailable'"), R.id.chNotAvailable, "field 'chNotAvailable'"));
    target.ll_remark = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'"), R.id.ll_remark, "field 'll_remark'"));
    target.edtRemark = ((CustomEditText)finder.castView((View)finder.findRequiredView(source, R.id.edtRemark, "field 'edtRemark'"), R.id.edtRemark, "field 'edtRemark'"));
    // chBtnNext is looked up once and used for both the field and the click listener, which is why
    // the description names both. A missing id fails before either is set.
    View view = (View)finder.findRequiredView(source, R.id.chBtnNext, "field 'chBtnNext' and method 'nextPage'");
    target.chBtnNext = ((CheckoutButton)finder.castView(view, R.id.chBtnNext, "field 'chBtnNext'"));
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does not
    // run nextPage twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // Calls nextPage on the fragment captured by the closure. The clicked view argument is not
        // used.
        target.nextPage();
      }
    });
    target.ll_tax_payer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tax_payer, "field 'll_tax_payer'"), R.id.ll_tax_payer, "field 'll_tax_payer'"));
    target.chTaxPayer = ((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chTaxPayer, "field 'chTaxPayer'"), R.id.chTaxPayer, "field 'chTaxPayer'"));
    target.edtIdNo = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtIdNo, "field 'edtIdNo'"), R.id.edtIdNo, "field 'edtIdNo'"));
    target.edtOrdererName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtOrdererName, "field 'edtOrdererName'"), R.id.edtOrdererName, "field 'edtOrdererName'"));
    target.ll_home_delivery_china = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_home_delivery_china, "field 'll_home_delivery_china'"), R.id.ll_home_delivery_china, "field 'll_home_delivery_china'"));
    ((View)finder.findRequiredView(source, R.id.btnSearchStore, "method 'btnSearchStore'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The search store, add address and date reminder views are only wired for clicks and are
      // not stored in fields, so unbind needs no entry for them.
      @Override
      public void doClick(View clickedView)
      {
        target.btnSearchStore();
      }
    });
    ((View)finder.findRequiredView(source, R.id.add_new_address, "method 'add_new_address'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.add_new_address();
      }
    });
    ((View)finder.findRequiredView(source, R.id.ivDateReminder, "method 'onDeliveryDateReminderClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onDeliveryDateReminderClicked();
      }
    });
  }
  
  /**
   * Nulls each field that bind assigned, in the same order, so the fragment holds no view
   * references once its view is gone. Any field added to bind needs a matching line here.
   */
  public void unbind(T target)
  {
    target.chPanel = null;
    target.chDeliveryMethod = null;
    target.ll_watson_go = null;
    target.ll_checkout_group = null;
    target.cBtnHomeDelivery = null;
    target.cBtnSelfPickUp = null;
    target.ll_pre_order_delivery_date = null;
    target.tvDeliveryDate = null;
    target.chDeliveryHeader = null;
    target.ll_home_delivery_module = null;
    target.ll_addressesVerticalWrapper = null;
    target.llSearchStore = null;
    target.llPickUpStore = null;
    target.chNotAvailable = null;
    target.ll_remark = null;
    target.edtRemark = null;
    target.chBtnNext = null;
    target.ll_tax_payer = null;
    target.chTaxPayer = null;
    target.edtIdNo = null;
    target.edtOrdererName = null;
    target.ll_home_delivery_china = null;
  }
}
