/*
 * Shows one review row per ordered product and records the member's input in two structures the
 * screen reads back: a score list by row position and a tick array per product code. The
 * constructor fills both, one entry per order, so their size and order match the orders list. Each
 * row is built fresh with a star bar and one checkbox per comment label. The stored values are
 * restored into the row, and changes are written straight back.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import telvovex.parknshopapp.Model.OnlineRecordDetail;

/**
 * A row per product of the order: its stars and the comments that can be ticked for it (the
 * review_comment_key entries). Scores stay null for a product not rated; the ticks are kept per
 * product code.
 */
public class OrderRatingAdapter extends BaseAdapter {
    final ArrayList<OnlineRecordDetail.Order> orders;
    final Context context;
    final String[] commentLabels;
    /**
     * Each index matches the order's position. Null means not rated; otherwise the score is a
     * whole number of stars.
     */
    final ArrayList<Integer> ratingScores = new ArrayList<>();
    /**
     * Keyed by product code, in the order of the orders. Two orders with the same code share one
     * array, the one put last.
     */
    final Map<String, boolean[]> commentSelections = new LinkedHashMap<>();

    public OrderRatingAdapter(ArrayList<OnlineRecordDetail.Order> orders, Context context) {
        this.orders = orders;
        this.context = context;
        // There are six labels, so each tick array has six slots, in this order.
        commentLabels = new String[]{context.getString(R.string.ease_of_use), context.getString(R.string.quick_visible_results),
                context.getString(R.string.value_for_money), context.getString(R.string.good_quality_texture),
                context.getString(R.string.ideal_for_gift), context.getString(R.string.nice_scent_taste)};
        for (OnlineRecordDetail.Order order : orders) {
            ratingScores.add(null);
            commentSelections.put(order.getProduct().getCode(), new boolean[commentLabels.length]);
        }
    }

    public ArrayList<Integer> getRatingScores() {
        return ratingScores;
    }

    public Map<String, boolean[]> getCommentSelections() {
        return commentSelections;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is always inflated afresh, so the checkboxes added below start from an empty
        // layout each time.
        View row = LayoutInflater.from(context).inflate(R.layout.member_product_review_item, parent, false);
        OnlineRecordDetail.Order order = orders.get(position);
        ((TextView) row.findViewById(R.id.txtProductName)).setText(order.getProduct().getName());
        RatingBar stars = (RatingBar) row.findViewById(R.id.ratingBar);
        // The stars are restored before the listener is set, so restoring does not write back into
        // the scores.
        stars.setRating(ratingScores.get(position) == null ? 0 : ratingScores.get(position));
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Half stars round to whole ones: 3.5 becomes 4 and 0.5 becomes 1. Clearing the
                // stars to 0 stores null.
                ratingScores.set(position, rating > 0 ? Math.round(rating) : null);
            }
        });
        // This is the stored array itself, not a copy, so a tick changes the adapter's record
        // directly.
        final boolean[] ticks = commentSelections.get(order.getProduct().getCode());
        LinearLayout comments = (LinearLayout) row.findViewById(R.id.commentOptions);
        for (int i = 0; i < commentLabels.length; i++) {
            final int index = i;
            CheckBox box = new CheckBox(context);
            box.setText(commentLabels[i]);
            box.setChecked(ticks[i]);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ticks[index] = isChecked;
                }
            });
            comments.addView(box);
        }
        return row;
    }
}
