/*
 * Compound row that inflates member_zone_expiring_point_record into itself, binds its title and
 * point TextViews, and exposes setters that replace their text.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberZoneExpiringPointRecord extends LinearLayout{

    @Bind(R.id.expiring_title)
    TextView expiring_title;
    @Bind(R.id.expiring_point)
    TextView expiring_point;

    public MemberZoneExpiringPointRecord(Context context) {
        this(context, null);
    }

    public MemberZoneExpiringPointRecord(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflation must run before ButterKnife.bind, because the bound
     * views exist only once the layout has been added as children.
     */
    public MemberZoneExpiringPointRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.member_zone_expiring_point_record, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String str){
        expiring_title.setText(str);
    }

    /**
     * The point is taken as a ready-formatted string, and no number formatting happens here.
     */
    public void setPoint(String str){
        expiring_point.setText(str);
    }


}
