/*
 * Binds the payment page's WebView to the fragment's _webview field, failing through
 * findRequiredView if the layout lacks that id, and sets the field back to null on unbind.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class WatsonPaymentGatewayFragment$$ViewBinder<T extends WatsonPaymentGatewayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target._webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id._webview, "field '_webview'"), R.id._webview, "field '_webview'");
  }

  @Override
  public void unbind(T target) {
    target._webview = null;
  }
}
