/*
 * Connects a NewMemberRegistrationConfirmation fragment to the views of its inflated layout, and
 * later releases them. ButterKnife.bind leads to bind, which looks up each view by its resource
 * id, casts it to the type of the matching field and stores it, then puts a click listener on the
 * confirm view that calls the fragment's confirm method. unbind sets the same fields back to null.
 * Between unbind and the next bind, every field listed here is null.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * The binder lives in the fragment's package because the fields it writes are package-private and
 * are assigned directly.
 */
public class NewMemberRegistrationConfirmation$$ViewBinder<T extends NewMemberRegistrationConfirmation> implements ButterKnife.ViewBinder<T> {
    /**
     * Clears every view field that bind writes, one for one, so the fragment stops referring to
     * views of a layout it no longer shows. A field added to bind must also be added here, or it
     * keeps its old view.
     */
    @Override
    public void unbind(T target) {
        target.email = null;
        target.password = null;
        target.title = null;
        target.last_name = null;
        target.first_name = null;
        target.chinese_name = null;
        target.day_of_birth = null;
        target.mobile_number = null;
        target.home_business_number = null;
        target.prefered_language = null;
        target.consent = null;
        target.switch_email = null;
        target.switch_sms = null;
        target.switch_post = null;
        target.country = null;
        target.flat = null;
        target.block = null;
        target.floor = null;
        target.building = null;
        target.estate_name = null;
        target.street_no = null;
        target.street_name = null;
        target.district = null;
        target.area = null;
        target.postcode = null;
        target.city = null;
        target.province = null;
        target.terms_check_box = null;
        target.education = null;
        target.occupation = null;
        target.householdSize = null;
        target.householdIncome = null;
        target.numberOfChildren = null;
        target.ownCar = null;
        target.ownPet = null;
    }

    /**
     * Runs all lookups against source, the root view handed to ButterKnife.bind. The lookups are
     * independent, so their order only decides which missing view is reported: the first absent id
     * stops the method and leaves the later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and holds the raw View until castView assigns it to
        // its typed field.
        View view;
        // findRequiredView throws, naming field 'email' in its message, when the layout has no
        // view with this id, so a renamed id fails at bind time instead of surfacing later as a
        // null.
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        // castView returns the view as the field's declared type, here CheckoutItem; if the layout
        // holds a view of another class, it throws with the same field description.
        target.email = finder.castView(view, R.id.email, "field 'email'");

        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.last_name, "field 'last_name'");
        target.last_name = finder.castView(view, R.id.last_name, "field 'last_name'");

        view = finder.findRequiredView(source, R.id.first_name, "field 'first_name'");
        target.first_name = finder.castView(view, R.id.first_name, "field 'first_name'");

        view = finder.findRequiredView(source, R.id.chinese_name, "field 'chinese_name'");
        target.chinese_name = finder.castView(view, R.id.chinese_name, "field 'chinese_name'");

        view = finder.findRequiredView(source, R.id.day_of_birth, "field 'day_of_birth'");
        target.day_of_birth = finder.castView(view, R.id.day_of_birth, "field 'day_of_birth'");

        view = finder.findRequiredView(source, R.id.mobile_number, "field 'mobile_number'");
        target.mobile_number = finder.castView(view, R.id.mobile_number, "field 'mobile_number'");

        view = finder.findRequiredView(source, R.id.home_business_number, "field 'home_business_number'");
        target.home_business_number = finder.castView(view, R.id.home_business_number, "field 'home_business_number'");

        view = finder.findRequiredView(source, R.id.prefered_language, "field 'prefered_language'");
        target.prefered_language = finder.castView(view, R.id.prefered_language, "field 'prefered_language'");

        // consent is declared as a plain TextView, unlike the CheckoutItem rows around it, so this
        // cast checks for TextView.
        view = finder.findRequiredView(source, R.id.consent, "field 'consent'");
        target.consent = finder.castView(view, R.id.consent, "field 'consent'");

        view = finder.findRequiredView(source, R.id.switch_email, "field 'switch_email'");
        target.switch_email = finder.castView(view, R.id.switch_email, "field 'switch_email'");

        view = finder.findRequiredView(source, R.id.switch_sms, "field 'switch_sms'");
        target.switch_sms = finder.castView(view, R.id.switch_sms, "field 'switch_sms'");

        view = finder.findRequiredView(source, R.id.switch_post, "field 'switch_post'");
        target.switch_post = finder.castView(view, R.id.switch_post, "field 'switch_post'");

        view = finder.findRequiredView(source, R.id.country, "field 'country'");
        target.country = finder.castView(view, R.id.country, "field 'country'");

        view = finder.findRequiredView(source, R.id.flat, "field 'flat'");
        target.flat = finder.castView(view, R.id.flat, "field 'flat'");

        view = finder.findRequiredView(source, R.id.block, "field 'block'");
        target.block = finder.castView(view, R.id.block, "field 'block'");

        view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
        target.floor = finder.castView(view, R.id.floor, "field 'floor'");

        view = finder.findRequiredView(source, R.id.building, "field 'building'");
        target.building = finder.castView(view, R.id.building, "field 'building'");

        view = finder.findRequiredView(source, R.id.estate_name, "field 'estate_name'");
        target.estate_name = finder.castView(view, R.id.estate_name, "field 'estate_name'");

        view = finder.findRequiredView(source, R.id.street_no, "field 'street_no'");
        target.street_no = finder.castView(view, R.id.street_no, "field 'street_no'");

        view = finder.findRequiredView(source, R.id.street_name, "field 'street_name'");
        target.street_name = finder.castView(view, R.id.street_name, "field 'street_name'");

        view = finder.findRequiredView(source, R.id.district, "field 'district'");
        target.district = finder.castView(view, R.id.district, "field 'district'");

        view = finder.findRequiredView(source, R.id.area, "field 'area'");
        target.area = finder.castView(view, R.id.area, "field 'area'");

        view = finder.findRequiredView(source, R.id.postcode, "field 'postcode'");
        target.postcode = finder.castView(view, R.id.postcode, "field 'postcode'");

        view = finder.findRequiredView(source, R.id.city, "field 'city'");
        target.city = finder.castView(view, R.id.city, "field 'city'");

        view = finder.findRequiredView(source, R.id.province, "field 'province'");
        target.province = finder.castView(view, R.id.province, "field 'province'");

        // terms_check_box is cast to CheckoutCheckBoxWithText, whose contentTextView the fragment
        // later fills with clickable links.
        view = finder.findRequiredView(source, R.id.terms_check_box, "field 'terms_check_box'");
        target.terms_check_box = finder.castView(view, R.id.terms_check_box, "field 'terms_check_box'");

        view = finder.findRequiredView(source, R.id.education, "field 'education'");
        target.education = finder.castView(view, R.id.education, "field 'education'");

        view = finder.findRequiredView(source, R.id.occupation, "field 'occupation'");
        target.occupation = finder.castView(view, R.id.occupation, "field 'occupation'");

        view = finder.findRequiredView(source, R.id.householdSize, "field 'householdSize'");
        target.householdSize = finder.castView(view, R.id.householdSize, "field 'householdSize'");

        view = finder.findRequiredView(source, R.id.householdIncome, "field 'householdIncome'");
        target.householdIncome = finder.castView(view, R.id.householdIncome, "field 'householdIncome'");

        view = finder.findRequiredView(source, R.id.numberOfChildren, "field 'numberOfChildren'");
        target.numberOfChildren = finder.castView(view, R.id.numberOfChildren, "field 'numberOfChildren'");

        view = finder.findRequiredView(source, R.id.ownCar, "field 'ownCar'");
        target.ownCar = finder.castView(view, R.id.ownCar, "field 'ownCar'");

        view = finder.findRequiredView(source, R.id.ownPet, "field 'ownPet'");
        target.ownPet = finder.castView(view, R.id.ownPet, "field 'ownPet'");

        // confirm has no field. Its view id is used only to attach the click handler.
        // DebouncingOnClickListener drops a repeat tap that arrives before the first one is handled,
        // so a quick double tap cannot submit twice.
        view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p) {
                // confirm runs on the target captured when bind ran; unbind only clears fields and
                // does not remove this listener.
                target.confirm();
            }
        });

    }
}
