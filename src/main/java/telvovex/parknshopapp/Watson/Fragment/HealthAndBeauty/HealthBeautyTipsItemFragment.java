/*
 * Shows one tab's tips as a list and reports taps to its parent through the application's event
 * bus. newInstance stores the response in the arguments. onCreate reads it back, inflates and
 * binds the view once and attaches the list adapter, and onCreateView returns that view. onResume
 * adjusts the toolbar each time the page is shown.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.HealthBeautyTipsListAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.HealthBeautyTipsItemFragmentOnItemClickEvent;
import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Utils.LogUtils;

public class HealthBeautyTipsItemFragment extends BaseFragment {

    //<editor-fold desc="----------Bind View----------">
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.btnSort)
    FloatingActionButton btnSort;
    //</editor-fold>

    HealthBeautyTipsResponse response;

    View rootView;

    /**
     * The response is kept in the arguments bundle, so its type must be Serializable, and onCreate
     * reads it back with the same key.
     */
    public static HealthBeautyTipsItemFragment newInstance(HealthBeautyTipsResponse healthBeautyTipsResponse) {
        HealthBeautyTipsItemFragment f = new HealthBeautyTipsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("healthBeautyTipsResponse", healthBeautyTipsResponse);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_top_brands_all_brands, null);
        ButterKnife.bind(this, rootView);

        // The layout includes a sort button that this list hides.
        btnSort.setVisibility(View.GONE);

        response = (HealthBeautyTipsResponse) getArguments().getSerializable("healthBeautyTipsResponse");
        // Logs the whole response as JSON through Gson with an empty tag.
        LogUtils.log("", "mHealthBeautyTipsResponse:" + new Gson().toJson(response));

        HealthBeautyTipsListAdapter healthBeautyTipsListAdapter = new HealthBeautyTipsListAdapter(getActivity(), response);
        list.setAdapter(healthBeautyTipsListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent fragment opens the tapped tip
                HealthBeautyTipsItemFragmentOnItemClickEvent event = new HealthBeautyTipsItemFragmentOnItemClickEvent();
                // The receiving onEvent indexes the response's data with this position, so
                // position 0 opens the first data entry.
                event.setHealthBeautyTipsResponse(response);
                event.setPosition(position);
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the toolbar state is reapplied whenever this
        // page comes back.
        showMenuButton();
        showToolbar();
        hideLogo();
        hideSearchButton();
        setToolbarTitle(getString(R.string.top_brands_page_title));
        hideSortButton();
        hideShareButton();
        hideBottomBar();
    }


}
