/*
 * Shows one online order: onCreateView reads the order number from the arguments, shows a loading
 * state and asks Navigator for that order's details. The reply is handled by onEvent as a
 * RequestOnlineRecordDetailEvent. onEvent fills the header fields and adds one text line per
 * entry. The loaded detail is kept in a field so that the review button can pass its entries and
 * the order number on to OrderReviewFragment.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.text.DecimalFormat;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.OnlineRecordDetail;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.RequestOnlineRecordDetailEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

/**
 * One e-store order (its number comes as "order_detail_product_code"): date, status, total and
 * products; an order not yet reviewed offers the product review.
 */
public class OrderDetailsFragment extends BaseFragment {
    String orderNo;
    /**
     * Set only by a successful HISTORY reply in onEvent. The review button reads its entries at
     * tap time.
     */
    OnlineRecordDetail detail;
    TextView txtOrderNo, txtOrderDate, txtOrderStatus, txtOrderTotal;
    LinearLayout orderItems;
    View btnReview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_order_details, container, false);
        txtOrderNo = (TextView) view.findViewById(R.id.txtOrderNo);
        txtOrderDate = (TextView) view.findViewById(R.id.txtOrderDate);
        txtOrderStatus = (TextView) view.findViewById(R.id.txtOrderStatus);
        txtOrderTotal = (TextView) view.findViewById(R.id.txtOrderTotal);
        orderItems = (LinearLayout) view.findViewById(R.id.orderItems);
        btnReview = view.findViewById(R.id.btnReview);
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderReviewFragment review = new OrderReviewFragment();
                Bundle bundle = new Bundle();
                // Entries go in as a Serializable under "products", together with the order number
                // under "orderNo".
                bundle.putSerializable("products", detail.getEntries());
                bundle.putString("orderNo", orderNo);
                review.setArguments(bundle);
                openFragment(review);
            }
        });
        // The click listener above reads orderNo only when tapped, so assigning it here still
        // reaches the review screen.
        orderNo = getArguments().getString("order_detail_product_code");
        setupToolbar();
        showBackButton();
        setTitle(orderNo);
        showLoading();
        Navigator.getInstance(getActivity()).requestOrderDetail(getActivity(), orderNo);
        return view;
    }

    public void onEvent(RequestOnlineRecordDetailEvent event) {
        // Replies of any other type return before hideLoading, so this screen's loading state
        // stays until its own reply arrives.
        if (!RequestOnlineRecordDetailEvent.HISTORY.equals(event.getType())) {
            return;
        }
        hideLoading();
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            return;
        }
        detail = event.getOnlineRecordDetail();
        // "0.00" always prints two decimals, so 12.5 shows as $12.50 and 3 as $3.00.
        DecimalFormat money = new DecimalFormat("0.00");
        txtOrderNo.setText(detail.getCode());
        txtOrderDate.setText(detail.getCreated());
        txtOrderStatus.setText(detail.getStatus());
        txtOrderTotal.setText("$" + money.format(detail.getTotalPrice()));
        // Clears lines from an earlier reply so a repeated reply does not add the items twice.
        orderItems.removeAllViews();
        for (OnlineRecordDetail.Order order : detail.getEntries()) {
            TextView line = new TextView(getActivity());
            line.setText(order.getQuantity() + " x " + order.getProduct().getName() + "  $" + money.format(order.getTotalPrice()));
            orderItems.addView(line);
        }
        // Hidden if this order is already reviewed or if the app-wide flag says a product review
        // was submitted.
        btnReview.setVisibility(detail.isReviewed() || AppConfig2.productReviewSubmitted ? View.GONE : View.VISIBLE);
    }
}
