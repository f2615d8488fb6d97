/*
 * Button-style row that reuses the member_zone_item layout and binds its header and item
 * TextViews. setItem hides the row for null or empty text and shows it otherwise. Then
 * updateParentVisibility hides an enclosing CheckoutHeader when every counted child is gone.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CheckoutItem;

public class MemberZoneItemButton extends LinearLayout {
    @Bind(R.id.header) public TextView header;
    @Bind(R.id.item) public TextView item;

    public void setItem(String itemText){
        // Example: null or "" gives GONE and keeps the old item text, while "12" gives VISIBLE
        // with the text 12.
        if(itemText == null || itemText.length() == 0){
            setVisibility(View.GONE);
        }
        else{
            setVisibility(View.VISIBLE);
            item.setText(itemText);
        }
        updateParentVisibility();
    }

    // hides the enclosing header when all of its items are hidden
    public void updateParentVisibility(){
        // A parent of any other type is left untouched.
        if(getParent() instanceof CheckoutHeader){
            CheckoutHeader parent = (CheckoutHeader) getParent();
            int gone = 0;
            int count = 0;
            // Only CheckoutItem and MemberZoneItemButton children are counted. For example, with 2
            // counted and both gone, count == gone == 2 and the parent is hidden.
            for(int i = 0; i < parent.getChildCount(); i++){
                if(parent.getChildAt(i) instanceof CheckoutItem || parent.getChildAt(i) instanceof MemberZoneItemButton) {
                    count++;
                    if(parent.getChildAt(i).getVisibility() == View.GONE)
                        gone++;
                }
            }
            // A parent with no item children is hidden, since both counts are zero.
            if(count == gone)
                parent.setVisibility(View.GONE);
            else
                parent.setVisibility(View.VISIBLE);
        }
    }

    public void setHeader(String str){
        header.setText(str);
    }

    /**
     * Inflates and binds nothing, so header and item stay null with this constructor.
     */
    protected MemberZoneItemButton() {
        super(null);
    }

    // Rows come from layouts: each gets the header and item views of member_zone_item.
    public MemberZoneItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.member_zone_item, this);
        ButterKnife.bind(this);
    }
}
