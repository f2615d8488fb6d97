/*
 * Header row that inflates member_zone_header, binds its title TextView, and sets its text once
 * from the string at index 1 of the CheckoutHeader styleable.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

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

public class MemberZoneHeader extends LinearLayout {

    @Bind(R.id.title) TextView tv;

    public MemberZoneHeader(Context context) {
        this(context, null);
    }

    public MemberZoneHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberZoneHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated and bound before the attributes are read, since tv is null until
        // ButterKnife.bind runs.
        inflateLayout(context);
        ButterKnife.bind(this);

        final TypedArray styled = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutHeader);
        String header = styled.getString(1);
        // The string was already read, and that is all the TypedArray is needed for, so it is
        // recycled before setText.
        styled.recycle();
        tv.setText(header);
    }

    public void inflateLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.member_zone_header, this);
    }
}
