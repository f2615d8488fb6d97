/*
 * Binds MoneyBackCardProfileItem's header and its two switch views, a SwitchCompat and a
 * SwitchButton, by id, and clears all three on unbind. No listeners are set here, so the item's
 * state is read through its own getters.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.oblenor.android.lorrevo.R;

public class MoneyBackCardProfileItem$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.View.MoneyBackCardProfileItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = (TextView) finder.castView(view, R.id.header, "field 'header'");

        view = (View) finder.findRequiredView(source, R.id.btnSwitch, "field 'btnSwitch'");
        target.btnSwitch = (SwitchCompat) finder.castView(view, R.id.btnSwitch, "field 'btnSwitch'");

        // The onOffSwitch field is found under the on_off_switch id; a missing id makes
        // findRequiredView fail with this message.
        view = (View) finder.findRequiredView(source, R.id.on_off_switch, "field 'onOffSwitch'");
        target.onOffSwitch = (SwitchButton) finder.castView(view, R.id.on_off_switch, "field 'onOffSwitch'");
    }

    @Override
    public void unbind(T target) {
        target.header = null;
        target.btnSwitch = null;
        target.onOffSwitch = null;
    }
}
