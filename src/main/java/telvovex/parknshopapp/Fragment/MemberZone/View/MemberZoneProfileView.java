/*
 * A profile header showing a circular photo, a name and a take-photo button. The constructor
 * inflates the layout into this view, binds the fields, then reads the name and a starting
 * drawable from attributes. The getters hand the photo view and the button to callers.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.PureCircleImageView;
import telvovex.parknshopapp.AttrStyleables;

public class MemberZoneProfileView extends LinearLayout {
    @Bind(R.id.circle_image_view)
    PureCircleImageView icon;
    @Bind(R.id.btn_take_photo)
    ImageButton btn_take_photo;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.icon_bg)
    public ImageView icon_bg;

    public MemberZoneProfileView(Context context) {
        this(context, null);
    }

    public MemberZoneProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberZoneProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);

        ButterKnife.bind(this);

        // Reads the CheckoutItem attribute set, taking index 0 as the name and index 3 as the icon
        // drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutItem);

        String name = typedArray.getString(0);
        Drawable icon = typedArray.getDrawable(3);
        typedArray.recycle();

        this.name.setText(name);
        this.setIcon(icon);
    }


    public void setName(String name) {
        this.name.setText(name);
    }

    /**
     * A null drawable, as returned when the attribute is absent, leaves the layout's own image; a
     * non-null one also gets its border removed.
     */
    public void setIcon(Drawable icon) {

        if (icon != null) {
            this.icon.setImageDrawable(icon);
            this.icon.setBorderWidth(0);
        }
    }

    public PureCircleImageView getIconView() {
        return icon;
    }

    public ImageButton getBtnTakePhoto() {
        return btn_take_photo;
    }

    /**
     * Unlike the drawable version, this passes any bitmap straight on and leaves the border width
     * as it is.
     */
    public void setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    /**
     * Runs before ButterKnife.bind in the constructor, since binding looks up the ids inside the
     * inflated layout.
     */
    public void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.member_zone_profile_header, this);
    }


}
