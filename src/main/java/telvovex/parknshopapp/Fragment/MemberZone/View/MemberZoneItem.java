/*
 * Labelled value row for the member zone. It inflates member_zone_item, binds header, item and
 * icon, and fills them from the CheckoutItem styleable: header at index 0, value at 1, input type
 * at 2 and drawable at 3. The value is an EditText that starts disabled and can be enabled through
 * setItemEnable. After setItem, updateParentVisibility shows or hides an enclosing CheckoutHeader
 * based on the visibility of its item rows.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CheckoutItem;

public class MemberZoneItem extends LinearLayout {

    @Bind(R.id.header) public TextView header;
    @Bind(R.id.item) public EditText item;
    @Bind(R.id.image_drawable) public ImageView icon;
    /**
     * Kept for setLeftDrawable, which loads resources after construction.
     */
    Context context;


    public MemberZoneItem(Context context) {
        this(context, null);
    }

    public MemberZoneItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberZoneItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context);
        // Binding comes before the attribute reads because every later line writes to the bound
        // views.
        ButterKnife.bind(this);

        final TypedArray styled = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutItem);
        // This local header shadows the field, which is why the lines below use this.header.
        String header = styled.getString(0);
        String itemText = styled.getString(1);
        Drawable img = styled.getDrawable(3);
        // an input type attribute of 11 shows the row in bold
        if(styled.getInteger(2, 0) == 11){
            this.header.setTypeface(Typeface.DEFAULT_BOLD);
            this.item.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // All four values are read before recycle, because the TypedArray must not be used after
        // it.
        styled.recycle();
        this.header.setText(header);
        this.item.setText(itemText);

        // Only a drawable attribute makes the icon visible. With none, the constructor leaves its
        // visibility to the layout.
        if(img != null){
            icon.setImageDrawable(img);
            icon.setVisibility(View.VISIBLE);
        }
        // The value starts read-only; setItemEnable(true) makes it editable.
        item.setEnabled(false);
    }

    public void setItem(String itemText){
        item.setText(itemText);
        // Only the parent is re-evaluated here; setItem does not change this row's own visibility.
        updateParentVisibility();
    }
    /**
     * Returns the value's current text, including anything typed while the field was enabled.
     */
    public String getText(){
        return item.getText().toString();
    }
    public void setItemEnable(boolean isEnable){
        item.setEnabled(isEnable);
    }

    // hides the enclosing header when all of its items are hidden
    public void updateParentVisibility(){
        // CheckoutItem and MemberZoneItem children are counted. A parent with none gives count ==
        // gone == 0 and is hidden; with 3 counted and 2 gone it stays visible.
        if(getParent() instanceof CheckoutHeader){
            CheckoutHeader parent = (CheckoutHeader) getParent();
            int gone = 0;
            int count = 0;
            for(int i = 0; i < parent.getChildCount(); i++){
                if(parent.getChildAt(i) instanceof CheckoutItem || parent.getChildAt(i) instanceof MemberZoneItem) {
                    count++;
                    if(parent.getChildAt(i).getVisibility() == View.GONE)
                        gone++;
                }
            }
            if(count == gone)
                parent.setVisibility(View.GONE);
            else
                parent.setVisibility(View.VISIBLE);
        }
    }

    public void setHeader(String str){
        header.setText(str);
    }

    public void setLeftDrawable(int id){
        // An id of 0 is ignored and leaves the icon as it was. Any other id is loaded through the
        // stored context and shown.
        if(id != 0) {
            Drawable dw = context.getResources().getDrawable(id);
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(dw);
        }
    }

    public void inflateLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.member_zone_item, this);
    }
}
