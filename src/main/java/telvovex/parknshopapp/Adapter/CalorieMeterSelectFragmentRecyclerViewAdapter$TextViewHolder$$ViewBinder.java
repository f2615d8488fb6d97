/*
 * Binds the six views of a calorie selection row into the matching holder fields, and clears them
 * again. bind looks up each view by its resource ID in the source and casts it to the field's
 * type. unbind sets every one of those fields back to null.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CalorieMeterSelectFragmentRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends CalorieMeterSelectFragmentRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlQuantity, "field 'rlQuantity'");
        target.rlQuantity = (RelativeLayout) finder.castView(view, R.id.rlQuantity, "field 'rlQuantity'");
        view = finder.findRequiredView(source, R.id.txtCount, "field 'txtCount'");
        target.txtCount = (TextView) finder.castView(view, R.id.txtCount, "field 'txtCount'");
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.btnSub, "field 'btnSub'");
        target.btnSub = (ImageView) finder.castView(view, R.id.btnSub, "field 'btnSub'");
        view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
        target.btnAdd = (ImageView) finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
        view = finder.findRequiredView(source, R.id.btnSelect, "field 'btnSelect'");
        target.btnSelect = (Button) finder.castView(view, R.id.btnSelect, "field 'btnSelect'");
    }

    @Override
    public void unbind(T target) {
        target.rlQuantity = null;
        target.txtCount = null;
        target.txtTitle = null;
        target.btnSub = null;
        target.btnAdd = null;
        target.btnSelect = null;
    }
}
