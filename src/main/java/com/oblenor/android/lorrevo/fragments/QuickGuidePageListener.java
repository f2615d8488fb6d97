/*
 * Keeps the guide's single indicator image in step with the pager. On each page selection it shows
 * the pageIndicatorIdArray drawable for that position, so that array needs an entry for every
 * guide page.
 */
package com.oblenor.android.lorrevo.fragments;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.R;

/** The quick guide's page indicator follows the page shown. */
final class QuickGuidePageListener implements ViewPager.OnPageChangeListener {

	private final Fragment_QuickGuide guide;

	QuickGuidePageListener(Fragment_QuickGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onPageSelected(int position) {
		((ImageView) guide.v_quick_guide.findViewById(R.id.iv_guide_indicator))
				.setImageResource(guide.pageIndicatorIdArray.get(position));
	}

	/**
	 * Scrolling and state changes need nothing; the indicator changes only once a page is
	 * selected.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
