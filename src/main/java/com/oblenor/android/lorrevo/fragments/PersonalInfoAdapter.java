/*
 * Adapter for the tips list that reads straight from the static Fragment_Tips.tipArray, so that
 * array must be filled before this adapter is set. Count, items and rows all follow the array as
 * it is at each call. Each row is a reused or newly inflated cell_tip view showing its tip's
 * title, content and image.
 */
package com.oblenor.android.lorrevo.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.Tip;

/** The tips list: each row its tip's title, text and picture. */
final class PersonalInfoAdapter extends BaseAdapter {

	private final Fragment_Tips page;

	PersonalInfoAdapter(Fragment_Tips page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return Fragment_Tips.tipArray.size();
	}

	@Override
	public Tip getItem(int position) {
		return Fragment_Tips.tipArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list passes one, and inflates cell_tip only otherwise.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_tip, parent, false);
		}
		Tip tip = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_tip_title)).setText(tip.getTitle());
		((TextView) convertView.findViewById(R.id.tv_tip_content)).setText(tip.getContent());
		// With no image name the view is cleared; otherwise a reused row would still show the
		// picture of the tip it held before.
		if (tip.getImg() != null && !tip.getImg().equals("")) {
			ImageLoaderConf.initImageLoader(parent.getContext());
			// The image URL is Link.TipImageURL followed by the tip's img value.
			ImageLoaderConf.publicImageLoader.displayImage(Link.TipImageURL + tip.getImg(),
					(ImageView) convertView.findViewById(R.id.iv_tip_image));
		} else {
			((ImageView) convertView.findViewById(R.id.iv_tip_image)).setImageDrawable(null);
		}
		return convertView;
	}
}
