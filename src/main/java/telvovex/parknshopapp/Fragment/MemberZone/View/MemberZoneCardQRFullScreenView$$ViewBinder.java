/*
 * Binds the thirteen annotated view fields of a MemberZoneCardQRFullScreenView to children of the
 * inflated layout, looking each one up by resource id. For each field, bind finds the view and
 * then casts it to the field's type, and unbind sets all the same fields back to null. The quoted
 * field names are only the descriptions passed to the finder for its error messages.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberZoneCardQRFullScreenView$$ViewBinder<T extends MemberZoneCardQRFullScreenView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
   * rather than leaving a null field. The order of the lookups does not matter, because each field
   * is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_card, "field 'frontcard'");
    target.frontcard = finder.castView(view, R.id.front_card, "field 'frontcard'");
    view = finder.findRequiredView(source, R.id.imgFrontCardBG, "field 'imgFrontCardBG'");
    target.imgFrontCardBG = finder.castView(view, R.id.imgFrontCardBG, "field 'imgFrontCardBG'");
    view = finder.findRequiredView(source, R.id.back_card, "field 'backcard'");
    target.backcard = finder.castView(view, R.id.back_card, "field 'backcard'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
    view = finder.findRequiredView(source, R.id.txtValidThru, "field 'txtValidThru'");
    target.txtValidThru = finder.castView(view, R.id.txtValidThru, "field 'txtValidThru'");
    // The field showBarcodeOrNot is bound to the view with id barcode, not to an id of the same
    // name, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.barcode, "field 'showBarcodeOrNot'");
    target.showBarcodeOrNot = finder.castView(view, R.id.barcode, "field 'showBarcodeOrNot'");
    view = finder.findRequiredView(source, R.id.barcodeCenter, "field 'barcodeCenter'");
    target.barcodeCenter = finder.castView(view, R.id.barcodeCenter, "field 'barcodeCenter'");
    view = finder.findRequiredView(source, R.id.imgBarcode, "field 'imgBarcode'");
    target.imgBarcode = finder.castView(view, R.id.imgBarcode, "field 'imgBarcode'");
    view = finder.findRequiredView(source, R.id.txtCardNo, "field 'txtCardNo'");
    target.txtCardNo = finder.castView(view, R.id.txtCardNo, "field 'txtCardNo'");
    view = finder.findRequiredView(source, R.id.rlCard, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rlCard, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.imgBG, "field 'imgBG'");
    target.imgBG = finder.castView(view, R.id.imgBG, "field 'imgBG'");
    view = finder.findRequiredView(source, R.id.imgCardBG, "field 'imgCardBG'");
    target.imgCardBG = finder.castView(view, R.id.imgCardBG, "field 'imgCardBG'");
    view = finder.findRequiredView(source, R.id.rl_hidden_btn, "field 'rl_hidden_btn'");
    target.rl_hidden_btn = finder.castView(view, R.id.rl_hidden_btn, "field 'rl_hidden_btn'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds its child views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.frontcard = null;
    target.imgFrontCardBG = null;
    target.backcard = null;
    target.points = null;
    target.txtValidThru = null;
    target.showBarcodeOrNot = null;
    target.barcodeCenter = null;
    target.imgBarcode = null;
    target.txtCardNo = null;
    target.rlCard = null;
    target.imgBG = null;
    target.imgCardBG = null;
    target.rl_hidden_btn = null;
  }
}
