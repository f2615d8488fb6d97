/*
 * Shows a cart's subscription plan as a vertical list with dividers. onCreateView inflates and
 * binds the layout only once, keeps the root view, and rebuilds the list from cartResponse on
 * every call. onResume reapplies the toolbar title and bar states through the base fragment.
 * Callers must assign cartResponse before the view is created.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.SubscriptionBasketScheduleAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Utils.DividerItemDecoration;

public class SubscriptionBasketScheduleFragment extends BaseFragment {

    /**
     * Set by the caller before onCreateView and read only when the list is built.
     */
    public CartResponse cartResponse;
    @Bind(R.id.rvSchedule)
    RecyclerView rvSchedule;

    View rootView;


    SubscriptionBasketScheduleAdapter adapter;

    private DividerItemDecoration decoration;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Reusing rootView keeps the bound views when the view is recreated, so binding runs only
        // on the first inflation.
        if (rootView != null) {
        } else {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_subscription_basket_schedule, container, false);
            ButterKnife.bind(this, rootView);
        }

        setUpRecyclerView();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        setUpViews();
    }

    public void setUpViews() {
        resetToolbar();


        setToolbarTitle(getString(R.string.subscription_basket_schedule_title));

        updateToolbarLeftButton();
        updateToolbarRightButton();
        updateSearchButton();
        updateCartButton();
        updateBottomBar();
    }

    private void setUpRecyclerView()
    {
        // With no cart, the RecyclerView gets no layout manager or adapter and stays empty.
        if (cartResponse == null)
            return;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The list can be rebuilt on the same RecyclerView, so the previous divider is removed
        // first; otherwise the dividers would stack.
        if (decoration != null)
            rvSchedule.removeItemDecoration(decoration);
        decoration =
                new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());

        rvSchedule.addItemDecoration(decoration);

        adapter = new SubscriptionBasketScheduleAdapter(getBaseActivity(), cartResponse.getSubscriptionPlan());

        rvSchedule.setLayoutManager(linearLayoutManager);
        rvSchedule.setHasFixedSize(true);
        rvSchedule.setAdapter(adapter);

    }

}
