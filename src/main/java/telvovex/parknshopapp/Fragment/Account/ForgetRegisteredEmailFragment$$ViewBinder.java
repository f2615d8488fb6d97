/*
 * Binds ForgetRegisteredEmailFragment's form views into its fields and routes clicks on the send
 * button to the fragment's send method; unbind clears the same fields afterwards. Each lookup is
 * required, so a layout missing any of these ids fails at bind time rather than later, when the
 * fragment first reads the field.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ForgetRegisteredEmailFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Account.ForgetRegisteredEmailFragment>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtMemberCardNo, "field 'edtMemberCardNo'");
    target.edtMemberCardNo = finder.castView(view, R.id.edtMemberCardNo, "field 'edtMemberCardNo'");
    view = finder.findRequiredView(source, R.id.birthday_picker, "field 'birthday_picker'");
    target.birthday_picker = finder.castView(view, R.id.birthday_picker, "field 'birthday_picker'");
    view = finder.findRequiredView(source, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    target.edtPhoneNo = finder.castView(view, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    // Stored as the fragment's post-code field, which onCreateView fills with a fixed prefix and
    // disables.
    view = finder.findRequiredView(source, R.id._contact_post_code, "field '_contact_post_code'");
    target._contact_post_code = finder.castView(view, R.id._contact_post_code, "field '_contact_post_code'");
    view = finder.findRequiredView(source, R.id.security_question_one, "field 'security_question_one'");
    target.security_question_one = finder.castView(view, R.id.security_question_one, "field 'security_question_one'");
    view = finder.findRequiredView(source, R.id.security_question, "field 'security_question'");
    target.security_question = finder.castView(view, R.id.security_question, "field 'security_question'");
    view = finder.findRequiredView(source, R.id.edtSecurityQuestion, "field 'edtSecurityQuestion'");
    target.edtSecurityQuestion = finder.castView(view, R.id.edtSecurityQuestion, "field 'edtSecurityQuestion'");
    // btnSend is the only view here that is both stored and given a click handler, so send runs
    // through the debounced listener.
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.send();
      }
    });
  }
  /**
   * Nulls the eight fields bind assigned, leaving the send listener on the button.
   */
  public void unbind(T target) {
    target.edtMemberCardNo = null;
    target.birthday_picker = null;
    target.edtPhoneNo = null;
    target._contact_post_code = null;
    target.security_question_one = null;
    target.security_question = null;
    target.edtSecurityQuestion = null;
    target.btnSend = null;
  }
}
