package com.oblenor.android.lorrevo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a comment row (cell_comment). */
final class CommentViewHolder {

	ImageView profileImage, star1, star2, star3, star4, star5;
	TextView subject, name;

	CommentViewHolder(Adapter_CommentCells adapter) {
	}
}
