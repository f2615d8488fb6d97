/*
 * Shows product search results as rows of product code and product name, with the row's action
 * icon and icon frame hidden. The list is read directly on each call, so it must not be null. Null
 * codes or names are shown as empty text.
 */
package com.oblenor.android.lorrevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.DLProduct;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class Adapter_LeftMenuSearchResult extends BaseAdapter {

	/**
	 * Static, so every instance of the adapter shares these; each getView call overwrites them
	 * with the views of the row being bound.
	 */
	private static TextView tv_pCode, tv_name;
	
	private LayoutInflater myInflater;
	
	private ArrayList<DLProduct.DLProductListObject> pSearchedList;
	
	public Adapter_LeftMenuSearchResult(Context context, ArrayList<DLProduct.DLProductListObject> pSearchedList) {
		myInflater = LayoutInflater.from(context);
		
		this.pSearchedList = pSearchedList;
	}

	@Override
	public int getCount() {
		return pSearchedList.size();
	}

	@Override
	public DLProduct.DLProductListObject getItem(int position) {
		return pSearchedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = myInflater.inflate(R.layout.cell_leftmenu_searchresult, null);
		}
		
		ImageView iv_action = (ImageView) convertView.findViewById(R.id.cell_searchresult_action);
		// The action icon is made INVISIBLE, so it keeps its space, while the icon frame is GONE
		// and takes no space.
		iv_action.setVisibility(View.INVISIBLE);
		FrameLayout fl_icon = (FrameLayout) convertView.findViewById(R.id.cell_searchresult_icon);
		fl_icon.setVisibility(View.GONE);
		
		tv_pCode = (TextView) convertView.findViewById(R.id.result_pCode);
		tv_name  = (TextView) convertView.findViewById(R.id.result_name);
		
		// A null value becomes empty text so a recycled row does not keep the previous result's
		// text.
		if ((getItem(position).getPcode()) != null) {
			tv_pCode.setText(getItem(position).getPcode());
		} else {
			tv_pCode.setText("");
		}
		
		if ((getItem(position).getProductName()) != null) {
			tv_name.setText(getItem(position).getProductName());
		} else {
			tv_name.setText("");
		}
		
		return convertView;
	}
}
