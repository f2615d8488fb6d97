package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.oblenor.android.lorrevo.R;

/**
 * Draws the XML button drawable centered in the view. It is scaled down to fit with its aspect
 * ratio kept, and never scaled up.
 */
public class CenteredRadioImageButton extends RadioButton {
	Drawable image;
	
	public CenteredRadioImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a =
			context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
		// index 1 of the CompoundButton styleable holds the button drawable
		image = a.getDrawable(1);

        // Draw the Drawable defined in XML where you want it to draw
        // and make sure that the Drawable from android.R is transparent.

        setButtonDrawable(android.R.color.transparent);
		a.recycle();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (image != null) {
			// Keeps the image in step with the checked and pressed state.
			image.setState(getDrawableState());
			int pleft = 0,pright = 0,ptop=0,pbottom=0;
			int w =image.getIntrinsicWidth();
			int h = image.getIntrinsicHeight();
			int myw = this.getWidth();
			int myh = this.getHeight();
			float scale = 1.0F;
			// For example, a 200x100 image in a 100x100 view gives scale 0.5, so it is drawn
			// 100x50 at left 0, top 25.
			if(w > myw || h > myh)
			{
				float rw = (float)myw / w;
				float rh = (float)myh / h;
				scale = Math.min(rw, rh);
			}
			// Adding 0.5 before the int cast rounds to the nearest pixel.
			pleft = (int)((myw - w * scale) * 0.5f + 0.5f);
			ptop = (int)((myh - h * scale) * 0.5f + 0.5f);
			pright = (int)((w * scale) + pleft);
			pbottom = (int)((h * scale) + ptop);
			image.setBounds(pleft, ptop, pright,pbottom);
			image.draw(canvas);
		}
	}
}
