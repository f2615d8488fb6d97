/*
 * Connects the terms fragment to its layout: bind stores the required web view on the target and
 * makes the accept button call the target's accept handler, while unbind clears only the web view
 * field.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class RegisterMoneyBackTermsAndConditionFragment$$ViewBinder<T extends RegisterMoneyBackTermsAndConditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.btnAcceptAndContinue, "method 'btnAcceptAndContinue'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnAcceptAndContinue();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
