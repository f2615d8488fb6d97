/*
 * Shows a list of calorie categories and records the chosen items in persistent storage through
 * Hawk. Each row has a select button that turns into a minus, count and plus control. Taps go to
 * increaseCount or decreaseCount, which change the holder's quantity, the item's own count and the
 * row's slot in the selections list. They then write the whole list under a key built from the
 * cache suffix. onBindViewHolder reloads that list from Hawk before filling a row, so the stored
 * state decides what each row shows.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Utils.LogUtils;

public class CalorieMeterSelectFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    ArrayList<CalorieCategoryIdResponse.Data> items;

    /**
     * Part of the Hawk key, so adapters built with different suffixes keep separate selections.
     */
    String cacheSuffix;
    // Selected items per position, persisted under "CALORIE_TAG_" + cacheSuffix
    ArrayList<ArrayList<CalorieCategoryIdResponse.Data>> selections = new ArrayList<>();

    public CalorieMeterSelectFragmentRecyclerViewAdapter(Context context, ArrayList<CalorieCategoryIdResponse.Data> items, String cacheSuffix) {
        this.items = items;
        this.context = context;
        this.cacheSuffix = cacheSuffix;
        inflater = LayoutInflater.from(context);
        // One empty slot per row plus one extra, so selections.get(position) is valid for every
        // position from 0 to items.size() - 1.
        for (int i = 0; i < items.size() + 1; i++) {
            selections.add(new ArrayList<CalorieCategoryIdResponse.Data>());
        }
    }


    /**
     * quantity is the counter the row displays; it lives on the holder and is restored from the
     * item's count on each bind.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rlQuantity)
        RelativeLayout rlQuantity;
        @Bind(R.id.txtCount)
        TextView txtCount;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.btnSub)
        ImageView btnSub;
        @Bind(R.id.btnAdd)
        ImageView btnAdd;
        @Bind(R.id.btnSelect)
        Button btnSelect;

        int quantity = 0;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new TextViewHolder(
                inflater.inflate(R.layout.item_calorie_select, parent, false));
    }

    /**
     * Caps the counter at 100: at 99 a tap steps it to 100, and at 100 the call does nothing. A
     * slot holds at most one entry, the row's item at index 0. The stored list therefore records
     * which items are chosen, while the count itself lives on the item.
     */
    public void increaseCount(RecyclerView.ViewHolder holder, int position) {
        if (((TextViewHolder) holder).quantity <= 99) {
            ((TextViewHolder) holder).btnSelect.setVisibility(View.INVISIBLE);
            ((TextViewHolder) holder).rlQuantity.setVisibility(View.VISIBLE);
            (((TextViewHolder) holder)).quantity++;
            (((TextViewHolder) holder)).txtCount.setText((((TextViewHolder) holder)).quantity + "");

            items.get(position).setCount(items.get(position).getCount() + 1);

            if (selections.get(position).size() > 0) {
                selections.get(position).set(0, items.get(position));
            } else {
                selections.get(position).add(items.get(position));
            }

            // The whole list is rewritten on every change, so the stored copy reflects the latest
            // tap.
            Hawk.put("CALORIE_TAG_" + cacheSuffix, selections);
            LogUtils.log("", "mTempDataaAdd:" + selections.get(position).size());
        }
    }

    public void decreaseCount(RecyclerView.ViewHolder holder, int position) {
        // At quantity zero the tap is ignored, so neither the counter nor the item's count goes
        // lower.
        if (((TextViewHolder) holder).quantity != 0) {
            (((TextViewHolder) holder)).quantity--;
            if ((((TextViewHolder) holder)).quantity > 0) {
                (((TextViewHolder) holder)).txtCount.setText((((TextViewHolder) holder)).quantity + "");
                ((TextViewHolder) holder).btnSelect.setVisibility(View.INVISIBLE);
                ((TextViewHolder) holder).rlQuantity.setVisibility(View.VISIBLE);
            } else {
                ((TextViewHolder) holder).btnSelect.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).rlQuantity.setVisibility(View.INVISIBLE);
            }
            // Mirrors increaseCount: the item's count steps down and replaces the row's entry, which
            // is dropped once the quantity reaches zero.
            items.get(position).setCount(items.get(position).getCount() - 1);
            if ((((TextViewHolder) holder)).quantity > 0) {
                selections.get(position).set(0, items.get(position));
            } else {
                selections.get(position).clear();
            }
            Hawk.put("CALORIE_TAG_" + cacheSuffix, selections);
            LogUtils.log("", "mTempDataSub:" + selections.get(position).size());
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        LogUtils.log("", "mTempDatacode:" + cacheSuffix);
        // The in-memory list is replaced with the stored one on every bind, so changes survive a
        // rebind only through what increaseCount and decreaseCount wrote to Hawk.
        if (Hawk.get("CALORIE_TAG_" + cacheSuffix) != null) {
            selections = (ArrayList) Hawk.get("CALORIE_TAG_" + cacheSuffix);
        }

        ((TextViewHolder) holder).txtTitle.setText(items.get(position).getName());
        ((TextViewHolder) holder).btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCount(holder, position);
            }
        });
        ((TextViewHolder) holder).btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseCount(holder, position);
            }
        });
        ((TextViewHolder) holder).btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCount(holder, position);
            }
        });

        if (selections != null) {

            // The counter shown comes from the count of the row's item, or zero when nothing is
            // selected. The stored entries come back as JSON maps, so the item's own count is read.
            if (selections.get(position) != null) {
                (((TextViewHolder) holder)).quantity = selections.get(position).size() > 0 ? items.get(position).getCount() : 0;
                (((TextViewHolder) holder)).txtCount.setText((((TextViewHolder) holder)).quantity + "");

                if (selections.get(position).size() > 0) {
                    ((TextViewHolder) holder).btnSelect.setVisibility(View.INVISIBLE);
                    ((TextViewHolder) holder).rlQuantity.setVisibility(View.VISIBLE);
                } else {
                    ((TextViewHolder) holder).btnSelect.setVisibility(View.VISIBLE);
                    ((TextViewHolder) holder).rlQuantity.setVisibility(View.INVISIBLE);
                }
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one position's holder for another, and quantity stays tied to its row.
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }
}
