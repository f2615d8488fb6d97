/*
 * Links the points redemption fragment's annotated views and click handlers to its inflated
 * layout. bind looks up each id with findRequiredView, which throws and names the quoted field or
 * method if the layout lacks that id. castView then converts the view to the field's declared
 * type. The two buttons get listeners that call the fragment's handlers. unbind clears the eight
 * view fields so the fragment keeps no references to a layout that is gone.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CitiBankPointsRedemptionFragment$$ViewBinder<T extends CitiBankPointsRedemptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnPrice, "field 'btnPrice'");
    target.btnPrice = finder.castView(view, R.id.btnPrice, "field 'btnPrice'");
    view = finder.findRequiredView(source, R.id.tvPtDeduct, "field 'tvPtDeduct'");
    target.tvPtDeduct = finder.castView(view, R.id.tvPtDeduct, "field 'tvPtDeduct'");
    view = finder.findRequiredView(source, R.id.tvAvailablePt, "field 'tvAvailablePt'");
    target.tvAvailablePt = finder.castView(view, R.id.tvAvailablePt, "field 'tvAvailablePt'");
    view = finder.findRequiredView(source, R.id.tvTransAmount, "field 'tvTransAmount'");
    target.tvTransAmount = finder.castView(view, R.id.tvTransAmount, "field 'tvTransAmount'");
    view = finder.findRequiredView(source, R.id.sbPrice, "field 'sbPrice'");
    target.sbPrice = finder.castView(view, R.id.sbPrice, "field 'sbPrice'");
    view = finder.findRequiredView(source, R.id.tvSeekBarMin, "field 'tvSeekBarMin'");
    target.tvSeekBarMin = finder.castView(view, R.id.tvSeekBarMin, "field 'tvSeekBarMin'");
    view = finder.findRequiredView(source, R.id.tvSeekBarMax, "field 'tvSeekBarMax'");
    target.tvSeekBarMax = finder.castView(view, R.id.tvSeekBarMax, "field 'tvSeekBarMax'");
    view = finder.findRequiredView(source, R.id.tvTNC, "field 'tvTNC'");
    target.tvTNC = finder.castView(view, R.id.tvTNC, "field 'tvTNC'");
    // The continue button is never stored in a field; it only gets a listener, which forwards to
    // the fragment's btnContinueOnClick.
    view = finder.findRequiredView(source, R.id.btnContinue, "method 'btnContinueOnClick'");
    // DebouncingOnClickListener ignores a repeat click until the current one has been handled, so a
    // fast double tap on continue does not send two redemption requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnContinueOnClick();
      }
    });
    // Not now likewise ends in the fragment's btnNotNowOnClick, which calls cancelPayment.
    view = finder.findRequiredView(source, R.id.btnNotNow, "method 'btnNotNowOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnNotNowOnClick();
      }
    });
  }

  /**
   * Only the view fields are reset; the listeners set in bind are left on the button views.
   */
  @Override public void unbind(T target) {
    target.btnPrice = null;
    target.tvPtDeduct = null;
    target.tvAvailablePt = null;
    target.tvTransAmount = null;
    target.sbPrice = null;
    target.tvSeekBarMin = null;
    target.tvSeekBarMax = null;
    target.tvTNC = null;
  }
}
