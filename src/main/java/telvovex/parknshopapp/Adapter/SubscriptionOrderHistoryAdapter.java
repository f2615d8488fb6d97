/*
 * Shows a list of subscription history entries as RecyclerView rows and reports taps on them
 * through the app event bus. The list passed to the constructor is kept and read by getItemCount
 * and onBindViewHolder. onCreateViewHolder inflates one row layout, and ButterKnife fills its
 * views into ViewHolder. onBindViewHolder then writes the image, names, codes, dates, quantity,
 * total and status, and attaches two click listeners that post events carrying the bound entry.
 * Because getItemViewType returns the position, each row has its own view type, so a holder is
 * only reused for the position it was made for.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterProductContentViewClick;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterSubscriptionContentViewClick;
import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.DateUtils;

public class SubscriptionOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    /**
     * The constructor replaces this with the caller's own list object. If that list is null,
     * getItemCount returns 0.
     */
    public ArrayList<SubscriptionHistoryProduct> products = new ArrayList<>();

    public SubscriptionOrderHistoryAdapter(Context context, ArrayList<SubscriptionHistoryProduct> products) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_subscription_order_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final SubscriptionHistoryProduct product = products.get(position);

        // A row is filled only when the subscription product, its name and its code are all
        // present; the code is checked both as the field and through getCode. Otherwise the holder
        // is left as inflated, with no text or listeners set.
        if (product.getSubscriptionProduct() == null || product.getSubscriptionProduct().code == null ||
                product.getSubscriptionProduct().getName() == null || product.getSubscriptionProduct().getCode() == null)
            return;

        if (holder1 instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder1;

            // The thumbnail path is appended to the shared image URL prefix. The placeholder
            // drawable shows until Glide delivers the image.
            Glide.with(context).load(AppConfig.imageUrlPrefix + product.getSubscriptionProduct().getThumbnail())
                    .placeholder(R.drawable.lorrevo_default_plp).into(vh.ivProductImg);

            String brandName = product.getSubscriptionProduct().getBrandName();
            String name = product.getSubscriptionProduct().getName();
            String productCode = product.getSubscriptionProduct().getCode();
            String productNumber = product.getSubscriptionCode();

            vh.tvBrandName.setText(brandName);
            vh.tvName.setText(name);
            // replace swaps every literal "%s" in the resource for the code. For example, "Code:
            // %s" with "A1" shows "Code: A1". A null subscription code on the next line is shown as
            // empty.
            vh.tvProductCode.setText(context.getString(R.string.subscription_order_history_subscription_product_code).replace("%s", productCode));
            vh.tvProductNumber.setText(context.getString(R.string.subscription_order_history_subscription_number).replace("%s", productNumber != null ? productNumber : ""));

            // Shows "--" when the next order date is null or empty. The completed and total counts
            // follow it: with 2 of 6 plans done, the formatted date is followed by " (2/6)".
            String nextOrderDate = "--";
            if (!TextUtils.isEmpty(product.getNextSubscriptionOrderDate())){
                nextOrderDate = DateUtils.formatDate(context, product.getNextSubscriptionOrderDate());
            }
            int totalTimes = product.getTotalPlans();
            int completedTimes = product.getCompleteTimes();

            vh.tvNextOrderDate.setText(nextOrderDate + " (" + completedTimes + "/" + totalTimes + ")");
            // Concatenating with "" turns the quantity into text. Passing a bare int to setText
            // would make Android treat it as a string resource id.
            vh.tvQuantity.setText("" + product.getSubscriptionProductQty());

            // The price is appended to a fixed HK$ prefix, so a total of 120 reads HK$120.
            String total = "HK$"+product.getTotalPrice();
            vh.tvOrderTotal.setText(total);

            // Known statuses are matched ignoring case and shown with their localized string, so
            // PENDING and pending both show the pending text. Any other value is shown as
            // received.
            String status = product.getSubscriptionStatus();
            if (status.equalsIgnoreCase("PENDING"))
                vh.tvStatus.setText(context.getString(R.string.subscription_order_status_pending));
            else if (status.equalsIgnoreCase("continued"))
                vh.tvStatus.setText(context.getString(R.string.subscription_order_status_continued));
            else if (status.equalsIgnoreCase("cancelled"))
                vh.tvStatus.setText(context.getString(R.string.subscription_order_status_cancelled));
            else if (status.equalsIgnoreCase("completed"))
                vh.tvStatus.setText(context.getString(R.string.subscription_order_status_completed));
            else
                vh.tvStatus.setText(product.getSubscriptionStatus());


            // Tapping the product area posts a
            // SubscriptionOrderHistoryAdapterSubscriptionContentViewClick carrying this entry. The
            // listener captures the final product, so each row reports its own entry.
            vh.ll_product_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubscriptionOrderHistoryAdapterSubscriptionContentViewClick eventUpdate = new SubscriptionOrderHistoryAdapterSubscriptionContentViewClick();
                    eventUpdate.setProduct(product);
                    MyApplication.getInstance().eventBus.post(eventUpdate);
                }
            });

            // Tapping the subscription area posts a
            // SubscriptionOrderHistoryAdapterProductContentViewClick carrying the same entry.
            vh.ll_subscription_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubscriptionOrderHistoryAdapterProductContentViewClick eventUpdate = new SubscriptionOrderHistoryAdapterProductContentViewClick();
                    eventUpdate.setProduct(product);
                    MyApplication.getInstance().eventBus.post(eventUpdate);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivProductImg)
        ImageView ivProductImg;
        @Bind(R.id.tvBrandName)
        TextView tvBrandName;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvProductCode)
        TextView tvProductCode;
        @Bind(R.id.tvProductNumber)
        TextView tvProductNumber;
        @Bind(R.id.tvNextOrderDate)
        TextView tvNextOrderDate;
        @Bind(R.id.ll_quantity)
        LinearLayout ll_quantity;
        @Bind(R.id.tvQuantity)
        TextView tvQuantity;
        @Bind(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.ll_product_content)
        LinearLayout ll_product_content;
        @Bind(R.id.ll_subscription_content)
        LinearLayout ll_subscription_content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
