/*
 * Connects the views of the member card layout to a NewMemberCardFragment's fields and wires its
 * update button. bind runs against the inflated view tree. For each field it looks up a required
 * view by ID, casts it to the field's type and assigns it, then attaches a click listener that
 * calls target.update(). unbind drops the same nineteen field references, so the fragment stops
 * holding those views. The fragment depends on bind having run before it reads any of these
 * fields.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;

/**
 * T lets the same binder accept NewMemberCardFragment or any subclass of it.
 */
public class NewMemberCardFragment$$ViewBinder<T extends NewMemberCardFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object searched for views; the fragment passes its inflated root view.
     * findRequiredView throws if an ID is absent, and castView throws if the view is not of the
     * field's type. The quoted text names the field in that error, so bind either sets every field
     * or stops with an exception.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.email = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.email, "field \'email\'"), R.id.email, "field \'email\'");
        target.confirm_email = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.confirm_email, "field \'confirm_email\'"), R.id.confirm_email, "field \'confirm_email\'");
        target.password = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.password, "field \'password\'"), R.id.password, "field \'password\'");
        target.confirm_password = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.confirm_password, "field \'confirm_password\'"), R.id.confirm_password, "field \'confirm_password\'");
        target.title_picker = (CheckoutPicker)finder.castView((View)finder.findRequiredView(source, R.id.title_picker, "field \'title_picker\'"), R.id.title_picker, "field \'title_picker\'");
        target.last_name = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.last_name, "field \'last_name\'"), R.id.last_name, "field \'last_name\'");
        target.first_name = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.first_name, "field \'first_name\'"), R.id.first_name, "field \'first_name\'");
        target.chinese_name = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.chinese_name, "field \'chinese_name\'"), R.id.chinese_name, "field \'chinese_name\'");
        target.contact_post_code = (CheckoutPicker)finder.castView((View)finder.findRequiredView(source, R.id.contact_post_code, "field \'contact_post_code\'"), R.id.contact_post_code, "field \'contact_post_code\'");
        target.contact_no = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.contact_no, "field \'contact_no\'"), R.id.contact_no, "field \'contact_no\'");
        target.business_post_code = (CheckoutPicker)finder.castView((View)finder.findRequiredView(source, R.id.business_post_code, "field \'business_post_code\'"), R.id.business_post_code, "field \'business_post_code\'");
        target.business_contact = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.business_contact, "field \'business_contact\'"), R.id.business_contact, "field \'business_contact\'");
        // Here the field name differs from its ID: language is bound to R.id.language_picker,
        // checkoutCheckBoxWithText to R.id.terms_check_box and nested_scroll_view to
        // R.id.scroll_view, so layout edits must keep those IDs.
        target.language = (CheckoutPicker)finder.castView((View)finder.findRequiredView(source, R.id.language_picker, "field \'language\'"), R.id.language_picker, "field \'language\'");
        target.switchEmails = (ProfileYesNoSwitch)finder.castView((View)finder.findRequiredView(source, R.id.switchEmails, "field \'switchEmails\'"), R.id.switchEmails, "field \'switchEmails\'");
        target.switchSMS = (ProfileYesNoSwitch)finder.castView((View)finder.findRequiredView(source, R.id.switchSMS, "field \'switchSMS\'"), R.id.switchSMS, "field \'switchSMS\'");
        target.switchPost = (ProfileYesNoSwitch)finder.castView((View)finder.findRequiredView(source, R.id.switchPost, "field \'switchPost\'"), R.id.switchPost, "field \'switchPost\'");
        target.checkoutCheckBoxWithText = (CheckoutCheckBoxWithText)finder.castView((View)finder.findRequiredView(source, R.id.terms_check_box, "field \'checkoutCheckBoxWithText\'"), R.id.terms_check_box, "field \'checkoutCheckBoxWithText\'");
        target.marketing_consents = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.marketing_consents, "field \'marketing_consents\'"), R.id.marketing_consents, "field \'marketing_consents\'");
        target.nested_scroll_view = (NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_view, "field \'nested_scroll_view\'"), R.id.scroll_view, "field \'nested_scroll_view\'");
        ((View)finder.findRequiredView(source, R.id.update, "method \'update\'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores a second tap that arrives before the first is
            // handled, so a quick double tap calls update() once.
            public void doClick(View p0) {
                // The listener is attached after every field above is assigned, so update() always
                // finds its views set when a tap arrives.
                target.update();
            }
        });
    }

    /**
     * Nulls the fields in the order bind set them. The update button was never stored in a field,
     * so its click listener is not touched here.
     */
    public void unbind(T target) {
        target.email = null;
        target.confirm_email = null;
        target.password = null;
        target.confirm_password = null;
        target.title_picker = null;
        target.last_name = null;
        target.first_name = null;
        target.chinese_name = null;
        target.contact_post_code = null;
        target.contact_no = null;
        target.business_post_code = null;
        target.business_contact = null;
        target.language = null;
        target.switchEmails = null;
        target.switchSMS = null;
        target.switchPost = null;
        target.checkoutCheckBoxWithText = null;
        target.marketing_consents = null;
        target.nested_scroll_view = null;
    }
}
