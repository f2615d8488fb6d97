/*
 * Connects a ContactUsFragment to the views under a source view: bind looks up each id with
 * findRequiredView, converts it to the field's type with castView and stores it in the matching
 * fragment field, and attaches click listeners that call google_map, call and mail. unbind clears
 * the same thirteen fields afterwards, so bind must run before any code that reads them.
 */
package telvovex.parknshopapp.Fragment.Contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ContactUsFragment$$ViewBinder<T extends ContactUsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field and any method, so a missing id fails with an error
   * that points at the member that needed it; no lookup here is optional.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.imgIcon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.llAddView, "field 'llAddView'");
    target.llAddView = finder.castView(view, R.id.llAddView, "field 'llAddView'");
    view = finder.findRequiredView(source, R.id.txtTel, "field 'txtTel'");
    target.txtTel = finder.castView(view, R.id.txtTel, "field 'txtTel'");
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.rl_google_map, "field 'rl_google_map' and method 'google_map'");
    // rl_google_map and rl_call are declared as plain View, so the found view is stored without a
    // castView step.
    target.rl_google_map = view;
    // DebouncingOnClickListener drops a click that follows another before it re-enables, so fast
    // double taps run the handler once; the anonymous listener holds target, not a field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.google_map();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_call, "field 'rl_call' and method 'call'");
    target.rl_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.call();
      }
    });
    // rl_fax gets a field only; tapping the fax row triggers no handler.
    view = finder.findRequiredView(source, R.id.rl_fax, "field 'rl_fax'");
    target.rl_fax = view;
    view = finder.findRequiredView(source, R.id.rl_mail, "field 'rl_mail' and method 'mail'");
    target.rl_mail = finder.castView(view, R.id.rl_mail, "field 'rl_mail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.mail();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_open, "field 'rl_open'");
    target.rl_open = finder.castView(view, R.id.rl_open, "field 'rl_open'");
    view = finder.findRequiredView(source, R.id.txtfax, "field 'txtfax'");
    target.txtfax = finder.castView(view, R.id.txtfax, "field 'txtfax'");
    view = finder.findRequiredView(source, R.id.txtopen, "field 'txtopen'");
    target.txtopen = finder.castView(view, R.id.txtopen, "field 'txtopen'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgIcon = null;
    target.txtAddress = null;
    target.llAddView = null;
    target.txtTel = null;
    target.txtEmail = null;
    target.rl_google_map = null;
    target.rl_call = null;
    target.rl_fax = null;
    target.rl_mail = null;
    target.rl_open = null;
    target.txtfax = null;
    target.txtopen = null;
  }
}
