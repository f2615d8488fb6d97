/*
 * Lets the user pick products across several calorie categories and sends the summed calories off
 * to be worked out. onCreate inflates and binds the view, then requests each category's items by
 * id; the answers arrive through onEvent, are gathered in responsesById and, once every category
 * has one, are put in category order and shown as pager tabs. Picks are read back from Hawk under
 * "CALORIE_TAG_" plus the category id, which btnCalculate flattens and totals as count times heat.
 * A successful calculation opens the result fragment with the categories and picks, and the stored
 * picks are deleted on destroy.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Model.CalorieCategoryResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetCalorieCalculationResponseEvent;
import telvovex.parknshopapp.Rest.event.GetCalorieCategoryIdResponseEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;

public class CalorieCategoryFragment extends BaseFragment{

    /**
     * Must be set by the caller before onCreate or be left in Hawk under "calorieCategoryList",
     * since onCreate loops over it.
     */
    public ArrayList<CalorieCategoryResponse.Data> categories;
    public ArrayList<CalorieCategoryIdResponse> categoryResponses = new ArrayList<>();
    /**
     * Keyed by category id, so a repeated answer for the same id replaces the earlier one instead
     * of being counted twice.
     */
    public Map<String, CalorieCategoryIdResponse> responsesById = new HashMap<>();
    public String initialText;
    public int initialPosition;
    /**
     * Filled by btnCalculate with the raw items read from Hawk, not with typed Data objects.
     */
    ArrayList<CalorieCategoryIdResponse.Data> selectedProducts = new ArrayList<>();
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.rlBtnCalculate)
    RelativeLayout rlBtnCalculate;
    @Bind(R.id.btnCalculate)
    Button btnCalculate;
    View rootView;
    public String savedText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("health-beauty/calories-counter/select");
        showBackButton();
        showToolbar();
        hideSearchButton();
        hideCartButton();
        hideBottomMenu();
        if(initialText!=null){
            setTitle(initialText);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getActivity().getLayoutInflater().inflate(R.layout.calorie_category_fragment_layout, null);
        ButterKnife.bind(this, rootView);
        showPageLoading();
        // Runs before the Hawk fallback below, so it clears only the picks of categories the
        // caller set.
        logCalorieTags();
        // Falls back to the list stored when a result was last opened, and deletes the key so it
        // is read only once.
        if(this.categories==null && Hawk.get("calorieCategoryList")!=null){
            categories= (ArrayList<CalorieCategoryResponse.Data>) Hawk.get("calorieCategoryList");
            Hawk.delete("calorieCategoryList");
        }
        // One request per category; the pager is built only after every answer has come back.
        for(int i = 0; i < categories.size(); i++) {
            Navigator.getInstance(getActivity()).getCalorieCategoryById(categories.get(i).getId());
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Keeps the toolbar title across a pause, because another screen, such as the result
        // fragment, sets its own title.
        savedText=getTitleView().getText().toString();
    }

    @Override
    public void onResume(){
        super.onResume();
        if(savedText!=null)
            setTitle(savedText);
    }

    @OnClick(R.id.btnCalculate)
    public void btnCalculate(){
        Gson gson = new Gson();

        selectedProducts.clear();
        // Each key holds a list of lists of items, which the nested loops below flatten into
        // selectedProducts.
        ArrayList<ArrayList<CalorieCategoryIdResponse.Data>> tempData1 = null;
        for(int i=0;i<categories.size();i++){
            tempData1= (ArrayList<ArrayList<CalorieCategoryIdResponse.Data>>) Hawk.get("CALORIE_TAG_" + categories.get(i).getId());
            LogUtils.log("","datadata31:"+(tempData1!=null));
            if(tempData1!=null){
                for(int k = 0; k < tempData1.size(); k++){
                    for(int l=0; l<tempData1.get(k).size(); l++){
                        // The store gives the items back as JSON maps; they are added untyped and
                        // read as Data through the JSON copy below.
                        ((ArrayList) selectedProducts).add(((ArrayList) tempData1.get(k)).get(l));
                    }
                }
            }
        }
        LogUtils.log("","tempData3333344411222:"+selectedProducts.size());

        // Example: picks with count 2 and heat 150 and with count 1 and heat 80 give 2 × 150 + 1 ×
        // 80 = 380.
        double totalHeat = 0;
        double tempHeat = 0;
        for(int j=0; j<selectedProducts.size(); j++) {
            // Each pass turns the whole selection into JSON and parses it back twice to read item
            // j as Data, so items stored as maps still give count and heat.
            tempHeat =((CalorieCategoryIdResponse.Data) ValidationUtils.parseJsonList(gson.toJson(selectedProducts), CalorieCategoryIdResponse.Data[].class).get(j)).getCount() *
                    ((CalorieCategoryIdResponse.Data) ValidationUtils.parseJsonList(gson.toJson(selectedProducts), CalorieCategoryIdResponse.Data[].class).get(j)).getHeat();
            totalHeat += tempHeat;
        }
        showLoading();
        // The total is truncated to an int, not rounded, before it is sent as text, so 380.9 goes
        // out as "380"; with no picks "0" is sent.
        Navigator.getInstance(getActivity()).getCalorieCalculation("" + (int) totalHeat);
    }

    public void onEvent(GetCalorieCalculationResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            CalorieCategoryCalculationResultFragment calorieCategoryCalculationResultFragment = new CalorieCategoryCalculationResultFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("calorie_result", event.getCalorieCalculationResponse());
            bundle.putSerializable("calorieCategoryList", categories);
            // The categories are also stored in Hawk so that a later CalorieCategoryFragment
            // created without them can take them back in onCreate.
            Hawk.put("calorieCategoryList", categories);
            bundle.putSerializable("productDatas", selectedProducts);
            calorieCategoryCalculationResultFragment.setArguments(bundle);
            addFragment(calorieCategoryCalculationResultFragment);
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    public void onEvent(GetCalorieCategoryIdResponseEvent event) {
        responsesById.put(event.getCategoryId(), event.getCalorieCategoryIdResponse());
        // The list is built only once, when the map holds an answer for every category; the ids
        // have to be distinct for the map to reach the size of the list.
        if (responsesById.size() == categories.size() && categoryResponses.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                // The order follows categories, not the order the answers arrived in, so tab i
                // matches category i.
                categoryResponses.add(responsesById.get(categories.get(i).getId()));
            }
            setupViewPager();
            hidePageLoading();
        }
    }

    public void setupViewPager() {
        CalorieCategoryPagerAdapter adapter = new CalorieCategoryPagerAdapter(getChildFragmentManager(), categories, categoryResponses, getToolbar());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // initialPosition defaults to 0, the first tab.
        viewPager.setCurrentItem(initialPosition);
    }

    // Removes the stored selections of every category
    public void logCalorieTags() {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                Hawk.delete("CALORIE_TAG_" + categories.get(i).getId());
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Same deletion as logCalorieTags, so the picks do not outlive this fragment.
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                Hawk.delete("CALORIE_TAG_" + categories.get(i).getId());
            }
        }
    }
}
