package com.oblenor.android.lorrevo.function;

/** The YouTube video the product video player (PlayerwYoutubeAPI) plays next. */
public class youtubeutil {

	public static String currentYoutubeId = "";
}
