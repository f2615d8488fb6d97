/*
 * Binds the single title text view of a PromotionTextView, failing if the ID is missing under the
 * source, and clears that field on unbind.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PromotionTextView$$ViewBinder<T extends PromotionTextView>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title_textview, "field 'titleTextView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTextView = null;
    }
}
