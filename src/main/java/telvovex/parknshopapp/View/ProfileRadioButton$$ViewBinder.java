/*
 * Binds the title text and the checked and unchecked images of a ProfileRadioButton. Each view
 * must exist under the source or bind fails, and unbind clears all three fields.
 */
package telvovex.parknshopapp.View;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProfileRadioButton$$ViewBinder<T extends ProfileRadioButton>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");

        // Both images are bound because ProfileRadioButton shows one and hides the other, and it
        // reads the checked image's visibility as its selected state.
        view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.checked, "field 'checkedImageView'");
        target.checkedImageView = finder.castView(view, com.oblenor.android.lorrevo.R.id.checked, "field 'checkedImageView'");

        view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.unchecked, "field 'uncheckedImageView'");
        target.uncheckedImageView = finder.castView(view, com.oblenor.android.lorrevo.R.id.unchecked, "field 'uncheckedImageView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTextView = null;
        target.checkedImageView = null;
        target.uncheckedImageView = null;
    }
}
