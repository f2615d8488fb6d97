/*
 * Shows the member's transaction history as a list that loads page by page. onResume resets the
 * paging state and either requests the current page with the page size or, when offline, replays
 * the cached event. onEvent renders each EStoreEvent. The first successful page creates the
 * adapter, and later pages are appended to it. A scroll listener requests the next page once the
 * last row is visible. The fields page, loading, allLoaded and loadedCount carry the paging state
 * between these calls.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.Adapter.TransactionHistoryAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.EStoreTransactionHistoryResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.EStoreEvent;

public class MemberTransactionHistoryFragment extends BaseFragment {

    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.not_found)
    TextView not_found;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Zero-based index of the page most recently requested; it is sent as a string together with
     * pageSize.
     */
    public int page = 0;
    /**
     * True while a next-page request is outstanding, so scroll callbacks don't ask twice.
     */
    public boolean loading = false;
    /**
     * Set once loadedCount reaches the server's total, which stops further page requests.
     */
    public boolean allLoaded = false;
    public int pageSize = 100;
    TransactionHistoryAdapter adapter;

    /**
     * Running count of sales received across all pages since the last reset.
     */
    int loadedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.member_card_transaction_history, container, false);
        ButterKnife.bind(this, view);
        initToolbar();
        showToolbar();
        showBackButton();
        setToolbarTitle(getString(R.string.transaction_history));
        hideToolbarIcons();
        updateToolbar();
        return view;
    }

    /**
     * Any active network info counts as available; getActiveNetworkInfo returns null only when
     * there is no default network, and the connected state isn't checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pages shown earlier are dropped, so the list is built again from the first page.
        if (adapter != null) {
            // Dropping the adapter makes the next successful onEvent build a fresh one instead of
            // appending to stale rows.
            adapter = null;
            loadedCount = 0;
            page = 0;
            allLoaded = false;
        }

        if (isNetworkAvailable()) {
            Navigator.getInstance(getActivity()).getEStoreTransactionHistory(getContext(), Integer.toString(pageSize), Integer.toString(page));// Restful
        } else {
            // Offline: fall back to the last cached result, if any
            if (Hawk.get("EStoreEvent") != null) {
                // Both offline branches show the notice and then render through onEvent. The first
                // passes the event stored by the last successful load.
                showOfflineNotice();
                onEvent(Hawk.get("EStoreEvent", new EStoreEvent()));
            } else {
                showOfflineNotice();
                // With nothing cached, an empty event is passed, so onEvent still hides the
                // progress bar.
                onEvent(new EStoreEvent());
            }
        }

    }

    public void onEvent(EStoreEvent event) {
        // Hidden first so it goes away for success, failure and empty results alike.
        progressBar.setVisibility(View.GONE);
        if (event.getSuccess()) {
            // Only the latest successful event is cached, which is a single page, so the offline
            // view shows just that page.
            Hawk.put("EStoreEvent", event);

            if (event.getResponse().getSales().size() <= 0) {
                not_found.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            } else {
                not_found.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // Example with pageSize 100 and a total of 250: after the first page loadedCount
                // is 100, so allLoaded is false. After page 1 it is 200. Page 2 adds 50 to reach
                // 250, and since 250 <= 250, allLoaded becomes true.
                loadedCount = loadedCount + event.getResponse().getSales().size();
                if (event.getResponse().getPagination().getTotalResults() <= loadedCount) {
                    allLoaded = true;
                } else {
                    allLoaded = false;
                }

                if (adapter != null) {
                    int tempcount = adapter.getCount();
                    Log.i("BugFix","tempcount"+tempcount);
                    List<EStoreTransactionHistoryResponse.Sales> tempEStoreTransactionHistoryArrayList = event.getResponse().getSales();
                    // Later pages are appended into the adapter's own sales list, and
                    // notifyDataSetChanged then redraws the rows already shown.
                    adapter.response.sales.addAll(tempEStoreTransactionHistoryArrayList);
                    adapter.notifyDataSetChanged();
                    this.list.setEnabled(true);
                    this.loading = false;
                } else {
                    // On the first page the adapter wraps the whole response, so later pages
                    // extend the same sales list.
                    adapter = new TransactionHistoryAdapter(event.getResponse(), getActivity());
                    list.setAdapter(adapter);
                    this.list.setEnabled(true);
                    this.loading = false;
                }

                // A new listener replaces the previous one on each successful non-empty page.
                list.setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        // Request the next page once the end of the list is reached
                        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {

                            if (!loading && allLoaded == false) {

                                // The list is disabled and loading is set before the request,
                                // because onScroll keeps firing while the end stays in view.
                                list.setEnabled(false);
                                progressBar.setVisibility(View.VISIBLE);
                                loading = true;
                                Log.i("BugFix", "current+1:" + (page + 1));
                                // page is advanced before the request, so a failed result must
                                // step it back, as the failure branch below does.
                                page = page + 1;
                                Navigator.getInstance(getActivity()).getEStoreTransactionHistory(getContext(), Integer.toString(pageSize), Integer.toString(page));// Restful

                            }
                        }

                    }
                });
            }
        } else if (adapter != null) {
            // A later page failed: keep the shown pages and allow the same page to be requested again.
            page = page - 1;
            // The list is enabled again so the user can scroll to the end and request the same
            // page again.
            this.list.setEnabled(true);
            this.loading = false;
        } else {
            // A failure with no adapter means nothing has been shown yet, so only the not-found
            // text appears.
            not_found.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }


}
