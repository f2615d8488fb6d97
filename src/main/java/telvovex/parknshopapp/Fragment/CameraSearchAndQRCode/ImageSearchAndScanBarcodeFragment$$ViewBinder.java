/*
 * Connects ImageSearchAndScanBarcodeFragment to its layout. bind stores the camera pager and tab
 * layout and routes back-button clicks to btnBackOnClick. unbind clears only those two fields,
 * since the back button is never kept in a field.
 */
package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ImageSearchAndScanBarcodeFragment$$ViewBinder<T extends ImageSearchAndScanBarcodeFragment> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vpCamera, "field 'vpCamera'");
        target.vpCamera = finder.castView(view, R.id.vpCamera, "field 'vpCamera'");
        view = finder.findRequiredView(source, R.id.tbCamera, "field 'tbCamera'");
        target.tbCamera = finder.castView(view, R.id.tbCamera, "field 'tbCamera'");
        // The back view is required but only receives a listener, so a missing btnBack id makes
        // binding fail.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'btnBackOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.btnBackOnClick();
            }
        });
    }

    @Override public void unbind(T target) {
      target.vpCamera = null;
      target.tbCamera = null;
    }
}
