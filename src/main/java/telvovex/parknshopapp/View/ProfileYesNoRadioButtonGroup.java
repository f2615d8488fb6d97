/*
 * Pairs two ProfileRadioButton views into a yes/no choice: pressing one selects it and clears the
 * other. The state reads back as a three-way Boolean, true for yes, false for no and null when
 * neither is checked. setSelected takes the same three values.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

public class ProfileYesNoRadioButtonGroup extends LinearLayout {

    @Nullable
    @Bind(R.id.yes)
    ProfileRadioButton yesRadioBtn;
    @Nullable
    @Bind(R.id.no)
    ProfileRadioButton noRadioBtn;
    Context context;

    public ProfileYesNoRadioButtonGroup(Context context) {
        this(context, null);
    }

    public ProfileYesNoRadioButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileYesNoRadioButtonGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.radio_yes_no_button_group, this);
        ButterKnife.bind(this);
    }

    @Nullable
    @OnClick
    public void yesRadionButtonOnPress() {
        if (yesRadioBtn != null) {
            // Both buttons are set on every press so that only the pressed one shows as checked.
            yesRadioBtn.init(true);
            noRadioBtn.init(false);
        }
    }

    @Nullable
    @OnClick
    public void noRadioButtonOnPress() {
        if (yesRadioBtn != null) {
            yesRadioBtn.init(false);
            noRadioBtn.init(true);
        }
    }

    public Boolean isRadioButtonSelected() {
        // Yes is tested first, so if both show as checked the result is true.
        return yesRadioBtn.isSelected() ? Boolean.valueOf(true) : noRadioBtn.isSelected() ? Boolean.valueOf(false) : null;
       }
    public void setSelected(Boolean selected){
        // null clears both buttons, restoring the neither-chosen state that isRadioButtonSelected
        // reports as null.
        if (selected==null){
            yesRadioBtn.init(false);
            noRadioBtn.init(false);
        }else if (selected){
            yesRadioBtn.init(true);
            noRadioBtn.init(false);
        }else if (!selected){
            yesRadioBtn.init(false);
            noRadioBtn.init(true);
        }
    }
}
