/*
 * Connects the registration confirmation fragment to its layout. bind fetches twelve CheckoutItem
 * rows and one TextView by id, casts and assigns them to the fragment's fields, and sets the
 * confirm button to call goToConfirmPage. unbind nulls all thirteen field references. The fragment
 * binds from its onCreate, so these rows are set before onCreateView fills them.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutItem;

public class RegistrationConfirmationFragment$$ViewBinder<T extends RegistrationConfirmationFragment>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Each lookup throws if its id is missing from source, so a layout lacking any of these rows
     * fails at bind time; the third argument is the description used in that failure.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.email = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
        target.password = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
        // The title row is looked up by the support library's R.id.title rather than the app's own
        // R, so the layout must give the row that id.
        target.title = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'"), android.support.v4.R.id.title, "field 'title'");
        target.last_name = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.last_name, "field 'last_name'"), R.id.last_name, "field 'last_name'");
        target.first_name = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.first_name, "field 'first_name'"), R.id.first_name, "field 'first_name'");
        target.chinese_name = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.chinese_name, "field 'chinese_name'"), R.id.chinese_name, "field 'chinese_name'");
        target.mobile_number = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.mobile_number, "field 'mobile_number'"), R.id.mobile_number, "field 'mobile_number'");
        target.home_business_number = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.home_business_number, "field 'home_business_number'"), R.id.home_business_number, "field 'home_business_number'");
        target.prefered_language = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.prefered_language, "field 'prefered_language'"), R.id.prefered_language, "field 'prefered_language'");
        target.switch_email = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.switch_email, "field 'switch_email'"), R.id.switch_email, "field 'switch_email'");
        target.switch_sms = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.switch_sms, "field 'switch_sms'"), R.id.switch_sms, "field 'switch_sms'");
        target.switch_post = (CheckoutItem)finder.castView((View)finder.findRequiredView(source, R.id.switch_post, "field 'switch_post'"), R.id.switch_post, "field 'switch_post'");
        // The field name differs from its id, consent; the descriptions use the field name, so a
        // failure here mentions consentTextView.
        target.consentTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.consent, "field 'consentTextView'"), R.id.consent, "field 'consentTextView'");
        ((View)finder.findRequiredView(source, R.id.confirm, "method 'goToConfirmPage'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener ignores clicks arriving too soon after the last one, so a
            // double tap on confirm does not send two purchase requests.
            public void doClick(View view)
            {
                target.goToConfirmPage();
            }

        });
    }

    /**
     * Clears the view references but leaves the confirm button's listener attached.
     */
    public void unbind(T target)
    {
        target.email = null;
        target.password = null;
        target.title = null;
        target.last_name = null;
        target.first_name = null;
        target.chinese_name = null;
        target.mobile_number = null;
        target.home_business_number = null;
        target.prefered_language = null;
        target.switch_email = null;
        target.switch_sms = null;
        target.switch_post = null;
        target.consentTextView = null;
    }
}
