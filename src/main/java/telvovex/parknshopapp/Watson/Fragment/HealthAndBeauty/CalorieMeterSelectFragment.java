/*
 * Shows the items of one category, one page of the category pager, as a list sorted by name.
 * newInstance packs the category and its item response into the arguments; onCreateView inflates
 * the layout, binds rvSelect, reads both values back and fills the list through an adapter that
 * also gets the category id.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import telvovex.parknshopapp.Adapter.CalorieMeterSelectFragmentRecyclerViewAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Model.CalorieCategoryResponse;
import telvovex.parknshopapp.Utils.DividerItemDecoration;

public class CalorieMeterSelectFragment extends BaseFragment {
    @Bind(R.id.rvSelect)
    RecyclerView rvSelect;
    CalorieCategoryResponse.Data category;
    CalorieCategoryIdResponse categoryResponse;


    /**
     * Passes the values as arguments rather than fields, because fragment arguments are kept when
     * the fragment manager rebuilds the fragment.
     */
    public static CalorieMeterSelectFragment newInstance(
        CalorieCategoryResponse.Data category,
        CalorieCategoryIdResponse categoryResponse) {

        CalorieMeterSelectFragment calorieMeterSelectFragment = new CalorieMeterSelectFragment();
        Bundle bundle = new Bundle();
        // The single category is stored under the key "calorieCategoryList", and onCreateView
        // reads it back with the same key.
        bundle.putSerializable("calorieCategoryList", category);
        bundle.putSerializable("calorieCategoryIdResponse", categoryResponse);
        calorieMeterSelectFragment.setArguments(bundle);

        return calorieMeterSelectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without being attached to it, so the pager adds the view
        // itself and the layout params come from the container.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.calorie_meter_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        if(getArguments() != null){
            category = (CalorieCategoryResponse.Data)getArguments().getSerializable("calorieCategoryList");
            categoryResponse = (CalorieCategoryIdResponse) getArguments().getSerializable("calorieCategoryIdResponse");
            // Without an item response no adapter is set and the list stays empty.
            if(categoryResponse != null) {
                showItems(categoryResponse.getData());
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showItems(ArrayList<CalorieCategoryIdResponse.Data> data){
        rvSelect.setHasFixedSize(true);
        rvSelect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sorts the response's list in place, ignoring case, before it goes to the adapter.
        Collections.sort(data, new SelectNameComparator());

        // category must not be null here because its id is read; it comes from the same arguments
        // as the response.
        CalorieMeterSelectFragmentRecyclerViewAdapter adapter = new CalorieMeterSelectFragmentRecyclerViewAdapter(getActivity(), data, category.getId());
        rvSelect.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        rvSelect.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Compares items by name without regard to case; an item with a null name makes
     * compareToIgnoreCase throw a NullPointerException.
     */
    public class SelectNameComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareNames((CalorieCategoryIdResponse.Data) arg0, (CalorieCategoryIdResponse.Data) arg1);
        }

        public int compareNames(CalorieCategoryIdResponse.Data activity1, CalorieCategoryIdResponse.Data activity2) {
            return activity1.getName().compareToIgnoreCase(activity2.getName());
        }

    }
}
