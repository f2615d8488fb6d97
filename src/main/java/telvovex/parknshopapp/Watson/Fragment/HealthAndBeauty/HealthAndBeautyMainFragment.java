/*
 * Entry screen of the calorie counter: it sets up the toolbar, requests the category list on every
 * resume and enables Start once a successful answer arrives. Start opens the category picker with
 * the loaded categories, starting on the first tab.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetCalorieCategoryResponseEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

public class HealthAndBeautyMainFragment extends BaseFragment{

    @Bind(R.id.btnStart)
    MemberZoneButton btnStart;
    GetCalorieCategoryResponseEvent categoryEvent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.health_and_beauty_main_layout, container, false);
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackPage("health-beauty/calories-counter");
        showMenuButton();
        showToolbar();
        showCartButton();
        hideSearchButton();
        setTitle(getString(R.string.home_activity_sliding_menu_health_and_beauty_subcat3));
        showBottomMenu();
        hideRightButton();
        ButterKnife.bind(this, v);
        // Start stays disabled until onEvent keeps a successful answer, because btnStart reads
        // categoryEvent and would throw while it is null.
        btnStart.setClickable(false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The categories are fetched again on every resume, including a return from the picker or
        // the result screen.
        showLoading();
        Navigator.getInstance(getActivity()).getCalorieCategories();
    }

    @OnClick(R.id.btnStart)
    public void btnStart(){
        ((BaseActivity) getActivity()).closeSlidingMenu();
        CalorieCategoryFragment calorieCategoryFragment = new CalorieCategoryFragment();
        // The picker receives the list as a field, not through arguments, and needs it by the time
        // its onCreate runs.
        calorieCategoryFragment.categories = categoryEvent.getCalorieCategoryResponse().getData();
        calorieCategoryFragment.initialPosition = 0;
        addFragment(calorieCategoryFragment);
    }

    public void onEvent(GetCalorieCategoryResponseEvent event) {
        // Only a success is kept, so after a failed reload Start opens the categories loaded
        // before.
        hideLoading();
        if (event.getSuccess()) {
            categoryEvent = event;
            btnStart.setClickable(true);
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }
}
