/*
 * Shows images full screen in a swipeable pager, with zooming on and clicks off, starting at a
 * chosen image. A caller sets imageDataList and initialIndex before the view is created.
 * onCreateView hides the toolbar, builds the adapter from galleryItems and the image list, and
 * makes the close view go back.
 */
package telvovex.parknshopapp.Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Home.HomeListView.HomeListPagerAdapter;
import telvovex.parknshopapp.Model.ImageData;

public class FullScreenViewPagerFragment extends BaseFragment {

    public List<ImageData> imageDataList;

    /**
     * Page shown first; setCurrentItem runs after the adapter is attached, since a pager with no
     * adapter has no pages to select.
     */
    public int initialIndex;
    public List galleryItems = new ArrayList<>();

    public ImageData selectedImage;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    HomeListPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fullscreen_viewpager_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        hideToolbar();
        adapter = new HomeListPagerAdapter<>(obtainFragmentManager(), galleryItems);
        adapter.isFullScreen = true;
        adapter.isClickable = false;
        adapter.isZoomable = true;
        adapter.setImageList(imageDataList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialIndex);
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
        return rootView;
    }


}
