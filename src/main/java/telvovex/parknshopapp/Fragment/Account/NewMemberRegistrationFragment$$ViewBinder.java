/*
 * Binds the registration fragment's widgets to its fields and wires its submit button. bind takes
 * the inflated registration layout as source, and for each field it looks up the required view by
 * resource id, casts it to the field's declared type and stores it on the target fragment. It then
 * attaches a click listener to the update view that calls target.update(). unbind clears every
 * field that bind set, so the two lists have to stay in step. ButterKnife.bind(fragment, rootView)
 * dispatches here, so bind runs only after the layout has been inflated.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.View.AccountDetailCheckoutHeader;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;

@SuppressWarnings("ALL")
public class NewMemberRegistrationFragment$$ViewBinder<T extends NewMemberRegistrationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does the same thing: findRequiredView fetches the view by id, and castView
   * converts it to the field's type. If a view is missing or has the wrong type, the call throws
   * an exception that includes the quoted description, and bind stops at that point. Fields
   * assigned before the failing lookup stay set, and every field after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup. Each value only needs to live until it is
    // stored in a field, or, for the update view, until the listener is attached.
    View view;
    // The third argument is used only to build the error message when the lookup or cast fails. It
    // does not affect which view is found.
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.confirm_email, "field 'confirm_email'");
    target.confirm_email = finder.castView(view, R.id.confirm_email, "field 'confirm_email'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirm_password'");
    target.confirm_password = finder.castView(view, R.id.confirm_password, "field 'confirm_password'");
    view = finder.findRequiredView(source, R.id.title_picker, "field 'title_picker'");
    target.title_picker = finder.castView(view, R.id.title_picker, "field 'title_picker'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'last_name'");
    target.last_name = finder.castView(view, R.id.last_name, "field 'last_name'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'first_name'");
    target.first_name = finder.castView(view, R.id.first_name, "field 'first_name'");
    view = finder.findRequiredView(source, R.id.chinese_name, "field 'chinese_name'");
    target.chinese_name = finder.castView(view, R.id.chinese_name, "field 'chinese_name'");
    view = finder.findRequiredView(source, R.id.contact_post_code, "field 'contact_post_code'");
    target.contact_post_code = finder.castView(view, R.id.contact_post_code, "field 'contact_post_code'");
    view = finder.findRequiredView(source, R.id.contact_no, "field 'contact_no'");
    target.contact_no = finder.castView(view, R.id.contact_no, "field 'contact_no'");
    view = finder.findRequiredView(source, R.id.business_post_code, "field 'business_post_code'");
    target.business_post_code = finder.castView(view, R.id.business_post_code, "field 'business_post_code'");
    view = finder.findRequiredView(source, R.id.business_contact, "field 'business_contact'");
    target.business_contact = finder.castView(view, R.id.business_contact, "field 'business_contact'");
    // The resource id and the field name differ here: the view with id language_picker goes into
    // the field named language. Both the id and the field name must match the @Bind declaration in
    // the fragment.
    view = finder.findRequiredView(source, R.id.language_picker, "field 'language'");
    target.language = finder.castView(view, R.id.language_picker, "field 'language'");
    view = finder.findRequiredView(source, R.id.switchEmails, "field 'switchEmails'");
    target.switchEmails = finder.castView(view, R.id.switchEmails, "field 'switchEmails'");
    view = finder.findRequiredView(source, R.id.switchSMS, "field 'switchSMS'");
    target.switchSMS = finder.castView(view, R.id.switchSMS, "field 'switchSMS'");
    view = finder.findRequiredView(source, R.id.switchPost, "field 'switchPost'");
    target.switchPost = finder.castView(view, R.id.switchPost, "field 'switchPost'");
    // The terms checkbox view, id terms_check_box, is stored in the field
    // checkoutCheckBoxWithText. The fragment later rewrites that view's text with clickable spans.
    view = finder.findRequiredView(source, R.id.terms_check_box, "field 'checkoutCheckBoxWithText'");
    target.checkoutCheckBoxWithText = finder.castView(view, R.id.terms_check_box, "field 'checkoutCheckBoxWithText'");
    view = finder.findRequiredView(source, R.id.marketing_consents, "field 'marketing_consents'");
    target.marketing_consents = finder.castView(view, R.id.marketing_consents, "field 'marketing_consents'");
    view = finder.findRequiredView(source, R.id.all_field, "field 'all_field'");
    target.all_field = finder.castView(view, R.id.all_field, "field 'all_field'");
    // The view with id scroll_view is stored in nested_scroll_view. The fragment registers a
    // scroll listener on it.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'nested_scroll_view'");
    target.nested_scroll_view = finder.castView(view, R.id.scroll_view, "field 'nested_scroll_view'");
    view = finder.findRequiredView(source, R.id.country_picker, "field 'country_picker'");
    target.country_picker = finder.castView(view, R.id.country_picker, "field 'country_picker'");
    view = finder.findRequiredView(source, R.id.room, "field 'room'");
    target.room = finder.castView(view, R.id.room, "field 'room'");
    view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
    target.floor = finder.castView(view, R.id.floor, "field 'floor'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.alley, "field 'alley'");
    target.alley = finder.castView(view, R.id.alley, "field 'alley'");
    view = finder.findRequiredView(source, R.id.lane, "field 'lane'");
    target.lane = finder.castView(view, R.id.lane, "field 'lane'");
    view = finder.findRequiredView(source, R.id.street_number, "field 'street_number'");
    target.street_number = finder.castView(view, R.id.street_number, "field 'street_number'");
    view = finder.findRequiredView(source, R.id.street_name, "field 'street_name'");
    target.street_name = finder.castView(view, R.id.street_name, "field 'street_name'");
    view = finder.findRequiredView(source, R.id.district, "field 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    view = finder.findRequiredView(source, R.id.china_post_code, "field 'china_post_code'");
    target.china_post_code = finder.castView(view, R.id.china_post_code, "field 'china_post_code'");
    view = finder.findRequiredView(source, R.id.china_city, "field 'china_city'");
    target.china_city = finder.castView(view, R.id.china_city, "field 'china_city'");
    view = finder.findRequiredView(source, R.id.china_province, "field 'china_province'");
    target.china_province = finder.castView(view, R.id.china_province, "field 'china_province'");
    view = finder.findRequiredView(source, R.id.ll_china_address, "field 'll_china_address'");
    target.ll_china_address = finder.castView(view, R.id.ll_china_address, "field 'll_china_address'");
    // The view with id custom_region is stored in customCheckBoxView, the region checkbox group.
    // The fragment shows or hides this group depending on the selected country.
    view = finder.findRequiredView(source, R.id.custom_region, "field 'customCheckBoxView'");
    target.customCheckBoxView = finder.castView(view, R.id.custom_region, "field 'customCheckBoxView'");
    view = finder.findRequiredView(source, R.id.ll_pw, "field 'll_pw'");
    target.ll_pw = finder.castView(view, R.id.ll_pw, "field 'll_pw'");
    view = finder.findRequiredView(source, R.id.day_of_birth, "field 'day_of_birth'");
    target.day_of_birth = finder.castView(view, R.id.day_of_birth, "field 'day_of_birth'");
    // The education, occupation and income ids are stored in fields with a Picker suffix. The
    // fragment's @Bind names must match exactly for these assignments to compile.
    view = finder.findRequiredView(source, R.id.education, "field 'educationPicker'");
    target.educationPicker = finder.castView(view, R.id.education, "field 'educationPicker'");
    view = finder.findRequiredView(source, R.id.occupation, "field 'occupationPicker'");
    target.occupationPicker = finder.castView(view, R.id.occupation, "field 'occupationPicker'");
    view = finder.findRequiredView(source, R.id.income, "field 'incomePicker'");
    target.incomePicker = finder.castView(view, R.id.income, "field 'incomePicker'");
    view = finder.findRequiredView(source, R.id.greatest_health_beauty_concern, "field 'greatest_health_beauty_concern'");
    target.greatest_health_beauty_concern = finder.castView(view, R.id.greatest_health_beauty_concern, "field 'greatest_health_beauty_concern'");
    view = finder.findRequiredView(source, R.id.interested_custom_checkbox_group, "field 'interested_custom_checkbox_group'");
    target.interested_custom_checkbox_group = finder.castView(view, R.id.interested_custom_checkbox_group, "field 'interested_custom_checkbox_group'");
    // The id martial_status is stored in martialPicker. Both names must be used as spelled here
    // and in the fragment.
    view = finder.findRequiredView(source, R.id.martial_status, "field 'martialPicker'");
    target.martialPicker = finder.castView(view, R.id.martial_status, "field 'martialPicker'");
    view = finder.findRequiredView(source, R.id.household_size, "field 'household_size'");
    target.household_size = finder.castView(view, R.id.household_size, "field 'household_size'");
    view = finder.findRequiredView(source, R.id.date_of_children_birth, "field 'date_of_children_birth'");
    target.date_of_children_birth = finder.castView(view, R.id.date_of_children_birth, "field 'date_of_children_birth'");
    // The view with id no_of_children is stored in noOfChildrenPicker. Its text decides how many
    // of the child birth pickers bound next are shown.
    view = finder.findRequiredView(source, R.id.no_of_children, "field 'noOfChildrenPicker'");
    target.noOfChildrenPicker = finder.castView(view, R.id.no_of_children, "field 'noOfChildrenPicker'");
    view = finder.findRequiredView(source, R.id.first_child, "field 'firstChild'");
    target.firstChild = finder.castView(view, R.id.first_child, "field 'firstChild'");
    view = finder.findRequiredView(source, R.id.second_child, "field 'secondChild'");
    target.secondChild = finder.castView(view, R.id.second_child, "field 'secondChild'");
    view = finder.findRequiredView(source, R.id.third_child, "field 'thirdChild'");
    target.thirdChild = finder.castView(view, R.id.third_child, "field 'thirdChild'");
    view = finder.findRequiredView(source, R.id.car_ownership, "field 'car_ownership'");
    target.car_ownership = finder.castView(view, R.id.car_ownership, "field 'car_ownership'");
    view = finder.findRequiredView(source, R.id.pet_ownership, "field 'pet_ownership'");
    target.pet_ownership = finder.castView(view, R.id.pet_ownership, "field 'pet_ownership'");
    view = finder.findRequiredView(source, R.id.other_edittext, "field 'other_edittext'");
    target.other_edittext = finder.castView(view, R.id.other_edittext, "field 'other_edittext'");
    view = finder.findRequiredView(source, R.id.join_member_club_title, "field 'join_member_club_title'");
    target.join_member_club_title = finder.castView(view, R.id.join_member_club_title, "field 'join_member_club_title'");
    view = finder.findRequiredView(source, R.id.join_member_club, "field 'join_member_club'");
    target.join_member_club = finder.castView(view, R.id.join_member_club, "field 'join_member_club'");
    view = finder.findRequiredView(source, R.id.profile_language, "field 'profile_language'");
    target.profile_language = finder.castView(view, R.id.profile_language, "field 'profile_language'");
    // The update view is looked up only to attach a click listener. It is not stored in any field,
    // so unbind has nothing to clear for it, and its description reads as a method rather than a
    // field.
    view = finder.findRequiredView(source, R.id.update, "method 'update'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handled.
    // A quick double tap therefore runs update() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view passed in as p0 is ignored. target is final so that this anonymous
        // listener can capture it.
        @Override public void doClick(
          View p0
        ) {
          // This calls the fragment's update(), which validates the inputs and, only if they pass,
          // saves them and opens the confirmation screen.
          target.update();
        }
      });
  }

  /**
   * unbind sets every field assigned in bind back to null, so the fragment no longer refers to
   * those views. It leaves the click listener on the update view untouched.
   */
  @Override public void unbind(T target) {
    // These assignments follow the same order as bind. When a binding is added or removed there,
    // make the matching change here.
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
    target.all_field = null;
    target.nested_scroll_view = null;
    target.country_picker = null;
    target.room = null;
    target.floor = null;
    target.line3 = null;
    target.alley = null;
    target.lane = null;
    target.street_number = null;
    target.street_name = null;
    target.district = null;
    target.china_post_code = null;
    target.china_city = null;
    target.china_province = null;
    target.ll_china_address = null;
    target.customCheckBoxView = null;
    target.ll_pw = null;
    target.day_of_birth = null;
    target.educationPicker = null;
    target.occupationPicker = null;
    target.incomePicker = null;
    target.greatest_health_beauty_concern = null;
    target.interested_custom_checkbox_group = null;
    target.martialPicker = null;
    target.household_size = null;
    target.date_of_children_birth = null;
    target.noOfChildrenPicker = null;
    target.firstChild = null;
    target.secondChild = null;
    target.thirdChild = null;
    target.car_ownership = null;
    target.pet_ownership = null;
    target.other_edittext = null;
    target.join_member_club_title = null;
    target.join_member_club = null;
    target.profile_language = null;
  }
}
