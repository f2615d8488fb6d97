/*
 * Shows a subscription schedule as a list with one row per plan: its capture date, its phase out
 * of the number of plans, its quantity with optional free-gift and e-voucher tags, and its price
 * in HK$. The constructor keeps the caller's list and context. onCreateViewHolder inflates a row,
 * whose four views CustomViewHolder binds through ButterKnife. onBindViewHolder then fills those
 * views from the plan at that position.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.PriceUtil;

public class SubscriptionBasketScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list reference, which may be
     * null; getItemCount reports null as zero rows.
     */
    public List<CartResponse.SubscriptionPlan> plans = new ArrayList<>();
    Context context;

    public SubscriptionBasketScheduleAdapter(Context context, ArrayList<CartResponse.SubscriptionPlan> plans) {
        this.plans = plans;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position;
        // all types still inflate the one layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot in the list rather than a particular
        // plan.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.view_subscription_basket_schedule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CartResponse.SubscriptionPlan plan = plans.get(position);
        if (holder instanceof CustomViewHolder) {
            CustomViewHolder customholder = (CustomViewHolder) holder;
            LogUtils.log("SubscriptionMyBasketAdapter", "getCaptureDate:" + plan.getCaptureDate());

            // Today and the capture date both go through DateUtils formatting, and isSameDate then
            // compares the two formatted strings.
            String todayDate = DateUtils.formatDate(context, new Date());
            String captureDate;
            if (!TextUtils.isEmpty(plan.getCaptureDate())) {
                captureDate = DateUtils.formatDateString(context, plan.getCaptureDate());
            } else {
                // A missing capture date shows as "--", and the today check below skips that
                // marker explicitly.
                captureDate = "--";
            }

            // Mark the capture date when it falls on today
            if (!TextUtils.isEmpty(captureDate) && !captureDate.equalsIgnoreCase("--") && DateUtils.isSameDate(todayDate, captureDate)) {
                // For example, when the formatted capture date matches today's, the row shows that
                // date, a space, then the localized today label.
                String dateWithToday = captureDate + " " + context.getString(R.string.subscription_basket_schedule_today);
                customholder.tvDate.setText(dateWithToday);
            } else {
                customholder.tvDate.setText(captureDate);
            }

            // The denominator is the list size, not a value from the plan; phase 2 in a list of 4
            // plans reads "2/4".
            customholder.tvPhase.setText(plan.getPhase() + "/" + getItemCount());
            // Both tags get a "+" prefix and one colour span over their whole length.
            Spannable freeGiftSpannable = new SpannableString("+" + context.getString(R.string.free_gift));
            freeGiftSpannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.watson_green)), 0, freeGiftSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Spannable evoucherSpannable = new SpannableString("+" + context.getString(R.string.evoucher_string));
            evoucherSpannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.watson_green)), 0, evoucherSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText resets the text first, so tags appended on a reused row never pile up;
            // quantity 3 with both flags reads "3", "+" free gift, "+" e-voucher.
            customholder.tvQuantity.setText(String.valueOf(plan.getQuantity()));
            if (plan.hasFreeGift) {
                customholder.tvQuantity.append(freeGiftSpannable);
            }
            if (plan.hasEVoucher) {
                customholder.tvQuantity.append(evoucherSpannable);
            }
            // The "HK$" prefix is fixed, and only the number comes from PriceUtil.
            customholder.tvPrice.setText("HK$" + PriceUtil.formatPrice(plan.getPrice()));
        }
    }

    /**
     * The fields are package-visible because the binder assigns them directly, and
     * ButterKnife.bind in the constructor fills all four from the inflated row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;

        @Bind(R.id.tvPhase)
        TextView tvPhase;

        @Bind(R.id.tvQuantity)
        TextView tvQuantity;

        @Bind(R.id.tvPrice)
        TextView tvPrice;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
