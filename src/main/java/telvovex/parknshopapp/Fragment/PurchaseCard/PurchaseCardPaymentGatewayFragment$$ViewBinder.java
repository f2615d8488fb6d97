/*
 * Binds the payment_gateway_webview view into wv_payment for PurchaseCardPaymentGatewayFragment,
 * and bind fails if the layout lacks it. unbind sets wv_payment back to null so the fragment drops
 * its reference.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PurchaseCardPaymentGatewayFragment$$ViewBinder<T extends PurchaseCardPaymentGatewayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_gateway_webview, "field 'wv_payment'");
    target.wv_payment = finder.castView(view, R.id.payment_gateway_webview, "field 'wv_payment'");
  }

  @Override public void unbind(T target) {
    target.wv_payment = null;
  }
}
