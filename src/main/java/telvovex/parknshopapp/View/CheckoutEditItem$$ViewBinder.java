/*
 * Fills a CheckoutEditItem's title TextView and content EditText from its inflated layout, and
 * unbind sets both back to null.
 */
package telvovex.parknshopapp.View;

import android.support.v4.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CheckoutEditItem$$ViewBinder<T extends CheckoutEditItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is not found under source, naming the field in the message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.castView(view, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.content, "field 'content'");
    view = finder.castView(view, com.oblenor.android.lorrevo.R.id.content, "field 'content'");
    target.content = (EditText) view;
  }

  /**
   * After unbind, setTitle and setContent would throw NullPointerException, since they dereference
   * these fields.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
