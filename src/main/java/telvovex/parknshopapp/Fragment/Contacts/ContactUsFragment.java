/*
 * Shows contact details: a header with the first head office's name and address, one extra row per
 * remaining entry, and main telephone, email, fax and hours rows with dial and email actions.
 * onCreate inflates and binds the layout, then either replays a cached ContactResponseEvent
 * through onEvent or starts loading through Navigator. onEvent fills the header and extra rows,
 * then hands the same list to populateContactInfo, which fills the main rows from the entry with
 * id 1. onCreateView returns the view built in onCreate, so onCreate must run first.
 */
package telvovex.parknshopapp.Fragment.Contacts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.LocationManagerUpdateEvent;
import telvovex.parknshopapp.Model.ContactResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ContactResponseEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.View.ContactUsCallView;

public class ContactUsFragment extends BaseFragment{
	/**
	 * Picks the theme in both onCreateView and onResume; it must be set before the fragment is
	 * shown, and its value is read again at each resume.
	 */
	public boolean	useAlternateLayout;

	/**
	 * Holds the last successful response from onEvent; when set before onCreate runs, that
	 * response is shown again without a new load.
	 */
	ContactResponseEvent contactEvent;
    View rootView;
	@Bind(R.id.txtTitle)
	TextView txtTitle;
	@Bind(R.id.txtAddress)
	TextView txtAddress;
	@Bind(R.id.imgIcon)
	ImageView imgIcon;
	@Bind(R.id.txtTel)
	TextView txtTel;
	@Bind(R.id.txtEmail)
	TextView txtEmail;
	@Bind(R.id.txtfax)
	TextView txtfax;
	@Bind(R.id.txtopen)
	TextView txtopen;
	@Bind(R.id.rl_google_map)
	View rl_google_map;
	@Bind(R.id.rl_call)
	View rl_call;
	@Bind(R.id.rl_fax)
	View rl_fax;
	@Bind(R.id.rl_mail)
	RelativeLayout rl_mail;
	@Bind(R.id.rl_open)
	RelativeLayout rl_open;
	@Bind(R.id.llAddView)
	LinearLayout llAddView;


	double latitude;
	double longitude;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LinearLayout wrapperLayout = new LinearLayout(getAppContext());
        LinearLayout.LayoutParams wrapperLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        wrapperLayout.setLayoutParams(wrapperLayoutParams);
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with no parent here, before onCreateView is called, so the view exists by the
		// time a cached event is replayed below.
		rootView = inflater.inflate(R.layout.contact_us_fragment_layout, null);
		ButterKnife.bind(this, rootView);

		if(contactEvent != null){
			onEvent(contactEvent);
		}else{
			requestContactInfo();
			Navigator.getInstance(getActivity()).loadContactInfo();
		}

	}


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){


		// With no arguments or no isFromMyAccount flag the page is tracked as contact-us; with the
		// flag true it is tracked under my-account.
		if (getArguments() != null && getArguments().getBoolean("isFromMyAccount",
					false)) {
				AnalyticsTracker.init(getActivity());
				AnalyticsTracker.trackPage("my-account/contact-us");
		} else {

				AnalyticsTracker.init(getActivity());
				AnalyticsTracker.trackPage("contact-us");
		}

		if(useAlternateLayout){
			applyAlternateTheme();
		}else{
			applyDefaultTheme();
		}

        setupActionBar();
        setupViews();
        setTitle(getString(R.string.contact_us));
        setupListeners();

        trackScreenView();

        return rootView;
	}

    @Override
    public void onResume() {
        super.onResume();

        if(useAlternateLayout){
            applyAlternateTheme();
        }else{
            applyDefaultTheme();
        }
    }



	public void onEvent(ContactResponseEvent c){

        // The progress indicator is hidden whether the response succeeded or not; on failure
        // contactEvent keeps its earlier value and only a message is shown.
        hideProgress();
		if(c.getSuccess()){
			contactEvent = c;

			// the first head office fills the header, every other entry gets its own row
			boolean first=true;
			// Rows are appended to llAddView without clearing it. Example with headOffice values
			// 0, 1, 1: entry 0 gets a row, entry 1 fills the header and clears first, and entry 2
			// gets a row because first is already false.
			for(int i = 0;i<c.getContactResponse().getData().size();i++){

				if(first&&c.getContactResponse().getData().get(i).getHeadOffice()==1){
					this.latitude = c.getContactResponse().getData().get(i).getLatitude();
					this.longitude = c.getContactResponse().getData().get(i).getLongitude();
					txtTitle.setText(c.getContactResponse().getData().get(i).getName());
					txtAddress.setText(c.getContactResponse().getData().get(i).getAddress());
					// The fax row is made visible only for a non-empty fax; populateContactInfo
					// later sets fax text and visibility again from the entry with id 1.
					if(c.getContactResponse().getData().get(i).getFax()!=null &&c.getContactResponse().getData().get(i).getFax().length()>0) {
						rl_fax.setVisibility(View.VISIBLE);
						txtfax.setText(c.getContactResponse().getData().get(i).getFax());
					}
					txtAddress.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					first=false;
				}else{
					llAddView.addView(createAddressView(c.getContactResponse().getData().get(i)));
				}

			}

			// This runs after the header is filled and selects by id rather than by headOffice, so
			// it may overwrite txtAddress and txtfax with another entry's values.
			populateContactInfo(c.getContactResponse().getData());
		}else{
			DialogUtils.showMessage(getActivity(), c.getMessage());
		}
	}



	/**
	 * Builds one extra row from a fresh inflate; the local views shadow the fields of the same
	 * names and come from the new row, not the main layout. Fields are checked for null only, so
	 * an empty email or telephone still shows.
	 */
	private View createAddressView(ContactResponse.Data data){
		View view = getActivity().getLayoutInflater().inflate(R.layout.layout_contact_us_addview, null);
		LinearLayout wrapper = (LinearLayout) view.findViewById(R.id.wrapper_for_telephone);
		RelativeLayout rl_mail = (RelativeLayout) view.findViewById(R.id.rl_mail);
		RelativeLayout rl_open = (RelativeLayout) view.findViewById(R.id.rl_open);
		TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
		TextView txtopen = (TextView) view.findViewById(R.id.txtopen);
		final TextView txtEmail = (TextView) view.findViewById(R.id.txtEmail);

		txtTitle.setText(data.getName());

		if(data.getEmail()!=null){
			txtEmail.setText(data.getEmail());
			txtEmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The recipient is read from the row's text at tap time; an
					// ActivityNotFoundException from starting the chooser ends in a toast rather
					// than a crash.
					String[] recipients = { txtEmail.getText().toString() };

					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("message/rfc822");
					intent.putExtra(Intent.EXTRA_EMAIL, recipients);

					try {
						startActivity(Intent.createChooser(intent, "Send email"));
					}
					catch (ActivityNotFoundException ex) {
						Toast.makeText(getAppContext(),
								"There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}else{
			rl_mail.setVisibility(View.GONE);
		}
		if(data.getTelephone1()!=null){
			ContactUsCallView callView1 = new ContactUsCallView(getAppContext());
			callView1.setValue(data.getTelephone1());
			wrapper.addView(callView1);
		}
		if(data.getTelephone2()!=null){
			ContactUsCallView callView2 = new ContactUsCallView(getAppContext());
			callView2.setValue(data.getTelephone2());
			wrapper.addView(callView2);
		}

		if(data.getOfficeHours()!=null){
			rl_open.setVisibility(View.VISIBLE);
			// Office hours such as 9:00<br>18:00 display on two lines.
			txtopen.setText(data.getOfficeHours().replace("<br>","\n"));
		}

		return view;
	}

	/**
	 * The loop does not stop early, so the last entry with id 1 wins. With no such entry the main
	 * contact rows read as empty and are hidden.
	 */
	public void populateContactInfo(ArrayList<ContactResponse.Data> data){
        // the entry with id 1 fills the main contact rows
        ContactResponse.Data headOffice = null;
        for (int i=0;i<data.size();i++){
            if(data.get(i).getId()==1)
                headOffice=data.get(i);
        }
        // When no id matches, a new empty Data is used so the checks below never dereference null.
        if (headOffice == null)
            headOffice = new ContactResponse.Data();
        // Each row follows one rule: a non-empty value sets its text, anything else hides the row;
        // apart from the hours row nothing here makes a row visible again.
        if (headOffice.getTelephone1()!=null&&!headOffice.getTelephone1().equals(""))
            txtTel.setText(headOffice.getTelephone1());
        else
            rl_call.setVisibility(View.GONE);

        if (headOffice.getEmail()!=null&& !headOffice.getEmail().equals(""))
            txtEmail.setText(headOffice.getEmail().toLowerCase());
        else
            rl_mail.setVisibility(View.GONE);

        if (headOffice.getAddress()!=null&&!headOffice.getAddress().equals(""))
            txtAddress.setText(headOffice.getAddress());
        else
            rl_google_map.setVisibility(View.GONE);

        if (headOffice.getFax()!=null&&!headOffice.getFax().equals(""))
            txtfax.setText(headOffice.getFax());
        else
            rl_fax.setVisibility(View.GONE);

        if (headOffice.getOfficeHours()!=null&&!headOffice.getOfficeHours().equals("")) {
            rl_open.setVisibility(View.VISIBLE);
            txtopen.setText(headOffice.getOfficeHours());
        }
        else
            rl_open.setVisibility(View.GONE);

		hideEmptyRows();

    }


	@OnClick(R.id.rl_call)
	public void call(){
		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user.
		String uri = "tel:" + txtTel.getText().toString();
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(uri));
		startActivity(intent);
	}

	@OnClick(R.id.rl_mail)
	public void mail(){
		String[] recipients = { txtEmail.getText().toString() };

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, recipients);

		try {
			startActivity(Intent.createChooser(intent, "Send email"));
		}
		catch (ActivityNotFoundException ex) {
			Toast.makeText(getAppContext(),
					"There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.rl_google_map)
	public void google_map(){

	}


	public void onEvent(LocationManagerUpdateEvent e){

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        releaseResources();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

    /** Nothing beyond what the layout and onCreateView set. */
    private void setupViews() {
    }
}
