/*
 * Feeds the crazy-ad pager from Fragment_CrazyAd's static URL list. The page count follows that
 * list, and each page is a new ImageView that the shared image loader fills with its ad's picture.
 * A page is removed from the container when the pager drops it.
 */
package com.oblenor.android.lorrevo.fragments;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.confs.ImageLoaderConf;

/** The crazy ads' pages: each shows its ad's picture (Fragment_CrazyAd.cAdUrlArray). */
final class CrazyAdPagerAdapter extends PagerAdapter {

	private final Fragment_CrazyAd fragment;

	CrazyAdPagerAdapter(Fragment_CrazyAd fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as no pages, so the pager stays empty instead of failing.
		return Fragment_CrazyAd.cAdUrlArray == null ? 0 : Fragment_CrazyAd.cAdUrlArray.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(container.getContext());
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The shared loader is set up before each use; displayImage fills the view with the
		// picture at that position, using the fragment's options2.
		ImageLoaderConf.initImageLoader(container.getContext());
		ImageLoaderConf.publicImageLoader.displayImage(Fragment_CrazyAd.cAdUrlArray.get(position), page, Fragment_CrazyAd.options2);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged rebuild every page, so a changed URL list shows
		// new pictures and not stale ones.
		return POSITION_NONE;
	}
}
