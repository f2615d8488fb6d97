/*
 * Drives the profile screen: a three-page pager (personal data, delivery addresses, card login and
 * card details), the profile picture picker, and profile, password and address updates. Network
 * work is posted as Runnables to one HandlerThread, so those jobs run one at a time in the order
 * they were posted. Results come back to the main thread through message codes sent to mHandler
 * (profile and card panels) or addressHandler (address list). The runnables share fields that must
 * be set before each post: updateUserInfoURL, infoType, changed_profile_word, tmpaddr,
 * currentposition and the static mode. They also read and write the static Member data that the
 * address adapter ba displays. onAttach must run before onCreateView, because mactivity is only
 * valid after it.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.androidquery.AQuery;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.confs.Utility;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.QRCodeEncoder;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.moneyback.FileUtil;
import com.oblenor.android.lorrevo.moneyback.MoneyBack;
import com.oblenor.android.lorrevo.moneyback.LorrevoCardLoginResult;
import com.oblenor.android.lorrevo.moneyback.LorrevoCardTransaction;
import com.oblenor.android.lorrevo.moneyback.LorrevoCardTransactionXMLHandler;
import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.BitmapPool;
import com.oblenor.android.lorrevo.object.DeviceIdReg;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.PagerContainer;
import com.oblenor.android.lorrevo.views.PagerSlidingTabStrip;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import liao.GifView;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Profile user interface
 * 
 */
public class Fragment_Profile extends Fragment implements
View.OnClickListener {

	private static final String TAG = "Fragment_Profile";
	/**
	 * Static, so these views are shared by every instance of the fragment. initMoneyBack and
	 * initPersonalData assign them when their pager pages are inflated, and they stay null until
	 * then.
	 */
	public static RelativeLayout moneybackInfo, moneyLogin, settingProfileRL,
	profilePage;
	public static WebView moneybackWebView;
	/**
	 * changePassword builds its request URL from these three values; all three start empty.
	 */
	static String oldpw = "", newpw1 = "", newpw2 = "";
	public static int currentSocialPosition = -1;
	/**
	 * getActivity() returns null while the fragment is not yet attached, so this starts out null;
	 * onAttach replaces it with the host activity, and every other use depends on that.
	 */
	FragmentActivity mactivity = getActivity();
	/**
	 * Filled from string resources in onCreateView before init runs; its length of 3 is the
	 * pager's page count.
	 */
	final String[] TITLES = new String[3];

	PagerAdapter adapter;
	ViewPager pager;
	PagerSlidingTabStrip tabs;

	/**
	 * The camera thumbnail from onActivityResult; onDestroy recycles it.
	 */
	Bitmap bp = null;
	/**
	 * foundDefaultAddr is set true by addAddress on the worker, then set again on the main thread
	 * when AddressHandler parses the text message addAddress sends.
	 */
	boolean isQRcode = false, foundDefaultAddr = false;
	/**
	 * AFTER_DELETE, BACK_TO_ADDRESS and REFRESH_ADDRESS are message codes for addressHandler, and
	 * POST_TRANSACTIONS is one for mHandler. DEFAULT_MB_TRANSACTION_RESULT_NUM (30) is the record
	 * count requested for the transaction list.
	 */
	private static final int AFTER_DELETE = 998869, DEFAULT_MB_TRANSACTION_RESULT_NUM = 30,
			BACK_TO_ADDRESS = 998871, REFRESH_ADDRESS = 998870,
			POST_TRANSACTIONS = 998877;
	private RelativeLayout NameRL, EmailRL, PhoneRL;
	private FrameLayout Save_profile, Skip_profile;
	/**
	 * updateUserInfoURL is built on the main thread by the confirm buttons (or by
	 * getMoneyTransactionSuccess) and then read by updateUserInfo on the worker thread.
	 */
	String updateUserInfoURL = "", tmppassword, tmpcardno;
	EditText receiverName, phoneNumber, contactEmail, Flat, Floor, Block, Build,
			Estate, Street, areatv, district, moneylogin_ed, moneypw_ed;
	Button displayqrcode, moneylogin_bt;
	ListView deliveryAddrList, transactionsRecord;
	Dialog daLoginMoneyBack, dachangepassword, dachoose;
	TextView tv_skip_profile, profileNametv,
			profileEmailtv, profilePhonetv;
	private TextView forgot_tv, term_tv;
	/** The card panel's holder name and points, from the card login. */
	private TextView moneybackPointstv;
	private ImageView iv_top_qrcode, iv_top_qrcode2, iv_lorrevo_small_logo,
			iv_lorrevo_small_logo2, iv_profilepic;
	/**
	 * Bound to the fragment's root view in init; image loads are addressed by view id through it.
	 */
	private AQuery imageLoader;
	CheckBox cb_remember_pw;
	private LinearLayout llqrcode;
	private GifView gifView1, gifView2;
	/**
	 * Decides which Member field updateUserInfo overwrites on success. Only NAME, EMAIL and PHONE
	 * have a branch there; the other values change no Member field.
	 */
	private enum InfoType {
		NAME, PASSWORD, EMAIL, PHONE, MONEYBACK
	};

	/**
	 * Overwritten on the worker thread by each attempt in getMoneyLoginResult, so after the loop
	 * it holds the last reply.
	 */
	LorrevoCardLoginResult loginResult;

	private ArrayList<LorrevoCardTransaction> transactions;
	InfoType infoType;
	FrameLayout qrCodeFL;
	private PagerContainer mContainer;
	/**
	 * One background thread, created by init or initPersonalData, whichever runs first. onDestroy
	 * quits it and sets it to null. Every network Runnable goes through mThreadHandler, so those
	 * jobs never overlap.
	 */
	private HandlerThread mThread;
	Handler mThreadHandler;

	/**
	 * Picks the smaller of the rounded height and width ratios, so at least one side stays near
	 * its target. Example: a 3000x4000 image with a 576x1024 target gives round(4000/1024)=4 and
	 * round(3000/576)=5, so it returns 4 and decodes at about 750x1000. An image no larger than
	 * the target on either side returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Empties the eleven address-form fields. initPersonalData must have bound them first.
	 */
	final void clearAddressForm() {
		receiverName.setText("");
		phoneNumber.setText("");
		contactEmail.setText("");
		Flat.setText("");
		Floor.setText("");
		Block.setText("");
		Build.setText("");
		Estate.setText("");
		Street.setText("");
		areatv.setText("");
		district.setText("");
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. Example:
	 * 90 dip at density 1.5 is 135.5, which becomes 135; at density 2.0 it is exactly 180.
	 */
	public static int dip2px(Context context, float dipValue) {

		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (dipValue * scale + 0.5f);

	}

	/**
	 * Blocks on the network, so it runs on the worker thread: from editAddressRunnable, or from
	 * addAddress in MODE_CHOOSE_DEFAULT. Which part of the cached address is updated depends on
	 * the static mode. MODE_CHOOSE_DEFAULT copies only the default flag and sends BACK_TO_ADDRESS.
	 * MODE_EDIT copies every field and sends REFRESH_ADDRESS. A success in MODE_ADD sends no
	 * message. position must index Member.addr.
	 */
	public static void editAddress(Activity a, Address addr, int position,
			Handler h) {
		String url = URLs.putAddressURL(addr, DeviceIdReg.googleRegID,
				ProductListActivity.appVersion);
		JSONObject json = null;
		try {
			json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, url,
					Member.param);
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Each request exception above is only printed, so a null json is the single sign that the
		// call failed; the method just closes the loading dialog.
		if (json == null) {
			LoadingDialog.endDA();
			return;
		}
		try {
			String result = json.getString("result");
			if (result.equals("success")) {
				if (mode == MODE_CHOOSE_DEFAULT) {
					// set default address; the other addresses are not reset here
					Member.addr.get(position).setIsDefault(addr.getIsDefault());
					h.sendEmptyMessage(BACK_TO_ADDRESS);
				} else if (mode == MODE_EDIT) {
					Member.addr.get(position).setBlock(addr.getBlock());
					Member.addr.get(position).setBuilding(addr.getBuilding());
					Member.addr.get(position).setCid(addr.getCid());
					Member.addr.get(position).setDistrict(addr.getDistrict());
					Member.addr.get(position).setEstate(addr.getEstate());
					Member.addr.get(position).setFloor(addr.getFloor());
					Member.addr.get(position).setId(addr.getId());
					Member.addr.get(position).setIsDefault(
							addr.getIsDefault());
					Member.addr.get(position).setName(addr.getName());
					Member.addr.get(position).setRegion(addr.getRegion());
					Member.addr.get(position).setRoom(addr.getRoom());
					Member.addr.get(position).setStreet(addr.getStreet());
					Member.addr.get(position).setTel(addr.getTel());
					h.sendEmptyMessage(REFRESH_ADDRESS);

				}
			} else if (!result.equals("login false")) {
				Toast.makeText(a,
						a.getResources().getString(R.string.fail_alert),
						Toast.LENGTH_SHORT).show();
				for (int i = 0; i < Member.addr.size(); i++) {
					Member.addr.get(i).setIsDefault(0);
				}
				LoadingDialog.endDA();
			} else {
				String reason = json.getString("reason");
				Manager_Dialog.forceLogoutDialog(a, reason);
			}
		} catch (JSONException e2) {
			e2.printStackTrace();
			LoadingDialog.endDA();
		}

	}

	/**
	 * Encodes s as a 500-pixel QR bitmap. The same bitmap goes to both the login panel and the
	 * details panel, and each small logo is brought to front so it draws over the code. If
	 * encoding fails, both images keep what they showed before.
	 */
	final void generateQR(String s) {
		QRCodeEncoder encoder;
		try {

			encoder = new QRCodeEncoder(s, null,
					"TEXT_TYPE",
					BarcodeFormat.QR_CODE.toString(), 500);
			Bitmap bitmap;

			bitmap = encoder.encodeAsBitmap();
			iv_top_qrcode.setImageBitmap(bitmap);
			iv_lorrevo_small_logo.bringToFront();
			iv_top_qrcode2.setImageBitmap(bitmap);
			iv_lorrevo_small_logo2.bringToFront();

		} catch (WriterException e3) {
			e3.printStackTrace();
		}

	}

	/**
	 * Runs on the worker thread, after a card login or from getMoneyTransactionRunnable. It parses
	 * up to 30 transactions from XML into a static MoneyBack list. Then it posts the card number
	 * to the profile, and on "success" sends POST_TRANSACTIONS so the main thread swaps to the
	 * details panel. Other results close the loading dialog here.
	 */
	final void getMoneyTransactionSuccess() {

		JSONObject json = null;
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = null;
		try {
			sp = spf.newSAXParser();
		} catch (ParserConfigurationException e2) {
			e2.printStackTrace();
		} catch (SAXException e2) {
			e2.printStackTrace();
		}
		XMLReader xr = null;
		try {
			xr = sp.getXMLReader();
		} catch (SAXException e2) {
			e2.printStackTrace();
		}
		// The handler collects records while the reader parses; the list is read back from it only
		// after readFromWebWithCache returns.
		LorrevoCardTransactionXMLHandler wctXMLHandler = new LorrevoCardTransactionXMLHandler();
		xr.setContentHandler(wctXMLHandler);
		// the downloaded XML must not pull in external entities
		try {
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e2) {
			e2.printStackTrace();
		}
		// The URL carries the card number, the record count and the card token, all taken from the
		// login stored in Member.
		String url = URLs.getMoneyBackTranssactionURL(
				Member.moneyBackCardNo,
				DEFAULT_MB_TRANSACTION_RESULT_NUM, Member.mbtoken);
		FileUtil.readFromWebWithCache(mactivity, xr, url);
		// Can be null; the loop below is then skipped and an empty list is published.
		transactions = wctXMLHandler.getTransactionList();

		MoneyBack mBackResult;
		ArrayList<MoneyBack> moneyBackList = new ArrayList<MoneyBack>();
		if (transactions != null)
			for (int i = 0; i < transactions.size(); i++) {
				mBackResult = new MoneyBack();
				mBackResult.setAmount(Float
						.parseFloat(transactions.get(i).amount));
				mBackResult.setCardNo(transactions.get(i).cardNum);
				mBackResult.setDate(transactions.get(i).date);
				mBackResult.setPlace(transactions.get(i).store);
				mBackResult.setPoints(transactions.get(i).basicPoints);
				mBackResult.setShopType(transactions.get(i).retailer);
				moneyBackList.add(mBackResult);

			}
		// The list is replaced as a whole, even when it is empty, so it never mixes records from
		// two fetches.
		MoneyBack.moneyBackList = moneyBackList;

		// Only the card-number argument is set; the other four are null.
		updateUserInfoURL = URLs.putProfileURL(null, null, null,
				Member.moneyBackCardNo, null);
		infoType = InfoType.MONEYBACK;
		try {
			json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
					updateUserInfoURL, Member.param);

		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (json == null) {
			LoadingDialog.endDA();
			return;
		}
		try {
			// parse result
			String result = json.getString("result");
			if (result.equals("success")) {
				mHandler.sendEmptyMessage(POST_TRANSACTIONS);
			} else if (result.equals("login false")) {
				String reason = json.getString("reason");
				LoadingDialog.endDA();
				Manager_Dialog.forceLogoutDialog(getActivity(), reason);
			} else {
				LoadingDialog.endDA();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LoadingDialog.endDA();
		}
	}

	/**
	 * Hides the soft keyboard from each listed field. The null checks are needed because a field
	 * stays unbound until its pager page has been inflated. The first call uses the pager
	 * container's token, and only when something has focus.
	 */
	final void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) mactivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mactivity.getCurrentFocus() != null)
			inputManager.hideSoftInputFromWindow(mContainer.getWindowToken(),
					0);
		if (receiverName != null)
			inputManager.hideSoftInputFromWindow(receiverName.getWindowToken(),
					0);

		if (phoneNumber != null)
			inputManager.hideSoftInputFromWindow(phoneNumber.getWindowToken(),
					0);
		if (contactEmail != null)
			inputManager.hideSoftInputFromWindow(contactEmail.getWindowToken(),
					0);
		if (Build != null)
			inputManager.hideSoftInputFromWindow(Build.getWindowToken(),
					0);
		if (Floor != null)
			inputManager.hideSoftInputFromWindow(Floor.getWindowToken(),
					0);
		if (Block != null)
			inputManager.hideSoftInputFromWindow(Block.getWindowToken(),
					0);
		if (Estate != null)
			inputManager.hideSoftInputFromWindow(Estate.getWindowToken(),
					0);
		if (areatv != null)
			inputManager.hideSoftInputFromWindow(areatv.getWindowToken(),
					0);
		if (district != null)
			inputManager.hideSoftInputFromWindow(district.getWindowToken(),
					0);
		if (moneylogin_ed != null)
			inputManager.hideSoftInputFromWindow(moneylogin_ed.getWindowToken(),
					0);
		if (moneypw_ed != null)
			inputManager.hideSoftInputFromWindow(moneypw_ed.getWindowToken(),
					0);
	}

	/**
	 * Order matters here. The worker is created before anything is posted to it. getPwdPattern is
	 * queued first, so later network jobs wait behind it. The pager is wired only after a delay.
	 */
	private void init(View view) {
		imageLoader = new AQuery(view);

		if (mThread == null) {
			mThread = new HandlerThread("profileThread");
			mThread.start();
			mThreadHandler = new Handler(mThread.getLooper());
		}
		mThreadHandler.post(getPwdPattern);
		tabs = (PagerSlidingTabStrip) view
				.findViewById(R.id.tabs);
		iv_profilepic = (ImageView) view
				.findViewById(R.id.iv_profilepic);

		String imgUrl = Link.getProfilePicPrefix() + Member.url;
		// A null, empty or literal "null" picture name means no picture of the member's own, so
		// the default picture address is used instead.
		if (Member.url == null || Member.url.equals("")
				|| Member.url.equals("null"))
			imageLoader.id(R.id.iv_profilepic).text(
					URLs.get_default_profile_url);
		else
			imageLoader.id(R.id.iv_profilepic).text(
					Link.getProfilePicPrefix() + Member.url);
		iv_profilepic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Manager_Dialog.changeProfilePicture(mactivity, "Change Photo",
						"", "From Camera", "From Gallery", "Delete Current", 0,
						Fragment_Profile.this);

			}
		});
		mContainer = (PagerContainer) view
				.findViewById(R.id.pager_container);
		pager = mContainer.getViewPager();

		// The adapter is attached 500 ms later. Until then no page exists, so the views that
		// initPersonalData and initMoneyBack bind are still null, and clicks or messages that
		// touch them must not arrive earlier.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter = new ProfilePagerAdapter();

				pager.setAdapter(adapter);

				tabs.setViewPager(pager);
			}
		}, 500);

	}

	/**
	 * Pages of the profile screen, titled by TITLES.
	 */
	class ProfilePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Three pages, one per entry of TITLES.
			return TITLES.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity is the test.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = mactivity.getLayoutInflater();
			View page;
			if (position == 0) {
				page = inflater.inflate(R.layout.fragment_profile_personal,
						container, false);
				initPersonalData(page);
			} else if (position == 1) {
				page = inflater.inflate(R.layout.fragment_profile_address,
						container, false);
				((ListView) page
						.findViewById(R.id.profile_delivery_address_list))
						.setAdapter(ba);
			} else {
				page = inflater.inflate(R.layout.fragment_profile_moneyback,
						container, false);
				initMoneyBack(page);
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Only detaches the view; fields bound from it keep their references until the page is
			// created again.
			container.removeView((View) object);
		}
	}

	/**
	 * Binds the card page and its listeners. Each new copy of the page starts on the login panel
	 * with the details panel hidden. The QR block appears only under the lorrevo_id check. The
	 * saved card number and remembered password are filled back in.
	 */
	final void initMoneyBack(View view) {
		qrCodeFL = (FrameLayout) view
				.findViewById(R.id.qr_code_fl);
		moneybackWebView = (WebView) view
				.findViewById(R.id.moneyback_webview);
		displayqrcode = (Button) view
				.findViewById(R.id.display_qr_code);
		transactionsRecord = (ListView) view
				.findViewById(R.id.transaction_record_list);
		moneybackInfo = (RelativeLayout) view
				.findViewById(R.id.moneyback_info_rl);
		moneyLogin = (RelativeLayout) view
				.findViewById(R.id.moneyback_login);
		moneybackPointstv = (TextView) view
				.findViewById(R.id.moneyback_info_points_tv);
		moneylogin_ed = (EditText) view
				.findViewById(R.id.moneyback_login_ed);
		moneylogin_bt = (Button) view
				.findViewById(R.id.moneyback_login_bt);
		forgot_tv = (TextView) view
				.findViewById(R.id.moneyback_login_forgot_pw_tv);
		term_tv = (TextView) view.findViewById(R.id.moneyback_login_term_tv);
		moneypw_ed = (EditText) view
				.findViewById(R.id.moneyback_login_pw_ed);
		forgot_tv = (TextView) view
				.findViewById(R.id.moneyback_login_forgot_pw_tv);
		term_tv = (TextView) view.findViewById(R.id.moneyback_login_term_tv);
		iv_top_qrcode = (ImageView) view
				.findViewById(R.id.moneyback_login_top_qr_iv);
		iv_lorrevo_small_logo = (ImageView) view
				.findViewById(R.id.moneyback_login_lorrevo_logo);
		iv_top_qrcode2 = (ImageView) view
				.findViewById(R.id.moneyback_info_top_qr_iv);
		iv_lorrevo_small_logo2 = (ImageView) view
				.findViewById(R.id.moneyback_info_lorrevo_logo);
		cb_remember_pw = (CheckBox) view
				.findViewById(R.id.moneyback_login_remember_cb);
		// Only POST_TRANSACTIONS or 779903 on mHandler, or a click on moneyback_info, switches
		// these two panels afterwards.
		moneybackInfo.setVisibility(View.GONE);
		moneyLogin.setVisibility(View.VISIBLE);
		cb_remember_pw
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					}
				});
		llqrcode = (LinearLayout) view
				.findViewById(R.id.qr_lo);
		// The QR block is shown only when lorrevo_id is present. The code text is "992" followed
		// by the card number, so card "12345" encodes "99212345".
		if (Member.lorrevo_id != null && !Member.lorrevo_id.equals("")
				&& !Member.lorrevo_id.equals("null")) {
			llqrcode.setVisibility(View.VISIBLE);
			generateQR("992" + Member.moneyBackCardNo);

			// Both animated views get the same square size, 90 dip in pixels.
			int px = dip2px(mactivity, 90);

			gifView1 = (GifView) view.findViewById(R.id.gifView1);
			gifView2 = (GifView) view.findViewById(R.id.gifView2);

			gifView1.a();
			gifView1.a(px, px);
			gifView1.a(liao.e.COVER);

			gifView2.a();
			gifView2.a(px, px);
			gifView2.a(liao.e.COVER);
		} else {
			llqrcode.setVisibility(View.GONE);
		}
		forgot_tv.setOnClickListener(this);
		term_tv.setOnClickListener(this);
		moneylogin_bt.setOnClickListener(this);

		// An empty card number passes this check and simply clears the field; only null or "null"
		// leave it as the layout set it.
		if (Member.moneyBackCardNo != null
				&& !Member.moneyBackCardNo.equals("null"))
			moneylogin_ed.setText(Member.moneyBackCardNo);
		// The password is restored, and the box ticked, only when both the password and the card
		// number are non-null, non-empty and not "null". Otherwise the field is cleared and the
		// box unticked, so a half-saved login is never shown.
		if (Member.qrPassword != null
				&& !Member.qrPassword.equals("") && !Member.qrPassword.equals("null")
				&& Member.moneyBackCardNo != null
				&& !Member.moneyBackCardNo.equals("null")
				&& !Member.moneyBackCardNo.equals("")) {
			moneypw_ed.setText(Member.qrPassword);
			cb_remember_pw.setChecked(true);
		} else {
			moneypw_ed.setText("");
			cb_remember_pw.setChecked(false);
		}
	}

	/**
	 * Binds the personal page and the address form. It hides the form and shows the profile,
	 * starts PersonalInfoTask, and fills name, email and phone, using the default strings where a
	 * value is missing.
	 */
	final void initPersonalData(View view) {
		// A worker thread is created here only when init has not already started one.
		if (mThread == null) {
			mThread = new HandlerThread("initProfileThread");
			mThread.start();
			mThreadHandler = new Handler(mThread.getLooper());
		}
		profileNametv = (TextView) view
				.findViewById(R.id.fragment_profile_tv_profile_name);
		profileEmailtv = (TextView) view
				.findViewById(R.id.fragment_profile_tv_profile_email);
		profilePhonetv = (TextView) view
				.findViewById(R.id.fragment_profile_tv_profile_phone);
		deliveryAddrList = (ListView) view
				.findViewById(R.id.profile_delivery_address_list);
		receiverName = (EditText) view
				.findViewById(R.id.signup_delivery_name_ed);
		phoneNumber = (EditText) view
				.findViewById(R.id.signup_delivery_phone_ed);
		contactEmail = (EditText) view
				.findViewById(R.id.signup_delivery_email_ed);
		Flat = (EditText) view
				.findViewById(R.id.signup_delivery_room_no_ed);
		Floor = (EditText) view
				.findViewById(R.id.signup_delivery_floor_no_ed);
		Block = (EditText) view
				.findViewById(R.id.signup_delivery_block_no_ed);
		Build = (EditText) view
				.findViewById(R.id.signup_delivery_build_ed);
		Estate = (EditText) view
				.findViewById(R.id.signup_delivery_estate_ed);
		Street = (EditText) view
				.findViewById(R.id.signup_delivery_street_ed);
		areatv = (EditText) view.findViewById(R.id.signup_delivery_area_tv);
		district = (EditText) view
				.findViewById(R.id.signup_delivery_district_tv);
		NameRL = (RelativeLayout) view
				.findViewById(R.id.profile_fragment_profile_rl_profile_name);
		EmailRL = (RelativeLayout) view
				.findViewById(R.id.profile_fragment_profile_rl_profile_email);
		PhoneRL = (RelativeLayout) view
				.findViewById(R.id.profile_fragment_profile_rl_profile_phone);
		settingProfileRL = (RelativeLayout) view
				.findViewById(R.id.setting_profile_rl);
		profilePage = (RelativeLayout) view
				.findViewById(R.id.profile_rl);
		Skip_profile = (FrameLayout) view
				.findViewById(R.id.setting_profile_fl_skip);
		Save_profile = (FrameLayout) view
				.findViewById(R.id.setting_profile_fl_save);
		tv_skip_profile = (TextView) view
				.findViewById(R.id.setting_profile_tv_skip);
		// Form hidden, profile shown; BACK_TO_ADDRESS and Skip in MODE_ADD return the page to this
		// same state.
		settingProfileRL.setVisibility(View.GONE);
		profilePage.setVisibility(View.VISIBLE);
		NameRL.setOnClickListener(this);
		EmailRL.setOnClickListener(this);
		PhoneRL.setOnClickListener(this);
		Save_profile.setOnClickListener(this);
		Skip_profile.setOnClickListener(this);
		// It reads the member in the background, then attaches the address adapter on the main thread.
		new PersonalInfoTask().execute();
		if (Member.name != null && !Member.name.equals("")
				&& !Member.name.equals("null")) {
			profileNametv.setText(Member.name);
		} else {
			profileNametv.setText(mactivity.getResources().getString(
					R.string.fragment_profile_default_profile_name));
		}
		// An email is shown only if it also contains "@"; a stored value such as "abc" shows the
		// default email text instead.
		if (Member.email != null && !Member.email.equals("")
				&& !Member.email.equals("null") && Member.email.contains("@")) {
			profileEmailtv.setText(Member.email);
		} else {
			profileEmailtv.setText(mactivity.getResources().getString(
					R.string.fragment_profile_default_profile_email));
		}
		if (Member.mobile != null && !Member.mobile.equals("")
				&& !Member.mobile.equals("null")) {
			profilePhonetv.setText(Member.mobile);
		} else {
			profilePhonetv.setText(mactivity.getResources().getString(
					R.string.fragment_profile_default_profile_phone));
		}
	}

	/**
	 * Fills the delivery address list once the personal page is shown.
	 */
	class PersonalInfoTask extends AsyncTask<String, Void, Void> {

		/**
		 * Any exception from the fetch or the parse is printed and swallowed, and onPostExecute
		 * still runs with whatever Member.addr already holds.
		 */
		@Override
		protected Void doInBackground(String... params) {
			// the member's details, addresses and card number (the QR code) from the server
			try {
				Member.addMemberInfo(mactivity, GetJSON.doGet2(URLs.getMemberURL()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread. Attaching ba here means the list reads Member.addr only
			// after the background load has finished.
			deliveryAddrList.setAdapter(ba);
			ba.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			if (data != null) {
				bp = (Bitmap) data.getExtras().get("data");
				BitmapPool.bp = bp;
				Fragment_CropImage ci = new Fragment_CropImage();
				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();
				transaction.replace(R.id.fragment_container, ci);
				transaction.addToBackStack(null);
				transaction.commit();
			} else {
				imageLoader.id(R.id.iv_profilepic).image(
						Link.TipImageURL + "CUSTOMER_IMG/" + Member.url);
			}

		} else if (requestCode == 1888) {
			if (data != null) {
				// getBitmapFromGallery reads this field on the worker, so it must be set before
				// the post below.
				tempImageUri = data.getData();
				mThreadHandler.post(getBitmapFromGallery);
			} else {
				imageLoader.id(R.id.iv_profilepic).image(
						Link.TipImageURL + "CUSTOMER_IMG/" + Member.url);
			}

		}
	}

	Uri tempImageUri;

	/**
	 * Decodes the picked image at a size scaled to the screen. The long side of the target box is
	 * 1024 and the short side follows the screen's aspect ratio. Example: on a 1080x1920 screen
	 * the ratio is 0.5625, giving a 576x1024 target; on a 1920x1080 screen it gives 1024x576. A
	 * first pass reads only the bounds, and the second decodes with the computed sample size.
	 */
	private Runnable getBitmapFromGallery = new Runnable() {
		@Override
		public void run() {
			if (tempImageUri != null) {
				String tempImagePath = FileUtil
						.getPathOfUri(mactivity, tempImageUri);
				BitmapFactory.Options options = new BitmapFactory.Options();

				int tW = Utility.getScreenWidthPixel(mactivity);
				int tH = Utility.getScreenHeightPixel(mactivity);

				float ratio = 0;
				int targetH = 0, targetW = 0;

				if (tW >= tH) {
					ratio = (float) tH / (float) tW;
					targetH = (int) (1024 * ratio);
					targetW = 1024;
				} else {
					ratio = (float) tW / (float) tH;
					targetW = (int) (1024 * ratio);
					targetH = 1024;
				}
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(tempImagePath, options);
				options.inSampleSize = calculateInSampleSize(options, targetW,
						targetH);

				// Decode bitmap with inSampleSize set
				options.inJustDecodeBounds = false;
				BitmapPool.bp = BitmapFactory.decodeFile(tempImagePath, options);
			}

			// The crop fragment opens even when tempImageUri is null, and BitmapPool.bp then keeps
			// whatever it held before.
			Fragment_CropImage ci = new Fragment_CropImage();
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.fragment_container, ci);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	};

	/**
	 * Maps the server's result text to user feedback. "failed" and "compare false" show the same
	 * retry dialog; the other known results show toasts. A result that matches no branch leaves
	 * the loading dialog open.
	 */
	Runnable changePassword = new Runnable() {
		@Override
		public void run() {
			String url = URLs.updatePwdURL(oldpw, newpw1, newpw2);
			JSONObject json = null;
			try {
				json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, url,
						Member.param);

				// parse result
				String result = json.getString("result");
				if (result.equals("failed")) {
					LoadingDialog.endDA();
					Manager_Dialog.showRETRY_FLOW_DIALOG(
							mactivity,
							mactivity.getResources().getString(
									R.string.prompt_change_password_fail_title),
							mactivity.getResources().getString(
									R.string.prompt_change_password_fail_msg));
				} else if (result.equals("success")) {
					LoadingDialog.endDA();
					Toast.makeText(mactivity,
							getString(R.string.changing_password_success),
							Toast.LENGTH_LONG).show();
				} else if (result.equals("compare false")) {
					LoadingDialog.endDA();
					Manager_Dialog.showRETRY_FLOW_DIALOG(
							mactivity,
							mactivity.getResources().getString(
									R.string.prompt_change_password_fail_title),
							mactivity.getResources().getString(
									R.string.prompt_change_password_fail_msg));
				} else if (result.equals("pattern false")) {
					LoadingDialog.endDA();
					Toast.makeText(
							mactivity,
							getString(R.string.changing_password_compare_fail),
							Toast.LENGTH_LONG).show();
				} else if (result.equals("oldpw false")) {
					LoadingDialog.endDA();
					Toast.makeText(mactivity,
							getString(R.string.changing_password_oldpw_fail),
							Toast.LENGTH_LONG).show();
				} else if (result.equals("pw false")) {
					LoadingDialog.endDA();
					Toast.makeText(
							mactivity,
							getResources().getString(
									R.string.changing_password_repeat_pw),
							Toast.LENGTH_LONG).show();
				} else if (result.equals("false")) {
					LoadingDialog.endDA();
					Toast.makeText(
							mactivity,
							getString(R.string.changing_password_patten_fail),
							Toast.LENGTH_LONG).show();
				} else if (result.equals("login false")) {
					LoadingDialog.endDA();
					String reason = json.getString("reason");
					Manager_Dialog.forceLogoutDialog(mactivity, reason);

				}

			} catch (IOException e) {
				e.printStackTrace();
				LoadingDialog.endDA();
			} catch (JSONException e) {
				e.printStackTrace();
				LoadingDialog.endDA();
			}

		}
	};
	/**
	 * Card login with up to five attempts. An empty resultCode means success and stops the loop. A
	 * null reply stops it at once without success. Any other code tries again. Example: replies
	 * with codes "E", "E" and "" succeed on the third call, while five replies coded "E" end as a
	 * failure.
	 */
	Runnable getMoneyLoginResult = new Runnable() {
		@Override
		public void run() {

			int retryCount = 0;
			final int maxRetryCount = 5;
			boolean loginSuccess = false;

			while (retryCount < maxRetryCount) {
				retryCount++;

				loginResult = FileUtil.getOneLoginResult(
						mactivity,
						Member.moneyBackCardNo, Member.qrPassword,
						URLs.DEFAULT_MONEYBACK_LOGIN_TIMEOUT_MILLISECOND,
						URLs.wsdlURL);
				if (loginResult != null && (loginResult.resultCode).equals("")) {
					loginSuccess = true;
					break;
				} else if (loginResult == null) {
					break;
				}

			}

			// The login details are copied into Member before the transaction fetch, because
			// getMoneyTransactionSuccess builds its URL from Member.moneyBackCardNo and
			// Member.mbtoken.
			if (loginSuccess == true) {

				Member.mbLoginResult = loginResult.resultCode;
				Member.mb_login_timestamp = System.currentTimeMillis();
				Member.points = Integer.parseInt(loginResult.totalPoints);
				Member.name = loginResult.nameChi;
				Member.address = loginResult.address;
				Member.dobDate = loginResult.birthDate;
				Member.dobMonth = loginResult.birthMonth;
				Member.moneyBackCardNo = loginResult.cardNo;
				Member.mbName = loginResult.nameEng;
				// Reads the password field at this moment, not the value copied into
				// Member.qrPassword when the button was pressed.
				Member.moneyBackPassword = moneypw_ed.getText().toString();
				Member.mbtoken = loginResult.token;
				Member.tokenGenerationDate = loginResult.tokenGenerationDate;
				Member.customerType = loginResult.type;

				// get transaction result list
				getMoneyTransactionSuccess();

				// Sent after getMoneyTransactionSuccess returns, so mHandler handles any
				// POST_TRANSACTIONS before this message. This one also fills in the holder's name
				// and points.
				mHandler.sendEmptyMessage(779903);

			} else if (loginSuccess == false) {
				// A null reply and five coded failures both end here, and both show the same
				// timeout dialog.
				mHandler.sendEmptyMessage(779904);

			}
		}

	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onCreateView reads resources through mactivity straight away, so it must be set here
		// first.
		mactivity = (FragmentActivity) activity;
	}

	@Override
	public void onClick(View view) {
		// When no network is reported, no branch below runs, including purely local ones such as
		// Skip.
		if (InternetState.networkIsConnect(mactivity, true)) {
			switch (view.getId()) {
			// Both link rows open the same two-button dialog; they differ only in the page address
			// passed as the last argument.
			case R.id.moneyback_login_forgot_pw_tv:
				Manager_Dialog.promptCustomizedDialogWithTwoButtons(mactivity,
						getResources().getString(
								R.string.forgot_password_relink_title), "",
						getResources().getString(
								R.string.forgot_password_relink_left),
						getResources().getString(
								R.string.forgot_password_relink_right), 666554,
						666551,
						"https://www.rewards.example/Web/ForgetPassword.do");
				break;
			case R.id.moneyback_login_term_tv:
				Manager_Dialog.promptCustomizedDialogWithTwoButtons(mactivity,
						getResources().getString(
								R.string.forgot_password_relink_title), "",
						getResources().getString(
								R.string.forgot_password_relink_left),
						getResources().getString(
								R.string.forgot_password_relink_right), 666554,
						666551,
						"https://www.rewards.example/Web/PageFrame.do?pTitle=title_t_c&pName=t_c");
				break;
			// Name, email and phone share one dialog-building path. Any previous dialog is
			// dismissed first, so only one is ever open.
			case R.id.profile_fragment_profile_rl_profile_name:
			case R.id.profile_fragment_profile_rl_profile_email:
			case R.id.profile_fragment_profile_rl_profile_phone:
				if (dachangeprofile != null)
					dachangeprofile.dismiss();
				dachangeprofile = new Dialog(mactivity);
				dachangeprofile.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dachangeprofile.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				switch (view.getId()) {
				case R.id.profile_fragment_profile_rl_profile_name:
					dachangeprofile
					.setContentView(R.layout.da_change_profile_name);
					break;
				case R.id.profile_fragment_profile_rl_profile_email:
					// Email reuses the name layout; the second switch below gives it its own
					// label, hint, length limit and input type.
					dachangeprofile
					.setContentView(R.layout.da_change_profile_name);
					break;
				case R.id.profile_fragment_profile_rl_profile_phone:
					dachangeprofile
					.setContentView(R.layout.da_change_profile_phone);
					break;
				}
				Button da_change_profile_btn_confirm = (Button) dachangeprofile
				.findViewById(R.id.da_change_profile_btn_confirm);
				Button da_change_profile_btn_cancel = (Button) dachangeprofile
				.findViewById(R.id.da_change_profile_btn_cancel);
				TextView da_change_profile_tv_field = (TextView) dachangeprofile
				.findViewById(R.id.da_change_profile_tv_field);
				final EditText da_change_profile_ed_value = (EditText) dachangeprofile
				.findViewById(R.id.da_change_profile_ed_value);
				InputFilter FilterArray[] = new InputFilter[1];
				// Length limits: name 25, email 50, phone 25. The phone field keeps the input type
				// set in its layout.
				switch (view.getId()) {
				case R.id.profile_fragment_profile_rl_profile_name:
					FilterArray[0] = new InputFilter.LengthFilter(25);
					da_change_profile_ed_value.setFilters(FilterArray);
					da_change_profile_tv_field.setText(mactivity
							.getResources().getString(
									R.string.da_change_profile_name_tv_field));
					da_change_profile_ed_value
					.setHint(mactivity
							.getResources()
							.getString(
									R.string.da_change_profile_name_ed_hint));
					da_change_profile_ed_value
					.setInputType(InputType.TYPE_CLASS_TEXT);
					da_change_profile_btn_confirm
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// changed_profile_word, infoType and updateUserInfoURL are all set
							// before the post, because updateUserInfo reads all three on the
							// worker thread.
							changed_profile_word = da_change_profile_ed_value
									.getText().toString();
							infoType = InfoType.NAME;
							updateUserInfoURL = URLs.putProfileURL(
									changed_profile_word, null, null, null,
									null);
							LoadingDialog.startDA(mactivity);
							mThreadHandler.post(updateUserInfo);
						}
					});
					break;
				case R.id.profile_fragment_profile_rl_profile_email:
					FilterArray[0] = new InputFilter.LengthFilter(50);
					da_change_profile_ed_value.setFilters(FilterArray);
					da_change_profile_tv_field.setText(mactivity
							.getResources().getString(
									R.string.da_change_profile_email_tv_field));
					da_change_profile_ed_value
					.setHint(mactivity
							.getResources()
							.getString(
									R.string.da_change_profile_email_ed_hint));
					da_change_profile_ed_value
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
					da_change_profile_btn_confirm
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							changed_profile_word = da_change_profile_ed_value
									.getText().toString();
							infoType = InfoType.EMAIL;
							updateUserInfoURL = URLs.putProfileURL(
									null, changed_profile_word, null, null,
									null);
							LoadingDialog.startDA(mactivity);
							mThreadHandler.post(updateUserInfo);
						}
					});
					break;
				case R.id.profile_fragment_profile_rl_profile_phone:
					FilterArray[0] = new InputFilter.LengthFilter(25);
					da_change_profile_ed_value.setFilters(FilterArray);
					da_change_profile_tv_field.setText(mactivity
							.getResources().getString(
									R.string.da_change_profile_phone_tv_field));
					da_change_profile_ed_value
					.setHint(mactivity
							.getResources()
							.getString(
									R.string.da_change_profile_phone_ed_hint));
					da_change_profile_btn_confirm
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							changed_profile_word = da_change_profile_ed_value
									.getText().toString();
							infoType = InfoType.PHONE;
							updateUserInfoURL = URLs.putProfileURL(
									null, null, null, null,
									changed_profile_word);
							LoadingDialog.startDA(mactivity);
							mThreadHandler.post(updateUserInfo);
						}
					});
					break;
				}
				da_change_profile_btn_cancel
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Utility.hideKeyboard(mactivity);
						dachangeprofile.dismiss();
					}

				});
				// Not cancelable: only the cancel button or a 779901 success closes it. A 779902
				// failure keeps it open, so the member can retry.
				dachangeprofile.setCancelable(false);
				dachangeprofile.show();
				break;

			case R.id.moneyback_login_bt:
				// the card login reads the card number and password the member typed
				Member.moneyBackCardNo = moneylogin_ed.getText().toString();
				Member.qrPassword = moneypw_ed.getText().toString();
				LoadingDialog.startDA(mactivity);
				mThreadHandler.post(getMoneyLoginResult);
				break;
			// Goes back to the login panel and hides the QR block, without clearing the stored
			// login.
			case R.id.moneyback_info:
				moneybackInfo.setVisibility(View.GONE);
				moneyLogin.setVisibility(View.VISIBLE);
				llqrcode.setVisibility(View.GONE);
				break;
			case R.id.setting_profile_fl_save:
				if (mode == MODE_ADD) {
					// The phone must be exactly 8 characters. "91234567" passes, while "9123456"
					// or "912345678" shows the mobile-number alert and sends nothing.
					if (phoneNumber.getText().toString().length() == 8) {
						Address addr = new Address();
						addr.setBlock(Block.getText().toString());
						addr.setBuilding(Build.getText().toString());
						addr.setDistrict(district.getText().toString());
						addr.setEstate(Estate.getText().toString());
						addr.setFloor(Floor.getText().toString());
						// Addresses saved from the form are never default; tmpaddr hands the
						// address to the worker job.
						addr.setIsDefault(0);
						addr.setName(receiverName.getText().toString());
						addr.setRegion(areatv.getText().toString());
						addr.setRoom(Flat.getText().toString());
						addr.setStreet(Street.getText().toString());
						addr.setTel(phoneNumber.getText().toString());
						tmpaddr = addr;
						TrackingUtil.sendGAScreens(mactivity,
								"Add a new address");
						LoadingDialog.startDA(mactivity);
						mThreadHandler.post(addAddress);
					} else {
						Toast.makeText(
								mactivity,
								mactivity.getResources()
								.getString(
										R.string.signupact_mobile_alert_message),
										Toast.LENGTH_SHORT).show();
					}
				} else if (mode == MODE_EDIT) {
					if (phoneNumber.getText().toString().length() == 8) {
						Address addr = new Address();
						// Keeps the server id of the address being edited, so currentposition must
						// still index Member.addr when Save is pressed.
						addr.setId(Member.addr.get(currentposition).getId());
						addr.setBlock(Block.getText().toString());
						addr.setBuilding(Build.getText().toString());
						addr.setDistrict(district.getText().toString());
						addr.setEstate(Estate.getText().toString());
						addr.setFloor(Floor.getText().toString());
						addr.setIsDefault(0);
						addr.setName(receiverName.getText().toString());
						addr.setRegion(areatv.getText().toString());
						addr.setRoom(Flat.getText().toString());
						addr.setStreet(Street.getText().toString());
						addr.setTel(phoneNumber.getText().toString());
						tmpaddr = addr;
						LoadingDialog.startDA(mactivity);
						mThreadHandler.post(editAddressRunnable);
					} else {
						Toast.makeText(
								mactivity,
								mactivity.getResources()
								.getString(
										R.string.signupact_mobile_alert_message),
										Toast.LENGTH_SHORT).show();
					}
				}

				break;
			case R.id.setting_profile_fl_skip:
				// In add mode Skip only closes the form. In edit mode it deletes the address at
				// currentposition.
				if (mode == MODE_ADD) {
					profilePage.setVisibility(View.VISIBLE);
					settingProfileRL.setVisibility(View.GONE);
				} else if (mode == MODE_EDIT) {
					Address addr = new Address();
					addr.setId(Member.addr.get(currentposition).getId());
					tmpaddr = addr;
					LoadingDialog.startDA(mactivity);
					mThreadHandler.post(deleteAddress);
				}
				Utility.hideKeyboard(mactivity);
				break;
			}
		}

	}

	Runnable editAddressRunnable = new Runnable() {
		@Override
		public void run() {

			// addressHandler is passed so editAddress's messages land on the main thread.
			editAddress(mactivity, tmpaddr, currentposition, addressHandler);
		}
	};
	/**
	 * The modes steer Save, Skip, addAddress and the static editAddress. mode is static, so it is
	 * shared across instances, and it starts as MODE_ADD.
	 */
	private static final int MODE_ADD = 779900, MODE_EDIT = MODE_ADD + 1,
			MODE_CHOOSE_DEFAULT = MODE_ADD + 2;
	static int mode = MODE_ADD;
	int currentposition = 0;
	String changed_profile_word = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_profile, container,
				false);
		// TITLES is filled before init, because the delayed adapter reads it for the tab strip.
		TITLES[0] = mactivity.getResources().getString(
				R.string.fragment_profile_pager_tab_0);
		TITLES[1] = mactivity.getResources().getString(
				R.string.fragment_profile_pager_tab_1);
		TITLES[2] = mactivity.getResources().getString(
				R.string.profile_moneyback);
		Manager_ActionBar.refreshActionbarTitleWithProfile(mactivity);

		updateUserInfoURL = "";
		infoType = InfoType.NAME;
		init(view);
		// Closes any loading dialog left open, so the new screen starts without one.
		LoadingDialog.endDA();
		return view;
	}

	@Override
	public void onDestroy() {

		// Frees the camera thumbnail's pixels unless they were already freed.
		if (bp != null && !bp.isRecycled()) {
			bp.recycle();
			System.gc();
		}
		if (mThread != null) {
			// Quitting drops any jobs still queued. Setting the field to null lets a later init
			// start a new thread.
			mThread.quit();
			mThread = null;
		}
		super.onDestroy();
	}

	Runnable getMoneyTransactionRunnable = new Runnable() {
		@Override
		public void run() {

			// Lets the transaction refresh run on the worker without a new login; it relies on the
			// card number and token already in Member.
			getMoneyTransactionSuccess();

		}
	};

	/**
	 * Created with no looper argument, so it uses the looper of the thread that constructs the
	 * fragment. Worker jobs send codes here so that view changes run on that thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case POST_TRANSACTIONS:
				LoadingDialog.endDA();
				moneyLogin.setVisibility(View.GONE);
				moneybackInfo.setVisibility(View.VISIBLE);
				break;
			// All three fields are redrawn from Member, so the two that did not change are simply
			// rewritten with their current values.
			case 779901:
				// profile field updated
				LoadingDialog.endDA();
				if (dachangeprofile != null)
					dachangeprofile.dismiss();
				profileNametv.setText(Member.name);
				profileEmailtv.setText(Member.email);
				profilePhonetv.setText(Member.mobile);
				break;
			case 779902:
				LoadingDialog.endDA();
				Toast.makeText(mactivity,
						mactivity.getResources().getString(R.string.fail_alert),
						Toast.LENGTH_SHORT).show();
				break;
			case 779903:
				LoadingDialog.endDA();
				moneyLogin.setVisibility(View.GONE);
				moneybackInfo.setVisibility(View.VISIBLE);
				moneybackPointstv.setText(mactivity.getResources().getString(
						R.string.moneyback_info_points, Member.mbName, Member.points));
				break;
			// Every login failure ends here with the same timeout text, whatever the cause.
			case 779904:
				LoadingDialog.endDA();
				Utility.hideKeyboard(mactivity);
				Manager_Dialog.showRETRY_FLOW_DIALOG(mactivity,
						mactivity.getResources()
						.getString(
								R.string.profile_moneyback_login_error_title),
								mactivity.getResources().getString(
										R.string.profile_moneyback_login_timeout));
				break;

			// Same error title as 779904, but with the generic error message.
			case 779905:
				LoadingDialog.endDA();

				Manager_Dialog.showRETRY_FLOW_DIALOG(mactivity,
						mactivity.getResources()
						.getString(
								R.string.profile_moneyback_login_error_title),
								mactivity.getResources().getString(R.string.error_msg));
				break;
			}
		}
	};

	/**
	 * On "success" it writes changed_profile_word into the Member field chosen by infoType, then
	 * sends 779901. A request or parse exception sends 779902. A "failed" reply with non-empty
	 * input also sends 779902.
	 */
	Runnable updateUserInfo = new Runnable() {
		@Override
		public void run() {
			JSONObject json = null;
			try {
				json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
						updateUserInfoURL, Member.param);

				String result = json.getString("result");

				if (result == null) {

				} else {
					if (result.equals("success")) {
						// change made
						if (infoType == InfoType.EMAIL) {
							Member.email = changed_profile_word;
						} else if (infoType == InfoType.NAME) {
							Member.name = changed_profile_word;
						} else if (infoType == InfoType.PHONE) {
							Member.mobile = changed_profile_word;
						}
						mHandler.sendEmptyMessage(779901);

					} else if (result.equals("failed")) {
						// When the entered text is empty, a "failed" reply only ends the loading dialog.
						if (changed_profile_word != null
								&& !changed_profile_word.equals(""))
							mHandler.sendEmptyMessage(779902);
						else
							LoadingDialog.endDA();
					} else if (result.equals("login false")) {
						LoadingDialog.endDA();
						String reason = json.getString("reason");
						Manager_Dialog.forceLogoutDialog(getActivity(), reason);
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();
				mHandler.sendEmptyMessage(779902);
			} catch (JSONException e1) {
				e1.printStackTrace();
				mHandler.sendEmptyMessage(779902);
			}
		}
	};

	/**
	 * Passes an address from onClick to addAddress, editAddressRunnable or deleteAddress; each
	 * post must follow its assignment.
	 */
	Address tmpaddr = new Address();
	/**
	 * On success in MODE_CHOOSE_DEFAULT, the address is appended, made the only default, and sent
	 * through editAddress, which sends BACK_TO_ADDRESS. In any other mode it is appended on the
	 * main thread and a text message reports foundDefaultAddr. Every non-success result clears all
	 * default flags.
	 */
	private Runnable addAddress = new Runnable() {
		@Override
		public void run() {
			String url = URLs.postAddressURL(tmpaddr,
					DeviceIdReg.googleRegID, ProductListActivity.appVersion);
			JSONObject json = null;
			String reason;
			try {
				json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
						url, Member.param);
				String result = json.getString("result");
				if (result.equals("success")) {
					// Form-built addresses have isDefault 0, so this reset runs only for an
					// address that arrives already marked as default.
					if (tmpaddr.getIsDefault() == 1) {
						for (int i = 0; i < Member.addr.size(); i++) {
							Member.addr.get(i).setIsDefault(0);
						}
					}
					final Address added = tmpaddr;
					foundDefaultAddr = true;
					if (mode == MODE_CHOOSE_DEFAULT) {
						Member.addr.add(added);
						for (int i = 0; i < Member.addr.size(); i++) {
							Member.addr.get(i).setIsDefault(0);
						}
						Member.addr.get(Member.addr.size() - 1).setIsDefault(1);
						editAddress(mactivity, Member.addr.get(Member.addr
								.size() - 1), Member.addr.size() - 1,
								addressHandler);
					} else {
						// The list change and notifyDataSetChanged run together on the main
						// thread, so ba never sees a size that differs from its last notification.
						addressHandler.post(new Runnable() {
							@Override
							public void run() {
								Member.addr.add(added);
								ba.notifyDataSetChanged();
							}
						});
						// what stays 0, which matches no case in AddressHandler, so only the obj
						// text is used. Example: "foundDefaultAddr,true" splits on the comma and
						// its last part, "true", sets the flag.
						Message message = new Message();
						message.obj = "foundDefaultAddr," + foundDefaultAddr;
						addressHandler.sendMessage(message);

						LoadingDialog.endDA();
					}
				} else {
					if (result.equals("failed")) {
						LoadingDialog.endDA();
						Toast.makeText(
								mactivity,
								mactivity.getResources()
								.getString(R.string.fail_alert),
								Toast.LENGTH_SHORT).show();

						for (int i = 0; i < Member.addr.size(); i++) {
							Member.addr.get(i).setIsDefault(0);
						}
					} else if (result.equals("login false")) {
						LoadingDialog.endDA();
						reason = json.getString("reason");
						Manager_Dialog.forceLogoutDialog(mactivity, reason);
					}

					// Runs for every non-success result, so after "failed" the flags are cleared a
					// second time.
					for (int i = 0; i < Member.addr.size(); i++) {
						Member.addr.get(i).setIsDefault(0);
					}
				}
			} catch (IOException e1) {
				LoadingDialog.endDA();
				e1.printStackTrace();
			} catch (JSONException e1) {
				LoadingDialog.endDA();
				e1.printStackTrace();
			}
		}
	};

	/**
	 * Deletes the server address whose id is in tmpaddr. On success it removes the entry at
	 * currentposition from Member.addr and sends AFTER_DELETE to refresh the list. Failures show a
	 * toast or force a logout, and then clear all default flags.
	 */
	private Runnable deleteAddress = new Runnable() {
		@Override
		public void run() {
			String url = URLs.deleteAddressURL(tmpaddr);

			JSONObject json = null;

			try {
				json = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient,
						url, Member.param);

				String result = json.getString("result");

				if (result.equals("success")) {
					LoadingDialog.endDA();
					Member.addr.remove(currentposition);
					addressHandler.sendEmptyMessage(AFTER_DELETE);
					Toast.makeText(
							mactivity,
							mactivity.getResources()
							.getString(R.string.success_alert),
							Toast.LENGTH_SHORT).show();

				} else {
					if (result.equals("failed")) {
						LoadingDialog.endDA();
						Toast.makeText(
								mactivity,
								mactivity.getResources()
								.getString(R.string.fail_alert),
								Toast.LENGTH_SHORT).show();

					} else if (result.equals("login false")) {
						LoadingDialog.endDA();
						String reason = json.getString("reason");
						Manager_Dialog.forceLogoutDialog(mactivity, reason);
					}

					for (int i = 0; i < Member.addr.size(); i++) {
						Member.addr.get(i).setIsDefault(0);
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();
				LoadingDialog.endDA();
			} catch (JSONException e1) {
				e1.printStackTrace();
				LoadingDialog.endDA();
			}
		}
	};

	/**
	 * Address list handling
	 */
	AddressHandler addressHandler = new AddressHandler(this);

	class AddressHandler extends Handler {
		/**
		 * A weak reference, so a queued message does not keep a destroyed fragment alive;
		 * handleMessage returns early once it has been collected.
		 */
		private final WeakReference<Fragment_Profile> mThe;

		AddressHandler(Fragment_Profile fp) {
			this.mThe = new WeakReference<Fragment_Profile>(fp);
		}

		@Override
		public void handleMessage(Message msg) {

			Fragment_Profile fragment_Profile = mThe.get();
			if (fragment_Profile == null) {
				return;
			}

			// Only messages whose text contains "foundDefaultAddr" are parsed; the last
			// comma-separated part becomes the flag.
			if (msg.obj != null) {
				String str = (String) msg.obj;
				if (str.indexOf("foundDefaultAddr") != -1) {
					String[] split = str.split(",");
					foundDefaultAddr = Boolean
							.parseBoolean(split[split.length - 1]);

				}

			}

			int flag = msg.what;
			switch (flag) {

			// Sent by editAddress after a MODE_EDIT success; the toast text is fixed.
			case REFRESH_ADDRESS: // refresh list
				ba.notifyDataSetChanged();
				LoadingDialog.endDA();
				Toast.makeText(mactivity, "The default address changed!",
						Toast.LENGTH_SHORT).show();

				break;
			// Sent by editAddress after a MODE_CHOOSE_DEFAULT success; it closes the form and
			// shows the list again.
			case BACK_TO_ADDRESS:
				// hide addrForm
				settingProfileRL.setVisibility(View.GONE);
				profilePage.setVisibility(View.VISIBLE);
				ba.notifyDataSetChanged();
				LoadingDialog.endDA();

				break;
			case AFTER_DELETE: // refresh list after delete
				ba.notifyDataSetChanged();
				break;
			}
		}

	}

	/**
	 * Fetches the password pattern into Member.Pwd_Regrex. If the request or the parse throws any
	 * of the four caught exceptions, it falls back to URLs.PWD_REGEX, so the field still gets a
	 * value.
	 */
	private Runnable getPwdPattern = new Runnable() {
		@Override
		public void run() {
			String url = URLs.getPwdPatternURL();
			JSONObject json = null;

			try {
				json = GetJSON.getJSONObject(url);
				String result = json.getString("pattern");
				Member.Pwd_Regrex = result;
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
				Member.Pwd_Regrex = URLs.PWD_REGEX;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				Member.Pwd_Regrex = URLs.PWD_REGEX;
			} catch (IOException e) {
				e.printStackTrace();
				Member.Pwd_Regrex = URLs.PWD_REGEX;
			} catch (JSONException e) {
				e.printStackTrace();
				Member.Pwd_Regrex = URLs.PWD_REGEX;
			}
		}
	};

	Dialog dachangeprofile;

	/**
	 * Always reports one row, and inflates the delivery item layout without filling it in.
	 */
	public BaseAdapter personalInfoAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = new ViewHolder();

			holder.view = mactivity.getLayoutInflater().inflate(
					R.layout.activity_delivery_info_item, parent, false);

			return holder.view;
		}

		class ViewHolder {
			public Address a;
			ImageView radio;
			TextView tv;
			View view;
			RelativeLayout oLayout;

			TextView mTv_name, mTv_phone, mTv_email, mTv_address, mTv_default;

		}
	};

	/**
	 * Lists Member.addr and reports 0 rows while it is null. Each getView inflates a new row and
	 * ignores convertView. The address line joins eight parts with single spaces, in this order:
	 * room, floor, block, street, building, estate, district and region.
	 */
	public BaseAdapter ba = new BaseAdapter() {

		@Override
		public int getCount() {
			return Member.addr != null ? Member.addr.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return Member.addr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = new ViewHolder();

			holder.view = mactivity.getLayoutInflater().inflate(
					R.layout.activity_delivery_info_item, parent, false);

			holder.radio = (ImageView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_radio);
			holder.oLayout = (RelativeLayout) holder.view
					.findViewById(R.id.checkoutactivity_delivery_delivery_ll);
			holder.mTv_name = (TextView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_name_tv);
			holder.mTv_phone = (TextView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_phone_tv);
			holder.mTv_email = (TextView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_email_tv);
			holder.mTv_address = (TextView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_address_tv);
			holder.mTv_default = (TextView) holder.view
					.findViewById(R.id.checkoutactivity_delivery_default_tv);

			// load data
			holder.a = Member.addr.get(position);
			holder.mTv_name.setText(Utility.noNullText(holder.a.getName()));
			holder.mTv_phone.setText(Utility.noNullText(holder.a.getTel()));
			holder.mTv_email.setText(Utility.noNullText(holder.a.getEmail()));
			holder.mTv_address.setText(String.format("%s %s %s %s %s %s %s %s",
					Utility.noNullText(holder.a.getRoom()),
					Utility.noNullText(holder.a.getFloor()),
					Utility.noNullText(holder.a.getBlock()),
					Utility.noNullText(holder.a.getStreet()),
					Utility.noNullText(holder.a.getBuilding()),
					Utility.noNullText(holder.a.getEstate()),
					Utility.noNullText(holder.a.getDistrict()),
					Utility.noNullText(holder.a.getRegion())));

			return holder.view;
		}

		class ViewHolder {
			public Address a;
			ImageView radio;
			TextView tv;
			View view;
			RelativeLayout oLayout;

			TextView mTv_name, mTv_phone, mTv_email, mTv_address, mTv_default;

		}
	};

	public void sendEmail(String email) {

		final Intent emailIntent = new Intent(
				android.content.Intent.ACTION_SEND);

		emailIntent.setType("text/plain");

		// Removes everything up to and including the first colon. Without a colon, indexOf gives
		// -1, so substring starts at 0 and the whole string is kept.
		final String emailTo = email.substring(email.indexOf(":") + 1);

		final String emailSubject = "";

		final String emailText = "";

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,

		new String[] { emailTo });

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);

		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailText);

		// The subject and body are empty; the chooser lets the member pick the app that sends it.
		mactivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}
}
