/*
 * Gives a ViewPager one tips fragment per map entry, each built from the map's response at that
 * tab number. FragmentStatePagerAdapter creates these fragments fresh as pages are shown. Titles
 * come from a fixed table of four strings. The page-change callbacks do nothing.
 */
package telvovex.parknshopapp.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.oblenor.android.lorrevo.R;

import java.util.Map;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;
import telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty.HealthBeautyTipsItemFragment;

/** One tab of tips per entry: health, beauty, menzone, pharmacy advice. */
public class HealthBeautyTipsPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    static final int[] TITLES = {R.string.health_beauty_tips_tab_health, R.string.health_beauty_tips_tab_beauty,
            R.string.health_beauty_tips_tab_menzone, R.string.health_beauty_tips_tab_pharmacy_advice};

    final Map<Integer, HealthBeautyTipsResponse> tipsByTab;
    final BaseActivity activity;

    public HealthBeautyTipsPagerAdapter(FragmentManager fm, Map<Integer, HealthBeautyTipsResponse> tipsByTab, BaseActivity activity) {
        super(fm);
        this.tipsByTab = tipsByTab;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The map is read by tab number, so its keys must run from 0 up to the count minus one. A
        // missing key passes null to the fragment.
        return HealthBeautyTipsItemFragment.newInstance(tipsByTab.get(position));
    }

    @Override
    public int getCount() {
        return tipsByTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TITLES has four entries, so the map must hold no more than four tabs or this lookup goes
        // out of bounds.
        return activity.getString(TITLES[position]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
