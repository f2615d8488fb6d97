/*
 * Lists the user's subscription order history and routes taps on its rows to other screens.
 * onResume sets up the toolbar and asks the Navigator for the history. The
 * SubscriptionHistoryEvent response either installs a new adapter over the returned list or shows
 * the error message. Taps on a row arrive as two event types: the subscription part opens an
 * unfiltered ProductListFragment for the subscription product's code, and the product part opens
 * SubscriptionOrderHistoryDetailFragment with the whole history record.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Adapter.SubscriptionOrderHistoryAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterProductContentViewClick;
import telvovex.parknshopapp.EventUpdate.SubscriptionOrderHistoryAdapterSubscriptionContentViewClick;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Model.SubscriptionHistoryProduct;
import telvovex.parknshopapp.Rest.event.SubscriptionHistoryEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Navigator;

public class SubscriptionOrderHistoryFragment extends BaseFragment {
    View rootView;

    @Bind(R.id.rvOrderHistory)
    RecyclerView rvOrderHistory;

    SubscriptionOrderHistoryAdapter historyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_subscription_order_history, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupContent();
        // Setup and the request both run on every resume, so coming back to this screen reloads
        // the list.
        requestHistory();
    }

    public void setupContent() {
        setupToolbar();
        setToolbarTitle(getString(R.string.subscription_order_history_title));
        showBackButton();
        showCartButton();
        hideSearchButton();
        hideMenuButton();
        showBottomBar();
    }

    public void requestHistory() {
        showLoading();
        Navigator.getInstance(getActivity()).requestSubscriptionHistory(getActivity());
    }

    public void onEvent(SubscriptionHistoryEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            ArrayList<SubscriptionHistoryProduct> subscriptionHistoryProductList = event.getSubscriptionHistoryProductList();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // Each successful response replaces the adapter and layout manager, so a reload shows
            // only the newly returned rows.
            historyAdapter = new SubscriptionOrderHistoryAdapter(getFragmentContext(), subscriptionHistoryProductList);

            rvOrderHistory.setLayoutManager(linearLayoutManager);
            rvOrderHistory.setHasFixedSize(true);
            rvOrderHistory.setAdapter(historyAdapter);
        } else {
            DialogUtils.showMessage(getFragmentContext(), event.getMessage());
        }
    }

    public void onEvent(SubscriptionOrderHistoryAdapterSubscriptionContentViewClick event) {
        // The subscription product's code selects what the list shows, its name becomes the title,
        // and the filter is switched off before the fragment is added.
        ProductListFragment productListFragment = ProductListFragment.newInstance(event.getProduct().getSubscriptionProduct().getCode(), false);
        productListFragment.setTitleName(event.getProduct().getSubscriptionProduct().getName());
        productListFragment.showFilter = false;
        addFragment(productListFragment);
    }

    public void onEvent(SubscriptionOrderHistoryAdapterProductContentViewClick event) {
        SubscriptionOrderHistoryDetailFragment subscriptionOrderHistoryDetailFragment = new SubscriptionOrderHistoryDetailFragment();
        Bundle bundle = new Bundle();
        // SubscriptionOrderHistoryDetailFragment reads this same key in setupContent, so the two
        // key strings must match.
        bundle.putSerializable("subscription_history_detail_product", event.getProduct());
        subscriptionOrderHistoryDetailFragment.setArguments(bundle);
        addFragment(subscriptionOrderHistoryDetailFragment);
    }

}
