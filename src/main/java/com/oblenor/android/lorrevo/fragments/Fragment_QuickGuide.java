/*
 * Shows a four-page picture guide in the ViewPager held by PagerContainer, using Chinese page
 * images when Member.getFinalLocale() contains "zh" and English ones otherwise. The static flag
 * isQuickGuideNeededToBeShown decides whether the guide's button row is visible. Guide images and
 * page indicators are kept in two lists that line up by index, and the pager adapter and page
 * listener are both built with this fragment.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.views.PagerContainer;

import java.util.ArrayList;
import java.util.List;

public class Fragment_QuickGuide extends Fragment {

	private ViewPager pager;
	private PagerContainer mContainer;

	PagerAdapter adapter;

	List<Integer> quickGuideIdArray;
	/**
	 * Static, so the value is shared by every instance and is read each time the view is created.
	 */
	public static boolean isQuickGuideNeededToBeShown;
	public static boolean isLastSlideQuickGuideClicked;
	List<Integer> pageIndicatorIdArray;

	View v_quick_guide;

	Fragment_CrazyAd fragment_cad;

	DisplayImageOptions options2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v_quick_guide = inflater.inflate(R.layout.layout_quick_guide, container, false);

		if (isQuickGuideNeededToBeShown) {
			v_quick_guide.findViewById(R.id.ll_guide_buttons).setVisibility(View.VISIBLE);
		} else {
			v_quick_guide.findViewById(R.id.ll_guide_buttons).setVisibility(View.GONE);
		}

		quickGuideIdArray = new ArrayList<Integer>();
		// Any locale string containing "zh" (for example "zh" or "zh_TW") picks the Chinese pages;
		// all others get the English ones.
		if (Member.getFinalLocale().contains("zh")) {
			quickGuideIdArray.add(R.drawable.quick_guide_zh_page_01);
			quickGuideIdArray.add(R.drawable.quick_guide_zh_page_02);
			quickGuideIdArray.add(R.drawable.quick_guide_zh_page_03);
			quickGuideIdArray.add(R.drawable.quick_guide_zh_page_04);
		} else {
			quickGuideIdArray.add(R.drawable.quick_guide_en_page_01);
			quickGuideIdArray.add(R.drawable.quick_guide_en_page_02);
			quickGuideIdArray.add(R.drawable.quick_guide_en_page_03);
			quickGuideIdArray.add(R.drawable.quick_guide_en_page_04);
		}

		// Indicator a to d match guide pages 1 to 4 by list index.
		pageIndicatorIdArray = new ArrayList<Integer>();
		pageIndicatorIdArray.add(R.drawable.guide_page_indicator_a);
		pageIndicatorIdArray.add(R.drawable.guide_page_indicator_b);
		pageIndicatorIdArray.add(R.drawable.guide_page_indicator_c);
		pageIndicatorIdArray.add(R.drawable.guide_page_indicator_d);

		mContainer = (PagerContainer) v_quick_guide.findViewById(R.id.pager_container);

		pager = mContainer.getViewPager();
		adapter = new QuickGuidePagerAdapter(this, (byte) 0);

		// Two pages on each side stay built; with a 50-pixel margin and clipChildren off,
		// neighbouring pages can draw outside the pager's own bounds.
		pager.setOffscreenPageLimit(2);
		pager.setPageMargin(50);
		pager.setClipChildren(false);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new QuickGuidePageListener(this));

		// Finds the ad fragment in the activity by container id; findFragmentById returns null
		// when none is attached there.
		fragment_cad = (Fragment_CrazyAd) getActivity().getSupportFragmentManager().findFragmentById(R.id.ads_fragment);

		return v_quick_guide;
	}
}
