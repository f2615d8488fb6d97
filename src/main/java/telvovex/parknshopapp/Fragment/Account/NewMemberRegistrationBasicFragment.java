/*
 * Runs the home-address step of new-member registration, between a shared `RegisterForm` and a
 * confirmation screen. The layout is inflated and bound once in `onCreate`, and `onCreateView`
 * fills it from `registerForm`. The chosen country decides the address inputs: a single-choice
 * region list for Hong Kong or Macau, and free-text city, province and post code otherwise.
 * Country picks arrive as event-bus events that rebuild those inputs. On next, the form is
 * validated, written back into the same `RegisterForm` and handed to the confirmation fragment.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.View.AccountDetailCheckoutHeader;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

public class NewMemberRegistrationBasicFragment extends BaseFragment {


    @Bind(R.id.home_address_header)
    AccountDetailCheckoutHeader homeAddressHeader;
    @Bind(R.id.country_picker)
    CheckoutPicker country_picker;
    @Bind(R.id.room)
    EditText room;

    @Bind(R.id.floor)
    EditText floor;

    @Bind(android.support.v4.R.id.line3)
    EditText line3;

    @Bind(R.id.alley)
    EditText alley;

    @Bind(R.id.lane)
    EditText lane;

    @Bind(R.id.street_number)
    EditText street_number;

    @Bind(R.id.street_name)
    EditText street_name;

    @Bind(R.id.district)
    EditText district;

    @Bind(R.id.town_picker)
    CheckoutPicker town_picker;

    @Bind(R.id.china_post_code)
    EditText china_post_code;

    @Bind(R.id.china_city)
    EditText china_city;

    @Bind(R.id.china_province)
    EditText china_province;

    @Bind(R.id.ll_china_address)
    LinearLayout ll_china_address;

    @Bind(R.id.custom_region)
    CustomCheckBoxView customCheckBoxView;

    @Bind(R.id.next)
    CheckoutButton nextButton;

    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Inflated once in `onCreate` with no parent and returned from every `onCreateView`, so the
     * bound fields always point at this one view tree.
     */
    View rootView;

    /**
     * Must be assigned before `onCreateView` runs, because `populateFields` reads it without a
     * null check.
     */
    public RegisterForm registerForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = super.getMainActivity().getLayoutInflater().inflate(R.layout.new_member_layout, null);
        ButterKnife.bind(this, rootView);

        this.homeAddressHeader.setVisibility(View.GONE);
        initCountryPicker();
        // onPause unregisters, so onResume registers again when the fragment returns.
        registerEventBus();

        // Any scroll of the form closes the soft keyboard.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
                getMainActivity().hideKeyboard();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fields are filled from `registerForm` each time the view is handed out, so returning to
        // this fragment shows the stored values.
        populateFields();
        registerEventBus();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus();
        getMainActivity().hideKeyboard();
    }

    public void populateFields() {
        room.setText(registerForm.getRoom());
        floor.setText(registerForm.getFloor());
        line3.setText(registerForm.getLine3());
        // The form's building value is shown in, and later read back from, the `alley` input.
        alley.setText(registerForm.getBuilding());
        lane.setText(registerForm.getLane());
        street_number.setText(registerForm.getStreetNumber());
        street_name.setText(registerForm.getStreetName());
        district.setText(registerForm.getDistrict());

        // Runs last so the country picker and region inputs match the stored country, and the
        // stored town is re-checked.
        updateAddressFields(registerForm.getCountry());
    }

    public void updateAddressFields(String selectedCountry) {
        country_picker.setDataByKey(selectedCountry);

        // A null country falls into the Hong Kong branch, so a fresh form starts with Hong Kong
        // regions. This match is case-sensitive, while the Macau match below ignores case.
        if (selectedCountry == null || selectedCountry.equals(getString(R.string.hong_kong)) || selectedCountry.equals(getString(R.string.hong_kong_key))) {
            customCheckBoxView.setCheckboxArray(getResources().getStringArray(R.array.address_town));
            customCheckBoxView.setKeyArray(getResources().getStringArray(R.array.address_town_key));
            // The list is limited to one checked entry, and `collectFormData` reads only the first
            // key and title.
            customCheckBoxView.setMaxCheckedCount(1);
            customCheckBoxView.handleExclusiveCheckbox(-1);

            customCheckBoxView.setVisibility(View.VISIBLE);
            ll_china_address.setVisibility(View.GONE);

            // Re-checks the town saved in the form, so switching back to Hong Kong or Macau
            // restores an earlier choice if its key is in the new list.
            customCheckBoxView.checkByKey(registerForm.getTown());
        } else if (selectedCountry.equalsIgnoreCase(getString(R.string.macau)) || selectedCountry.equalsIgnoreCase(getString(R.string.macau_key))) {
            customCheckBoxView.setCheckboxArray(getResources().getStringArray(R.array.macau_address_town));
            customCheckBoxView.setKeyArray(getResources().getStringArray(R.array.macau_address_town_key));
            customCheckBoxView.setMaxCheckedCount(1);
            customCheckBoxView.handleExclusiveCheckbox(-1);

            customCheckBoxView.setVisibility(View.VISIBLE);
            ll_china_address.setVisibility(View.GONE);

            customCheckBoxView.checkByKey(registerForm.getTown());
        } else {
            // For any other country the region list is hidden and the free-text address block
            // shown, which in turn decides what `collectFormData` and `validateForm` look at.
            customCheckBoxView.setVisibility(View.GONE);
            ll_china_address.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        // Only picker events whose success code equals this picker's `hashCode` are handled, so
        // clicks from other pickers are ignored.
        if (event.getSuccessCode() == country_picker.hashCode()) {
            String[] address_country_key = getResources().getStringArray(R.array.address_country_key);
            // The clicked position indexes the key array, which relies on the key array lining up
            // with the display array set in `initCountryPicker`. For example, position 2 selects
            // the third key.
            String selectedCountry = address_country_key[event.getPosition()];
            updateAddressFields(selectedCountry);
        }
    }

    public void initCountryPicker() {
        country_picker.setDataArray(getResources().getStringArray(R.array.address_country));
        country_picker.setKeyArray(getResources().getStringArray(R.array.address_country_key));
    }

    /**
     * No id is given here; the view binder wires the next button's click to this method.
     */
    @OnClick
    public void next() {
        if (validateForm()) {
            collectFormData();

            openConfirmation();
        }
    }

    public void collectFormData() {
        // Date of birth is cleared on every submit of this step.
        registerForm.setDateOfBirth(null);
        registerForm.setRoom(room.getText().toString());
        registerForm.setFloor(floor.getText().toString());
        registerForm.setLine3(line3.getText().toString());
        registerForm.setBuilding(alley.getText().toString());
        registerForm.setLane(lane.getText().toString());
        registerForm.setStreetName(street_name.getText().toString());
        registerForm.setStreetNumber(street_number.getText().toString());
        registerForm.setDistrict(district.getText().toString());
        // The stored country is the key that matches the picker's displayed text, not the text
        // itself.
        registerForm.setCountry(country_picker.getValueByText(country_picker.getText().toString()));

        // Visibility stands for the current country's mode, so fields of the hidden mode are
        // stored as null rather than kept from an earlier pick.
        if (ll_china_address.getVisibility() == View.VISIBLE) {
            registerForm.setCity(china_city.getText().toString());
            registerForm.setProvince(china_province.getText().toString());
            registerForm.setPostCode(china_post_code.getText().toString());
        } else {
            registerForm.setCity(null);
            registerForm.setProvince(null);
            registerForm.setPostCode(null);
        }

        if (customCheckBoxView.getVisibility() == View.VISIBLE) {
            try {
                // `get(0)` throws when nothing is checked, and the catch then leaves the form's
                // previous town and display values unchanged.
                registerForm.setTown(((String) customCheckBoxView.getKey().get(0)).toString());
                registerForm.setTownDisplay(((String) customCheckBoxView.getTitle().get(0)).toString());
            } catch (Exception e) {
                // no town selected; keep the previous values
            }
        } else {
            registerForm.setTown(null);
            registerForm.setTownDisplay(null);
        }
    }

    public void openConfirmation() {
        NewMemberRegistrationConfirmation fragment = new NewMemberRegistrationConfirmation();
        // The same form object is passed on, so the confirmation screen sees the values just
        // collected.
        fragment.registerForm = registerForm;
        super.openFragment(fragment);
    }

    public boolean validateForm() {
        boolean result = true;
        // One line per failed check is added, so all problems appear in a single dialog. For
        // example, with no country and no room the message is the title, then the country line,
        // then the room line.
        String msg = "";


        if (TextUtils.isEmpty(country_picker.getText().toString())){
            msg = msg + getString(R.string.register_no_country) + "\n";
        }


        // Room is the only text field required, and any character, including a space, passes this
        // check.
        if (room.getText().length() == 0) {
            msg = msg + getString(R.string.register_no_room) + "\n";
        }

        // A region is required only when the region list is shown, which is for Hong Kong or
        // Macau.
        if (customCheckBoxView.getVisibility() == View.VISIBLE && customCheckBoxView.getKey().size() == 0) {
            msg = msg + getString(R.string.register_no_region) + "\n";
        }

        if (msg.length() > 0) {
            result = false;
            SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
            f.dialPhone = false;
            f.message = getString(R.string.register_page_3_error_msg_title) + "\n" + msg;
            f.showCancelButton = false;
            f.confirmButtonText = getString(R.string.try_again);
            // The dialog is shown on the activity's fragment manager and offers only a confirm
            // button labelled as a retry; `next` does nothing further when this returns false.
            f.show(getActivityFragmentManager(), "");
        }

        return result;
    }

}
