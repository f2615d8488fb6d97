/*
 * A labelled row: a LinearLayout that inflates checkout_item and binds a header label, an item
 * label, an icon and an optional divider. Its styled attributes supply both texts, the icon
 * drawable, the divider flag and a bold style. setItem hides the row for empty or "S$" values and
 * then calls hideGroupIfNeeded. That method hides or shows a parent CheckoutHeader depending on
 * whether every sibling CheckoutItem is GONE. As a result, a header group's visibility follows its
 * items as their values are set.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

public class CheckoutItem extends LinearLayout{
    /**
     * Kept so setLeftDrawable can reach Resources after construction.
     */
    Context context;
    @Bind(R.id.header)
    public TextView header;

    @Bind(R.id.item)
    public TextView item;

    @Bind(R.id.image_drawable)
    public ImageView icon;

    @Nullable
    @Bind(R.id.line)
    public View line;

    public CheckoutItem(Context context) {
        this(context, null);
    }

    public CheckoutItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;

        inflateLayout(context);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutItem);

        String headerText = a.getString(0);
        String itemText = a.getString(1);
        Drawable drawable = a.getDrawable(3);

        // The divider is only touched when this flag is true; otherwise its visibility stays as
        // the layout defines it.
        boolean showLine = a.getBoolean(4, false);

        if(showLine){
            line.setVisibility(VISIBLE);
        }

        int style = a.getInteger(2, 0);
        a.recycle();

        // Only an integer value of 11 switches both labels to bold. Any other value, including the
        // default 0, keeps the layout's typefaces.
        if(style == 11){
            header.setTypeface(Typeface.DEFAULT_BOLD);
            item.setTypeface(Typeface.DEFAULT_BOLD);
        }

        header.setText(headerText);
        item.setText(itemText);
        // The icon is shown only when a drawable attribute was supplied.
        if (drawable != null) {
            icon.setImageDrawable(drawable);
            icon.setVisibility(VISIBLE);
        }

    }

    /**
     * -1 means "leave this colour unchanged". For example, setTextColour(-1, c) recolours only the
     * item label. Because -1 is also 0xFFFFFFFF (opaque white), that colour cannot be set through
     * this method.
     */
    public void setTextColour(int h, int i ){
        if(h!=-1){
            header.setTextColor(h);
        }
        if (i!=-1){
            item.setTextColor(i);
        }
    }

    public void setItem(String itemText) {
        // The "S$" check ignores case, so "s$" also hides the row. A value such as "S$ 5.00" is
        // still shown.
        if (itemText == null || itemText.length() == 0 || itemText.equalsIgnoreCase("S$")){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            item.setText(itemText);
        }
        // This runs on both branches, so the parent header is rechecked whether the row was just
        // hidden or just shown.
        hideGroupIfNeeded();
    }

    public void setItemForProfile(String itemText){
        // Unlike setItem, this always shows the row and does not recheck the parent header's
        // visibility.
        setVisibility(VISIBLE);
        item.setText(itemText);

    }


    public void hideGroupIfNeeded() {
        //if the parent is a CheckoutHeader, hide it when all of its items are hidden
        if (getParent() instanceof CheckoutHeader) {
            CheckoutHeader parentHeader = (CheckoutHeader) getParent();
            // Only direct children that are CheckoutItem are counted. For example, with three
            // items of which two are GONE, the header stays visible; if all three are GONE, it
            // goes GONE.
            int totalCount = 0;
            int hiddenCount = 0;
            for (int i=0;i<parentHeader.getChildCount();i++) {
                if (parentHeader.getChildAt(i) instanceof CheckoutItem) {
                    totalCount++;
                    // Only GONE counts as hidden; an INVISIBLE item still keeps the header shown.
                    if (parentHeader.getChildAt(i).getVisibility() == GONE) {
                        hiddenCount++;
                    }
                }
            }
            if (totalCount == hiddenCount) {
                parentHeader.setVisibility(GONE);
            }
            else {
                parentHeader.setVisibility(VISIBLE);
            }
        }
    }

    public void setHeader(String headerText) {
        header.setText(headerText);
    }

    public void setLeftDrawable(int draw){
        // A resource id of 0 is ignored, leaving the icon's current state unchanged.
        if (draw !=0){
                Resources resources = context.getResources();
                Drawable pinkmember = resources.getDrawable(draw);
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(pinkmember);
        }
    }

    public void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated views as children, which bind() then
        // searches.
        LayoutInflater.from(context).inflate(R.layout.checkout_item, this);
    }
}
