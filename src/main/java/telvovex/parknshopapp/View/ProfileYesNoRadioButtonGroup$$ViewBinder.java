/*
 * Binds the optional yes and no buttons of a ProfileYesNoRadioButtonGroup and routes their clicks
 * to the group's press handlers. A missing view leaves its field null and gets no listener.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ProfileYesNoRadioButtonGroup$$ViewBinder<T extends ProfileYesNoRadioButtonGroup>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.yes, null);
        target.yesRadioBtn = finder.castView(view, R.id.yes, "field 'yesRadioBtn'");
		if (view!=null) {
			// DebouncingOnClickListener ignores a click that follows too quickly after the
			// previous one, so a fast double tap runs the handler only once.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.yesRadionButtonOnPress();
				}
			});
		}
        view = finder.findOptionalView(source, R.id.no, null);
        target.noRadioBtn = finder.castView(view, R.id.no, "field 'noRadioBtn'");
		if (view!=null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.noRadioButtonOnPress();
				}
			});
		}
    }

    @Override
    public void unbind(T target) {
        target.yesRadioBtn = null;
        target.noRadioBtn = null;
    }
}
