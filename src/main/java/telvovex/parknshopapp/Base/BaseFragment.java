package telvovex.parknshopapp.Base;

import com.oblenor.android.lorrevo.R;
import android.widget.TextView;
import android.view.View;
import android.support.v4.widget.DrawerLayout;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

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

    // ---- catalog (issue 17) ----

    /** Opens the screen on top of this one; back comes back here. */
    public void addFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void openFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    public BaseActivity getHostActivity() {
        return getBaseActivity();
    }

    /** The fragment manager of the screen's own pages (pagers inside the screen). */
    public FragmentManager obtainFragmentManager() {
        return getChildFragmentManager();
    }

    public FragmentManager getNavigationHost() {
        return getChildFragmentManager();
    }

    public FragmentManager getDialogFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void setTitle(String title) {
        getBaseActivity().toolbarTitle.setText(title);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
    }

    public TextView getTitleView() {
        return getBaseActivity().toolbarTitle;
    }

    public void showTitleBar() {
        showToolbar();
    }

    public void showTitleView() {
        getBaseActivity().toolbarTitle.setVisibility(View.VISIBLE);
    }

    public void initToolbar() {
        showToolbar();
    }

    public void initActionBar() {
        showToolbar();
    }

    public void initTitleBar() {
        showTitleView();
    }

    public void setUpHeader() {
        showToolbar();
    }

    public void updateToolbar() {
        showToolbar();
    }

    /** The menu button in the toolbar's left corner: it opens the side menu. */
    public void showMenuButton() {
        getBaseActivity().menu.setVisibility(View.VISIBLE);
        getBaseActivity().back.setVisibility(View.GONE);
    }

    /** The back button in place of the menu button: an inner screen. */
    public void showBackButton() {
        getBaseActivity().back.setVisibility(View.VISIBLE);
        getBaseActivity().menu.setVisibility(View.GONE);
    }

    public void enableBackButton() {
        showBackButton();
    }

    public void hideBackButton() {
        showMenuButton();
    }

    public void showCartButton() {
        getBaseActivity().shoppingCartButton.setVisibility(View.VISIBLE);
    }

    public void setupCartButton() {
        showCartButton();
    }

    public void hideCartButton() {
        getBaseActivity().shoppingCartButton.setVisibility(View.GONE);
    }

    public void showSearchButton() {
        getBaseActivity().search_main_panel.setVisibility(View.VISIBLE);
    }

    public void setupSearchButton() {
        showSearchButton();
    }

    public void hideSearchButton() {
        getBaseActivity().search_main_panel.setVisibility(View.GONE);
    }

    public void setupQRscanner() {
        getBaseActivity().imgBarcode.setVisibility(View.VISIBLE);
    }

    public void showToolbarIcons() {
        showCartButton();
        showSearchButton();
    }

    /** The toolbar's right-hand extras (filter, member card) off; menu, cart and search back. */
    public void resetTitleBarButtons() {
        getBaseActivity().second_right_root.setVisibility(View.GONE);
        getBaseActivity().right_root_mc.setVisibility(View.GONE);
        showMenuButton();
        showToolbarIcons();
    }

    public void resetHeaderIcons() {
        resetTitleBarButtons();
    }

    public void hideFilterButton() {
        getBaseActivity().second_right_root.setVisibility(View.GONE);
    }

    /** The member card button on the right of the toolbar. */
    public void showMemberHeader() {
        getBaseActivity().right_root_mc.setVisibility(View.VISIBLE);
    }

    public void showMemberActions() {
        getBaseActivity().right_root_mc_btn.setVisibility(View.VISIBLE);
    }

    public void showTabBar() {
        getBaseActivity().tabDummyLayout.setVisibility(View.VISIBLE);
    }

    public void hideTabBar() {
        getBaseActivity().tabDummyLayout.setVisibility(View.GONE);
    }

    public void enableDrawer() {
        getBaseActivity().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void enableSlidingMenu() {
        enableDrawer();
    }

    public void unlockDrawer() {
        enableDrawer();
    }

    public void lockDrawer() {
        getBaseActivity().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void disableSlidingMenu() {
        lockDrawer();
    }

    /** This app has no bottom bar (see hideBottomNavigation). */
    public void hideBottomBar() {
    }

    public void initBottomBar() {
    }

    public void initMenuBar() {
    }

    public void initView() {
        showToolbar();
    }

    public void initFragment() {
        showToolbar();
    }

    public void releaseFragment() {
        hideLoading();
    }
}
