/*
 * Collects the home address step of sign-up. onCreateView binds the views, loads the shared
 * in-progress RegisterForm and reads the link-card flag. onResume may then prefill the fields from
 * the session profile. On continue, register checks the fields one at a time and shows a dialog
 * for the first failure. If every check passes, it writes the address into the form, saves it back
 * to RegisterFormStore and opens the next step with the same flag.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.session.AppSession;

public class RegisterPageDetailFragment extends BaseFragment{
    @Bind(R.id._home_address_no)
    CheckoutEditText _home_address_no;
    @Bind(R.id._street)
    CheckoutEditText _street;
    @Bind(R.id._district)
    CheckoutEditText _district;
    @Bind(R.id._postcode)
    CheckoutEditText _postcode;

    RegisterForm registerForm;

    /**
     * This comes from the "isLinkCard" argument and defaults to 0. Any nonzero value turns on
     * prefill and is passed on unchanged to the next step.
     */
    int linkCard;
    int count = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.register_detail_layout, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("join-now/activate-card/account-details");
        // Until this bind call the four fields are null. It must happen before onResume calls
        // fillAddressFromProfile.
        ButterKnife.bind(this, view);
        initHeader();
        initNavigation();
        initViewState();
        // register writes into this same instance and then saves it, so earlier steps' data in the
        // form is kept.
        registerForm = RegisterFormStore.getRegisterForm();
        // getArguments() is dereferenced directly, so the caller must always set a Bundle.
        linkCard = getArguments().getInt("isLinkCard",0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one. In link-card mode, the fields are
        // reset to the profile values each time the fragment comes back.
        fillAddressFromProfile();
    }

    // When linking an existing card, prefill the address from the member's profile
    private void fillAddressFromProfile(){
        if(linkCard!=0){
            MemberProfile memberProfile = AppSession.getInstance().getMemberProfile();
            _home_address_no.setText(memberProfile.getContactAddress().getLine2());
            _street.setText(memberProfile.getContactAddress().getLine1());
            _district.setText(memberProfile.getContactAddress().getLine3());
            _postcode.setText(memberProfile.getContactAddress().getPostalCode());
        }
    }
    @OnClick
    public void register(){
        // A single dialog is set up with shared settings first. Each failing branch then only
        // fills in its own title and message.
        SimpleConfirmDialogFragment fragment  = new SimpleConfirmDialogFragment();
        fragment.dialPhone = false;
        fragment.showCancelButton = false;
        fragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
        // Only the first failing check shows a dialog. For example, if both street and postcode
        // are empty, only the street message appears. Whitespace-only text counts as filled.
        if(TextUtils.isEmpty(_home_address_no.getText().toString())){
            fragment.title = getString(R.string.register_no_house_no_title);
            fragment.message = getString(R.string.register_no_house_no);
            fragment.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
        }else if(TextUtils.isEmpty(_street.getText().toString())){
            fragment.title = getString(R.string.register_no_street_title);
            fragment.message = getString(R.string.register_no_street);
            fragment.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
        }else if(TextUtils.isEmpty(_district.getText().toString())){
            fragment.title = getString(R.string.register_no_unit_title);
            fragment.message = getString(R.string.register_no_unit);
            fragment.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
        }else if(TextUtils.isEmpty(_postcode.getText().toString())){
            fragment.title = getString(R.string.register_no_postalcode_title);
            fragment.message = getString(R.string.register_no_postalcode);
            fragment.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
        }else if(!(_postcode.getText().toString().length()==6)){
            fragment.title = getString(R.string.register_postalcode_invalid_title);
            fragment.message = getString(R.string.register_postalcode_invalid);
            fragment.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
        }else{
            // Every check passed, so the address goes into the stored form before moving on.
            registerForm.setStreetNumber(_home_address_no.getText().toString());
            registerForm.setStreetName(_street.getText().toString());
            registerForm.setDistrict(_district.getText().toString());
            registerForm.setPostCode(_postcode.getText().toString());
            // The form is saved before navigating, so the next step can load the updated form from
            // the store.
            RegisterFormStore.saveRegisterForm(registerForm);
            RegisterPageDetailTwoFragment fragment1 = new RegisterPageDetailTwoFragment();

            Bundle bundle = new Bundle();
            // The flag is forwarded so that the next step knows whether this is the link-card
            // flow.
            bundle.putInt("isLinkCard",linkCard);
            fragment1.setArguments(bundle);

            openFragment(fragment1);
        }
    }
}
