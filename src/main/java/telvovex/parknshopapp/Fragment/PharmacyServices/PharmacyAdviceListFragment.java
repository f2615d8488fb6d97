/*
 * Shows the top-level list of pharmacy advice. `onCreate` inflates and binds the layout once,
 * wires pull-to-refresh, shows the loading indicator and requests the list. Each
 * `RequestPharmacyEvent` then reaches `onEvent`, which hides the indicator and installs a new
 * `PharmacyAdviceListAdapter`. That adapter both fills the list and handles item clicks.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.RequestPharmacyEvent;

public class PharmacyAdviceListFragment extends BaseFragment {
    View rootView;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once with no parent, and the same view is returned from every `onCreateView`
        // call.
        rootView = LayoutInflater.from(getHostContext()).inflate(R.layout.pharmacy_list_fragment, null);
        ButterKnife.bind(this, rootView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                // The zero delay defers the reload to a later pass of the current looper. The
                // swipe spinner is then stopped, and `showLoading` covers the wait until
                // `onEvent`.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.getInstance(getHostContext()).requestPharmacyAdviceList();
                        showLoading();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 0);

            }
        });

        // The indicator is shown before the request, and `hideLoading` in `onEvent` clears it.
        showLoading();
        Navigator.getInstance(getHostContext()).requestPharmacyAdviceList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHeaderTitle("Pharmacy Services");
        showMenuButton();
        return rootView;
    }

    public void onEvent(RequestPharmacyEvent event) {
        hideLoading();
        event.getPharmacyAdviceListResponse();

        // A fresh adapter per event replaces the previous list contents entirely.
        PharmacyAdviceListAdapter adapter = new PharmacyAdviceListAdapter(getHostContext());
        adapter.setData(event.getPharmacyAdviceListResponse());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
    }
}
