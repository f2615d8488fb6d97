/*
 * Toggles a product description panel between shown and hidden on each click, turning the arrow
 * with it. shown starts false, so the first onItemClick reveals the panel and rotates the arrow
 * 180 degrees. The next click hides the panel with GONE, so it takes no layout space, and resets
 * the rotation to 0.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblenor.android.lorrevo.R;

public class ProductDescriptionArrowViewHolder {
    ImageView iv;
    LinearLayout descPanel;
    boolean shown =false;
    public ProductDescriptionArrowViewHolder(ImageView iv, LinearLayout descPanel) {
        this.iv = iv;
        this.descPanel = descPanel;
    }

    public void onItemClick() {
        if (shown == false) {
            iv.setImageResource(R.drawable.arrow_down_grey);
            iv.setRotation(180f);
            descPanel.setVisibility(View.VISIBLE);
            shown = true;
        } else {
            iv.setImageResource(R.drawable.arrow_down_grey);
            iv.setRotation(0f);
            descPanel.setVisibility(View.GONE);
            shown = false;
        }

    }

}
