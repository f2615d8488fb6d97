/*
 * Full-screen host for camera pages: a ViewPager filled by CameraPagerAdapter, with a TabLayout
 * linked to it. The view is built once in onCreate and returned from onCreateView. The toolbar and
 * bottom bar are hidden on each resume and shown again on destroy, and the adapter refreshes on
 * returning from a pause. The back button and a dialog-click event both leave through the
 * activity's back handling.
 */
package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.CameraPagerAdapter;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.ScanQRCodeFragmentDisplayMessageDialogOnClickEvent;

public class ImageSearchAndScanBarcodeFragment extends BaseFragment {

    @Bind(R.id.vpCamera)
    ViewPager vpCamera;

    @Bind(R.id.tbCamera)
    public TabLayout tbCamera;

    View rootView;

    CameraPagerAdapter pagerAdapter;

    boolean wasPaused;

    /**
     * Read only in onCreate, so it must be set before the fragment is created to choose the first
     * page.
     */
    public int startPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated here with no parent, so every onCreateView call returns this same
        // bound view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.image_search_and_scan_barcode_fragment_layout, null);

        ButterKnife.bind(this, rootView);

        pagerAdapter = new CameraPagerAdapter(getChildFragmentManager(), getBaseActivity());
        vpCamera.setAdapter(pagerAdapter);
        // The adapter also listens for page changes, so it is told which page is showing.
        vpCamera.addOnPageChangeListener(pagerAdapter);

        tbCamera.setupWithViewPager(vpCamera);
        vpCamera.setCurrentItem(startPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        hideBottomBar();
        // The wasPaused flag skips a refresh on the first resume after creation and refreshes only
        // after a pause.
        if (pagerAdapter != null && wasPaused) {
            pagerAdapter.refresh();
            wasPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showToolbar();
        showBottomBar();
    }

    @OnClick(R.id.btnBack)
    public void btnBackOnClick() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.onBackPressed();
    }

    public void onEvent(ScanQRCodeFragmentDisplayMessageDialogOnClickEvent event) {
        btnBackOnClick();
    }
}
