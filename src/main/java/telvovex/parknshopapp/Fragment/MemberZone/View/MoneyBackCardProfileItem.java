/*
 * A settings row with a header and an on/off control that is either a SwitchCompat or a
 * SwitchButton. The constructor picks one from a boolean attribute and hides the other. From then
 * on, visibility records which switch is in use: setSwitch, getBtnSwitch and isSelected check
 * whether btnSwitch is visible and act on it, otherwise on onOffSwitch.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class MoneyBackCardProfileItem extends LinearLayout {
    @Bind(R.id.header) public TextView header;
    @Bind(R.id.btnSwitch) public SwitchCompat btnSwitch;
    @Bind(R.id.on_off_switch) public SwitchButton onOffSwitch;

    Context context;
    public MoneyBackCardProfileItem(Context context) {
        this(context,null);
    }

    public MoneyBackCardProfileItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyBackCardProfileItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context);

        ButterKnife.bind(this);

        // Shares the MemberZoneItemPicker attribute set: index 0 is the header text, and index 7
        // chooses the SwitchButton, defaulting to false, which means the SwitchCompat. An index 2
        // value of 11 makes the header bold.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.MemberZoneItemPicker);

        String header = typedArray.getString(0);
        boolean isSwitch = typedArray.getBoolean(7, false);

        int style = typedArray.getInteger(2, 0);
        typedArray.recycle();
        if (style == 11){
            this.header.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if(isSwitch){
            onOffSwitch.setVisibility(View.VISIBLE);
            btnSwitch.setVisibility(View.GONE);
        }else{
            onOffSwitch.setVisibility(View.GONE);
            btnSwitch.setVisibility(View.VISIBLE);
        }

        this.header.setText(header);
    }

    public void setSwitch(boolean isSwitch){
        if(btnSwitch.getVisibility() == View.VISIBLE){
            btnSwitch.setChecked(isSwitch);
        }else{
            onOffSwitch.setChecked(isSwitch);
        }
    }

    public boolean getBtnSwitch(){
        if(btnSwitch.getVisibility() == View.VISIBLE){
            return btnSwitch.isChecked();
        }else{
            return onOffSwitch.isChecked();
        }
    }

    /**
     * Overrides View.isSelected to report the opposite of the visible switch, so it returns true
     * when that switch is off.
     */
    @Override
    public boolean isSelected() {
        if(btnSwitch.getVisibility() == View.VISIBLE){
            return !btnSwitch.isChecked();
        }else{
            return !onOffSwitch.isChecked();
        }
    }

    public void setHeader(String header) {
        this.header.setText(header);
    }

    public void setHeaderColor(int color) {
        this.header.setTextColor(color);
    }

    /**
     * Called before ButterKnife.bind so the bound ids exist inside this view.
     */
    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.moneyback_card_profile_item, this);
    }
}
