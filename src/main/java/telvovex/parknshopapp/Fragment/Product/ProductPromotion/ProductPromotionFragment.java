/*
 * Shows a product's promotions as a list. The view is inflated once and cached in rootView, then
 * bound, and the list is filled through a PromotionListAdapter built from promotionList.
 * promotionList is public and starts empty, so whatever it holds when onCreateView runs is what
 * the adapter shows.
 */
package telvovex.parknshopapp.Fragment.Product.ProductPromotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;

public class ProductPromotionFragment extends BaseFragment {
    @Bind(R.id.listview)
    public ListView listView;

    /**
     * Starts empty, and a new adapter is made from it on every onCreateView call.
     */
    public List<String> promotionList = new ArrayList<String>();

    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing rootView keeps one inflated hierarchy across view recreations, so binding runs
        // again on the cached view.
        if(rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.product_comment_fragment_layout,null);
        }
        ButterKnife.bind(this,rootView);

        // Tracking only runs when a product name is stored under this Hawk key; with the empty
        // default it is skipped. For example, a stored "shampoo" is tracked as
        // "shampoo/promotion".
        String ga_product = Hawk.get("GA_product_detail_product","");
        if (!TextUtils.isEmpty(ga_product)) {
            AnalyticsTracker.initialize(getActivity());
            AnalyticsTracker.trackScreen(ga_product + "/promotion");
        }

        setTitle(getString(R.string.promotion_list));
        listView.setAdapter(new PromotionListAdapter(promotionList,getAppContext()));
        return rootView;
    }
}
