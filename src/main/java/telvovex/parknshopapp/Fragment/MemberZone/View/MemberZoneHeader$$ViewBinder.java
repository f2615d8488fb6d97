/*
 * Binds the header's single TextView from the title id. On unbind it clears that field, so the
 * header no longer holds the view.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MemberZoneHeader$$ViewBinder<T extends MemberZoneHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'tv'"), R.id.title, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
