/*
 * Pager adapter that shows each drawable id in guide.quickGuideIdArray as a full-page ImageView,
 * reading the array's size on every getCount. Only a tap on the last page does anything: it sets
 * Fragment_QuickGuide.isLastSlideQuickGuideClicked and hides the guide view. It then opens the
 * main activity if Manager_Page.checkIfGotoMainActivity allows.
 */
package com.oblenor.android.lorrevo.fragments;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblenor.android.lorrevo.managers.Manager_Page;

/**
 * The quick guide's pages (Fragment_QuickGuide.quickGuideIdArray). Tapping the last page ends the
 * guide: the main screen opens when the loading and the ads allow it (Manager_Page).
 */
final class QuickGuidePagerAdapter extends PagerAdapter {

	private final Fragment_QuickGuide guide;

	QuickGuidePagerAdapter(Fragment_QuickGuide guide, byte unused) {
		this.guide = guide;
	}

	@Override
	public int getCount() {
		return guide.quickGuideIdArray.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView page = new ImageView(container.getContext());
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.setImageResource(guide.quickGuideIdArray.get(position));
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compared with getCount at tap time; with 4 pages only position 3 ends the guide,
				// and taps on the others do nothing.
				if (position == getCount() - 1) {
					// The flag and the hidden view are set whether or not the main screen can open
					// now.
					Fragment_QuickGuide.isLastSlideQuickGuideClicked = true;
					guide.v_quick_guide.setVisibility(View.GONE);
					if (Manager_Page.checkIfGotoMainActivity(guide.getActivity())) {
						Manager_Page.gotoMainActivity(guide.getActivity(), "quick guide");
					}
				}
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
