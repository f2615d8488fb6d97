/*
 * Shows a list of promotion texts in a ListView, one row each. Each row is the home_list_item
 * layout used as a TextView and filled with one string, and a recycled row is reused when the list
 * view offers one. Row ids are simply positions.
 */
package telvovex.parknshopapp.Fragment.Product.ProductPromotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.List;

/** The promotions a product takes part in, one line each. */
public class PromotionListAdapter extends BaseAdapter {
    /**
     * Kept as the constructor received it. getCount reads its size, so it must be non-null.
     */
    final List<String> promotions;
    final Context context;

    public PromotionListAdapter(List<String> promotions, Context context) {
        this.promotions = promotions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public String getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids carry no meaning beyond the row's place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires home_list_item's root view to be a TextView.
        TextView line = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.home_list_item, parent, false));
        line.setText(getItem(position));
        return line;
    }
}
