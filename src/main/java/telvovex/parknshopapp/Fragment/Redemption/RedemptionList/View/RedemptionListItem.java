package telvovex.parknshopapp.Fragment.Redemption.RedemptionList.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row of a picture list (the category list's rows build on it): a row lays out its own children
 * (inflateLayout false, as CategoryListItem does) and shows the picture at a URL as its background.
 */
public abstract class RedemptionListItem extends FrameLayout {

    public RedemptionListItem(Context context, AttributeSet attrs, int defStyleAttr, boolean inflateLayout) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the picture at the URL behind the row's texts. */
    public abstract void setBackground(String imageUrl);
}
