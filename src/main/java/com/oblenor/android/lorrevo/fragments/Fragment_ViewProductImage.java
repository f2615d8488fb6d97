/*
 * Shows product images in a swipeable pager opened at the static Product.productImagePosition. It
 * clears the image cache before building the pager. The ViewPager comes from a PagerContainer and
 * is given a new ProductImagePagerAdapter. It then builds display options that use the no-image
 * drawable while loading, for an empty URI and on failure. Those options also wait 500 ms before
 * loading and cache images in memory and on disk.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.object.Product;
import com.oblenor.android.lorrevo.views.PagerContainer;

public class Fragment_ViewProductImage extends Fragment {

	private PagerContainer mContainer;
	PagerAdapter adapter;
	@SuppressWarnings("unused")
	private static final String TAG = "Fragment_ViewProductImage";
	
	private ViewPager pager;

	public Fragment_ViewProductImage() {

	}

	DisplayImageOptions options2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.view_product_image, container,
				false);
		ImageLoaderConf.clearImageCache(getActivity());
		mContainer = (PagerContainer) view.findViewById(R.id.pager_container);
		pager = mContainer.getViewPager();

		adapter = new ProductImagePagerAdapter();
		// Keeps two pages loaded on each side of the current one. The 5-pixel margin and unclipped
		// children let neighbouring pages show at the edges.
		pager.setOffscreenPageLimit(2);
		String s = Product.productImagePosition + "";
		pager.setPageMargin(5);
		pager.setClipChildren(false);
		pager.setAdapter(adapter);
		// Must follow setAdapter, since a ViewPager without an adapter ignores the requested item.
		pager.setCurrentItem(Product.productImagePosition);

		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.lorrevo_prod_no_image)
				.showImageForEmptyUri(R.drawable.lorrevo_prod_no_image)
				.showImageOnFail(R.drawable.lorrevo_prod_no_image).resetViewBeforeLoading(true).delayBeforeLoading(500).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();

		return view;
	}

}
