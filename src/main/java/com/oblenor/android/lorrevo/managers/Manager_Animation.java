/*
 * Slides a view out of sight in one of four directions. Each method moves the view by its own
 * current width or height over 120 ms, keeps it at the end position, and marks it GONE straight
 * after starting the animation.
 */
package com.oblenor.android.lorrevo.managers;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class Manager_Animation {
	private static final int FADE_DURATION_IN_MILLISECOND = 120;
	
	public static void slideToRight(View view){
		// getWidth and getHeight return 0 before layout, so a view that has not been laid out gets
		// no visible slide and is simply hidden.
		TranslateAnimation slide = new TranslateAnimation(0, view.getWidth(), 0, 0);
	     slide.setDuration(FADE_DURATION_IN_MILLISECOND);
	     slide.setFillAfter(true);
	     view.startAnimation(slide);
	     view.setVisibility(View.GONE);
	}
	
	public static void slideToLeft(View view){
		TranslateAnimation slide = new TranslateAnimation(0, -view.getWidth(), 0, 0);
	     slide.setDuration(FADE_DURATION_IN_MILLISECOND);
	     slide.setFillAfter(true);
	     view.startAnimation(slide);
	     view.setVisibility(View.GONE);
	}
	
	public static void slideToBottom(View view){
		TranslateAnimation slide = new TranslateAnimation(0, 0, 0, view.getHeight());
	     slide.setDuration(FADE_DURATION_IN_MILLISECOND);
	     slide.setFillAfter(true);
	     view.startAnimation(slide);
	     view.setVisibility(View.GONE);
	}
	
	public static void slideToTop(View view){
	     TranslateAnimation slide = new TranslateAnimation(0, 0, 0, -(view.getHeight()) );
	     slide.setDuration(FADE_DURATION_IN_MILLISECOND);
	     slide.setFillAfter(true);
	     view.startAnimation(slide);
	     view.setVisibility(View.GONE);
	}
}
