/*
 * Draws a filled, semi-transparent white circle, sized by the screen width, into a new bitmap. It
 * adds that bitmap as a centred ImageView to the fl_point frame of the given view.
 */
package com.oblenor.android.lorrevo.function;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ScreenConf;

public class DrawAPoint {
	
	public static void startDrawing(View view,Activity act){
		int point_size = 0;

		FrameLayout fl=null;
		fl=(FrameLayout)view.findViewById(R.id.fl_point);
		
		ImageView iv=new ImageView( act);
		iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		
		// Widths under 300 give 8 px, 300–479 give 10, 480–719 give 15 and 720 or more give 20.
		// The branches cover every int, so the size is never 0.
		if(ScreenConf.screenWidth < 300){
			point_size=8;
			
		}else if(ScreenConf.screenWidth >= 300 && ScreenConf.screenWidth < 480){
			point_size=10;
			
		}else if(ScreenConf.screenWidth >= 480 && ScreenConf.screenWidth < 720){
			point_size=15;
			
		}else if(ScreenConf.screenWidth >= 720 ){

			point_size=20;
			
		}

		//Create a bitmap
		Bitmap bmp= Bitmap.createBitmap(point_size, point_size, Bitmap.Config.ARGB_8888);
		 //Bind bitmap to canvas
		Canvas canvas=new Canvas(bmp);
		// The ImageView holds the same bitmap the canvas draws on, so drawing after this call
		// still shows.
		iv.setImageBitmap(bmp);
		// Initialize paint brush
		
        Paint paint = new Paint();
        // ARGB colour: alpha 0x77 (about 47%) over white.
        paint.setColor(Color.parseColor("#77FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
		
		
		// Integer halving: for size 15 the centre and radius are 7.
		canvas.drawCircle(point_size/2, point_size/2, point_size/2, paint);// Draw circle
	
		// Each call adds one more ImageView. If the view has no fl_point, fl is null and this
		// throws.
		fl.addView(iv);
	}
		
}
