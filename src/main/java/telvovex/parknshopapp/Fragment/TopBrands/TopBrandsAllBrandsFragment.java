/*
 * Shows a brand list handed in through the arguments, sorted by name, beside a strip of letters
 * that scrolls the list to the first brand starting with the tapped letter. newInstance stores the
 * list in the arguments bundle, and onCreate reads it back, sorts it and builds both the adapter
 * and the letter strip. onCreateView only returns the view built in onCreate. Each letter view
 * carries this fragment's hashCode, which onEvent(AlphabetEvent) checks. onResume sets up the
 * toolbar, tab bar and menu each time the fragment returns.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import telvovex.parknshopapp.Adapter.BrandsAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.AlphabetEvent;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.AlphabetView;

public class TopBrandsAllBrandsFragment extends BaseFragment {

    /**
     * Sorted in place in onCreate; onEvent scrolls the ListView to an index in this list, which
     * matches the rows only while the adapter shows brands in this order.
     */
    List<TopBrandResponse> brands;
    @Bind(R.id.alphabet_linear_layout)
    LinearLayout alphabetLinearLayout;
    /**
     * Distinct first letters in order of first appearance among the sorted brands, with one
     * AlphabetView added per entry.
     */
    public ArrayList<String> alphabets = new ArrayList<>();

    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.btnSort)
    FloatingActionButton btnSort;

    View rootView;

    /**
     * The list must be Serializable at runtime, such as an ArrayList, because of the cast;
     * onCreate reads it back under the same key.
     */
    public static TopBrandsAllBrandsFragment newInstance(List<TopBrandResponse> responses) {
        TopBrandsAllBrandsFragment topBrandsAllBrandsFragment = new TopBrandsAllBrandsFragment();

        Bundle args = new Bundle();
        args.putSerializable("brandsData", (Serializable) responses);

        topBrandsAllBrandsFragment.setArguments(args);

        return topBrandsAllBrandsFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and binding here instead of in onCreateView keeps one view for the fragment's
        // lifetime, so the list and letter strip are built once and reused when the view is shown
        // again.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_top_brands_all_brands, null);
        ButterKnife.bind(this, rootView);
        brands = (List<TopBrandResponse>) this.getArguments().getSerializable("brandsData");

        LogUtils.debug("", "mBrandData:" + new Gson().toJson(brands));

        // Sorts in place with the case-sensitive String.compareTo, so upper-case names come first:
        // "Zest" sorts before "apple".
        Collections.sort(brands, new NameComparator());

        BrandsAdapter adapter = new BrandsAdapter(getActivity(), brands);
        list.setAdapter(adapter);
        list.setFastScrollEnabled(true);

        // Collect the distinct first letters of the brand names for the alphabet index
        for (int i = 0; i < brands.size(); i++) {
            // Each name must be non-empty here, since substring(0, 1) needs one character.
            String alpha = brands.get(i).getName().substring(0, 1);
            if (!alphabets.contains(alpha)) alphabets.add(alpha);
        }
        for (int i = 0; i < alphabets.size(); i++) {
            AlphabetView alphabetView = new AlphabetView(getBaseActivity());
            alphabetView.setAlphabetTextView(alphabets.get(i));
            // This tag comes back in the AlphabetEvent and is compared in onEvent.
            alphabetView.setSuccessCode(hashCode());
            alphabetLinearLayout.addView(alphabetView);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        showMenuButton();
        showToolbar();
        showTabBar();
        showTitleView();
        setToolbarTitle(getString(R.string.home_activity_sliding_menu_top_brands));
        showCartButton();
        showSearchButton();
        enableSlidingMenu();

    }

    public void onEvent(AlphabetEvent event) {
        Log.i("hihihihihi", "hihihihihi" + this.hashCode() + " " + event.getSuccessCode());
        // Only react to alphabet views created by this fragment
        if (event.getSuccessCode() == this.hashCode()) {
            // Because brands are sorted, the first match marks where that letter's block begins:
            // with [Avon, Bio, Boss], tapping B scrolls to position 1.
            for (int i = 0; i < brands.size(); i++) {
                if (brands.get(i).getName().substring(0, 1).equals(event.getAlpha())) {
                    list.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

    class NameComparator implements Comparator<TopBrandResponse> {
        /**
         * The first argument's name is compared to the second's, which gives ascending order.
         */
        public int compare(TopBrandResponse right, TopBrandResponse left) {
            return right.getName().compareTo(left.getName());
        }
    }
}
