/*
 * Connects each view field of NewMemberProfileFragment to its view in an inflated layout, and
 * later drops those references. bind looks up every id through the ButterKnife Finder, casts the
 * view it finds to the field's declared type and stores it on the target. It then puts a
 * debouncing click listener on the update view that calls the fragment's updateProfile. unbind
 * sets every field that bind assigned back to null. So bind must run before the fragment reads any
 * of these fields, and unbind only after the fragment stops using them.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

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

/**
 * The type parameter lets one binder serve NewMemberProfileFragment or any subclass of it. The
 * target's fields have no access modifier, so they are package-visible, which is why this class
 * must stay in the fragment's package.
 */
public class NewMemberProfileFragment$$ViewBinder<T extends NewMemberProfileFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Scratch holder reused for each looked-up view before it is cast. Some assignments skip
		// it and nest the lookup directly inside castView, which has the same effect.
		View view;
		// castView is generic, so when its result is assigned directly the field's type chooses
		// the cast. That is why no explicit (CheckoutPicker) prefix is needed here.
		target.contact_post_code = finder.castView((View) finder.findRequiredView(source, R.id.contact_post_code, "field 'contact_post_code'"), R.id.contact_post_code, "field 'contact_post_code'");
		view = (View) finder.findRequiredView(source, R.id.business_post_code, "field 'business_post_code'");
		// The business and contact post code pickers share one list of country codes. The fragment
		// tells them apart later by comparing their hash codes with the code carried in picker
		// events.
		target.business_post_code = (CheckoutPicker) finder.castView(view, R.id.business_post_code, "field 'business_post_code'");
		view = (View) finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
		target.firstName = (EditText) finder.castView(view, R.id.first_name, "field 'firstName'");
		view = (View) finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
		target.lastName = (EditText) finder.castView(view, R.id.last_name, "field 'lastName'");
		view = (View) finder.findRequiredView(source, R.id.chinese_name, "field 'chinese_name'");
		target.chinese_name = (EditText) finder.castView(view, R.id.chinese_name, "field 'chinese_name'");
		target.email = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
		view = (View) finder.findRequiredView(source, R.id.confirm_email, "field 'confirm_email'");
		target.confirm_email = (EditText) finder.castView(view, R.id.confirm_email, "field 'confirm_email'");
		view = (View) finder.findRequiredView(source, R.id.contact_no, "field 'contact_no'");
		target.contact_no = (EditText) finder.castView(view, R.id.contact_no, "field 'contact_no'");
		view = (View) finder.findRequiredView(source, R.id.business_contact, "field 'business_contact'");
		target.business_contact = (EditText) finder.castView(view, R.id.business_contact, "field 'business_contact'");
		view = (View) finder.findRequiredView(source, R.id.room, "field 'room'");
		target.room = (EditText) finder.castView(view, R.id.room, "field 'room'");
		view = (View) finder.findRequiredView(source, R.id.floor, "field 'floor'");
		target.floor = (EditText) finder.castView(view, R.id.floor, "field 'floor'");
		// This id comes from the support library's R class, not the app's R, matching the @Bind on
		// the fragment's line3 field. The layout must declare this same id, or the required lookup
		// fails.
		view = (View) finder.findRequiredView(source, android.support.v4.R.id.line3, "field 'line3'");
		target.line3 = (EditText) finder.castView(view, android.support.v4.R.id.line3, "field 'line3'");
		view = (View) finder.findRequiredView(source, R.id.alley, "field 'alley'");
		target.alley = (EditText) finder.castView(view, R.id.alley, "field 'alley'");
		view = (View) finder.findRequiredView(source, R.id.lane, "field 'lane'");
		target.lane = (EditText) finder.castView(view, R.id.lane, "field 'lane'");
		view = (View) finder.findRequiredView(source, R.id.street_number, "field 'streetNumber'");
		target.streetNumber = (EditText) finder.castView(view, R.id.street_number, "field 'streetNumber'");
		view = (View) finder.findRequiredView(source, R.id.street_name, "field 'streetName'");
		target.streetName = (EditText) finder.castView(view, R.id.street_name, "field 'streetName'");
		view = (View) finder.findRequiredView(source, R.id.district, "field 'district'");
		target.district = (EditText) finder.castView(view, R.id.district, "field 'district'");
		view = (View) finder.findRequiredView(source, R.id.china_post_code, "field 'chinaPostCode'");
		target.chinaPostCode = (EditText) finder.castView(view, R.id.china_post_code, "field 'chinaPostCode'");
		view = (View) finder.findRequiredView(source, R.id.china_city, "field 'chinaCity'");
		target.chinaCity = (EditText) finder.castView(view, R.id.china_city, "field 'chinaCity'");
		view = (View) finder.findRequiredView(source, R.id.china_province, "field 'chinaProvince'");
		target.chinaProvince = (EditText) finder.castView(view, R.id.china_province, "field 'chinaProvince'");
		view = (View) finder.findRequiredView(source, R.id.household_size, "field 'household_size'");
		target.household_size = (EditText) finder.castView(view, R.id.household_size, "field 'household_size'");
		// The fragment shows or hides this container to switch between the town picker and the
		// mainland China address fields.
		view = (View) finder.findRequiredView(source, R.id.ll_china_address, "field 'll_china_address'");
		target.ll_china_address = (LinearLayout) finder.castView(view, R.id.ll_china_address, "field 'll_china_address'");
		view = (View) finder.findRequiredView(source, R.id.title_picker, "field 'titlePicker'");
		target.titlePicker = (CheckoutPicker) finder.castView(view, R.id.title_picker, "field 'titlePicker'");
		view = (View) finder.findRequiredView(source, R.id.town_picker, "field 'townPicker'");
		target.townPicker = (CheckoutPicker) finder.castView(view, R.id.town_picker, "field 'townPicker'");
		view = (View) finder.findRequiredView(source, R.id.country_picker, "field 'countryPicker'");
		target.countryPicker = (CheckoutPicker) finder.castView(view, R.id.country_picker, "field 'countryPicker'");
		view = (View) finder.findRequiredView(source, R.id.education, "field 'educationPicker'");
		target.educationPicker = (CheckoutPicker) finder.castView(view, R.id.education, "field 'educationPicker'");
		view = (View) finder.findRequiredView(source, R.id.occupation, "field 'occupationPicker'");
		target.occupationPicker = (CheckoutPicker) finder.castView(view, R.id.occupation, "field 'occupationPicker'");
		view = (View) finder.findRequiredView(source, R.id.income, "field 'incomePicker'");
		target.incomePicker = (CheckoutPicker) finder.castView(view, R.id.income, "field 'incomePicker'");
		view = (View) finder.findRequiredView(source, R.id.martial_status, "field 'martialPicker'");
		target.martialPicker = (CheckoutPicker) finder.castView(view, R.id.martial_status, "field 'martialPicker'");
		view = (View) finder.findRequiredView(source, R.id.no_of_children, "field 'noOfChildrenPicker'");
		target.noOfChildrenPicker = (CheckoutPicker) finder.castView(view, R.id.no_of_children, "field 'noOfChildrenPicker'");
		view = (View) finder.findRequiredView(source, R.id.greatest_health_beauty_concern, "field 'beautyConcern'");
		// These three CustomCheckBoxView groups are filled with labels and keys only later, in the
		// fragment's setupCheckboxes. Binding them here only stores the references.
		target.beautyConcern = (CustomCheckBoxView) finder.castView(view, R.id.greatest_health_beauty_concern, "field 'beautyConcern'");
		view = (View) finder.findRequiredView(source, R.id.interested_custom_checkbox_group, "field 'interested_custom_checkbox_group'");
		target.interested_custom_checkbox_group = (CustomCheckBoxView) finder.castView(view, R.id.interested_custom_checkbox_group, "field 'interested_custom_checkbox_group'");
		view = (View) finder.findRequiredView(source, R.id.pet_ownership, "field 'pet_ownership'");
		target.pet_ownership = (CustomCheckBoxView) finder.castView(view, R.id.pet_ownership, "field 'pet_ownership'");
		view = (View) finder.findRequiredView(source, R.id.home_or_office_mobile, "field 'homeOrOfficeMobile'");
		// ProfileYesNoSwitch fields are set by the fragment through setRadioButton and read
		// through isRadioButtonSelected, which can return null.
		target.homeOrOfficeMobile = (ProfileYesNoSwitch) finder.castView(view, R.id.home_or_office_mobile, "field 'homeOrOfficeMobile'");
		view = (View) finder.findRequiredView(source, R.id.car_ownership, "field 'carOwnership'");
		target.carOwnership = (ProfileYesNoSwitch) finder.castView(view, R.id.car_ownership, "field 'carOwnership'");
		view = (View) finder.findRequiredView(source, R.id.switchEmails, "field 'switchEmails'");
		target.switchEmails = (ProfileYesNoSwitch) finder.castView(view, R.id.switchEmails, "field 'switchEmails'");
		view = (View) finder.findRequiredView(source, R.id.switchSMS, "field 'switchSMS'");
		target.switchSMS = (ProfileYesNoSwitch) finder.castView(view, R.id.switchSMS, "field 'switchSMS'");
		view = (View) finder.findRequiredView(source, R.id.switchPost, "field 'switchPost'");
		target.switchPost = (ProfileYesNoSwitch) finder.castView(view, R.id.switchPost, "field 'switchPost'");
		target.marketingConsents = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.marketing_consents, "field 'marketingConsents'"), R.id.marketing_consents, "field 'marketingConsents'");
		view = (View) finder.findRequiredView(source, R.id.birthday_picker, "field 'birthDayPicker'");
		// The birthday and child pickers are MemberZoneItemPicker views. Their item text holds a
		// month-year string that the fragment later splits on a dash.
		target.birthDayPicker = (MemberZoneItemPicker) finder.castView(view, R.id.birthday_picker, "field 'birthDayPicker'");
		target.date_of_children_birth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date_of_children_birth, "field 'date_of_children_birth'"), R.id.date_of_children_birth, "field 'date_of_children_birth'");
		view = (View) finder.findRequiredView(source, R.id.first_child, "field 'firstChild'");
		target.firstChild = (MemberZoneItemPicker) finder.castView(view, R.id.first_child, "field 'firstChild'");
		view = (View) finder.findRequiredView(source, R.id.second_child, "field 'secondChild'");
		target.secondChild = (MemberZoneItemPicker) finder.castView(view, R.id.second_child, "field 'secondChild'");
		view = (View) finder.findRequiredView(source, R.id.third_child, "field 'thirdChild'");
		target.thirdChild = (MemberZoneItemPicker) finder.castView(view, R.id.third_child, "field 'thirdChild'");
		// No castView call is needed, because the field is a plain View and findRequiredView
		// already returns one.
		target.others = (View) finder.findRequiredView(source, R.id.others, "field 'others'");
		target.other_edittext = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.other_edittext, "field 'other_edittext'"), R.id.other_edittext, "field 'other_edittext'");
		view = (View) finder.findRequiredView(source, R.id.join_member_club, "field 'joinMemberClub'");
		target.joinMemberClub = (ProfileYesNoSwitch) finder.castView(view, R.id.join_member_club, "field 'joinMemberClub'");
		view = (View) finder.findRequiredView(source, R.id.profile_language, "field 'profile_language'");
		target.profile_language = (CheckoutPicker) finder.castView(view, R.id.profile_language, "field 'profile_language'");
		view = (View) finder.findRequiredView(source, R.id.terms_check_box, "field 'terms_check_box'");
		target.terms_check_box = (CheckoutCheckBoxWithText) finder.castView(view, R.id.terms_check_box, "field 'terms_check_box'");
		view = (View) finder.findRequiredView(source, R.id.join_member_club_title, "field 'join_member_club_title'");
		target.join_member_club_title = (AccountDetailCheckoutHeader) finder.castView(view, R.id.join_member_club_title, "field 'join_member_club_title'");
		((View) finder.findRequiredView(source, R.id.update, "method 'updateProfile'")).setOnClickListener(new DebouncingOnClickListener() {
			// The update button is bound to a method rather than a field. There is no field for
			// it, so unbind has nothing to clear for it.
			@Override
			public void doClick(View view) {
				// target is final so that the anonymous listener can reach it.
				// DebouncingOnClickListener drops a click that arrives before it has reset from
				// the previous one, so a quick double tap does not submit the profile twice.
				target.updateProfile();
			}
		});
	}

	/**
	 * Clears the same fields that bind set, so the fragment stops holding views once its view is
	 * gone. Any field added to bind needs a matching line here.
	 */
	public void unbind(T target) {
		target.contact_post_code = null;
		target.business_post_code = null;
		target.firstName = null;
		target.lastName = null;
		target.chinese_name = null;
		target.email = null;
		target.confirm_email = null;
		target.contact_no = null;
		target.business_contact = null;
		target.room = null;
		target.floor = null;
		target.line3 = null;
		target.alley = null;
		target.lane = null;
		target.streetNumber = null;
		target.streetName = null;
		target.district = null;
		target.chinaPostCode = null;
		target.chinaCity = null;
		target.chinaProvince = null;
		target.household_size = null;
		target.ll_china_address = null;
		target.titlePicker = null;
		target.townPicker = null;
		target.countryPicker = null;
		target.educationPicker = null;
		target.occupationPicker = null;
		target.incomePicker = null;
		target.martialPicker = null;
		target.noOfChildrenPicker = null;
		target.beautyConcern = null;
		target.interested_custom_checkbox_group = null;
		target.pet_ownership = null;
		target.homeOrOfficeMobile = null;
		target.carOwnership = null;
		target.switchEmails = null;
		target.switchSMS = null;
		target.switchPost = null;
		target.marketingConsents = null;
		target.birthDayPicker = null;
		target.date_of_children_birth = null;
		target.firstChild = null;
		target.secondChild = null;
		target.thirdChild = null;
		target.others = null;
		target.other_edittext = null;
		target.joinMemberClub = null;
		target.profile_language = null;
		target.terms_check_box = null;
		// This is the last field bind assigns. The listener on the update view is not touched by
		// unbind.
		target.join_member_club_title = null;
	}
}
