/*
 * Binds the text view inside a DynamicTag to content_dynamic_tag and clears it on unbind; bind
 * fails if that id is absent, because the lookup is required.
 */
package telvovex.parknshopapp.Fragment.Home;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class DynamicTag$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Home.DynamicTag> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.content_dynamic_tag, "field 'textView'");
        target.textView = (android.widget.TextView) finder.castView(view, R.id.content_dynamic_tag, "field 'textView'");
    }

    @Override public void unbind(T target) {

        target.textView = null;
    }
}
