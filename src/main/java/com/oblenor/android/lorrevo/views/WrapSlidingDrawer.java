/*
 * The orientation is read once at construction. onMeasure first measures the handle, then gives
 * the content whatever space is left along the sliding axis. It sizes itself to handle plus
 * content on that axis, capped at the offered size, and to the larger of the two across it.
 */
package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer whose size wraps its content (the platform's drawer fills its parent) in the
 * sliding direction.
 */
public class WrapSlidingDrawer extends SlidingDrawer {

	/**
	 * This is true when the orientation attribute is vertical or missing.
	 */
	private final boolean mVertical;

	public WrapSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mVertical = isVertical(context, attrs, 0);
	}

	public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mVertical = isVertical(context, attrs, defStyle);
	}

	private static boolean isVertical(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation }, defStyle, 0);
		// A missing attribute falls back to ORIENTATION_VERTICAL.
		boolean vertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
		a.recycle();
		return vertical;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Without both children, or with an unspecified size, there is no limit to cap against, so
		// the platform's measuring is used.
		if (getHandle() == null || getContent() == null || widthMode == MeasureSpec.UNSPECIFIED
				|| heightMode == MeasureSpec.UNSPECIFIED) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		measureChild(getHandle(), widthMeasureSpec, heightMeasureSpec);
		int handleWidth = getHandle().getMeasuredWidth();
		if (mVertical) {
			int handleHeight = getHandle().getMeasuredHeight();
			// The content gets the height left after the handle, in the same measure mode.
			getContent().measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize - handleHeight, heightMode));
			int width = Math.max(handleWidth, getContent().getMeasuredWidth());
			// Example: with 800 offered, a 60 handle and 300 of content, the height is 360; with
			// 900 of content it is capped at 800.
			int height = Math.min(heightSize, handleHeight + getContent().getMeasuredHeight());
			setMeasuredDimension(Math.min(widthSize, width), height);
			return;
		}
		// The horizontal case mirrors this: the content gets the width left after the handle, and
		// the width is capped at the offered width.
		getContent().measure(MeasureSpec.makeMeasureSpec(widthSize - handleWidth, widthMode), heightMeasureSpec);
		int width = Math.min(widthSize, handleWidth + getContent().getMeasuredWidth());
		int height = Math.max(getHandle().getMeasuredHeight(), getContent().getMeasuredHeight());
		setMeasuredDimension(width, Math.min(heightSize, height));
	}
}
