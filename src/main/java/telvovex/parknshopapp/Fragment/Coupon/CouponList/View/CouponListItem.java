/*
 * A coupon row view that inflates its own layout into itself, binds its child views, and exposes
 * setters for the image, title, description, validity text and a coloured status strip. All
 * constructors chain down to the three-argument one, which inflates and binds before any setter
 * can be used. The context stored there is later handed to Glide for loading the image.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

public class CouponListItem extends RelativeLayout {

    @Bind(R.id.imgIcon) ImageView imgIcon;
    @Bind(android.support.v4.R.id.title) TextView title;
    @Bind(R.id.txtValidUntil) TextView txtValidUntil;
    @Bind(R.id.txtDesc) TextView txtDesc;
    @Bind(R.id.tv_bottom_line) public TextView bottom_line;
    @Bind(R.id.bottom_wrapper) public View bottom_wrapper;
    @Bind(R.id.icon_image) public ImageView icon_image;

    /**
     * Kept for setBackground, which needs a context to start a Glide request.
     */
    Context context;

    public CouponListItem(Context context) {
        this(context, null);
    }

    public CouponListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the ButterKnife.bind call below can find them.
        LayoutInflater.from(context).inflate(R.layout.coupon_layout_item, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Despite the name, this loads the image at url into imgIcon rather than setting the view's
     * background; the default square drawable shows while the image loads.
     */
    public void setBackground(String url) {
        Glide.with(context).load(url).placeholder(R.drawable.pns_default_square)
                .into(imgIcon);
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setTxtDesc(String txtDesc) {
        this.txtDesc.setText(txtDesc);
    }

    public void setTxtValidUntil(String txtValidFrom) {
        this.txtValidUntil.setText(txtValidFrom);
    }

    /**
     * status selects the strip style: 0 is pink with a star icon and the count, e.g. count "3"
     * gives "3 Left"; 1 is blue with the one-off icon; 2 hides the whole strip; 3 is grey with the
     * expired icon; any other value changes nothing.
     */
    public void setCouponState(int status, String count){
        switch (status){
            case 0:
                bottom_wrapper.setBackgroundResource(R.drawable.ecoupon_pink_bg);
                icon_image.setVisibility(VISIBLE);
                icon_image.setImageResource(R.drawable.icn_star_coupon);
                bottom_line.setText(count+" Left");
                break;
            case 1://one off coupon
                bottom_wrapper.setBackgroundResource(R.drawable.ecoupon_blue_bg);
                icon_image.setVisibility(VISIBLE);
                icon_image.setImageResource(R.drawable.icn_oneoff_coupon);
                bottom_line.setText("One-Off");
                break;
            case 2:
                bottom_wrapper.setVisibility(GONE);
                break;
            case 3://expired coupon
                bottom_wrapper.setBackgroundResource(R.color.deep_welcome_grey);
                icon_image.setVisibility(VISIBLE);
                icon_image.setImageResource(R.drawable.icn_expired_coupon);
                bottom_line.setText("Expired");
                break;
            default: break;
        }
    }

}
