/*
 * Shows the products offered as a buy-one-get-one-free choice at checkout and lets the user pick
 * at most one of them. The product list and a parallel list of selection flags share indices. The
 * row button toggles a flag and the whole list is redrawn. An event carrying the tapped product
 * and the chosen product's code is then posted on the application's event bus.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.EventUpdate.CheckoutBuyOneGetOneFreeAddCartEvent;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.MyApplication;

public class BuyOneGetOneFreeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Product> products = new ArrayList<>();
    /**
     * One flag per product at the same index; after any click at most one is true.
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<>();
    DecimalFormat priceFormat = new DecimalFormat("#,###");

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The caller's list is kept by reference while the flags are sized to it once here, so the
     * list must keep its length while this adapter uses it; every flag starts false, so nothing is
     * chosen at first.
     */
    public BuyOneGetOneFreeRecyclerViewAdapter(Context context, ArrayList<Product> selectedItems) {
        products = selectedItems;
        selectedFlags.clear();
        for (int i = 0; i < selectedItems.size(); i++) {
            selectedFlags.add(false);
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so both types from getItemViewType inflate this same layout.
        return new TextViewHolder(inflater.inflate(R.layout.item_checkout_buy_one_get_one_free_select, parent, false));

    }

    /**
     * The image URL is AppConfig.productImageBaseUrl, a slash and the product's image path. The
     * title prefers the brand name, then the first variant's IGC brand name, then an empty string.
     * The row shows the sold-out colour and label only when the product has no stock and either
     * has no variants or its first variant's lower-cased status code equals outofstock.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //Load Image
        Glide.with(context)
                .load(AppConfig.productImageBaseUrl + "/" + products.get(position).getProductImageUrl())
                .placeholder(R.drawable.lorrevo_default_plp)
                .into(((TextViewHolder) holder).imgLogo);

        //Load Product Name
        ((TextViewHolder) holder).txtDesc.setText(products.get(position).getName());

        //Load Brand
        ((TextViewHolder) holder).txtTitle.setText((null != products.get(position).getBrandName()) ? products.get(position).getBrandName() : (products.get(position).getVariantOptions().size() > 0) ? products.get(position).getVariantOptions().get(0).getIgcBrandName() : "");

        // Text and background follow the flag, so the redraw after a click is enough to move the
        // selected look to the new row.
        if (selectedFlags.get(position)) {
            ((TextViewHolder) holder).btnSelect.setText(context.getString(R.string.checkout_timeslot_selected));
            ((TextViewHolder) holder).btnSelect.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_secondary));

        } else {
            ((TextViewHolder) holder).btnSelect.setText(context.getString(R.string.tv_select));
            ((TextViewHolder) holder).btnSelect.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_primary));
        }

        // no stock tag
        if (!products.get(position).hasStock() && (products.get(position).getVariantOptions().size() <= 0 || products.get(position).getVariantOptions().get(0).getStockLevelStatus().getCodeLowerCase().equals("outofstock"))) {
            ((TextViewHolder) holder).shoppingCartTran.setBackgroundColor(ContextCompat.getColor(context, R.color.free_gift_sold_out));
            ((TextViewHolder) holder).sold_out_text_view.setVisibility(View.VISIBLE);
        } else {
            ((TextViewHolder) holder).shoppingCartTran.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            ((TextViewHolder) holder).sold_out_text_view.setVisibility(View.GONE);
        }

        ((TextViewHolder) holder).btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the selected row clears it; tapping any other row clears all flags and
                // sets only this one.
                if (selectedFlags.get(position)) {
                    selectedFlags.set(position, false);
                } else {
                    for (int i=0; i<selectedFlags.size(); i++) {
                        selectedFlags.set(i, false);
                    }


                    selectedFlags.set(position, true);
                }

                // Keeps the code of the last product whose flag is set, or stays empty when the
                // tap cleared the selection. Example: with three products and the second tapped,
                // the flags become false, true, false and productId is the second code; tapping it
                // again leaves productId empty.
                String productId = "";
                for (int i=0; i<products.size(); i++) {
                    productId = (selectedFlags.get(i)) ? products.get(i).getCode() : productId;
                }

                //refresh
                notifyDataSetChanged();

                // The event always carries the tapped product, even on a deselect; only the empty
                // productId marks that case.
                CheckoutBuyOneGetOneFreeAddCartEvent event = new CheckoutBuyOneGetOneFreeAddCartEvent();
                event.setProduct(products.get(position));
                event.setProductId(productId);

                MyApplication.getInstance().eventBus.post(event);

            }
        });

    }

    private boolean isFirstPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isFirstPosition(position) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are usable once the holder
     * exists.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imgLogo)
        ImageView imgLogo;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtDesc)
        TextView txtDesc;
        @Bind(R.id.btnSelect)
        TextView btnSelect;

        @Bind(R.id.shopping_cart_tran)
        View shoppingCartTran;

        @Bind(R.id.sold_out_text_view)
        View sold_out_text_view;



        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
