/*
 * Row that shows an icon beside a title. The constructor inflates member_zone_icon_title, reads
 * the drawable at styleable index 1 and the string at index 0, then binds the views and applies
 * both values. setTitle later replaces only the text.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class MemberZoneIconTitle extends LinearLayout {

    /**
     * Attribute values kept after construction; nothing here reads them again once they are
     * applied.
     */
    Drawable iconDrawable;
    String titleText;

    @Bind(R.id.icon) ImageView icon;
    @Bind(R.id.title) TextView title;

    public MemberZoneIconTitle(Context context) {
        this(context, null);
    }

    public MemberZoneIconTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberZoneIconTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.member_zone_icon_title, this);

        final TypedArray styled = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.MemberZoneIconTitle);
        iconDrawable = styled.getDrawable(1);
        titleText = styled.getString(0);
        styled.recycle();

        ButterKnife.bind(this);

        // Without a drawable attribute, the icon keeps whatever image the layout gives it.
        if(iconDrawable != null)
            icon.setImageDrawable(iconDrawable);
        title.setText(titleText);
    }

    public void setTitle(String str){
        title.setText(str);
    }

}
