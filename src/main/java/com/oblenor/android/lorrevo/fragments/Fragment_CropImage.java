/*
 * Lets the user crop and rotate the pooled bitmap, in a language picked from Member.locale. On
 * first draw, the canvas's measured size is saved into static fields. Confirm stores the cut-out
 * in Crop_Canvas.canvas_cropped_bitmap, sets it on the activity's iv_profilepic view and pops the
 * back stack. Cancel puts the original bitmap back. The worker thread started in onCreateView is
 * quit in onDestroyView, and postImageBitmap callbacks are removed on pause and destroy.
 */
package com.oblenor.android.lorrevo.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.Button;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.BitmapPool;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.Crop_Canvas;

import java.util.Locale;

/**
 * Hosts a Crop_Canvas over the pooled bitmap BitmapPool.bp, with rotate, confirm and cancel
 * buttons. Fragment_Profile opens it over its page, on the back stack.
 */
public class Fragment_CropImage extends Fragment{
	Crop_Canvas canvas=null;
	private HandlerThread mThread;
	Handler mThreadHandler;
	
	Runnable postImageBitmap = new Runnable() {
		  public void run() {
			  canvas.setBitmap(BitmapPool.bp);
		  }
	};

	/**
	 * The canvas's measured size in pixels, written once by the pre-draw listener and readable by
	 * other classes.
	 */
	public static int finalHeight, finalWidth;
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		if( mThreadHandler != null )
			mThreadHandler.removeCallbacks(postImageBitmap);
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		if( mThread != null )
			mThread.quit();
	}
	
	@Override
	public void onPause(){
		super.onPause();
		if( mThreadHandler != null )
			mThreadHandler.removeCallbacks(postImageBitmap);
	}
	
	
	/**
	 * Replaces the canvas bitmap with its current subset, so the canvas then shows only the
	 * cut-out.
	 */
	public void confirmFunction(View v){
		canvas.setBitmap(canvas.getSubsetBitmap());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Resources res = getResources();
	    String locale= Member.locale;
	    DisplayMetrics dm= res.getDisplayMetrics();
	    Configuration conf = res.getConfiguration();
	    // "zh_TW" maps to Traditional Chinese, "zh_CN" to Simplified Chinese, and any other value
	    // to US English. Member.locale must not be null.
	    if (locale.equals("zh_TW"))
	    	conf.locale= Locale.TRADITIONAL_CHINESE;
	    else if (locale.equals("zh_CN"))
	    	conf.locale= Locale.SIMPLIFIED_CHINESE;
	    else
	    	conf.locale= Locale.US;
	    // This changes the shared Resources, so the layout inflated next uses the chosen language.
	    res.updateConfiguration(conf,dm);
		
		
		mThread = new HandlerThread("name");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());

		OnPreDrawListener imageSize;
		View v=inflater.inflate(R.layout.fragment_crop_image, container, false);
		
		canvas=(Crop_Canvas) v.findViewById(R.id.crop_image_view);
		imageSize=new OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// The listener removes itself on its first call, so the size is recorded once.
				// Returning true lets that draw go ahead.
				if (canvas.getViewTreeObserver().isAlive()) {
					canvas.getViewTreeObserver().removeOnPreDrawListener(this);
				}
				finalHeight = canvas.getMeasuredHeight();
				finalWidth = canvas.getMeasuredWidth();
				return true;
			}
		};

		canvas.getViewTreeObserver().addOnPreDrawListener(imageSize);
		// The bitmap is set only when it exists and has not been recycled.
		if (BitmapPool.bp != null && ! BitmapPool.bp .isRecycled())
				canvas.setBitmap(BitmapPool.bp);

		Button bt_confirm=(Button)v.findViewById(R.id.bt_confirm);
		Button bt_left_rotate=(Button)v.findViewById(R.id.bt_left_rotate);
		Button bt_right_rotate=(Button)v.findViewById(R.id.bt_right_rotate);
		Button bt_cancel=(Button)v.findViewById(R.id.bt_cancel);
		bt_confirm.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Crop_Canvas.canvas_cropped_bitmap = canvas.getSubsetBitmap();
				confirmFunction(canvas);
				// The cut-out goes back to the profile that opened this screen, which then closes.
				((ImageView) getActivity().findViewById(R.id.iv_profilepic)).setImageBitmap(Crop_Canvas.canvas_cropped_bitmap);
				getFragmentManager().popBackStack();
			}
			
		});
		bt_left_rotate.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				canvas.rotateLeft();
			}
			
		});
		bt_cancel.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Puts BitmapPool.bp back on the canvas, replacing any cut-out set by confirm.
				canvas.setBitmap(BitmapPool.bp);
			}
			
		});
		bt_right_rotate.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				canvas.rotateRight();
			}
			
		});
		
		return v;

	}
}
