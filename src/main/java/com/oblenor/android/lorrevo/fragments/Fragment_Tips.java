/*
 * Shows a list of tips. init clears a pending redirect for page 13, starts a background
 * HandlerThread and posts getTip to it. The tips are kept in static tipMap and tipArray.
 * onCreateView marks the page as 13, refreshes the action bar, reports the screen and closes any
 * loading dialog. onDestroyView stops the thread.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import com.androidquery.AQuery;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Tip;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragment_Tips extends Fragment {
	
	/**
	 * Static, so the tip data is shared by every instance and outlives the fragment.
	 */
	public static HashMap<String,Tip> tipMap = new HashMap<String, Tip>();	
	public static ArrayList<Tip> tipArray = new ArrayList<Tip>();
	AQuery aq;
	ListView promotionList;

    private HandlerThread mThread;
    private Handler mThreadHandler;
    
	/******** Stop Idle ******************/
	Dialog daloading;
	
	public BaseAdapter personalInfoAdapter=new PersonalInfoAdapter(this);
	private Runnable getTip=new GetTipRunnable(this);
	private void init(View view) {
		
		// Only a pending redirect of 13, the id this page sets for itself, is cleared to -1; any
		// other value is left for its own page.
		switch (Manager_Page.isRedirect) {
		case 13:
			Manager_Page.isRedirect=-1;
			break;

		default:
			break;
		}

		
		
        mThread = new HandlerThread("FragmentTipThread");
        mThread.start();
        mThreadHandler = new Handler(mThread.getLooper());

		promotionList = (ListView) view.findViewById(R.id.promoList);	
		
		// getTip runs on the background looper, not the UI thread.
		mThreadHandler.post(getTip);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tipslist, container,
				false);
		
		Manager_Page.setCurrentPage(13);	
		Manager_ActionBar.refreshActionbarTitleWithNonList(getActivity());
		init(view);

		/********************* GA ********/
		
		TrackingUtil.sendGAScreens(getActivity(),"Tips");
		
		/************************ Stop Idle ********/		
		
		LoadingDialog.endDA();
		
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the thread lets a repeated call skip the quit.
		if (mThread != null) {
			mThread.quit();
			mThread = null;
		}
	}
}
