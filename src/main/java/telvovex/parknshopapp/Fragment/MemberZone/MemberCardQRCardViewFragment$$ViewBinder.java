/*
 * Wires the fragment's two annotated view fields to views found in the given source and clears
 * them again; bind must run before the fragment touches either field.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneCardQRFullScreenView;

public class MemberCardQRCardViewFragment$$ViewBinder<T extends MemberCardQRCardViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Required lookup: a layout lacking this id makes the bind fail rather than leave the
        // field null.
        t.mzCardQRFullScreenView = (MemberZoneCardQRFullScreenView) finder.castView((View) finder.findRequiredView(obj, R.id.mzCardQRFullScreenView, "field 'mzCardQRFullScreenView'"), R.id.mzCardQRFullScreenView, "field 'mzCardQRFullScreenView'");
        t.txtPoint = (TextView) finder.castView((View) finder.findOptionalView(obj, R.id.txtPoint, null), R.id.txtPoint, "field 'txtPoint'");
    }

    public void unbind(T t) {
        t.mzCardQRFullScreenView = null;
        t.txtPoint = null;
    }
}
