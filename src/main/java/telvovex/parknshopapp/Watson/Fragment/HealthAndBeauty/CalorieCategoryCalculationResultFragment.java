/*
 * Shows the result of a calorie calculation as a list sorted by name, with the selected products
 * handed to the same adapter. onCreate inflates the layout once and binds rvActivity, so
 * onCreateView only sets up the toolbar and returns that view. Its arguments carry the calculation
 * response, the category list and the products; when they are present the list is filled and the
 * stored selections of each category are removed, so the next round starts with none. The retry
 * button swaps this screen for the main health and beauty screen.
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
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Adapter.CalorieCalculationResultRecyclerViewAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CalorieCalculationResponse;
import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Model.CalorieCategoryResponse;
import telvovex.parknshopapp.Utils.DividerItemDecoration;

public class CalorieCategoryCalculationResultFragment extends BaseFragment {
    public ArrayList<CalorieCategoryResponse.Data> categoryList;
    @Bind(R.id.rvActivity)
    RecyclerView rvActivity;
    View rootView;
    CalorieCalculationResponse calorieResponse;
    DividerItemDecoration dividerItemDecoration;
    ArrayList<CalorieCategoryIdResponse.Data> productList = new ArrayList<>();
    public ArrayList<CalorieCategoryIdResponse> categoryIdResponses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and kept in rootView, because onCreateView returns this same
        // view instead of inflating a new one.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.calorie_meter_fragment_calculation_result_layout, null);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("health-beauty/calories-counter/result");
        showMenuButton();
        showToolbar();
        hideCartButton();
        hideSearchButton();
        // The retry action replaces this fragment with a new main fragment, which loads the
        // categories again when it resumes.
        setRightButton(
            getString(R.string.calorie_meter_page_retry),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HealthAndBeautyMainFragment healthAndBeautyMainFragment = new HealthAndBeautyMainFragment();
                    replaceFragment(healthAndBeautyMainFragment);
                }
            }
        );
        setTitle(getString(R.string.home_activity_sliding_menu_health_and_beauty_subcat3));
        // Without arguments nothing is listed and no stored selections are removed.
        if(getArguments() != null){
            calorieResponse = (CalorieCalculationResponse)getArguments().getSerializable("calorie_result");
            categoryList = (ArrayList<CalorieCategoryResponse.Data>) getArguments().getSerializable("calorieCategoryList");
            productList = (ArrayList<CalorieCategoryIdResponse.Data>)getArguments().getSerializable("productDatas");
            // productList has to be read from the arguments before this call, because showResults
            // hands it to the adapter.
            showResults(calorieResponse);
            logCalorieTags();
        }

        return rootView;

    }

    // Removes the stored selections of every category
    public void logCalorieTags() {
        // With no category list there are no keys to delete.
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                Hawk.delete("CALORIE_TAG_" + categoryList.get(i).getId());
            }
        }
    }

    public void showResults(CalorieCalculationResponse calorieResponse){
        rvActivity.setHasFixedSize(true);
        rvActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sorts the response's own list in place, so every holder of that list sees the new order;
        // for example "banana", "Apple" become "Apple", "banana".
        Collections.sort(calorieResponse.getData(), new ResultNameComparator());
        CalorieCalculationResultRecyclerViewAdapter adapter = new CalorieCalculationResultRecyclerViewAdapter(getActivity(), calorieResponse.getData(), productList);
        rvActivity.setAdapter(adapter);
        // Drops the divider added by an earlier call, so repeated calls leave only one divider on
        // the list.
        if (dividerItemDecoration != null) rvActivity.removeItemDecoration(dividerItemDecoration);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        rvActivity.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Orders response items by name without regard to case; an item with a null name makes
     * compareToIgnoreCase throw a NullPointerException.
     */
    public class ResultNameComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareNames((CalorieCalculationResponse.Data) arg0, (CalorieCalculationResponse.Data) arg1);
        }

        public int compareNames(CalorieCalculationResponse.Data activity1, CalorieCalculationResponse.Data activity2) {
            return activity1.getName().compareToIgnoreCase(activity2.getName());
        }

    }
}
