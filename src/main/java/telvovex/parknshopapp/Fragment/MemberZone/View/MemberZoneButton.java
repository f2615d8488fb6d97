/*
 * A button-like layout that inflates checkout_btn into itself and reads its label and style flags
 * from XML attributes. From those flags it picks the background of the title area. applyStyle runs
 * once, in the constructor, and the primary and selected flags have no setters, so the styling
 * stays as construction left it.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class MemberZoneButton extends RelativeLayout {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.disabled_view)
    View disabledView;
    @Bind(R.id.title_layout)
    View titleLayout;
    CharSequence text;

    /**
     * A boxed Boolean that the constructor always sets from the attributes, so applyStyle can
     * unbox it without meeting a null.
     */
    Boolean primary;
    int position;
    String actionLabel = null;

    Boolean selected = false;
    boolean showArrow = false;



    public MemberZoneButton(Context context){
        this(context, null);
    }

    public MemberZoneButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors end here. The layout must be inflated before ButterKnife.bind so the
     * annotated child views exist to be found.
     */
    public MemberZoneButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.checkout_btn, this);
        ButterKnife.bind(this);

        // init view from attribute
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutButton);
        // Values are read by position in the CheckoutButton styleable array, so these indices must
        // match that array's declared order.
        text = a.getString(0);
        selected = a.getBoolean(4, false);
        primary = a.getBoolean(5, false);
        actionLabel = a.getString(7);
        showArrow = a.getBoolean(6,false);
        // Every value is read before recycling, and the TypedArray is not used after this point.
        a.recycle();

        title.setText(text);
        applyStyle();
    }

    public void setText(String x) {
        title.setText(x);
    }

    public String getText() {
        return title.getText().toString();
    }

    /**
     * The title text is always white. primary takes precedence over selected, so a button that is
     * both primary and selected gets the next-button background.
     */
    public void applyStyle(){

        title.setTextColor(getResources().getColor(android.R.color.white));


        if(primary){
            titleLayout.setBackgroundResource(R.drawable.checkout_next_btn_background);
        }else if(selected){
            titleLayout.setBackgroundResource(R.drawable.member_zone_link_bg);

        }else{
            titleLayout.setBackgroundResource(R.drawable.member_zone_link_trans_bg);

        }




    }


    public void setPosition(int i) {
        position = i;
    }
    public int getPosition(){
        return position;
    }

    /**
     * Returns the selected attribute from XML instead of the View's own selection state, so
     * calling setSelected does not change what this reports.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
}
