/*
 * Shows the signed-in member's profile as an editable form, fills it from the profile stored in
 * AppSession, checks the input and sends an update request. onCreateView inflates and binds the
 * layout and turns two phrases of the terms checkbox text into links. It then runs setupPickers,
 * setupCheckboxes, setupSwitches and populateFromProfile in that order, so picker data and key
 * arrays are in place before entries are selected by key. A tap on update runs validateForm, then
 * fillUpdateForm copies view values into the shared profileUpdate object, and submitProfile hands
 * that object to Navigator. The reply arrives at the UpdateProfileEvent handler, and other onEvent
 * handlers show or hide dependent fields as pickers and checkboxes change.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.UpdateProfile;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ExclusiveCheckBoxEvent;
import telvovex.parknshopapp.Rest.event.UpdateProfileEvent;
import telvovex.parknshopapp.Utils.FieldUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.session.AppSession;
import telvovex.parknshopapp.View.AccountDetailCheckoutHeader;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;

public class NewMemberProfileFragment extends BaseFragment {

    /**
     * A single UpdateProfile is reused for every submit. fillUpdateForm only overwrites values and
     * never clears them, so a value it skips on a later submit keeps the value written earlier.
     * Examples are the date of birth when the birthday picker is empty, and child dates when the
     * children count drops.
     */
    UpdateProfile profileUpdate = new UpdateProfile();
    @Bind(R.id.alley)
    EditText alley;
    @Bind(R.id.greatest_health_beauty_concern)
    CustomCheckBoxView beautyConcern;
    @Bind(R.id.birthday_picker)
    MemberZoneItemPicker birthDayPicker;
    @Bind(R.id.business_contact)
    EditText business_contact;
    @Bind(R.id.business_post_code)
    CheckoutPicker business_post_code;
    @Bind(R.id.car_ownership)
    ProfileYesNoSwitch carOwnership;
    @Bind(R.id.china_city)
    EditText chinaCity;
    @Bind(R.id.china_post_code)
    EditText chinaPostCode;
    @Bind(R.id.china_province)
    EditText chinaProvince;
    @Bind(R.id.chinese_name)
    EditText chinese_name;
    @Bind(R.id.confirm_email)
    EditText confirm_email;
    @Bind(R.id.contact_no)
    EditText contact_no;
    @Bind(R.id.contact_post_code)
    CheckoutPicker contact_post_code;
    @Bind(R.id.country_picker)
    CheckoutPicker countryPicker;
    @Bind(R.id.date_of_children_birth)
    TextView date_of_children_birth;
    @Bind(R.id.district)
    EditText district;
    @Bind(R.id.education)
    CheckoutPicker educationPicker;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.first_child)
    MemberZoneItemPicker firstChild;
    @Bind(R.id.first_name)
    EditText firstName;
    @Bind(R.id.floor)
    EditText floor;
    @Bind(R.id.home_or_office_mobile)
    ProfileYesNoSwitch homeOrOfficeMobile;
    @Bind(R.id.household_size)
    EditText household_size;
    @Bind(R.id.income)
    CheckoutPicker incomePicker;
    @Bind(R.id.interested_custom_checkbox_group)
    CustomCheckBoxView interested_custom_checkbox_group;
    @Bind(R.id.join_member_club)
    ProfileYesNoSwitch joinMemberClub;
    @Bind(R.id.join_member_club_title)
    AccountDetailCheckoutHeader join_member_club_title;
    @Bind(R.id.lane)
    EditText lane;
    @Bind(R.id.last_name)
    EditText lastName;
    /**
     * Bound by the support library's id, the same id the ViewBinder uses.
     */
    @Bind(android.support.v4.R.id.line3)
    EditText line3;
    @Bind(R.id.ll_china_address)
    LinearLayout ll_china_address;
    @Bind(R.id.marketing_consents)
    TextView marketingConsents;
    @Bind(R.id.martial_status)
    CheckoutPicker martialPicker;
    @Bind(R.id.no_of_children)
    CheckoutPicker noOfChildrenPicker;
    @Bind(R.id.occupation)
    CheckoutPicker occupationPicker;
    @Bind(R.id.other_edittext)
    EditText other_edittext;
    @Bind(R.id.others)
    View others;
    @Bind(R.id.pet_ownership)
    CustomCheckBoxView pet_ownership;
    @Bind(R.id.profile_language)
    CheckoutPicker profile_language;
    @Bind(R.id.room)
    EditText room;
    @Bind(R.id.second_child)
    MemberZoneItemPicker secondChild;
    @Bind(R.id.street_name)
    EditText streetName;
    @Bind(R.id.street_number)
    EditText streetNumber;
    @Bind(R.id.switchEmails)
    ProfileYesNoSwitch switchEmails;
    @Bind(R.id.switchPost)
    ProfileYesNoSwitch switchPost;
    @Bind(R.id.switchSMS)
    ProfileYesNoSwitch switchSMS;
    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText terms_check_box;
    @Bind(R.id.third_child)
    MemberZoneItemPicker thirdChild;
    @Bind(R.id.title_picker)
    CheckoutPicker titlePicker;
    @Bind(R.id.town_picker)
    CheckoutPicker townPicker;
    /**
     * Set by updateTownPicker to 0 for Hong Kong, 1 for Macau and 2 for mainland China. The picker
     * event handler compares it with the country picker's selected position to decide whether the
     * town area must be rebuilt. That test is only meaningful while these numbers equal the
     * positions of those countries in the address_country array.
     */
    int regionType = 0;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)

    {
        // Inflated against the container with attachToRoot false, because the fragment system
        // attaches the returned view itself.
        View localView = getActivity().getLayoutInflater().inflate(R.layout.new_member_profile_layout, paramViewGroup, false);
        // Must come before any field access below, since every bound field is null until this
        // call.
        ButterKnife.bind(this, localView);
        // The checkbox text from the layout is the base for both links. The span ranges are
        // character offsets found in this same string, so they stay valid only for this exact
        // text.
        String str = this.terms_check_box.contentTextView.getText().toString();
        SpannableString localSpannableString = new SpannableString(str);

        Log.i("tandcString", "tandcstring" + str + str.indexOf(getString(R.string.reg_page_reg_t_and_c)) + " " + (str.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length()));
        // The reg_page_reg_t_and_c phrase must appear in the checkbox text. If it is missing,
        // indexOf returns -1 and setSpan rejects the negative start. The flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not join the link.
        localSpannableString.setSpan(new ClickableSpan()
                                     {
                                         @Override
                                         public void onClick(View paramAnonymousView)
                                         {
                                             // The lang parameter is "zt" only when
                                             // AppConfig2.languageCode is exactly "zt". Any other
                                             // code, for example "en" or an empty string, sends
                                             // "en".
                                             WebViewFragment localWebViewFragment = WebViewFragment.newInstance("http://www.shop.example/termsConditions?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.languageCode.equals("zt") ? "zt" : "en"));
                                             localWebViewFragment.title = NewMemberProfileFragment.this.getString(R.string.reg_terms_con);
                                             localWebViewFragment.hideBorder = true;
                                             // Opens the page on top of this fragment, so going
                                             // back returns to the still-filled form.
                                             NewMemberProfileFragment.this.addFragment(localWebViewFragment);
                                         }

                                         @Override
                                         public void updateDrawState(TextPaint paramAnonymousTextPaint)
                                         {
                                             // Colours the link with the app's main green colour
                                             // resource in place of the default link colour.
                                             paramAnonymousTextPaint.setColor(NewMemberProfileFragment.this.getResources().getColor(R.color.watson_main_green));
                                            try {
                                                // Looks up the two-argument setUnderlineText(int
                                                // colour, float thickness) on TextPaint by
                                                // reflection so the underline can take the same
                                                // green at thickness 1. If the lookup or the call
                                                // throws, the catch falls back to the plain
                                                // one-argument underline.
                                                TextPaint.class.getMethod("setUnderlineText", new Class[]{Integer.TYPE, Float.TYPE}).invoke(paramAnonymousTextPaint, new Object[]{Integer.valueOf(NewMemberProfileFragment.this.getResources().getColor(R.color.watson_main_green)), Float.valueOf(1.0F)});
                                            }catch (Exception localException){
                                                paramAnonymousTextPaint.setUnderlineText(true);
                                            }
                                         }
                                     }, 
                                     str.indexOf(getString(R.string.reg_page_reg_t_and_c)),
                                     str.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length(), 33);
        // A second link over the setting_privacy_policy phrase works the same way as the terms
        // link above. The page title comes from a different string, privacy_policy.
        localSpannableString.setSpan(new ClickableSpan()
                                     {
                                         @Override
                                         public void onClick(View paramAnonymousView)
                                         {
                                             WebViewFragment localWebViewFragment = WebViewFragment.newInstance("http://www.shop.example/PrivacyPolicy?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.languageCode.equals("zt") ? "zt" : "en"));
                                             localWebViewFragment.title = NewMemberProfileFragment.this.getString(R.string.privacy_policy);
                                             localWebViewFragment.hideBorder = true;
                                             NewMemberProfileFragment.this.addFragment(localWebViewFragment);
                                         }

                                         @Override
                                         public void updateDrawState(TextPaint paramAnonymousTextPaint)
                                         {
                                             paramAnonymousTextPaint.setColor(NewMemberProfileFragment.this.getResources().getColor(R.color.watson_main_green));
                                             try {
                                                 TextPaint.class.getMethod("setUnderlineText", new Class[]{Integer.TYPE, Float.TYPE}).invoke(paramAnonymousTextPaint, new Object[]{Integer.valueOf(NewMemberProfileFragment.this.getResources().getColor(R.color.watson_main_green)), Float.valueOf(1.0F)});
                                             }catch (Exception localException){
                                                 paramAnonymousTextPaint.setUnderlineText(true);
                                             }
                                         }
                                     }, 
                                     str.indexOf(getString(R.string.setting_privacy_policy)), 
                                     str.indexOf(getString(R.string.setting_privacy_policy)) + getString(R.string.setting_privacy_policy).length(), 33);
        // Replaces the layout text with the spanned copy. LinkMovementMethod on the next line is
        // what routes taps to the ClickableSpans, so without it the links would not respond.
        terms_check_box.contentTextView.setText(localSpannableString);
        terms_check_box.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Both are flags on the CheckoutCheckBoxWithText view and are set after the spans are in
        // place.
        terms_check_box.isOnClickDisable = true;
        terms_check_box.isTAndC = true;
        // Toolbar and bottom bar setup comes before the form setup and touches none of the form's
        // fields.
        initToolbar();
        initBackButton();
        initMenuButton();
        setTitle(getString(R.string.account_main_item_profile));
        initSearchButton();
        initCartButton();
        initBottomBar();
        // This order matters because populateFromProfile selects entries through setDataByKey and
        // checkByKey. Those calls work on the data and key arrays that setupPickers and
        // setupCheckboxes install. setupSwitches sets defaults that populateFromProfile then
        // overwrites for email, SMS and post.
        setupPickers();
        setupCheckboxes();
        setupSwitches();
        populateFromProfile();
        // This runs after populateFromProfile, so the town picker ends up visible even when
        // updateTownPicker hid it for mainland China.
        this.townPicker.setVisibility(View.VISIBLE);
        // Treats the layout text of marketingConsents as HTML, so any markup in that string
        // resource renders as formatting.
        this.marketingConsents.setText(Html.fromHtml(this.marketingConsents.getText().toString()));
        return localView;
    }

    /**
     * No ids are given here. The ViewBinder attaches this method to the update view itself.
     */
    @OnClick
    public void updateProfile()
    {
        if (validateForm())
        {
            Log.i("debug", "is valid");
            fillUpdateForm();
            submitProfile();
            return;
        }
        Log.i("debug", "not valid");
    }

    /**
     * Collects every failing check into one dialog message, shows that dialog, and returns false
     * when any check fails. It returns true with no dialog when all checks pass. For example, an
     * empty title plus mismatched emails produces the title error, a line break, and the mismatch
     * error.
     */
    public boolean validateForm(){
        boolean bool = false;
        SimpleConfirmDialogFragment localSimpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        localSimpleConfirmDialogFragment.title = getString(R.string.please_correct_the_following_error);
        localSimpleConfirmDialogFragment.message = "";
        localSimpleConfirmDialogFragment.showCancelButton = false;
        localSimpleConfirmDialogFragment.dialPhone = false;
        localSimpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
        // The title picker must have some text.
        if (titlePicker.getText().length() == 0) {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.error_msg_no_title);
        }
        // The business number is optional and is only checked when it is not empty. The check uses
        // the dialling code whose key getValueByText finds for the post code picker's current
        // text.
        if ((business_contact.getText().length() > 0) && (!ValidationUtils.isValidPhone(business_contact.getText().toString(), this.business_post_code.getValueByText(this.business_post_code.getText().toString()))))
        {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.error_msg_invalid_Business_number);
        }
        // An empty email fails before isValidEmail is called, because the || operator stops at the
        // first true condition.
        if ((this.email.getText().length() == 0) || (!ValidationUtils.isValidEmail(this.email.getText().toString())))
        {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.email_cannot_be_empty);
        }
        if ((this.confirm_email.getText().length() == 0) || (!ValidationUtils.isValidEmail(this.confirm_email.getText().toString())))
        {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.confirm_email_error);
        }
        if ((this.confirm_email.getText().length() == 0) || (!this.email.getText().toString().equals(this.confirm_email.getText().toString())))
        {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.confirm_email_not_match);
        }
        Log.i("~~~", "~~~" + this.room.getText().toString().length() + " " + this.floor.getText().toString().length());
        // Room, country and town count as missing when they are empty or still show the
        // please_select placeholder. All of them share the single no_room message.
        if ((this.room.getText().toString().length() == 0) || (this.countryPicker.getText().length() == 0) || (this.countryPicker.getText().equals(getResources().getString(R.string.please_select))) || (this.townPicker.getText().length() == 0) || (this.townPicker.getText().equals(getResources().getString(R.string.please_select))))
        {
            if (localSimpleConfirmDialogFragment.message.length() > 0) {
                localSimpleConfirmDialogFragment.message = (localSimpleConfirmDialogFragment.message + "\n");
            }
            localSimpleConfirmDialogFragment.message += getString(R.string.no_room);
        }
        // Unlike the checks above, these last two add the line break without first checking
        // whether the message is still empty.
        if ((this.profile_language.getText().toString().length() == 0) || (this.profile_language.getText().toString().equals(getString(R.string.please_select))))
        {
            localSimpleConfirmDialogFragment.message += "\n";
            localSimpleConfirmDialogFragment.message += getString(R.string.please_agree_t_and_c);
        }
        if (!this.terms_check_box.isSelected)
        {
            localSimpleConfirmDialogFragment.message += "\n";
            localSimpleConfirmDialogFragment.message += getString(R.string.please_agree_t_and_c);
        }
        // The return inside the loop means the body runs at most once, so this behaves like an if
        // statement.
        while (localSimpleConfirmDialogFragment.message.length() > 0)
        {
            // Shown through the activity's support FragmentManager with an empty tag.
            localSimpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
            return bool;
        }
        bool = true;
        return bool;
    }

    /**
     * Copies every form value into profileUpdate's form. Picker values are turned from their shown
     * text into their keys through getValueByText. Call it only after validateForm has returned
     * true.
     */
    public void fillUpdateForm(){
        // A null value means neither option of the switch is chosen, so the club flag is left as
        // it was.
        if (this.joinMemberClub.isRadioButtonSelected() != null)
        {
            this.profileUpdate.getUpdateProfileForm().setSubClubDove(this.joinMemberClub.isRadioButtonSelected());
        }
        this.profileUpdate.getUpdateProfileForm().setTitle(this.titlePicker.getValueByText(this.titlePicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setFirstName(this.firstName.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setLastName(this.lastName.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setOtherLangFirstName(this.chinese_name.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setEmail(this.email.getText().toString());
        // The same typed email is sent as the email, the check email and the old mail.
        this.profileUpdate.getUpdateProfileForm().setCheckEmail(this.email.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setOldMail(this.email.getText().toString());
        // Dialling codes are sent as the text shown in the pickers, for example "+852", not as a
        // key.
        this.profileUpdate.getUpdateProfileForm().setMobileCountryCode(this.contact_post_code.getText());
        this.profileUpdate.getUpdateProfileForm().setHomeBusinessNumberCountryCode(this.business_post_code.getText());
        this.profileUpdate.getUpdateProfileForm().setPetOthersDetail(this.other_edittext.getText().toString());
        // Birthday text is "MM-YYYY", so "03-1985" gives month "03" and year "1985", and the day
        // is always sent as "00". The text must contain a dash, or reading arrayOfString[1]
        // throws.
        if ((this.birthDayPicker.getItem() != null) && (!this.birthDayPicker.getItem().equals("")) && (!this.birthDayPicker.getItem().equals(getString(R.string.please_select))))
        {
            MemberZoneItemPicker localMemberZoneItemPicker = this.birthDayPicker;
            UpdateProfile.UpdateProfileForm.DateOfBirth localDateOfBirth = new UpdateProfile.UpdateProfileForm.DateOfBirth();
            localDateOfBirth.setDay("00");
            String[] arrayOfString = localMemberZoneItemPicker.getItem().split("-");
            localDateOfBirth.setMonth(arrayOfString[0]);
            localDateOfBirth.setYear(arrayOfString[1]);
            this.profileUpdate.getUpdateProfileForm().setDateOfBirth(localDateOfBirth);
        }
        this.profileUpdate.getUpdateProfileForm().setMobile(this.contact_no.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setHomeBusinessNumber(this.business_contact.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setCountry(this.countryPicker.getValueByText(this.countryPicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setRoom(this.room.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setFloor(this.floor.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setBlock(this.line3.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setBuilding(this.alley.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setEstate(this.lane.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setStreetNumber(this.streetNumber.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setStreetName(this.streetName.getText().toString());
        this.profileUpdate.getUpdateProfileForm().setDistrict(this.district.getText().toString());
        // For mainland China this town is replaced a few lines below.
        this.profileUpdate.getUpdateProfileForm().setTown(this.townPicker.getValueByText(this.townPicker.getText()));
        // ll_china_address is visible only after updateTownPicker chose mainland China. In that
        // case the China post code, city and province are sent, and the town becomes the fixed
        // text "Mainland China".
        if (this.ll_china_address.getVisibility() == View.VISIBLE)
        {
            this.profileUpdate.getUpdateProfileForm().setPostCode(this.chinaPostCode.getText().toString());
            this.profileUpdate.getUpdateProfileForm().setCity(this.chinaCity.getText().toString());
            this.profileUpdate.getUpdateProfileForm().setProvince(this.chinaProvince.getText().toString());
            this.profileUpdate.getUpdateProfileForm().setTown("Mainland China");
        }
        this.profileUpdate.getUpdateProfileForm().setEducation(this.educationPicker.getValueByText(this.educationPicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setOccupation(this.occupationPicker.getValueByText(this.occupationPicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setHouseHoldIncome(this.incomePicker.getValueByText(this.incomePicker.getText()));
        // getKey is called twice: once to size the array and once to fill it.
        this.profileUpdate.getUpdateProfileForm().setHealthBeautyInterests(this.beautyConcern.getKey().toArray(new String[this.beautyConcern.getKey().size()]));
        this.profileUpdate.getUpdateProfileForm().setProductInterests(this.interested_custom_checkbox_group.getKey().toArray(new String[this.interested_custom_checkbox_group.getKey().size()]));
        this.profileUpdate.getUpdateProfileForm().setMaritalStatus(this.martialPicker.getValueByText(this.martialPicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setNumberOfChildren(this.noOfChildrenPicker.getValueByText(this.noOfChildrenPicker.getText()));
        this.profileUpdate.getUpdateProfileForm().setHouseHoldSize(this.household_size.getText().toString());
        // The car flag is only written when the switch reads true. A false or null switch leaves
        // whatever value the form already had.
        if ((this.carOwnership.isRadioButtonSelected() != null) && (this.carOwnership.isRadioButtonSelected().booleanValue())) {
            this.profileUpdate.getUpdateProfileForm().setOwnCar(this.carOwnership.isRadioButtonSelected().booleanValue());
        }
        // Positions 0, 1 and 2 follow pet_array order and are sent as the cat, dog and other
        // flags.
        this.profileUpdate.getUpdateProfileForm().setPetCat((Boolean) this.pet_ownership.getSelectedList().get(0));
        this.profileUpdate.getUpdateProfileForm().setPetDog((Boolean) this.pet_ownership.getSelectedList().get(1));
        this.profileUpdate.getUpdateProfileForm().setPetOthers((Boolean) this.pet_ownership.getSelectedList().get(2));
        // This replaces the detail set from other_edittext above. It keeps the typed text when
        // the others box is checked, and becomes empty otherwise.
        if (((Boolean) this.pet_ownership.getSelectedList().get(2)).booleanValue()) {
            this.profileUpdate.getUpdateProfileForm().setPetOthersDetail(this.other_edittext.getText().toString());
        } else {
            this.profileUpdate.getUpdateProfileForm().setPetOthersDetail("");
        }
        // Position 3 is the box that setupCheckboxes makes exclusive, and its state is sent as the
        // own-pet flag.
        this.profileUpdate.getUpdateProfileForm().setOwnPet(((Boolean) this.pet_ownership.getSelectedList().get(3)).booleanValue());
        this.profileUpdate.getUpdateProfileForm().setLanguage(this.profile_language.getValueByText(this.profile_language.getText()));
        // These Boolean values may be null when a switch has no option chosen, and they are passed
        // on as they are.
        this.profileUpdate.getUpdateProfileForm().setEmailFlag(this.switchEmails.isRadioButtonSelected());
        this.profileUpdate.getUpdateProfileForm().setSmsFlag(this.switchSMS.isRadioButtonSelected());
        this.profileUpdate.getUpdateProfileForm().setMailFlag(this.switchPost.isRadioButtonSelected());
        String[] arrayOfString;
        // The switch uses the position of the children picker's text in register_children.
        // Position 1 fills the first child's date, 2 fills the first two, and 3 fills all three.
        // For example, at position 2 with items "05-2010" and "11-2012", child 1 gets 05/2010 and
        // child 2 gets 11/2012. Any other position, including 0, sends no child dates.
        switch (this.noOfChildrenPicker.getPositionByText(this.noOfChildrenPicker.getText()))
        {
            default:
                return;
            case 1:
                arrayOfString = this.firstChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth1child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear1child(arrayOfString[1]);
                return;


            case 2:
                arrayOfString = this.secondChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth2child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear2child(arrayOfString[1]);
                arrayOfString = this.firstChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth1child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear1child(arrayOfString[1]);
                return;

            case 3:
                arrayOfString = this.thirdChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth3child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear3child(arrayOfString[1]);
                arrayOfString = this.secondChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth2child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear2child(arrayOfString[1]);
                arrayOfString = this.firstChild.getItem().split("-");
                this.profileUpdate.getUpdateProfileForm().setBirthMonth1child(arrayOfString[0]);
                this.profileUpdate.getUpdateProfileForm().setBirthYear1child(arrayOfString[1]);
                return;
        }
    }
    /**
     * hideLoading runs on both outcomes, matching the showLoading in submitProfile.
     */
    public void onEvent(UpdateProfileEvent paramUpdateProfileEvent)
    {
        if (paramUpdateProfileEvent.getSuccess())
        {
            hideLoading();
            SimpleConfirmDialogFragment localSimpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            localSimpleConfirmDialogFragment.showCancelButton = false;
            localSimpleConfirmDialogFragment.showTitle = false;
            localSimpleConfirmDialogFragment.dialPhone = false;
            localSimpleConfirmDialogFragment.message = getString(R.string.update_profile_success);
            localSimpleConfirmDialogFragment.confirmButtonText = getString(R.string.btn_close_cap);
            localSimpleConfirmDialogFragment.show(getDialogFragmentManager(), "");
            // The returned profile replaces the one in AppSession, which is what
            // populateFromProfile reads the next time this form opens.
            AppSession.setMemberProfile(paramUpdateProfileEvent.getMemberProfile());
            return;
        }
        hideLoading();
        showUpdateError(paramUpdateProfileEvent);
    }
    /**
     * The loading indicator stays up until the UpdateProfileEvent handler hides it.
     */
    public void submitProfile(){
        showLoading();
        Navigator localNavigator = Navigator.getInstance(getActivity());
        localNavigator.updateProfile(getActivity(), this.profileUpdate);
    }
    /**
     * Each group takes parallel label and key arrays, so keys must be in the same order as their
     * labels. Health and beauty concerns allow at most 5 checked boxes. Box 3 of the pet group is
     * made exclusive and checked as the default, and populateFromProfile may change that default.
     */
    public void setupCheckboxes(){
        this.beautyConcern.setCheckboxArray(getResources().getStringArray(R.array.health_beauty_concern_array));   //setCheckboxArray
        this.beautyConcern.setKeyArray(getResources().getStringArray(R.array.health_beauty_concern_array_key)); //setKeyArray
        this.beautyConcern.setMaxCheckedCount(5);
        this.interested_custom_checkbox_group.setCheckboxArray(getResources().getStringArray(R.array.interested_products_array));   //setCheckboxArray
        this.interested_custom_checkbox_group.setKeyArray(getResources().getStringArray(R.array.interested_products_array_key)); //setKeyArray
        this.pet_ownership.setCheckboxArray(getResources().getStringArray(R.array.pet_array));   //setCheckboxArray
        this.pet_ownership.setKeyArray(getResources().getStringArray(R.array.pet_array_key)); //setKeyArray
        this.pet_ownership.handleExclusiveCheckbox(3);
        this.pet_ownership.checkByPosition(3);
    }
    /**
     * Position 3 makes the others view visible, and any other position hides it.
     */
    public void onEvent(ExclusiveCheckBoxEvent paramExclusiveCheckBoxEvent)
    {
        if (paramExclusiveCheckBoxEvent.getPosition() == 3)
        {
            this.others.setVisibility(View.VISIBLE);
            return;
        }
        this.others.setVisibility(View.GONE);
    }

    /**
     * Each picker gets parallel display and key arrays, and getValueByText and setDataByKey rely
     * on their matching order. The two post code pickers have no key array, so their text is used
     * as the value.
     */
    public void setupPickers(){
        this.titlePicker.setDataArray(getResources().getStringArray(R.array.profile_title));
        this.titlePicker.setKeyArray(getResources().getStringArray(R.array.profile_title_code));
        this.countryPicker.setDataArray(getResources().getStringArray(R.array.address_country));
        this.countryPicker.setKeyArray(getResources().getStringArray(R.array.address_country_key));
        this.educationPicker.setDataArray(getResources().getStringArray(R.array.profile_education));
        this.educationPicker.setKeyArray(getResources().getStringArray(R.array.profile_education_key));
        this.occupationPicker.setDataArray(getResources().getStringArray(R.array.profile_occupation));
        this.occupationPicker.setKeyArray(getResources().getStringArray(R.array.profile_occupation_key));
        this.incomePicker.setDataArray(getResources().getStringArray(R.array.profile_income));
        this.incomePicker.setKeyArray(getResources().getStringArray(R.array.profile_income_key));
        this.martialPicker.setDataArray(getResources().getStringArray(R.array.register_status));
        this.martialPicker.setKeyArray(getResources().getStringArray(R.array.register_marital_status_value));
        // The empty string reaches the final branch of updateChildPickers. That branch switches
        // the three child pickers to month-year mode and hides them.
        updateChildPickers("");
        this.birthDayPicker.setContext(this);
        this.firstChild.setContext(this);
        this.secondChild.setContext(this);
        this.thirdChild.setContext(this);
        // Month-year mode matches the "MM-YYYY" text that fillUpdateForm splits.
        this.birthDayPicker.setMonthYearPicker(true);
        this.noOfChildrenPicker.setDataArray(getResources().getStringArray(R.array.register_children));
        this.noOfChildrenPicker.setKeyArray(getResources().getStringArray(R.array.register_child_num_value));
        this.contact_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        // Both post code pickers start on the first entry of the shared code list until
        // populateFromProfile sets the stored codes.
        this.contact_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        this.contact_post_code.enableSmallIcon();
        this.contact_post_code.setShowNewTitleText(false);
        this.business_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        this.business_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        this.business_post_code.enableSmallIcon();
        this.business_post_code.setShowNewTitleText(false);
        this.profile_language.setDataArray(getResources().getStringArray(R.array.register_language));
        this.profile_language.setKeyArray(getResources().getStringArray(R.array.register_language_key));
        // "HK" is compared with both the Hong Kong name and the Hong Kong key string, so it only
        // selects Hong Kong if one of them matches.
        updateTownPicker("HK");

    }
    /**
     * Matches the argument, ignoring case, against each region's display name or key. It sets
     * regionType and swaps between the town picker and the China address fields. Text that matches
     * none of the three regions leaves regionType, the visibility of both areas and the town lists
     * unchanged.
     */
    public void updateTownPicker(String paramString){
        if ((paramString.equalsIgnoreCase(getString(R.string.hong_kong))) || (paramString.equalsIgnoreCase(getString(R.string.hong_kong_key))))
        {
            this.regionType = 0;
            this.townPicker.setVisibility(View.VISIBLE);
            this.ll_china_address.setVisibility(View.GONE);
            this.townPicker.setDataArray(getResources().getStringArray(R.array.address_town));
            this.townPicker.setKeyArray(getResources().getStringArray(R.array.address_town_key));
            // When the current town does not exist in the newly loaded list, the picker is cleared
            // and shows please_select. For example, switching from Hong Kong to Macau with a Hong
            // Kong town chosen clears it.
            if (!this.townPicker.hasValue(this.townPicker.getText().toString()))
            {
                this.townPicker.clearText();
                this.townPicker.setTitle(getResources().getString(R.string.please_select));
            }
        }else {
            if ((paramString.equalsIgnoreCase(getString(R.string.macau))) || (paramString.equalsIgnoreCase(getString(R.string.macau_key))))
            {
                this.regionType = 1;
                this.townPicker.setVisibility(View.VISIBLE);
                this.ll_china_address.setVisibility(View.GONE);
                this.townPicker.setDataArray(getResources().getStringArray(R.array.macau_address_town));
                this.townPicker.setKeyArray(getResources().getStringArray(R.array.macau_address_town_key));
                if (!this.townPicker.hasValue(this.townPicker.getText().toString()))
                {
                    this.townPicker.clearText();
                    this.townPicker.setTitle(getResources().getString(R.string.please_select));
                }
            }else {
                // For mainland China the town arrays are not reloaded; the picker is only hidden.
                if ((paramString.equalsIgnoreCase(getString(R.string.mainland_china))) || (paramString.equalsIgnoreCase(getString(R.string.mainland_china_key))))
                {
                    this.regionType = 2;
                    this.townPicker.setVisibility(View.GONE);
                    this.ll_china_address.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Accepts either a count key "0" to "4" or a label from register_children at index 0 to 3. "4"
     * is treated like 3, because at most three child pickers exist. An unmatched value such as ""
     * or "5" falls through to the last branch, which hides all three pickers.
     */
    public void updateChildPickers(String paramString){
        if ((paramString.equals("0")) || (paramString.equals(getResources().getStringArray(R.array.register_children)[0])))
        {
            this.date_of_children_birth.setVisibility(View.GONE);
            this.firstChild.setVisibility(View.GONE);
            this.secondChild.setVisibility(View.GONE);
            this.thirdChild.setVisibility(View.GONE);
        }else {
            if ((paramString.equals("1")) || (paramString.equals(getResources().getStringArray(R.array.register_children)[1])))
            {
                this.date_of_children_birth.setVisibility(View.VISIBLE);
                this.firstChild.setVisibility(View.VISIBLE);
                this.secondChild.setVisibility(View.GONE);
                this.thirdChild.setVisibility(View.GONE);
                return;
            }
            if ((paramString.equals("2")) || (paramString.equals(getResources().getStringArray(R.array.register_children)[2])))
            {
                this.date_of_children_birth.setVisibility(View.VISIBLE);
                this.firstChild.setVisibility(View.VISIBLE);
                this.secondChild.setVisibility(View.VISIBLE);
                this.thirdChild.setVisibility(View.GONE);
                return;
            }
            if ((paramString.equals("3")) || (paramString.equals("4")) || (paramString.equals(getResources().getStringArray(R.array.register_children)[3])))
            {
                this.date_of_children_birth.setVisibility(View.VISIBLE);
                this.firstChild.setVisibility(View.VISIBLE);
                this.secondChild.setVisibility(View.VISIBLE);
                this.thirdChild.setVisibility(View.VISIBLE);
                return;
            }
            // This is the only branch that turns on month-year mode for the child pickers. It is
            // reached from setupPickers and from populateFromProfile with "", and it does not
            // change date_of_children_birth.
            this.firstChild.setMonthYearPicker(true);
            this.secondChild.setMonthYearPicker(true);
            this.thirdChild.setMonthYearPicker(true);
            this.firstChild.setVisibility(View.GONE);
            this.secondChild.setVisibility(View.GONE);
            this.thirdChild.setVisibility(View.GONE);
        }
    }
    /**
     * Default switch states. populateFromProfile later overwrites email, SMS and post, while
     * homeOrOfficeMobile keeps true.
     */
    public void setupSwitches(){
        this.homeOrOfficeMobile.setRadioButton(true);

        this.switchEmails.setRadioButton(false);

        this.switchSMS.setRadioButton(false);

        this.switchPost.setRadioButton(false);
    }

    /**
     * Reads the stored profile and fills every field. The profile, its contact address, country,
     * education, occupation, income, marital status, children number and interest arrays are all
     * dereferenced without null checks, so the stored profile must carry them.
     */
    public void populateFromProfile()
    {
        MemberProfile localMemberProfile = AppSession.getMemberProfile();
        this.titlePicker.setDataByKey(localMemberProfile.getTitleCode());
        this.firstName.setText(localMemberProfile.getFirstName());
        this.lastName.setText(localMemberProfile.getLastName());
        this.chinese_name.setText(localMemberProfile.getContactAddress().getOtherLangFirstName());
        // Names are shown but cannot take focus, so the user cannot edit them, although
        // fillUpdateForm still sends them.
        this.firstName.setFocusable(false);
        this.lastName.setFocusable(false);
        this.chinese_name.setFocusable(false);
        this.email.setText(localMemberProfile.getContactAddress().getEmail());
        this.confirm_email.setText(localMemberProfile.getContactAddress().getEmail());
        String str1;
        // The month is padded to two digits for the picker's item. For example, month "3" and year
        // "1985" become "03-1985", the form that fillUpdateForm splits again.
        if (localMemberProfile.getContactAddress().getDayOfBirth() == null)
        {
            setPickerItem(this.birthDayPicker,"");
        }else{
            new ArrayList().add(localMemberProfile.getContactAddress().getDayOfBirth() + "-" + localMemberProfile.getContactAddress().getMonthOfBirth() + "-" + localMemberProfile.getContactAddress().getYearOfBirth());
            MemberZoneItemPicker localMemberZoneItemPicker = this.birthDayPicker;
            this.birthDayPicker.item.setText(localMemberProfile.getContactAddress().getDayOfBirth() + "-" + localMemberProfile.getContactAddress().getMonthOfBirth() + "-" + localMemberProfile.getContactAddress().getYearOfBirth());
            if (localMemberProfile.getContactAddress().getMonthOfBirth().length() == 1)
            {
                str1 = "0" + localMemberProfile.getContactAddress().getMonthOfBirth();
            }else{
                str1 = localMemberProfile.getContactAddress().getMonthOfBirth();
            }
            setPickerItem(localMemberZoneItemPicker,str1 + "-" + localMemberProfile.getContactAddress().getYearOfBirth());
        }
        this.contact_no.setText(localMemberProfile.getContactAddress().getMobilePhone());
        if(localMemberProfile.getContactAddress().getPhone()!=null){
            // Removes the +852, +853 and +86 prefixes from the stored phone, so the field holds
            // only the local number.
            str1 = localMemberProfile.getContactAddress().getPhone().replace("+852","").replace("+853","").replace("+86","");
            this.business_contact.setText(str1);
        }
        this.contact_post_code.setText(localMemberProfile.getContactAddress().getMobileCountryCode());
        // The business code depends on which prefix the phone contains. "+853" is tested before
        // "+86", and "+852" is used otherwise, including when there is no phone.
        String str2 = "+853";
        if(localMemberProfile.getContactAddress().getPhone()!=null && localMemberProfile.getContactAddress().getPhone().contains("+853")){
            str2 = "+853";
            this.business_post_code.setText("+853");
        }
        else if (localMemberProfile.getContactAddress().getPhone()!=null && localMemberProfile.getContactAddress().getPhone().contains("+86")){
            str2 = "+86";
            this.business_post_code.setText("+86");
        }else{
            str2 = "+852";
            this.business_post_code.setText("+852");
        }
        FieldUtils.applyCountryCode(this.business_contact, str2);
        FieldUtils.applyCountryCode(this.contact_no, localMemberProfile.getContactAddress().getMobileCountryCode());
        this.countryPicker.setDataByKey(localMemberProfile.getContactAddress().getCountry().getIsocode());
        this.room.setText(localMemberProfile.getContactAddress().getRoom());
        this.floor.setText(localMemberProfile.getContactAddress().getFloor());
        this.line3.setText(localMemberProfile.getContactAddress().getLine3());
        this.alley.setText(localMemberProfile.getContactAddress().getAlley());
        this.lane.setText(localMemberProfile.getContactAddress().getLane());
        this.streetNumber.setText(localMemberProfile.getContactAddress().getStreetNumber());
        this.streetName.setText(localMemberProfile.getContactAddress().getStreetName());
        // The stored district key is shown as its label. An empty key shows "-".
        this.district.setText(lookupArrayValue(localMemberProfile.getContactAddress().getDistrict(), R.array.acc_info_district_key_array, R.array.acc_info_district_array));
        // The town area is rebuilt for the country text before the region is selected, so
        // setDataByKey searches the right town list.
        updateTownPicker(this.countryPicker.getText());
        if (localMemberProfile.getContactAddress().getRegion() != null)
        {
            // A region of "HK" selects the first town entry directly instead of looking it up by
            // key.
            if (localMemberProfile.getContactAddress().getRegion().equals("HK")) {
                this.townPicker.setText(getResources().getStringArray(R.array.address_town)[0]);
            }else{
                this.townPicker.setDataByKey(localMemberProfile.getContactAddress().getRegion());
            }
        }
        // The China address fields are filled only when the country label equals the
        // mainland_china string.
        if (this.countryPicker.getText().equals(getString(R.string.mainland_china)))
        {
            this.chinaPostCode.setText(localMemberProfile.getContactAddress().getPostalCode());
            this.chinaCity.setText(localMemberProfile.getContactAddress().getCity());
            this.chinaProvince.setText(localMemberProfile.getContactAddress().getProvince());
        }
        this.educationPicker.setDataByKey(localMemberProfile.getEducation().getCode());
        this.occupationPicker.setDataByKey(localMemberProfile.getOccupation().getCode());
        this.incomePicker.setDataByKey(localMemberProfile.getHouseHoldIncome().getCode());
        //populate health concern
        for(int i = 0 ; i < localMemberProfile.getHealthBeautyInterests().length;i++){
            this.beautyConcern.checkByKey(localMemberProfile.getHealthBeautyInterests()[i]);
        }
        for(int i = 0 ; i < localMemberProfile.getProductInterests().length;i++){
            this.interested_custom_checkbox_group.checkByKey(localMemberProfile.getProductInterests()[i]);
        }
        this.martialPicker.setDataByKey(localMemberProfile.getMaritalStatus().getCode());
        this.noOfChildrenPicker.setDataByKey(localMemberProfile.getChildrenNumber().getCode());
        // Each child's month is padded the same way as the birthday. The count of stored children,
        // not the children picker, then decides how many child pickers are shown.
        if(localMemberProfile.getChildren()!=null){
            if(localMemberProfile.getChildren().size()>0)
            {
                new ArrayList().add(((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getDayOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getYearOfBirth());
                MemberZoneItemPicker localMemberZoneItemPicker = this.firstChild;
                this.firstChild.item.setText(((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getYearOfBirth());
                if (((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getMonthOfBirth().length() == 1)
                {
                    str1 = "0" + ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getMonthOfBirth();
                }else{
                    str1 = ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getMonthOfBirth();
                }
                setPickerItem(localMemberZoneItemPicker,str1 + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(0)).getBirthDate().getYearOfBirth());
            }
            if(localMemberProfile.getChildren().size()>1)
            {
                new ArrayList().add(((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getDayOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getYearOfBirth());
                MemberZoneItemPicker localMemberZoneItemPicker = this.secondChild;
                this.secondChild.item.setText(((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getYearOfBirth());
                if (((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getMonthOfBirth().length() == 1)
                {
                    str1 = "0" + ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getMonthOfBirth();
                }else{
                    str1 = ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getMonthOfBirth();
                }
                setPickerItem(localMemberZoneItemPicker,str1 + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(1)).getBirthDate().getYearOfBirth());
            }
            if(localMemberProfile.getChildren().size()>2){
                new ArrayList().add(((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getDayOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getYearOfBirth());
                MemberZoneItemPicker localMemberZoneItemPicker = this.thirdChild;
                this.thirdChild.item.setText(((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getMonthOfBirth() + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getYearOfBirth());
                if (((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getMonthOfBirth().length() == 1)
                {
                    str1 = "0" + ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getMonthOfBirth();
                }else{
                    str1 = ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getMonthOfBirth();
                }
                setPickerItem(localMemberZoneItemPicker,str1 + "-" + ((MemberProfile.Children) localMemberProfile.getChildren().get(2)).getBirthDate().getYearOfBirth());
            }
            // For example, two stored children pass "2", which shows the first two child pickers.
            updateChildPickers(localMemberProfile.getChildren().size()+"");
        }else{
            updateChildPickers("");
        }
        if(localMemberProfile.getIgcContact()!=null){
            this.carOwnership.setRadioButton(localMemberProfile.getIgcContact().ownCar);
        }
        if(localMemberProfile.getSubClubDove()!=null){
            this.joinMemberClub.setRadioButton(localMemberProfile.getSubClubDove());
        }
        // Each true pet flag checks its box and clears the exclusive box 3.
        if(localMemberProfile.isPetCat()){
            this.pet_ownership.checkByPosition(0);
            this.pet_ownership.uncheckByPosition(3);
        }
        if(localMemberProfile.isIgcPetDog()){
            this.pet_ownership.checkByPosition(1);
            this.pet_ownership.uncheckByPosition(3);
        }
        if(localMemberProfile.isPetOthers()){
            this.pet_ownership.checkByPosition(2);
            this.pet_ownership.uncheckByPosition(3);
        }
        // When the profile says no pet, boxes 0 to 2 are cleared and box 3 is checked, overriding
        // the three blocks above.
        if(!localMemberProfile.isOwnPet()){
            this.pet_ownership.uncheckByPosition(0);
            this.pet_ownership.uncheckByPosition(1);
            this.pet_ownership.uncheckByPosition(2);
            this.pet_ownership.checkByPosition(3);
        }
        // A profile without a language leaves the picker empty, which validateForm then reports.
        str1 = "";
        if (localMemberProfile.language != null) {
            str1 = localMemberProfile.language.name;
        }
        this.profile_language.setText(str1);
        this.switchEmails.setRadioButton(localMemberProfile.isEmailFlag());
        this.switchSMS.setRadioButton(localMemberProfile.isSmsFlag());
        this.switchPost.setRadioButton(localMemberProfile.isMailFlag());
        this.household_size.setText(localMemberProfile.getIgcHouseholdSize());
        //join_member_club_title
        this.join_member_club_title.setVisibility(View.GONE);
        this.joinMemberClub.setVisibility(View.GONE);
    }
    /**
     * The error code may be one code or a comma-separated list, and it must not be null. Each code
     * gets an "RC_" prefix, is looked up through ErrorMessageLookup, and the results are joined
     * with line breaks. For example, "12,34" shows the messages for RC_12 and RC_34.
     */
    public void showUpdateError(UpdateProfileEvent paramUpdateProfileEvent)
    {
        String str1 = paramUpdateProfileEvent.getErrorCode();
        String str3;
        if (str1.contains(","))
        {
            String[] arrayOfString = str1.split(",");
            str3 = "";
            for (int i = 0; i < arrayOfString.length; i++)
            {
                str3 = str3 + ErrorMessageLookup.lookup(getContext(), "RC_" + arrayOfString[i]).getValue() + "\n";
                Log.i("errorMessage", "errorMessage RC_" + arrayOfString[i] + " " + str3);
            }
            SimpleConfirmDialogFragment localSimpleConfirmDialogFragment2 = new SimpleConfirmDialogFragment();
            localSimpleConfirmDialogFragment2.dialPhone = false;
            localSimpleConfirmDialogFragment2.showTitle = false;
            localSimpleConfirmDialogFragment2.message = str3.length() <= 0 ? paramUpdateProfileEvent.getMessage() : str3;
            localSimpleConfirmDialogFragment2.showCancelButton = false;
            localSimpleConfirmDialogFragment2.show(getDialogFragmentManager(), "");
            return;
        }
        SimpleConfirmDialogFragment localSimpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        localSimpleConfirmDialogFragment.dialPhone = false;
        localSimpleConfirmDialogFragment.showTitle = false;
        localSimpleConfirmDialogFragment.showCancelButton = false;
        // A single code's message ends in a line break, so the trim stops that break alone from
        // counting as text. When only blank text remains, the event's own message is shown
        // instead.
        str3 = ErrorMessageLookup.lookup(getContext(), "RC_" + str1).getValue() + "\n";
        localSimpleConfirmDialogFragment.message = str3.trim().length() <= 0 ? paramUpdateProfileEvent.getMessage() : str3;
        localSimpleConfirmDialogFragment.show(getDialogFragmentManager(), "");
    }
    /**
     * A null or empty value clears the picker's item to an empty string. Any other value is passed
     * on as it is.
     */
    private void setPickerItem(MemberZoneItemPicker paramMemberZoneItemPicker, String paramString)
    {
        if ((paramString != null) && (!paramString.equals(""))) {
            paramMemberZoneItemPicker.setItem(paramString);
        } else {
            paramMemberZoneItemPicker.setItem("");
        }
    }

    /**
     * Runs after any string picker choice. The town area is rebuilt only when the country position
     * differs from regionType. The success code is matched against the two post code pickers' hash
     * codes to find which picker changed, so its number prefix can be reapplied. The child
     * pickers' visibility is refreshed from the children picker's text every time.
     */
    public void onEvent(StringPickerAdapterOnItemClickEvent paramStringPickerAdapterOnItemClickEvent){
        // For example, choosing the country at position 1 while regionType is 0 passes that
        // country's text to updateTownPicker.
        if (this.countryPicker.getPositionByText(this.countryPicker.getText()) != this.regionType) {
            updateTownPicker(this.countryPicker.getText());
        }
        int i = paramStringPickerAdapterOnItemClickEvent.getSuccessCode();
        int j = this.contact_post_code.hashCode();
        int k = this.business_post_code.hashCode();
        if (i == j) {
            FieldUtils.applyCountryCode(this.contact_no, paramStringPickerAdapterOnItemClickEvent.getText());
        } else if (i == k) {
            FieldUtils.applyCountryCode(this.business_contact, paramStringPickerAdapterOnItemClickEvent.getText());
        }
        updateChildPickers(this.noOfChildrenPicker.getText());
    }

    /**
     * Translates a key into its label using two parallel arrays, ignoring case. An empty key
     * becomes "-" before the search. A key that is not found is returned unchanged, and the label
     * array must be at least as long as the key array.
     */
    public String lookupArrayValue(String paramString, int paramInt1, int paramInt2)
    {
        String str = paramString;
        if (TextUtils.isEmpty(paramString)) {
            str = "-";
        }
        String[] keyArray = getResources().getStringArray(paramInt1);
        String[] arrayOfString = getResources().getStringArray(paramInt2);
        for (int i = 0; i < keyArray.length; i++)
        {
            if (str.equalsIgnoreCase(keyArray[i])) {
                str = arrayOfString[i];
                break;
            }
        }
        return str;
    }
}
