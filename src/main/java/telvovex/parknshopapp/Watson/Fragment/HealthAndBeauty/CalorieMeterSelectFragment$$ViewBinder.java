/*
 * Looks up the required rvSelect view in the given source, casts it to RecyclerView and stores it
 * on CalorieMeterSelectFragment; unbind clears that field so the fragment keeps no view.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CalorieMeterSelectFragment$$ViewBinder<T extends CalorieMeterSelectFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvSelect = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvSelect, "field 'rvSelect'"),
        R.id.rvSelect, "field 'rvSelect'");
  }

  @Override public void unbind(T target) {
    target.rvSelect = null;
  }
}
