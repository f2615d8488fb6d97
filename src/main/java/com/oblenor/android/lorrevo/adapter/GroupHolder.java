/*
 * Finds the five views of a left-menu group row by id once, at construction, and keeps them in
 * final fields for the adapter to fill; the adapter parameter is unused, and any id absent from
 * the row leaves its field null.
 */
package com.oblenor.android.lorrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

/** The views of a left-menu row (list_group_left_menu_profile). */
final class GroupHolder {

	final TextView titleText;
	final ImageView iconView;
	final ImageView arrowView;
	final View extraView;
	final View background;

	GroupHolder(ExpAdapter_LeftMenu adapter, View row) {
		titleText = (TextView) row.findViewById(R.id.tv_left_menu_group_title);
		iconView = (ImageView) row.findViewById(R.id.iv_left_menu_group_icon);
		arrowView = (ImageView) row.findViewById(R.id.iv_left_menu_group_arrow);
		extraView = row.findViewById(R.id.v_left_menu_group_extra);
		background = row.findViewById(R.id.rl_left_menu_group_bg);
	}
}
