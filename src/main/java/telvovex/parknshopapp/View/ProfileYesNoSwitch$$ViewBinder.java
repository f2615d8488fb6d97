/*
 * Binds the title text and the nested yes/no group of a ProfileYesNoSwitch, requiring both views
 * to exist, and clears both fields on unbind.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class ProfileYesNoSwitch$$ViewBinder<T extends ProfileYesNoSwitch>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switch_title, "field 'switchTitle'");
        target.switchTitle = finder.castView(view, R.id.switch_title, "field 'switchTitle'");
        view = finder.findRequiredView(source, R.id.profile_yes_no_button_group, "field 'profileYesNoRadioButtonGroup'");
        // The group is cast to ProfileYesNoRadioButtonGroup, so after binding the switch can reach
        // that group's yes and no buttons directly.
        target.profileYesNoRadioButtonGroup = finder.castView(view, R.id.profile_yes_no_button_group, "field 'profileYesNoRadioButtonGroup'");
    }

    @Override
  public void unbind(T target) {
        target.switchTitle = null;
        target.profileYesNoRadioButtonGroup = null;
    }
}
