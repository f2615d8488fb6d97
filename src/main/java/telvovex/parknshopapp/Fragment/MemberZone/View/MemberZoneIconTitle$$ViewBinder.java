/*
 * Binds the icon ImageView and title TextView of an icon-title row, reporting the quoted field
 * name if a view is missing or mistyped. unbind sets both fields back to null.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MemberZoneIconTitle$$ViewBinder<T extends MemberZoneIconTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
  }
}
