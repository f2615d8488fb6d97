/*
 * A colour swatch for a product variant. It inflates its own layout, shows the variant's colour in
 * the inner image, and swaps the outer background drawable to mark selection. Selection is written
 * only, never stored, so the panel cannot report it back.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.oblenor.android.lorrevo.R;

public class ProductVariantColorPanel extends LinearLayout {

    @Bind(R.id.background)
    public
    LinearLayout background;
    @Bind(R.id.inner_image)
    public
    ImageView innerImage;

    public ProductVariantColorPanel(Context context) {
        this(context, null);
    }

    public ProductVariantColorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductVariantColorPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor only inflates. isSelected and setColor use background and innerImage,
        // so both must have been bound before either method is called.
        LayoutInflater.from(context).inflate(R.layout.product_variant_color_panel, this);
    }

    public void isSelected(boolean flag) {
        background.setBackgroundResource(flag ? R.drawable.variant_color_panel_background_confirmation : R.drawable.variant_color_panel_background);
    }

    public void setColor(String color){
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque
        // red. An unknown string throws IllegalArgumentException.
        int mColor = Color.parseColor(color);
        innerImage.setBackgroundColor(mColor);
    }
}
