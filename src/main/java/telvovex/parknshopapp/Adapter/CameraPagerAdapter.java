/*
 * Feeds the camera screen's ViewPager two fixed fragments, created once along with the adapter and
 * handed back by position. Page titles come from the activity's strings. refresh makes the pager
 * rebuild its pages, because getItemPosition reports every page as gone. The page-change callbacks
 * do nothing.
 */
package telvovex.parknshopapp.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ImageSearchFragment;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.ScanBarcodeFragment;

/** The camera screen's two pages: the barcode scanner (0) and the image search (1). */
public class CameraPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    final BaseActivity activity;
    final ScanBarcodeFragment scanBarcodeFragment = new ScanBarcodeFragment();
    final ImageSearchFragment imageSearchFragment = new ImageSearchFragment();

    public CameraPagerAdapter(FragmentManager fm, BaseActivity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the image search, so only 0 and 1 are expected, matching
        // getCount.
        return position == 0 ? scanBarcodeFragment : imageSearchFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.camera_page_scan_barcode : R.string.camera_page_image_search);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every page has moved. As a result,
        // notifyDataSetChanged in refresh makes it remove and re-add all pages instead of keeping
        // the current ones.
        return POSITION_NONE;
    }

    /** Back from a pause: the pages are shown afresh. */
    public void refresh() {
        notifyDataSetChanged();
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
