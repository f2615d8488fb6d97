/*
 * Shows the chosen food items as a horizontal strip, one card per item with its image, count and
 * name, and its calories. The adapter copies the given list once at construction, and each bind
 * reads the entry at its position. CalorieCalculationResultRecyclerViewAdapter creates it for its
 * header row.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class CalorieCalculationResultHeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by addAll, so later adds or removes on the caller's list do not reach this adapter.
     */
    ArrayList<CalorieCategoryIdResponse.Data> items = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;

    public CalorieCalculationResultHeaderRecyclerViewAdapter(Context context, ArrayList<CalorieCategoryIdResponse.Data> selectedItems) {
        items.clear();
        items.addAll(selectedItems);

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(inflater.inflate(R.layout.item_calorie_result_header, parent, false));

    }

    /**
     * Each value is read by turning items into JSON with Gson, passing it to
     * ValidationUtils.parseJsonList as a Data array, and taking the entry at position; this
     * happens five times per bind. The name shows as count x name, e.g. 2 x Apple. Calories are
     * heat times count cast to int with Kcal appended, so 52.5 times 3 = 157.5 shows as 157 Kcal.
     * txtBrand is bound but never set here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Glide.with(context)
                .load(ValidationUtils
                        .parseJsonList(new Gson().toJson(items), CalorieCategoryIdResponse.Data[].class)
                        .get(position)
                        .getImage())
                .placeholder(R.drawable.product_defaultimage).into(((TextViewHolder) holder).imgLogo);
        ((TextViewHolder) holder).txtName
                .setText(ValidationUtils
                        .parseJsonList(new Gson().toJson(items), CalorieCategoryIdResponse.Data[].class)
                        .get(position)
                        .getCount()
                        + " x "
                        + ValidationUtils
                        .parseJsonList(new Gson().toJson(items), CalorieCategoryIdResponse.Data[].class)
                        .get(position)
                        .getName());
        ((TextViewHolder) holder).txtName
                .setVisibility(View.VISIBLE);
        ((TextViewHolder) holder).txtKcal
                .setText((int)(
                        (ValidationUtils
                                .parseJsonList(new Gson().toJson(items), CalorieCategoryIdResponse.Data[].class)
                                .get(position)
                                .getHeat()
                        *
                        ValidationUtils
                                .parseJsonList(new Gson().toJson(items), CalorieCategoryIdResponse.Data[].class)
                                .get(position)
                                .getCount())
                )
                + " " + "Kcal");
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imgLogo)
        ImageView imgLogo;
        @Bind(R.id.txtName)
        TextView txtName;
        @Bind(R.id.txtBrand)
        TextView txtBrand;
        @Bind(R.id.txtKcal)
        TextView txtKcal;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
