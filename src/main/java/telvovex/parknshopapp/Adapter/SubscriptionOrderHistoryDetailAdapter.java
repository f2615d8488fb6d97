/*
 * Lists the plan entries of a subscription as RecyclerView rows, with a separate path for entries
 * whose status is exactly "Failed". For other statuses, onBindViewHolder fills the run number,
 * capture date, paid amount, status text and underlined order code. A tap on such a row posts an
 * event carrying the order code on the app event bus. For "Failed", it only makes the contact
 * phrase inside the status text already in the view tappable, opening ContactUsFragment through
 * the hosting BaseActivity. Rows are counted from the plan list given to the constructor, and each
 * position gets its own view type.
 */
package telvovex.parknshopapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryDetailAdapterViewClick;
import telvovex.parknshopapp.Fragment.Contacts.ContactUsFragment;
import telvovex.parknshopapp.Model.OnlineRecordDetail;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class SubscriptionOrderHistoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    int position = 0;

    ArrayList<OnlineRecordDetail.SubscriptionPlanData> plans = new ArrayList<>();

    public SubscriptionOrderHistoryDetailAdapter(Context context, ArrayList<OnlineRecordDetail.SubscriptionPlanData> plans) {
        this.plans = plans;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_subscription_order_history_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final OnlineRecordDetail.SubscriptionPlanData subscriptionPlanData = plans.get(position);

        if (holder1 instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder1;

            // This comparison is exact and case-sensitive, so only "Failed" goes to the else
            // branch. A value such as "FAILED" stays here and is caught by the case-insensitive
            // check further down.
            if (!subscriptionPlanData.getStatus().equals("Failed")) {

                // Shows the 1-based run number over the list size: the third of five plans reads
                // 3/5.
                String times = (position + 1) + "/" + SubscriptionOrderHistoryDetailAdapter.this.getItemCount();
                vh.tvTime.setText(times);


                String captureDate = "--";

                if (!TextUtils.isEmpty(subscriptionPlanData.getCaptureDate())) {
                    captureDate = DateUtils.formatDate(context, subscriptionPlanData.getCaptureDate());
                }
                vh.tvOrderDate.setText(captureDate);

                // getOrder must not be null here or below. The paid price string is shown as
                // given.
                vh.tvOrderTotal.setText(subscriptionPlanData.getOrder().getCashOrCreditPaidPrice());

                // All four paddings are 10 dp converted to pixels, and they are reset on each bind
                // because the failed case below narrows the right padding. The Contact Us link is
                // hidden until that case shows it.
                int left = ValidationUtils.dpToPx(10,context);
                int top = ValidationUtils.dpToPx(10,context);
                int right = ValidationUtils.dpToPx(10,context);
                int bottom = ValidationUtils.dpToPx(10,context);

                vh.tvOrderStatus.setPadding(left,top,right,bottom);
                vh.tvContactUs.setVisibility(View.GONE);

                String status = subscriptionPlanData.getStatus();
                if (status.equalsIgnoreCase("Paid"))
                    vh.tvOrderStatus.setText(context.getString(R.string.subscription_order_status_paid));
                else if (status.equalsIgnoreCase("Failed")){

                    vh.tvOrderStatus.setPadding(left,top,0,bottom);

                    // For English the failed text ends with one space; other languages get it
                    // unchanged. In both cases the right padding set just above is 0.
                    if (AppConfig2.language.equalsIgnoreCase("en"))
                        vh.tvOrderStatus.setText(context.getString(R.string.subscription_order_status_failed) + " ");
                    else
                        vh.tvOrderStatus.setText(context.getString(R.string.subscription_order_status_failed));

                    vh.tvContactUs.setVisibility(View.VISIBLE);
                    // Html.fromHtml with <u> tags underlines the Contact Us text. Tapping it adds
                    // a ContactUsFragment with its alternate layout, which needs context to be a
                    // BaseActivity.
                    vh.tvContactUs.setText(Html.fromHtml("<u>" + context.getString(R.string.subscription_order_status_contact_us) + "</u>"));
                    vh.tvContactUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContactUsFragment fragment = new ContactUsFragment();
                            fragment.useAlternateLayout = true;
                            ((BaseActivity) context).addFragment(fragment);
                        }
                    });
                }
                else
                    vh.tvOrderStatus.setText(status);

                // The order code is underlined the same way, and the row tap below sends this same
                // code.
                vh.tvOrderNumber.setText(Html.fromHtml("<u>"+subscriptionPlanData.getOrder().getCode()+"</u>"));

                vh.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SubscriptionOrderHistoryDetailAdapterViewClick eventUpdate = new SubscriptionOrderHistoryDetailAdapterViewClick();
                        eventUpdate.setOrderCode(subscriptionPlanData.getOrder().getCode());
                        MyApplication.getInstance().eventBus.post(eventUpdate);
                    }
                });
            }else {

                // This branch does not set new text: it takes whatever text tvOrderStatus already
                // holds and looks for the clickable phrase in it.
                String targetStr = vh.tvOrderStatus.getText().toString();
                SpannableString ss = new SpannableString(targetStr);
                try {
                    // If the phrase is not in the text, indexOf gives -1, setSpan throws, and the
                    // empty catch lets the plain text be set without a link.
                    int startSpan = targetStr.indexOf(context.getResources().getString(R.string.subscription_order_history_detail_default_order_status_clickable));
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            ContactUsFragment fragment = new ContactUsFragment();
                            fragment.useAlternateLayout = true;
                            ((BaseActivity) context).addFragment(fragment);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(context.getResources().getColor(R.color.watson_main_green));
                            try {
                                Method method = TextPaint.class.getMethod(
                                        "setUnderlineText", int.class, float.class);
                                method.invoke(ds, context.getResources().getColor(R.color.watson_main_green), 1.0f);
                            } catch (Exception e) {
                                ds.setUnderlineText(true);
                            }
                        }
                    };
                    // The span covers exactly the phrase's length, starting at its first
                    // occurrence. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
                    // of the span.
                    ss.setSpan(clickableSpan, startSpan, startSpan + context.getResources().getString(R.string.subscription_order_history_detail_default_order_status_clickable).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
                // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without
                // it the phrase would not respond.
                vh.tvOrderStatus.setMovementMethod(LinkMovementMethod.getInstance());
                vh.tvOrderStatus.setText(ss);
            }
        }
    }

    /**
     * Holds the views of one plan row, filled by the generated binder when the constructor calls
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvOrderDate)
        TextView tvOrderDate;
        @Bind(R.id.ll_orderTotal)
        LinearLayout ll_orderTotal;
        @Bind(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @Bind(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @Bind(R.id.tvContactUs)
        TextView tvContactUs;
        @Bind(R.id.tvOrderNumber)
        TextView tvOrderNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
