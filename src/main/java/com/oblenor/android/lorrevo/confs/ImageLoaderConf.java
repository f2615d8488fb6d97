/*
 * Holds the Universal Image Loader singleton and configures it with the application context and
 * three loader threads. The isInited checks make a repeated init a no-op and skip clearing before
 * init, and clearing empties only the memory cache.
 */
package com.oblenor.android.lorrevo.confs;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The image loader the product lists and ads share. */
public class ImageLoaderConf {

	public static final ImageLoader publicImageLoader = ImageLoader.getInstance();

	public static void initImageLoader(Context context) {
		if (!publicImageLoader.isInited()) {
			publicImageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
					.threadPoolSize(3).build());
		}
	}

	public static void clearImageCache(Context context) {
		if (publicImageLoader.isInited()) {
			publicImageLoader.clearMemoryCache();
		}
	}
}
