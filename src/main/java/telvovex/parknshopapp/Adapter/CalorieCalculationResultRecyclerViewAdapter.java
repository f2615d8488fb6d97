/*
 * Shows a calorie result screen as one list. A header row carries the total calories of the chosen
 * foods and a horizontal strip of them, and one row per exercise follows with its image, name and
 * minutes. Index 0 of items is a null slot standing for the header, so exercise rows sit at
 * positions 1 and up and items.get(position) can be read directly. The header is filled once and
 * cached in headerHolder, and each exercise bind copies the header total into the header's burn
 * text.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import telvovex.parknshopapp.Model.CalorieCalculationResponse;
import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class CalorieCalculationResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on the first header bind and never cleared; its presence is what stops the header from
     * being filled again.
     */
    HeaderViewHolder headerHolder;
    ArrayList<CalorieCalculationResponse.Data> items = new ArrayList<>();
    ArrayList<CalorieCategoryIdResponse.Data> categories = new ArrayList<>();
    /**
     * #,### groups thousands and shows no decimals, rounding half to even; e.g. 1234.6 gives
     * 1,235.
     */
    DecimalFormat calorieFormat = new DecimalFormat("#,###");

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * With the header slot, getItemCount is selectedItems size plus one; e.g. three exercises give
     * four rows.
     */
    public CalorieCalculationResultRecyclerViewAdapter(Context context, ArrayList<CalorieCalculationResponse.Data> selectedItems, ArrayList<CalorieCategoryIdResponse.Data> selectedCategory) {
        items.clear();
        categories.clear();

        // first entry is a placeholder for the header row
        items.add(null);
        categories.addAll(selectedCategory);
        items.addAll(selectedItems);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0, which only position 0 gets, uses the header layout; every other position gets an
        // exercise row.
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calorie_meter_fragment_calculation_result_hearder_layout, parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            holder = new TextViewHolder(inflater.inflate(R.layout.item_calorie_result, parent, false));
        }
        return holder;
    }

    /**
     * Header and exercise rows are told apart by holder class. For exercise rows the minutes come
     * from parsing getWorkOutMin as a float and casting to int, so 12.7 shows as 12. A null or
     * non-numeric value makes the bind throw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder){
            // A header holder that is recycled and bound again keeps its earlier content, because
            // this block runs only once per adapter.
            if(headerHolder == null) {
                headerHolder = (HeaderViewHolder) holder;

                // Sums heat times count over every category, reading each value through a Gson
                // round trip and ValidationUtils.parseJsonList; e.g. 52 times 2 plus 300 times 1
                // gives 404.
                double totalCalories = 0;
                for(int i = 0; i < categories.size(); i++){
                    totalCalories = totalCalories +
                            (
                                    ValidationUtils
                                            .parseJsonList(new Gson().toJson(categories), CalorieCategoryIdResponse.Data[].class)
                                            .get(i)
                                            .getHeat()
                                            *
                                            ValidationUtils
                                                    .parseJsonList(new Gson().toJson(categories), CalorieCategoryIdResponse.Data[].class)
                                                    .get(i)
                                                    .getCount()
                            );
                }

                String burnCal = calorieFormat.format(totalCalories);

                headerHolder.totalCalText.setText(burnCal);

                // The nested list scrolls sideways and uses the header adapter over the same
                // categories list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                headerHolder.productList.setHasFixedSize(true);
                headerHolder.productList.setLayoutManager(layoutManager);
                CalorieCalculationResultHeaderRecyclerViewAdapter cartAdapter = new CalorieCalculationResultHeaderRecyclerViewAdapter(context, categories);
                headerHolder.productList.setAdapter(cartAdapter);

                // The slide_to_right animation is forced to last one second, whatever duration its
                // resource declares.
                Animation fade = AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
                fade.setDuration(1000);
                headerHolder.productList.startAnimation(fade);
            }

        } else {

            int calorie = 0;
            for(int i = 0; i < items.size(); i++){
                if(items.get(i) != null) {
                    calorie = calorie + items.get(i).getBurnpermin();
                }
            }

            // Replaces XXX in the string with the formatted total and is rewritten on every
            // exercise bind; it stays unset while no header has been bound.
            if (headerHolder != null)
                headerHolder.burnText.setText(context.getString(R.string.calorie_meter_page_exercise).replace("XXX", headerHolder.totalCalText.getText().toString()));

            LogUtils.log("","dsjhksa:" + items.size());
            LogUtils.log("","dsjhksa:" + new Gson().toJson(items.get(position)));

            //Load Image
            Glide.with(context)
                    .load(items.get(position).getImage())
                    .error(R.drawable.lorrevo_default_circle)
                    .into(((TextViewHolder) holder).imgLogo);

            ((TextViewHolder) holder).txtTitle
                    .setText(items.get(position).getName());

            ((TextViewHolder) holder).txtMins
                    .setText((int)Float.parseFloat(items.get(position).getWorkOutMin())
                            + " "
                            + context.getString(R.string.calorie_meter_page_mins));
        }
    }

    private boolean isFirstPosition(int position) { return position == 0; }
    @Override
    public int getItemViewType(int position) {
        return isFirstPosition(position) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imgLogo)
        ImageView imgLogo;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtMins)
        TextView txtMins;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike TextViewHolder this is an inner class, and it finds its three views with findViewById
     * instead of ButterKnife.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView totalCalText;
        TextView burnText;
        RecyclerView productList;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            totalCalText = (TextView) itemView.findViewById(R.id.txtTotalCal);
            burnText = (TextView) itemView.findViewById(R.id.txtBurn);
            productList = (RecyclerView) itemView.findViewById(R.id.rvProduct);
        }
    }
}
