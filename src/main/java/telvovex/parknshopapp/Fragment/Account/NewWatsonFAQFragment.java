/*
 * Requests tip categories through Navigator when the view is created. When a successful
 * HealthTipsEvent arrives, it builds one tab per category and shows the chosen category's FAQs in
 * the RecyclerView below the tabs. The pager's pages are blank fragments that exist only to drive
 * the tabs. The adapter also listens for page changes and refreshes the list for each newly
 * selected index, starting with index 0 at setup.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Adapter.FaqAdapter;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.HealthTipsResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.HealthTipsEvent;

public class NewWatsonFAQFragment extends BaseFragment {

	@Bind(R.id.tab_layout) TabLayout tabLayout;
	@Bind(R.id.viewpager) ViewPager viewPager;
	@Bind(R.id.recycler_view) RecyclerView recyclerView;

	HealthTipsPagerAdapter pagerAdapter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_watson_faq_layout, container, false);
		ButterKnife.bind(this, view);
		// The request is sent before the list is configured. The response comes back later through
		// onEvent, after this method has returned.
		Navigator.getInstance(getBaseActivity()).fetchHealthTips();

		recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
		initViews();
		setToolbarTitle(getString(R.string.faq));
		return view;
	}

	public void onEvent(HealthTipsEvent healthTipsEvent) {
		// A failed fetch leaves both the tabs and the list empty.
		if (healthTipsEvent.getSuccess()) {
			HealthTipsResponse response = healthTipsEvent.getHealthTipsResponse();
			setupPager(response);
		}
	}

	private void setupPager(HealthTipsResponse response) {
		pagerAdapter = new HealthTipsPagerAdapter(getChildFragmentManager(), response.data, getBaseActivity());
		viewPager.setAdapter(pagerAdapter);
		// The adapter is also added as a page listener, so each tab change calls showFaqGroups
		// with the new position.
		viewPager.addOnPageChangeListener(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
		// Shows the first category's FAQs at setup. Empty data makes get(0) throw
		// IndexOutOfBoundsException.
		showFaqGroups(response.data, 0);
	}

	public void showFaqGroups(ArrayList<HealthTipsResponse.TipItemVOList> tipItemVolists, int index) {
		ArrayList<FaqAdapter.FaqGroup> mCats = new ArrayList<>();

		// Each FAQ item becomes a group whose title is the question and whose single child is the
		// answer content.
		ArrayList<HealthTipsResponse.FaqListItem> faqListItems = tipItemVolists.get(index).faqList;
		for(HealthTipsResponse.FaqListItem faqListItem : faqListItems) {
			FaqAdapter.FaqGroup faqGroup;
			ArrayList<String> faqs = new ArrayList<>();
			faqGroup = new FaqAdapter.FaqGroup(faqListItem.getTitle());
			faqs.add(faqListItem.getContent());
			faqGroup.setItems(faqs);
			mCats.add(faqGroup);
		}


		FaqAdapter faqAdapter = new FaqAdapter(getBaseActivity(), mCats);
		recyclerView.setAdapter(faqAdapter);
	}

	/**
	 * Returns one page per category, titled from the category. Its page-change callbacks drive the
	 * list in the outer fragment.
	 */
	class HealthTipsPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
		ArrayList<HealthTipsResponse.TipItemVOList> tipItems;

		public HealthTipsPagerAdapter(FragmentManager fm, ArrayList<HealthTipsResponse.TipItemVOList> data, BaseActivity ctx) {
			super(fm);
			tipItems = data;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tipItems.get(position).getTitle();
		}

		@Override
		public Fragment getItem(int position) {
			// Every page is a new, empty BaseFragment. The FAQ text is shown in the fragment's
			// RecyclerView, not inside the pages.
			return new BaseFragment();
		}

		@Override
		public int getCount() {
			return tipItems.size();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			showFaqGroups(tipItems, position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	}

    /** Nothing beyond what the layout and onCreateView set. */
    private void initViews() {
    }
}
