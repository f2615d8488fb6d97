/*
 * Supplies a grid of square thumbnails, one for each file path in
 * CustomerServiceContentPool.FileList, each loaded from local storage through AQuery.
 */
package com.oblenor.android.lorrevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import com.androidquery.AQuery;

import com.oblenor.android.lorrevo.managers.Manager_Screen;
import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;
import com.oblenor.android.lorrevo.views.SquareImageView;

import java.io.File;

public class GridAdapter_CusomerService extends BaseAdapter {
	private Context context;
	private AQuery aq;

	public GridAdapter_CusomerService(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return CustomerServiceContentPool.FileList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SquareImageView imageView;
		// Each cell is one fifth of the screen width on both sides; a 1080-pixel screen gives 216
		// by 216. The same width is the decode target, and the false argument keeps the bitmap out
		// of AQuery's memory cache.
		int realW = Manager_Screen.screenWidth / 5;

		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			imageView = new SquareImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(realW, realW));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
		} else {
			imageView = (SquareImageView) convertView;
		}

		// A recycled cell keeps its size settings and only receives the image for the new
		// position.
		aq = new AQuery(imageView);
		File temp = new File(CustomerServiceContentPool.FileList.get(position));
		aq.image(temp, false, realW, null);
		return imageView;
	}
}
