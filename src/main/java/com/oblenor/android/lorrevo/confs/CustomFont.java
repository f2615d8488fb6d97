package com.oblenor.android.lorrevo.confs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the app's own typeface (the platform's default here: no font files ship). */
public class CustomFont extends TextView {

	public CustomFont(Context context) {
		super(context);
	}

	public CustomFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
