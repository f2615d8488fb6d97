/*
 * Custom LinearLayout that inflates its own content into itself and holds a text view plus
 * category and promotion data set by callers. The shorter constructors chain to the three-argument
 * one, which inflates and binds before any setter can run.
 */
package telvovex.parknshopapp.Fragment.Home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.PromotionCategoryResponse;
import telvovex.parknshopapp.Model.PromotionResponse;

public class DynamicTag extends LinearLayout {

    public DynamicTag(Context context) {
        this(context, null);
    }

    public DynamicTag(Context context, AttributeSet set) {
        this(context, set,0);
    }

    public DynamicTag(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set,defStyleAttr);
        // Inflating with this as parent attaches the views as children of the tag, which lets
        // ButterKnife find content_dynamic_tag inside it.
        LayoutInflater.from(context).inflate(R.layout.shopping_cart_item_layout,this);
        ButterKnife.bind(this);
    }

    public PromotionCategoryResponse.Data getData() {
        return categoryData;
    }

    public void setData(PromotionCategoryResponse.Data data) {
        this.categoryData = data;
    }

    /**
     * Category data returned by getData; promotionData is set separately, and nothing here links
     * the two.
     */
    PromotionCategoryResponse.Data categoryData;
    public PromotionResponse.Data promotionData;

    public void setPromotionData(PromotionResponse.Data data) {
        this.promotionData = data;
    }

    @Bind(R.id.content_dynamic_tag)
    public TextView textView;
}
