/*
 * Connects the registration confirmation layout to its fragment. bind looks up each required view
 * in the source, casts it to the matching field's type and stores it, then wires the confirm
 * view's click to join(). unbind clears the same fifteen view fields, so the fragment stops
 * holding the views, but it leaves the click listener on the confirm view in place. bind must run
 * after the layout exists and before any field is read.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class BasicRegisterConfirmationFragment$$ViewBinder<T extends BasicRegisterConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an exception naming the field when the
   * id is absent from source. castView converts the found view to the field's declared type, so a
   * view of the wrong type also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // The title field is looked up by the support library's title id rather than the app's own R,
    // matching the @Bind annotation on the field.
    view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.support.v4.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'last_name'");
    target.last_name = finder.castView(view, R.id.last_name, "field 'last_name'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'first_name'");
    target.first_name = finder.castView(view, R.id.first_name, "field 'first_name'");
    view = finder.findRequiredView(source, R.id.chinese_first_name, "field 'chinese_first_name'");
    target.chinese_first_name = finder.castView(view, R.id.chinese_first_name, "field 'chinese_first_name'");
    view = finder.findRequiredView(source, R.id.chinese_name, "field 'chinese_name'");
    target.chinese_name = finder.castView(view, R.id.chinese_name, "field 'chinese_name'");
    view = finder.findRequiredView(source, R.id.mobile_number, "field 'mobile_number'");
    target.mobile_number = finder.castView(view, R.id.mobile_number, "field 'mobile_number'");
    view = finder.findRequiredView(source, R.id.home_business_number, "field 'home_business_number'");
    target.home_business_number = finder.castView(view, R.id.home_business_number, "field 'home_business_number'");
    view = finder.findRequiredView(source, R.id.prefered_language, "field 'prefered_language'");
    target.prefered_language = finder.castView(view, R.id.prefered_language, "field 'prefered_language'");
    view = finder.findRequiredView(source, R.id.consent, "field 'consent'");
    target.consent = finder.castView(view, R.id.consent, "field 'consent'");
    view = finder.findRequiredView(source, R.id.switch_email, "field 'switch_email'");
    target.switch_email = finder.castView(view, R.id.switch_email, "field 'switch_email'");
    view = finder.findRequiredView(source, R.id.switch_sms, "field 'switch_sms'");
    target.switch_sms = finder.castView(view, R.id.switch_sms, "field 'switch_sms'");
    view = finder.findRequiredView(source, R.id.switch_post, "field 'switch_post'");
    target.switch_post = finder.castView(view, R.id.switch_post, "field 'switch_post'");
    view = finder.findRequiredView(source, R.id.terms_check_box, "field 'terms_check_box'");
    target.terms_check_box = finder.castView(view, R.id.terms_check_box, "field 'terms_check_box'");
    // The confirm view has no field. Its click calls join() through DebouncingOnClickListener, so a
    // quick double tap does not submit twice.
    view = finder.findRequiredView(source, R.id.confirm, "method 'join'");
    // The listener captures target, so join() runs on the fragment that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.join();
      }
    });
  }

  /**
   * Sets each bound field back to null; reading any of them afterwards gives null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.email = null;
    target.password = null;
    target.title = null;
    target.last_name = null;
    target.first_name = null;
    target.chinese_first_name = null;
    target.chinese_name = null;
    target.mobile_number = null;
    target.home_business_number = null;
    target.prefered_language = null;
    target.consent = null;
    target.switch_email = null;
    target.switch_sms = null;
    target.switch_post = null;
    target.terms_check_box = null;
  }
}
