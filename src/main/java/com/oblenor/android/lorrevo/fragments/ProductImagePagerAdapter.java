/*
 * Pager adapter that copies the image paths of Fragment_ProductDetailPage.product once, at
 * construction, so later changes to that product do not change the pages. Each page is a new
 * ImageView loaded from Link.URLResources plus the path, added to the container and returned as
 * its own key.
 */
package com.oblenor.android.lorrevo.fragments;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.Product;

import java.util.ArrayList;

/** The pages of Fragment_ViewProductImage: one picture each of the product page's product. */
final class ProductImagePagerAdapter extends PagerAdapter {

	private final ArrayList<String> images = new ArrayList<String>();

	ProductImagePagerAdapter() {
		Product p = Fragment_ProductDetailPage.product;
		// A missing product, detail or url list leaves the list empty, so the pager has zero
		// pages.
		if (p != null && p.getDetail() != null && p.getDetail().getUrl() != null) {
			images.addAll(p.getDetail().getUrl());
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(container.getContext());
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageLoaderConf.initImageLoader(container.getContext());
		ImageLoaderConf.publicImageLoader.displayImage(Link.URLResources + images.get(position), image);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
