/*
 * Shows one brand's details in a RecyclerView and starts a product search for that brand.
 * onCreateView binds the view, sets up the toolbar and reads the brand from the "topBrandResponse"
 * argument. Each onResume shows loading and sends two requests: a brand fetch by code and a
 * product search by the brand's query. The brand reply is drawn by showBrand, while the product
 * reply is only checked for failure here.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Adapter.TopBrandsDetailFragmentRecyclerViewAdapter;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.event.ProductResponseEvent;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.TopBrandResponseEvent;
import telvovex.parknshopapp.Utils.DividerItemDecoration;
import telvovex.parknshopapp.Utils.DialogUtils;

public class TopBrandsDetailFragment extends BaseFragment {

    @Bind(R.id.rvBrand)
    RecyclerView rvBrand;
    TopBrandResponse brand;
    /**
     * Divider currently on rvBrand, kept so that showBrand can remove it before adding a new one.
     */
    DividerItemDecoration dv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_top_brands_detail, container, false);
        ButterKnife.bind(this, view);

        showBackButton();
        showToolbar();
        showTitleView();
        hideTabBar();
        disableSlidingMenu();
        // The argument must be present: its name sets the title here, and its code and query are
        // read on every resume.
        brand = (TopBrandResponse) getArguments().getSerializable("topBrandResponse");
        setToolbarTitle(brand.getName());

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both replies call hideLoading, so whichever arrives first hides the indicator.
        showLoading();
        Log.i("BugFix", "200 ok 2: " + brand.getCode());
        getBaseActivity();
        BaseActivity.setScreenName(brand.getName());
        Navigator.getInstance(getActivity()).requestTopBrand(brand.getCode());

        String query = brand.getQuery();
        // String.valueOf turns a null query into the text "null" instead of passing null on.
        Navigator.getInstance(getActivity()).searchProducts(String.valueOf(query), this.hashCode(), "brand");
    }

    public void onEvent(TopBrandResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) showBrand(event.getTopBrandResponse());
        else DialogUtils.showMessage(getActivity(), event.getMessage());
    }

    public void onEvent(ProductResponseEvent event) {
        hideLoading();
        if (!event.getSuccess()) DialogUtils.showMessage(getActivity(), event.getMessage());
    }

    /**
     * Builds a new adapter for each reply, so a repeated resume replaces the whole list.
     */
    public void showBrand(TopBrandResponse brand) {
        rvBrand.setHasFixedSize(true);
        rvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        TopBrandsDetailFragmentRecyclerViewAdapter adapter = new TopBrandsDetailFragmentRecyclerViewAdapter(getActivity(), getNavigationHost(), brand);
        rvBrand.setAdapter(adapter);
        // Removing the old divider first keeps dividers from stacking, since each resume can
        // deliver another reply.
        if (dv != null) rvBrand.removeItemDecoration(dv);
        dv = new DividerItemDecoration(getActivity(), 1);
        rvBrand.addItemDecoration(dv);
    }

}
