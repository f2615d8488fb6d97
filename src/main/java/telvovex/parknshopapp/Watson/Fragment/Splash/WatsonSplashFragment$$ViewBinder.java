/*
 * Binds the splash fragment's background image and video view from the inflated layout onto the
 * target's fields, and sets both fields back to null on unbind.
 */
package telvovex.parknshopapp.Watson.Fragment.Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class WatsonSplashFragment$$ViewBinder<T extends WatsonSplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and castView checks the found view against
    // the field's type; the quoted field name appears in those failure messages.
    view = (View) finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = (ImageView) finder.castView(view, R.id.background, "field 'background'");
    view = (View) finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = (VideoView) finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  @Override public void unbind(T target) {
    target.background = null;
    target.videoView = null;
  }
}
