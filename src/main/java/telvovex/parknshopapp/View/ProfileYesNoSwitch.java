/*
 * A labelled yes/no question. It inflates a title above a ProfileYesNoRadioButtonGroup and fills
 * the title and the optional yes and no captions from attributes. Selection reads and writes are
 * forwarded to the group as a three-way Boolean.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class ProfileYesNoSwitch extends LinearLayout {
    @Bind(R.id.switch_title)
    TextView switchTitle;
    @Bind(R.id.profile_yes_no_button_group)
    ProfileYesNoRadioButtonGroup profileYesNoRadioButtonGroup;
    Context context;

    public ProfileYesNoSwitch(Context context) {
        this(context, null);
    }

    public ProfileYesNoSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileYesNoSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.profile_switch_view, this);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.ProfileYesNoSwitch, defStyle, 0);
        // Index 0 is the question title, and indexes 1 and 2 replace the yes and no captions; a
        // caption keeps its own text when its attribute is absent. The captions are reached
        // through the group's bound buttons, so the nested group must have bound them during its
        // own construction.
        switchTitle.setText(a.getString(0));
        if (a.getString(1) != null) {
            profileYesNoRadioButtonGroup.yesRadioBtn.titleTextView.setText(a.getString(1));
        }
        if (a.getString(2) != null) {
            profileYesNoRadioButtonGroup.noRadioBtn.titleTextView.setText(a.getString(2));
        }
        a.recycle();

    }

    public void setRadioButton(Boolean value) {
        if (profileYesNoRadioButtonGroup != null) {
            // null clears both buttons, true selects yes and false selects no.
            profileYesNoRadioButtonGroup.setSelected(value);
        }
    }

    public Boolean isRadioButtonSelected() {
        return profileYesNoRadioButtonGroup.isRadioButtonSelected();
    }

}
