/*
 * Holds five views the caller already found for a category-level row rather than looking them up
 * itself; the final fields tie a holder to one row's views, and the adapter argument is unused.
 */
package com.oblenor.android.lorrevo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.confs.CustomFont;

/** The views of a row of the drawer's category levels (listitem_leftmenu_childmenu). */
final class LeftMenuViewHolder {

	final ImageView rightImage;
	final CustomFont titleText;
	final CustomFont subtitleText;
	final TextView infoText;
	final ImageView iconImage;

	LeftMenuViewHolder(ListAdapter_LeftMenu adapter, ImageView rightImage, CustomFont titleText, CustomFont subtitleText,
			TextView infoText, ImageView iconImage) {
		this.rightImage = rightImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.infoText = infoText;
		this.iconImage = iconImage;
	}
}
