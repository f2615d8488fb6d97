/*
 * Shows one subscription from the order history: a header with its number, a frequency and plan
 * message, and a list of its plan records fetched from the server. The SubscriptionHistoryProduct
 * comes from the "subscription_history_detail_product" argument. setupContent fills the headers
 * and calls requestOrderDetail, and the RecyclerView is built from the
 * "subscription_history_detail" response. A tap on a row posts an event that this fragment answers
 * by opening OrderDetailsFragment for that order code.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.SubscriptionOrderHistoryDetailAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryDetailAdapterViewClick;
import telvovex.parknshopapp.Fragment.MemberZone.OrderDetailsFragment;
import telvovex.parknshopapp.Model.OnlineRecordDetail;
import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;
import telvovex.parknshopapp.Rest.event.RequestOnlineRecordDetailEvent;
import telvovex.parknshopapp.Utils.DividerItemDecoration;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Navigator;

public class SubscriptionOrderHistoryDetailFragment extends BaseFragment {
    View rootView;

    @Bind(R.id.tvProductNumber)
    TextView tvProductNumber;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.rvOrderHistoryDetail)
    RecyclerView rvOrderHistoryDetail;

    SubscriptionHistoryProduct historyProduct;
    SubscriptionOrderHistoryDetailAdapter productAdapter;
    DividerItemDecoration dividerItemDecoration;

    String subscriptionCode;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so inflation and binding happen once per instance and later
        // calls return the same view.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_subscription_order_history_detail, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupContent runs on every resume, so the toolbar is reset and the plan records are
        // requested again whenever the fragment returns to the front.
        setupContent();
    }

    public void setupContent() {
        setupToolbar();
        setToolbarTitle(getString(R.string.subscription_order_history_detail_title));
        showBackButton();
        showCartButton();
        hideSearchButton();
        hideMenuButton();
        showBottomBar();

        if (getArguments() != null) {
            if (getArguments().containsKey("subscription_history_detail_product")) {
                historyProduct = (SubscriptionHistoryProduct) getArguments().getSerializable("subscription_history_detail_product");

                if (historyProduct != null) {
                    // Subscription Number : [Number]
                    tvProductNumber.setText(
                            getString(R.string.subscription_order_history_detail_subscription_number).replace("%s", historyProduct.getSubscriptionCode() != null ? historyProduct.getSubscriptionCode() : ""));

                    // The first subscription offer supplies frequency and period when one exists;
                    // otherwise the history record's own frequency name and total plans are used.
                    // For example, frequency "Weekly" with 6 total plans replaces "(%x)" with
                    // "Weekly" and "(%y)" with "6".
                    if (historyProduct.getSubscriptionProduct().getSubscriptionOffer().size() > 0) {
                        String strFrequencyName = historyProduct.getSubscriptionProduct().getSubscriptionOffer().get(0).getDeliveryFrequency().getName();
                        String strTotalPlans = historyProduct.getSubscriptionProduct().getSubscriptionOffer().get(0).getPeriod();
                        tvMsg.setText(
                                getString(R.string.subscription_order_history_detail_msg).replace("(%x)", strFrequencyName).replace("(%y)", strTotalPlans));
                    } else {
                        String strFrequencyName = historyProduct.getFrequencyName();
                        String strTotalPlans = String.valueOf(historyProduct.getTotalPlans());
                        tvMsg.setText(
                                getString(R.string.subscription_order_history_detail_msg).replace("(%x)", strFrequencyName).replace("(%y)", strTotalPlans));
                    }

                    // The code is stored before requestOrderDetail runs, because that method sends
                    // nothing when it is null.
                    subscriptionCode = historyProduct.getSubscriptionCode();
                    requestOrderDetail();
                }
            }
        }
    }

    public void requestOrderDetail() {
        if (subscriptionCode != null) {
            showLoading();
            // The "subscription_history_detail" type tag is what onEvent checks to pick out this
            // response.
            Navigator.getInstance(getActivity()).requestOnlineRecordDetail(getActivity(), subscriptionCode, "subscription_history_detail");
        }
    }

    public void onEvent(RequestOnlineRecordDetailEvent event) {
        // Loading is hidden for every response. A failure shows the server message in a dialog,
        // while a success of another type or with no detail is ignored.
        hideLoading();
        if (event.getSuccess()) {
            if (event.getType().equalsIgnoreCase("subscription_history_detail")) {
                OnlineRecordDetail onlineRecordDetail = event.getOnlineRecordDetail();
                if (onlineRecordDetail != null) {
                    // A fresh layout manager and adapter are built for each successful response,
                    // replacing whatever the list showed before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    // The view is reused, so drop the divider added by an earlier response
                    if (dividerItemDecoration != null) {
                        rvOrderHistoryDetail.removeItemDecoration(dividerItemDecoration);
                    }
                    // Keeping the new decoration in the field lets the next response remove it, so
                    // at most one divider decoration is attached.
                    dividerItemDecoration = new DividerItemDecoration(
                            getActivity(), linearLayoutManager.getOrientation());
                    rvOrderHistoryDetail.addItemDecoration(dividerItemDecoration);

                    productAdapter = new SubscriptionOrderHistoryDetailAdapter(getFragmentContext(), onlineRecordDetail.getSubscriptionPlanDataList());

                    rvOrderHistoryDetail.setLayoutManager(linearLayoutManager);
                    rvOrderHistoryDetail.setHasFixedSize(true);
                    rvOrderHistoryDetail.setAdapter(productAdapter);
                }
            }
        } else {
            DialogUtils.showMessage(getFragmentContext(), event.getMessage());
        }
    }


    /**
     * Passes the tapped row's order code under "order_detail_product_code", the only argument the
     * order detail screen receives here.
     */
    public void onEvent(SubscriptionOrderHistoryDetailAdapterViewClick event) {
        // Fragment to order detail
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_detail_product_code", event.getOrderCode());
        orderDetailsFragment.setArguments(bundle);
        addFragment(orderDetailsFragment);
    }
}
