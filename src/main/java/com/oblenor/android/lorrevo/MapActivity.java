/*
 * Shows a store locator with a large map, region and district lists and a store detail panel,
 * switching between them by changing view visibility. The int field MapPage records which page is
 * showing: the search menu item moves to the region list, setStoreInfoWindowAction fills the
 * detail panel, setStore returns to the main map, and onKeyDown steps back one page on the Back
 * key. onCreate sets the locale, binds the views, then shows a loading dialog and posts
 * getStoreLocation to a background HandlerThread. The views, map fields and thread are assigned
 * only inside onCreate's Play services branch, so the methods that use them rely on that branch
 * having run. onDestroy unregisters the call-state listener and stops the thread.
 */
package com.oblenor.android.lorrevo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oblenor.android.lorrevo.adapter.ExpAdapter_District;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapActivity extends ActionBarActivity {

	private TextView PhaHouttv;
	private TextView StoreHourtv;
	private TextView TitleSl;
	private TextView addressSl;
	private TextView nutritiontv;
	private TextView chimedtv;
	private LinearLayout phamacyHour;
	private LinearLayout nutrition;
	private LinearLayout chimed;
	RelativeLayout storeLocation;
	private ImageView iv_nutIcon;
	private TextView tv_baby;

	MapActivity mapActivity = this;
	private ImageView iv_banner;
	private RelativeLayout rl_baby;
	private ImageView transparent_image;

	/**
	 * Starting target for the large map in onCreate, passed together with 11.0F; mylocation starts
	 * at the same point.
	 */
	static final LatLng HKCenter = new LatLng(22.35261603551215,
			114.16374206542969);
	LatLng mylocation = new LatLng(22.35261603551215, 114.16374206542969);
	ArrayList<LatLng> ListofStore = new ArrayList<LatLng>();
	private static final String TAG = "MapActivity";
	int isFinishedState = 0;
	int FinishedState = 7;
	com.google.android.gms.maps.c map;
	private com.google.android.gms.maps.c smallMap;
	private Fragment bigmap, smallmap;
	double mylongtitude;
	double mylatitude;
	Menu menu;
	/**
	 * Current page: 0 main map, 1 region list, 2 district list, 3 and 4 are handled by onKeyDown,
	 * which sends 3 back to 2 and 4 back to 0.
	 */
	int MapPage = 0;
	private final int MainMapPage = 0;
	private final int SecondMapPage = 1;
	private final int ThirdMapPage = 2;
	private final int ForthMapPage = 3;
	private final int FifthMapPage = 4;

	Button cs, ph, nt, ch, bt_baby;
	int csPhone, phPhone, ntPhone, chPhone, babyPhone;

	ExpandableListView smalldistrictExp;
	ExpAdapter_District districtAdapter;
	ListView regionLV;
	ArrayAdapter<String> adapter;
	RelativeLayout map_and_district;
	RelativeLayout small_district;
	RelativeLayout regionRL;
	ScrollView mScrollView;
	private HandlerThread mThread;
	private CallStateListener phoneListener;
	private Handler mThreadHandler;
	private static final int GOTOSETMAP = 998770;
	public static String appVersion;

	/**
	 * Posted once to mThreadHandler at the end of onCreate, so it runs on the background thread,
	 * not the UI thread.
	 */
	private Runnable getStoreLocation = new GetStoreLocationRunnable(this);

	/*******************************/
	/**
	 * Dialer*
	 */
	/*******************************/
	final void dialTel(int phoneNumber) {
		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user; for example 23456789 becomes the URI "tel:23456789".
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNumber);
		intent.setData(data);
		startActivity(intent);
	}

	Runnable getHKStore = new GetHKStoreRunnable(this);

	Runnable getKWStore = new GetKWStoreRunnable(this);

	Runnable getNTStore = new GetNTStoreRunnable(this);

	Runnable getMCStore = new GetMCStoreRunnable(this);

	Runnable getPHStore = new GetPHStoreRunnable(this);

	Runnable getNIStore = new GetNIStoreRunnable(this);

	Runnable getCHStore = new GetCHStoreRunnable(this);

	Runnable getBabyStore = new GetBabyStoreRunnable(this);

	Runnable getBeautiqStore = new GetBeautiqStoreRunnable(this);

	private void openGPSSettings() {
		// Reads locationManager, so this must run after onCreate assigns it; nothing happens when
		// GPS is already on.
		boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!enabled) {

			Toast.makeText(this, "Open the GPS Please", Toast.LENGTH_SHORT).show();
			// API 14 and above open the location source settings screen; older versions open the
			// security settings screen, both with request code 0.
			if (Build.VERSION.SDK_INT >= 14) {
				Intent gpsOptionsIntent = new Intent(
						android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivityForResult(gpsOptionsIntent, 0);
			} else {
				Intent gpsOptionsIntent = new Intent(
						android.provider.Settings.ACTION_SECURITY_SETTINGS);
				startActivityForResult(gpsOptionsIntent, 0);
			}
		}

	}

	final void setStoreInfoWindowAction(final Store store) {
		// Hides the search item while the detail panel is up; menu is null until
		// onCreateOptionsMenu has run, hence the check.
		if (menu != null) {
			menu.findItem(R.id.action_search).setVisible(false);
		}
		// Only the store panel stays visible and the visible hints swap to the small map; MapPage
		// is left unchanged, so Back behaves according to whatever page is current.
		map_and_district.setVisibility(View.GONE);
		regionRL.setVisibility(View.GONE);
		small_district.setVisibility(View.GONE);
		storeLocation.setVisibility(View.VISIBLE);
		bigmap.setUserVisibleHint(false);
		smallmap.setUserVisibleHint(true);
		LatLng latlng = new LatLng(store.getLatitude(), store.getLongitude());

		// The banner is hidden first and shown again only for store types 2 and 3, so a banner
		// from an earlier store does not carry over to a type 1 store.
		iv_banner.setVisibility(View.GONE);
		// Type 1, 2 and 3 each pass smallMap a MarkerOptions with the store position, localized
		// name and address and their own icon; any other type adds no marker but still fills the
		// panel below.
		switch (store.getStoreType()) {
		case 1:
			smallMap.a((new MarkerOptions())
					.position(latlng)
					.title(store.getInfo().get(Member.locale).getName())
					.snippet(store.getInfo().get(Member.locale).getAddress())
					.icon(com.google.android.gms.maps.model.b_2.a(R.drawable.ic_marker_baby)));
			break;
		case 2:
			smallMap.a((new MarkerOptions())
					.position(latlng)
					.title(store.getInfo().get(Member.locale).getName())
					.snippet(store.getInfo().get(Member.locale).getAddress())
					.icon(com.google.android.gms.maps.model.b_2
									.a(R.drawable.ic_marker_aquarius)));

			iv_banner.setImageResource(R.drawable.aqua_map_banner);
			iv_banner.setVisibility(View.VISIBLE);

			break;
		case 3:
			smallMap.a((new MarkerOptions())
					.position(latlng)
					.title(store.getInfo().get(Member.locale).getName())
					.snippet(store.getInfo().get(Member.locale).getAddress())
					.icon(com.google.android.gms.maps.model.b_2
							.a(R.drawable.ic_marker_beautiq)));
			iv_banner.setImageResource(R.drawable.beautiq_map_banner);
			iv_banner.setVisibility(View.VISIBLE);

			break;
		}

		// All text comes from the info entry that store.getInfo() returns for the key
		// Member.locale.
		TitleSl.setText(store.getInfo().get(Member.locale).getName());
		addressSl.setText(store.getInfo().get(Member.locale).getAddress());
		StoreHourtv.setText(store.getInfo().get(Member.locale).getOpening());

		// A null hotline becomes "" so its button is hidden below; otherwise each ": " gets a line
		// break after it, so "Hotline: 2345" shows as "Hotline: " on one line and "2345" on the
		// next.
		String CSHotline = store.getInfo().get(Member.locale).getCsHotline() == null ? ""
				: store.getInfo().get(Member.locale).getCsHotline()
						.replace(": ", ": \n");
		String PharmacyHotline = store.getInfo().get(Member.locale)
				.getPharmacyHotline() == null ? "" : store.getInfo()
				.get(Member.locale).getPharmacyHotline().replace(": ", ": \n");
		String NutritionHotline = store.getInfo().get(Member.locale)
				.getNutritionHotline() == null ? "" : store.getInfo()
				.get(Member.locale).getNutritionHotline()
				.replace(": ", ": \n");
		String BabyAdvHotline = store.getInfo().get(Member.locale)
				.getBabyAdvHotline() == null ? "" : store.getInfo()
				.get(Member.locale).getBabyAdvHotline().replace(": ", ": \n");
		String ChimedHotline = store.getInfo().get(Member.locale)
				.getChimedHotline() == null ? "" : store.getInfo()
				.get(Member.locale).getChimedHotline().replace(": ", ": \n");

		{
			String chimedSupport = "getSupportChimedpractitioner = "
					+ store.getSupportChimedpractitioner();
			String nutritionSupport = "getSupportNutrition = " + store.getSupportNutrition();
			String pharmacySupport = "getSupportPharmacy = " + store.getSupportPharmacy();
		}

		// The customer service button needs only a non-empty hotline, with no support flag, and
		// both branches set its state, so no value from a previous store remains.
		if (CSHotline.length() > 0 && !CSHotline.equals("")) {
			cs.setText(CSHotline);
			cs.setVisibility(View.VISIBLE);
			cs.setEnabled(true);
			cs.setOnClickListener(new HotlineCallListener(this));
		} else {
			cs.setVisibility(View.GONE);
			cs.setEnabled(false);
		}

		// Pharamcy
		phamacyHour.setVisibility(View.GONE);
		ph.setVisibility(View.GONE);
		ph.setEnabled(false);
		if (store.getSupportPharmacy() == 1) {

			// The hours row needs a non-null, non-empty string; the hotline button is handled
			// separately, so either can appear without the other.
			if ((store.getInfo().get(Member.locale).getPharmacy() != null && !store
					.getInfo().get(Member.locale).getPharmacy().equals(""))) {
				phamacyHour.setVisibility(View.VISIBLE);
				PhaHouttv.setText(store.getInfo().get(Member.locale)
						.getPharmacy());
			}

			if (PharmacyHotline.length() > 0 && !PharmacyHotline.equals("")) {
				ph.setText(PharmacyHotline);
				ph.setVisibility(View.VISIBLE);
				ph.setEnabled(true);
				ph.setOnClickListener(new HotlineCallListener(this));

			}
		}

		// Nutrition
		nutrition.setVisibility(View.GONE);
		nt.setVisibility(View.GONE);
		nt.setEnabled(false);
		if (store.getSupportNutrition() == 1) {
			if ((store.getInfo().get(Member.locale).getNutrition() != null && !store
					.getInfo().get(Member.locale).getNutrition().equals(""))) {
				nutrition.setVisibility(View.VISIBLE);
				nutritiontv.setText(store.getInfo().get(Member.locale)
						.getNutrition());

				// Chooses the Chinese or English nutrition icon from Member.getFinalLocale, not
				// from Member.locale, which picks the text.
				if (Member.getFinalLocale().contains("zh")) {
					iv_nutIcon.setImageResource(R.drawable.ic_nutrition);
				} else {
					iv_nutIcon
							.setImageResource(R.drawable.ic_nutrition_english);
				}

			}

			if (NutritionHotline.length() > 0
					&& !NutritionHotline.equals("")) {
				nt.setText(NutritionHotline);
				nt.setVisibility(View.VISIBLE);
				nt.setEnabled(true);
				nt.setOnClickListener(new HotlineCallListener(this));

			}
		}

		// babyAdv
		rl_baby.setVisibility(View.GONE);
		bt_baby.setVisibility(View.GONE);
		bt_baby.setEnabled(false);
		// The baby advisor section works like the pharmacy one, using the baby advisor flag, hours
		// and hotline.
		if (store.getSupportBabyAdvisor() == 1) {
			if ((store.getInfo().get(Member.locale).getBabyAdvHours() != null && !store
					.getInfo().get(Member.locale).getBabyAdvHours()
					.equals(""))) {
				rl_baby.setVisibility(View.VISIBLE);
				tv_baby.setText(store.getInfo().get(Member.locale)
						.getBabyAdvHours());
			}

			if (BabyAdvHotline.length() > 0 && !BabyAdvHotline.equals("")) {
				bt_baby.setText(BabyAdvHotline);
				bt_baby.setVisibility(View.VISIBLE);
				bt_baby.setEnabled(true);

				bt_baby.setOnClickListener(new HotlineCallListener(this));

			}
		}

		// ChiMed
		chimed.setVisibility(View.GONE);
		ch.setVisibility(View.GONE);
		ch.setEnabled(false);
		// The Chinese medicine section follows the same pattern with its own flag, text and
		// hotline.
		if (store.getSupportChimedpractitioner() == 1) {

			if ((store.getInfo().get(Member.locale).getChimed() != null && !store
					.getInfo().get(Member.locale).getChimed().equals(""))) {
				chimed.setVisibility(View.VISIBLE);
				chimedtv.setText(store.getInfo().get(Member.locale)
						.getChimed());
			}

			if (ChimedHotline.length() > 0 && !ChimedHotline.equals("")) {
				ch.setText(ChimedHotline);
				ch.setVisibility(View.VISIBLE);
				ch.setEnabled(true);
				ch.setOnClickListener(new HotlineCallListener(this));

			}
		}
		// Runs after every branch, so the small map gets this call with latlng and 16.0F even for
		// a store type that received no marker.
		smallMap.a(com.google.android.gms.maps.b_2
				.a(latlng, 16.0F));

	}

	/** Call back function **/
	StoreLocatorHandler mHandler = new StoreLocatorHandler(this);

	public boolean hasGPSDevice(Context context) {
		// Returns false if the service or the provider list is null; getAllProviders includes
		// disabled providers, so true means the device has GPS, not that it is on.
		final LocationManager mgr = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (mgr == null)
			return false;
		final List<String> providers = mgr.getAllProviders();
		if (providers == null)
			return false;
		return providers.contains(LocationManager.GPS_PROVIDER);
	}

	LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The locale is changed before super.onCreate and setContentView so the layout and strings
		// load in the chosen language: any Member.locale containing "zh" gives Traditional
		// Chinese, anything else US English.
		Configuration config = mapActivity.getResources()
				.getConfiguration();
        if (Member.locale.contains("zh")) {
			config.locale = Locale.TRADITIONAL_CHINESE;
		} else {
			config.locale = Locale.US;
		}

		mapActivity.getResources().updateConfiguration(config, null);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		TrackingUtil.sendGAScreens(this, "Store Locations");

		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setIcon(
				this.getResources().getDrawable(
						R.drawable.actionbar_bottlenose_icon));
		this.getSupportActionBar().setTitle(
				this.getString(R.string.mapactivity_name));

		Manager_Language.setLangDisplayWithNoRefresh(MapActivity.this, Member.locale);

		Manager_Page.setSelectedProduct("");

		// GetAppVersion
		try {
			// appVersion is static and shared by every instance; it falls back to "" when the
			// package lookup fails.
			appVersion = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersion = "";
		}

		mScrollView = (ScrollView) findViewById(R.id.map_scroll_view);
		transparent_image = (ImageView) findViewById(R.id.transparent_image);

		transparent_image.setOnTouchListener(new MapTouchListener(this));

		// Only set up the maps when Google Play services are available
		if (com.google.android.gms.common.c.a(mapActivity) == 0) {

			// Observe the phone's call state
			phoneListener = new CallStateListener(this, (byte) 0);
			// The call-state listener stays registered until onDestroy calls listen again with
			// LISTEN_NONE.
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);

			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_CALL_STATE);

			// Getting reference to SupportMapFragment of the activity_main
			SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);

			// Getting Map for the SupportMapFragment
			map = fm.a();

			// smallMap is fetched the same way as map, but from the R.id.smallmap fragment.
			SupportMapFragment smm = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.smallmap);

			smallMap = smm.a();

			// The same two fragments are fetched again and kept as Fragment so their visible hints
			// can be swapped; the large map starts as the visible one.
			bigmap = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);

			smallmap = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.smallmap);
			bigmap.setUserVisibleHint(true);
			smallmap.setUserVisibleHint(false);

			cs = (Button) findViewById(R.id.SMcs);
			ph = (Button) findViewById(R.id.SMph);
			nt = (Button) findViewById(R.id.SMnt);
			bt_baby = (Button) findViewById(R.id.SMbaby);
			ch = (Button) findViewById(R.id.SMch);

			StoreHourtv = (TextView) findViewById(R.id.SMStoreHour);
			PhaHouttv = (TextView) findViewById(R.id.SMPhaHour);
			nutritiontv = (TextView) findViewById(R.id.SMnutri);
			chimedtv = (TextView) findViewById(R.id.SMchimed);
			TitleSl = (TextView) findViewById(R.id.SMTitle);
			addressSl = (TextView) findViewById(R.id.SMaddress);

			tv_baby = (TextView) findViewById(R.id.SMbabyAdv);
			iv_nutIcon = (ImageView) findViewById(R.id.SMnutIcon);
			iv_banner = (ImageView) findViewById(R.id.SMbanner);

			phamacyHour = (LinearLayout) findViewById(R.id.SMphalyt);
			nutrition = (LinearLayout) findViewById(R.id.SMnutlyt);
			chimed = (LinearLayout) findViewById(R.id.SMchlyt);

			regionLV = (ListView) findViewById(R.id.RegionList);
			smalldistrictExp = (ExpandableListView) findViewById(R.id.DistrictExp);
			map_and_district = (RelativeLayout) findViewById(R.id.map_and_district);
			regionRL = (RelativeLayout) findViewById(R.id.GoogleMapDirection_Region);
			small_district = (RelativeLayout) findViewById(R.id.GoogleMapDirection_District);
			storeLocation = (RelativeLayout) findViewById(R.id.ShoppingCenter_storeLayout);
			rl_baby = (RelativeLayout) findViewById(R.id.SMbabyLt);

			// Assigned before openGPSSettings, which reads it; the settings prompt only comes up
			// on devices that have a GPS provider.
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if (hasGPSDevice(mapActivity)) {
				openGPSSettings();
			}

			// Exceptions from these two calls are only printed, so the thread setup and loading
			// below still run if they fail.
			try {
				com.google.android.gms.maps.i.a(this);
				map.a(com.google.android.gms.maps.b_2.a(
						HKCenter, 11.0F));

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			mThread = new HandlerThread("name");

			// The thread is started before getLooper is called, since getLooper returns a looper
			// only for a running thread.
			mThread.start();
			mThreadHandler = new Handler(mThread.getLooper());

			// The loading dialog comes up before the store task is posted, so it is already
			// showing while that task runs in the background.
			LoadingDialog.startDA(mapActivity);

			mThreadHandler.post(getStoreLocation);
		}
	}

	@Override
	protected void onDestroy() {
		// Both checks are needed because phoneListener and mThread are set only when onCreate took
		// the Play services branch.
		if (phoneListener != null) {
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_NONE);
		}
		if (mThread != null) {
			// quit stops the looper, and any runnables still queued on mThreadHandler are
			// discarded.
			mThread.quit();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.map, menu);
		// Keeps the menu so that other methods can show or hide the search item; each of them
		// null-checks it, because this can run after those methods.
		this.menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back from the main page sets the current page in Manager_Page to its previous page,
		// finishes the activity and still passes the key to super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& this.MapPage == this.MainMapPage) {
			/* Go back to the previous page */
			Manager_Page.setCurrentPage(Manager_Page.getPreviousPage());
			mapActivity.finish();
			return super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& this.MapPage == this.SecondMapPage) {

			// Back from the region list returns to the main map, restoring the large map's visible
			// hint and the search item.
			bigmap.setUserVisibleHint(true);
			smallmap.setUserVisibleHint(false);

			if (menu != null) {
				menu.findItem(R.id.action_search).setVisible(true);
			}

			map_and_district.setVisibility(View.VISIBLE);
			regionRL.setVisibility(View.GONE);
			small_district.setVisibility(View.GONE);
			storeLocation.setVisibility(View.GONE);
			this.MapPage = this.MainMapPage;
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& this.MapPage == this.ThirdMapPage) {
			// Back from page 2 shows the region list again and sets MapPage to 1.
			if (menu != null) {
				menu.findItem(R.id.action_search).setVisible(false);
			}

			map_and_district.setVisibility(View.GONE);
			regionRL.setVisibility(View.VISIBLE);
			small_district.setVisibility(View.GONE);
			storeLocation.setVisibility(View.GONE);
			this.MapPage = this.SecondMapPage;
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& this.MapPage == this.ForthMapPage) {
			// Back from page 3 shows the district list and sets MapPage to 2.
			if (menu != null) {
				menu.findItem(R.id.action_search).setVisible(false);
			}

			map_and_district.setVisibility(View.GONE);
			regionRL.setVisibility(View.GONE);
			small_district.setVisibility(View.VISIBLE);
			storeLocation.setVisibility(View.GONE);
			this.MapPage = this.ThirdMapPage;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& this.MapPage == this.FifthMapPage) {

			// Back from page 4 goes straight to the main map, just like Back from the region list.
			bigmap.setUserVisibleHint(true);
			smallmap.setUserVisibleHint(false);

			if (menu != null) {
				menu.findItem(R.id.action_search).setVisible(true);
			}

			map_and_district.setVisibility(View.VISIBLE);
			regionRL.setVisibility(View.GONE);
			small_district.setVisibility(View.GONE);
			storeLocation.setVisibility(View.GONE);
			this.MapPage = this.MainMapPage;
			return true;

		} else {
			// Keys other than Back, and any MapPage value outside 0 to 4, go to the default
			// handling.
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.action_search:
			// map_and_district is null when onCreate skipped the view setup; the break leaves
			// result true, so the click still counts as handled.
			if (map_and_district == null) {
				break;
			}

			if (menu != null) {
				menu.findItem(R.id.action_search).setVisible(false);
			}
			map_and_district.setVisibility(View.GONE);
			regionRL.setVisibility(View.VISIBLE);
			small_district.setVisibility(View.GONE);
			storeLocation.setVisibility(View.GONE);
			// Entering the region list sets MapPage to 1, so Back from there returns to the main
			// map.
			this.MapPage = this.SecondMapPage;
			TrackingUtil.sendGAScreens(this, "Shop Directory");

			// adapter is null until something assigns it, so the refresh is skipped until then.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	public void setStore() {

		// Returns to the main map page, with the same view and menu changes as Back from the
		// region list.
		bigmap.setUserVisibleHint(true);
		smallmap.setUserVisibleHint(false);

		if (menu != null) {
			menu.findItem(R.id.action_search).setVisible(true);
		}

		map_and_district.setVisibility(View.VISIBLE);
		regionRL.setVisibility(View.GONE);
		small_district.setVisibility(View.GONE);
		storeLocation.setVisibility(View.GONE);
		this.MapPage = this.MainMapPage;
	}

	public static class ErrorDialogFragment extends DialogFragment {

		/**
		 * Stays null until setDialog is called, and onCreateDialog returns whatever is stored, so
		 * setDialog has to run before the fragment creates its dialog.
		 */
		private Dialog mDialog = null;

		public ErrorDialogFragment() {
			super();
		}

		public void setDialog(Dialog dlg) {
			mDialog = dlg;
		}

		/*
		 * This method must return a Dialog to the DialogFragment.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return mDialog;
		}
	}
}
