/*
 * Keeps the three views of a left-menu child row, found by id once at construction; the adapter
 * argument is unused, and an id missing from the row leaves its field null.
 */
package com.oblenor.android.lorrevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

/** The views of a left-menu child row (list_item_left_menu). */
final class ChildHolder {

	final TextView nameText;
	final TextView idText;
	final ImageView icon;

	ChildHolder(ExpAdapter_LeftMenu adapter, View row) {
		nameText = (TextView) row.findViewById(R.id.tv_left_menu_child_name);
		idText = (TextView) row.findViewById(R.id.tv_left_menu_child_id);
		icon = (ImageView) row.findViewById(R.id.iv_left_menu_child_icon);
	}
}
