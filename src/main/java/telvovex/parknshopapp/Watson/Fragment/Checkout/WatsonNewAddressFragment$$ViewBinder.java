/*
 * Connects WatsonNewAddressFragment's view fields to views in an inflated layout and sends taps on
 * the add button to the fragment. bind looks up each required view by id, casts it to the field's
 * type and stores it on the target, then attaches one click listener. unbind clears the same six
 * fields, so the fragment keeps no references to those views afterwards.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonCnCheckoutAddressForm;
import telvovex.parknshopapp.Watson.View.WatsonGoCheckoutAddressForm;

public class WatsonNewAddressFragment$$ViewBinder<T extends WatsonNewAddressFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails the same way when the view's class does not match the field. A layout
    // missing any of these ids therefore stops binding here.
    target.nsvAddressForm = ((NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.nsvAddressForm, "field 'nsvAddressForm'"), R.id.nsvAddressForm, "field 'nsvAddressForm'"));
    target.checkoutAddressForm = ((WatsonCheckoutAddressForm)finder.castView((View)finder.findRequiredView(source, R.id.address_form, "field 'checkoutAddressForm'"), R.id.address_form, "field 'checkoutAddressForm'"));
    target.nsvWatsonGo = ((NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.nsvWatsonGo, "field 'nsvWatsonGo'"), R.id.nsvWatsonGo, "field 'nsvWatsonGo'"));
    target.lorrevoGoAddressForm = ((WatsonGoCheckoutAddressForm)finder.castView((View)finder.findRequiredView(source, R.id.lorrevoGoAddressForm, "field 'lorrevoGoAddressForm'"), R.id.lorrevoGoAddressForm, "field 'lorrevoGoAddressForm'"));
    target.nsvCnAddressForm = ((NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.nsvCnAddressForm, "field 'nsvCnAddressForm'"), R.id.nsvCnAddressForm, "field 'nsvCnAddressForm'"));
    target.cn_address_form = ((WatsonCnCheckoutAddressForm)finder.castView((View)finder.findRequiredView(source, R.id.cn_address_form, "field 'cn_address_form'"), R.id.cn_address_form, "field 'cn_address_form'"));
    ((View)finder.findRequiredView(source, R.id.btn_add, "method 'add'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // DebouncingOnClickListener drops a tap that arrives right after one already handled, so a
      // quick double tap calls add() once.
      @Override
      public void doClick(View view)
      {
        // Calls into the fragment that was captured final when bind ran.
        target.add();
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Nulls exactly the six fields that bind assigned; the btn_add listener is not touched here.
    target.nsvAddressForm = null;
    target.checkoutAddressForm = null;
    target.nsvWatsonGo = null;
    target.lorrevoGoAddressForm = null;
    target.nsvCnAddressForm = null;
    target.cn_address_form = null;
  }
}
