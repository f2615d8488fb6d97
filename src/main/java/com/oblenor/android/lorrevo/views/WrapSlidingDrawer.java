package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer whose size wraps its content (the platform's drawer fills its parent) in the
 * sliding direction.
 */
public class WrapSlidingDrawer extends SlidingDrawer {

	public WrapSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (getHandle() == null || getContent() == null || widthMode == MeasureSpec.UNSPECIFIED
				|| heightMode == MeasureSpec.UNSPECIFIED) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		measureChild(getHandle(), widthMeasureSpec, heightMeasureSpec);
		int handleWidth = getHandle().getMeasuredWidth();
		getContent().measure(MeasureSpec.makeMeasureSpec(widthSize - handleWidth, widthMode), heightMeasureSpec);
		int width = Math.min(widthSize, handleWidth + getContent().getMeasuredWidth());
		int height = Math.max(getHandle().getMeasuredHeight(), getContent().getMeasuredHeight());
		setMeasuredDimension(width, Math.min(heightSize, height));
	}
}
