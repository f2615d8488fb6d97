/*
 * Shows a child list for the left drawer, built from Manager_TwoColumnList.leftMenuLayer.
 * onCreateView starts getProcessLeftMenuDrawer, which reads the list on a background thread and
 * posts adapter creation back to the UI thread. refreshLeftMenuChildList rebuilds the adapter
 * immediately when selectedChildNode is set, then refreshes the two-column product list. The
 * static fields are shared by every instance.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.ListAdapter_LeftMenu;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;

import java.util.ArrayList;

public class Fragment_LeftMenuChildList extends Fragment {
	public static ArrayList<LeftMenuListObject> titleArray = new ArrayList<LeftMenuListObject>();
	private ArrayList<LeftMenuListObject> list;
	private ListView mDrawerChildListView;
	public static LeftMenuListObject selectedChildNode;

	public static int childLayerLevel = 0;
	public static final int LAYER_CONSTANT = 3;
	public static final int LAYER_CONSTANT_REACHED_LAST_CODE = 2;
	public static String lastNodeName = "";
	String listName;

	public Fragment_LeftMenuChildList () { }

	/**
	 * Needs mDrawerChildListView, so it must run after onCreateView. When selectedChildNode is
	 * null the adapter is left as it is, but the two-column list is still refreshed with listName.
	 */
	final void refreshLeftMenuChildList() {
		if (selectedChildNode != null) {
			list = Manager_TwoColumnList.leftMenuLayer.getList();
			ListAdapter_LeftMenu adapter1 = new ListAdapter_LeftMenu(getActivity(), list, selectedChildNode);
			mDrawerChildListView.setAdapter(adapter1);
		}


		Manager_TwoColumnList.refreshTwoColumnsList(
				getActivity(), ProductListActivity.productListFragment,
				ProductListActivity.fragmentManager,
				listName);
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_leftdrawerlistview,
				container, false);

		mDrawerChildListView = (ListView) rootView.findViewById(R.id.lv_drawerlist);

		new getProcessLeftMenuDrawer().execute(new String[0]);

		return rootView;
	}

	class getProcessLeftMenuDrawer extends AsyncTask<String, Integer, Void> {

		@Override
		protected Void doInBackground(String... arg0)
		{
			// The list is read on the background thread and stored in the field that the UI
			// runnable then reads.
			list = Manager_TwoColumnList.leftMenuLayer.getList();

			final Activity activity = getActivity();
			// The fragment may be detached by the time the task runs; with no activity the task
			// ends without touching the view.
			if (activity == null) return null;
			// The adapter is set through runOnUiThread because views may only be changed on the UI
			// thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ListAdapter_LeftMenu adapter1 = new ListAdapter_LeftMenu(activity, list, selectedChildNode);
					mDrawerChildListView.setAdapter(adapter1);
				}
			});
			return null;
		}
	}
}
