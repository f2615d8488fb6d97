/*
 * Connects a TextViewHolder to the four views of its row layout. bind looks up each id in source,
 * checks the view's class and stores it in the matching holder field; unbind clears those fields
 * again.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class TopBrandsDetailFragmentRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends TopBrandsDetailFragmentRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view has
   * another class. Either failure stops bind, so a row without rlTitle leaves only the first three
   * fields set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'"), R.id.txtContent, "field 'txtContent'");
    target.txtContent = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'"), R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
  }

  /**
   * Only the holder's four references are dropped; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtContent = null;
    target.imgArrow = null;
    target.rlTitle = null;
  }
}
