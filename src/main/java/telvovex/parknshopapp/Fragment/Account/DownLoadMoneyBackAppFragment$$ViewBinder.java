/*
 * Wires two buttons of the download screen to the fragment, each through a debouncing listener:
 * btnDownLoadMoneyBack's click calls btnDownLoadMoneyBack() and btnGotIt's click calls btnGotIt().
 * The fragment has no bound fields, so unbind has nothing to clear.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class DownLoadMoneyBackAppFragment$$ViewBinder<T extends DownLoadMoneyBackAppFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnDownLoadMoneyBack, "method 'btnDownLoadMoneyBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnDownLoadMoneyBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGotIt, "method 'btnGotIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnGotIt();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
