package telvovex.parknshopapp.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.Rest.event.CategoryTreeEvent;

/**
 * A screen of the app, shown in BaseActivity's fragment container. While it is started it is
 * subscribed to MyApplication.eventBus and gets the answers of the requests as onEvent calls.
 */
public class BaseFragment extends Fragment {
    boolean cacheEnabled = true;

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getInstance().registerSubscriber(this);
    }

    @Override
    public void onStop() {
        MyApplication.getInstance().unregisterSubscriber(this);
        super.onStop();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public OneActivity getMainActivity() {
        return (OneActivity) getActivity();
    }

    public void replaceFragment(Fragment fragment) {
        getBaseActivity().replaceFragment(fragment);
    }

    public FragmentManager getActivityFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void hideToolbar() {
        getBaseActivity().hideToolbar();
    }

    public void showToolbar() {
        getBaseActivity().showToolbar();
    }

    /** This app has no bottom navigation bar; the side menu stands in its place. */
    public void hideBottomNavigation() {
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void hideLoading() {
        getBaseActivity().dismissLoading();
    }

    /** Whether the screen may show what was kept from the last run before fresh data comes. */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /** A fresh category tree: kept for the next run and put in the side menu. */
    public void onEvent(CategoryTreeEvent event) {
        if (event.getSuccess()) {
            Hawk.put("categoryTree", event.getCategoryTree());
            HomePresenter.applyCategoryTree(event.getCategoryTree(), this);
        }
    }

    // ---- member zone and coupons (issue 15) ----

    /** Opens the screen over this one; back comes here again. */
    public void openFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void setTitle(String title) {
        getBaseActivity().toolbarTitle.setText(title);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void initToolbar() {
        showToolbar();
    }

    public void showBackButton() {
        getBaseActivity().back.setVisibility(View.VISIBLE);
        getBaseActivity().menu.setVisibility(View.GONE);
    }

    public void showMenuButton() {
        getBaseActivity().menu.setVisibility(View.VISIBLE);
        getBaseActivity().back.setVisibility(View.GONE);
    }

    /** The toolbar's text button on the right (a screen's own action, e.g. save) shown with the text. */
    public void setBottomButtonText(String text) {
        TextView button = (TextView) getBaseActivity().shoppingCartButton.findViewById(R.id.btn_sec_text);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }

    /** The toolbar as the app has it: without a screen's own text button. */
    public void resetHeader() {
        if (getActivity() != null) {
            getBaseActivity().shoppingCartButton.findViewById(R.id.btn_sec_text).setVisibility(View.GONE);
        }
    }

    /** No longer gets the request answers (onStop does the same). */
    public void unregisterBus() {
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    /** A screen's own set-up steps; the base screen has nothing to set up in them. */
    public void initLayout() {
    }

    public void initPresenter() {
    }

    public void initEventBus() {
    }

    public void initAnalytics() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initTracking() {
    }

    public void initStatus() {
    }
}
