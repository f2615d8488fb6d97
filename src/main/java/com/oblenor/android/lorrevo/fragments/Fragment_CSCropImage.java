/*
 * Lets the user crop and rotate the bitmap held in BitmapPool.bp on a Crop_Canvas. Confirming
 * stores the canvas's subset bitmap in Crop_Canvas.canvas_cropped_bitmap and its size in the
 * static finalWidth and finalHeight, then finishes the host activity. The remove button finishes
 * without storing anything. Each onCreateView starts a HandlerThread, postImageBitmap is removed
 * from its handler on pause and destroy, and the thread is quit when the view is destroyed.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.BitmapPool;
import com.oblenor.android.lorrevo.views.Crop_Canvas;

public class Fragment_CSCropImage extends Fragment {

	/**
	 * These are static so the cropped size outlives this fragment and its activity after finish().
	 */
	public static int finalWidth, finalHeight;
	Crop_Canvas canvas = null;
	
	Handler mThreadHandler;
    private HandlerThread mThread;
    
    Runnable postImageBitmap = new Runnable() {
    	
		@Override
		public void run() {
			canvas.setBitmap(canvas.getSubsetBitmap());
		}
	};
	
	public void confirmFunction(View v) {
		canvas.setBitmap(canvas.getSubsetBitmap());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// create the worker thread
        mThread = new HandlerThread("name");
        // The thread has to be started before getLooper() is called, because getLooper() returns
        // null for a thread that isn't running.
        mThread.start();
        // create a thread handler object using the "worker" looper
        mThreadHandler = new Handler(mThread.getLooper());
        
		View view = inflater.inflate(R.layout.page_photo_crop, container, false);
		canvas = (Crop_Canvas) view.findViewById(R.id.crop_canvas);
		canvas.getViewTreeObserver().addOnPreDrawListener(
			new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// The listener removes itself on its first call and returns true, so that
					// frame is drawn normally and later frames don't call it.
					canvas.getViewTreeObserver().removeOnPreDrawListener(this);
					return true;
				}
			});
		// With no pooled bitmap, the canvas is left without one.
		if (BitmapPool.bp != null) {
			canvas.setBitmap(BitmapPool.bp);
		} 

		Button confirmButton = (Button) view.findViewById(R.id.view_crop_pic_YesBtn01);
		Button button2 = (Button) view.findViewById(R.id.view_crop_pic_RemoveBtn);
		Button button3 = (Button) view.findViewById(R.id.view_crop_pic_RotateBtn2);
		Button button4 = (Button) view.findViewById(R.id.view_crop_pic_RotateBtn);
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// crop image
				Crop_Canvas.canvas_cropped_bitmap = canvas.getSubsetBitmap();
				finalWidth = canvas.getSubsetBitmap().getWidth();
				finalHeight = canvas.getSubsetBitmap().getHeight();
				getActivity().finish();
			}
		});

		button2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		button3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				canvas.rotateBitmap(90);
			}
		});

		button4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Turns the opposite way to the other rotate button, by the same 90 degrees.
				canvas.rotateBitmap(-90);
			}
		});

		return view;
	}
	
	@Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mThread != null)
            mThread.quit();
    }
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        if (mThreadHandler != null)
            mThreadHandler.removeCallbacks(postImageBitmap);
    }
	
    @Override
    public void onPause() {
        super.onPause();
        if (mThreadHandler != null)
            mThreadHandler.removeCallbacks(postImageBitmap);
    }
}
