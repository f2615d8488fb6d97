/*
 * Sets up the delivery-details screen: it shows the shopping-info panel, fills a delivery-date
 * spinner and binds eleven address text fields plus the list, button and layout views. The views
 * are bound in onCreateView, which then starts LoadAddressTask. The listener, adapter, runnable
 * and handler objects all receive this fragment and so can reach its package-visible fields. Each
 * onCreateView starts a new background HandlerThread and keeps a handler on it in mThreadHandler.
 * onDestroyView quits that thread.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_Time;
import com.oblenor.android.lorrevo.object.Address;

import java.util.ArrayList;

public class Fragment_ShoppingInfo extends Fragment {

	final static int AFTER_DELETE = 998869;
	final static int REFRESH_ADDRESS=998870;
	final static int BACK_TO_ADDRESS=998871;
	private HandlerThread mThread;
	Handler mThreadHandler;
	EditText receiverName, phoneNumber,
			contactEmail, Flat, Floor, Block, Build, Estate, Street,
			areatv, district;
	Fragment_ShoppingInfo fsi = this;
	RelativeLayout rl_shopping_info;
	LinearLayout ll_shopping_info_bt, ll_address_edit_info_bt;
	Address tmpaddr = new Address();
	ListView deliveryAddrList;
	int currentposition = 0;
	private FrameLayout fl_delete_address;
	private FrameLayout fl_save_address;
	TextView tv_cancel_delete;
	final int MODE_ADD = 779900;
	final int MODE_EDIT = 779901;
	final int MODE_CHOOSE_DEFAULT = 779902;
	/**
	 * Starts equal to MODE_ADD (779900).
	 */
	int mode = 779900;
	boolean foundDefaultAddr = false;
	String selectedDeliDate;
	RelativeLayout settingProfileRL;

	public Fragment_ShoppingInfo() {

	}

	/**
	 * Empties every address field. The fields are null until onCreateView assigns them, so calling
	 * this before then throws a NullPointerException.
	 */
	final void clearAddressForm() {
		this.receiverName.setText("");
		this.phoneNumber.setText("");
		this.contactEmail.setText("");
		this.Flat.setText("");
		this.Floor.setText("");
		this.Block.setText("");
		this.Build.setText("");
		this.Estate.setText("");
		this.Street.setText("");
		this.areatv.setText("");
		this.district.setText("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shopping_info,
				container, false);

		/************************ GA ******************/

		TrackingUtil.sendGAScreens(getActivity(), "Shopping Info");

		/********************* END GA ********/

		Manager_Page.setCurrentPage(1502);
		Manager_ActionBar.refreshActionbarTitleWithShoppingCart(getActivity());

		// start must come before getLooper, because an unstarted HandlerThread returns a null
		// looper.
		mThread = new HandlerThread("name");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());
		Spinner mSpinner = (Spinner) view.findViewById(R.id.spn_delivery_date);
		// Each Manager_Time string is parsed with Integer.parseInt, which throws
		// NumberFormatException on anything non-numeric.
		ArrayList<String> items = new ArrayList<String>(
				Manager_Time.getNextFiveDate(
						Integer.parseInt(Manager_Time.getCurrentYear()),
						Integer.parseInt(Manager_Time.getCurrentMonth()),
						Integer.parseInt(Manager_Time.getCurrentDay()),
						Integer.parseInt(Manager_Time.getCurrentHour())));
		ArrayAdapter<String> arrayAdapter= new ArrayAdapter<String>(
				getActivity(),
				android.R.layout.simple_dropdown_item_1line, items);
		
		mSpinner.setAdapter(arrayAdapter);

		// At hour 8 or later the fourth entry (index 3) is preselected, and before 8 the third
		// (index 2). Both need the list to hold at least four items.
		int hour = Integer.parseInt(Manager_Time.getCurrentHour());
		if (hour >= 8) {
			mSpinner.setSelection(3);
		} else {
			mSpinner.setSelection(2);
		}
		
		// Shows the info panel and its button bar while hiding the loading and order-summary
		// areas. The button bar also takes the delivery-date click listener, which is given the
		// spinner so it can read the chosen date.
		RelativeLayout shoppingInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_shopping_info);
		shoppingInfoLayout.setVisibility(View.VISIBLE);

		RelativeLayout ucmfi = (RelativeLayout) view
				.findViewById(R.id.rl_loading);
		ucmfi.setVisibility(View.GONE);

		LinearLayout llayout = (LinearLayout) view
				.findViewById(R.id.ll_order_summary);
		llayout.setVisibility(View.GONE);

		LinearLayout linearlayout = (LinearLayout) view
				.findViewById(R.id.ll_shopping_info_bt);
		linearlayout.setVisibility(View.VISIBLE);
		
		linearlayout.setOnClickListener(new DeliveryDateClickListener(this, mSpinner));

		receiverName = (EditText) view.findViewById(R.id.et_recieveName);
		phoneNumber = (EditText) view.findViewById(R.id.et_phone_number);
		contactEmail = (EditText) view.findViewById(R.id.et_email);
		Flat = (EditText) view.findViewById(R.id.et_flat);
		Floor = (EditText) view.findViewById(R.id.et_floor);
		Block = (EditText) view.findViewById(R.id.et_block);
		Build = (EditText) view.findViewById(R.id.et_building);
		Estate = (EditText) view.findViewById(R.id.et_estate);
		Street = (EditText) view.findViewById(R.id.et_street);
		areatv = (EditText) view.findViewById(R.id.et_area);
		district = (EditText) view.findViewById(R.id.et_district);

		deliveryAddrList = (ListView) view.findViewById(R.id.lv_profile_list);
		settingProfileRL = (RelativeLayout) view
				.findViewById(R.id.setting_profile_rl);
		rl_shopping_info = (RelativeLayout) view
				.findViewById(R.id.rl_shopping_info);
		ll_shopping_info_bt = (LinearLayout) view
				.findViewById(R.id.ll_shopping_info_bt);
		ll_address_edit_info_bt = (LinearLayout) view
				.findViewById(R.id.ll_address_edit_bt);

		fl_delete_address = (FrameLayout) view
				.findViewById(R.id.fl_delete_address);
		fl_save_address = (FrameLayout) view.findViewById(R.id.fl_save_address);
		tv_cancel_delete = (TextView) view
				.findViewById(R.id.tv_cancel_delete_address);

		fl_save_address.setOnClickListener(new SaveAddressListener(this));

		fl_delete_address.setOnClickListener(new DeleteAddressListener(this));
		
		// Started last, after every view field above has been assigned.
		new LoadAddressTask(this).execute();
		return view;
	}
	/**
	 * Built at construction time, before any view exists; it only holds the fragment.
	 */
	public BaseAdapter shoppingInfoAdapter = new ShoppingInfoAdapter(this);

	
	/**
	 * These runnables are created with the fragment, so they exist before the background thread
	 * that may run them.
	 */
	Runnable addAddress = new AddAddressRunnable(this);
	Runnable editAddress = new EditAddressRunnable(this);
	Runnable deleteAddress = new DeleteAddressRunnable(this);
	
	
	AddressHandler addressHandler = new AddressHandler(this);
	 public Runnable createPurchase = new CreatePurchaseRunnable(this);
	@Override
	public void onDestroyView() {
		// Quits the looper created in onCreateView; the next onCreateView makes a fresh thread.
		mThread.quit();
		super.onDestroyView();
	}

	@Override
	public void onResume() {

		super.onResume();
	}
}
