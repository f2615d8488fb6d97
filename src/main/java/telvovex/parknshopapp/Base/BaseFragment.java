package telvovex.parknshopapp.Base;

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

    // ---- health and beauty, hair, camera search, period calendar (issue 18) ----

    public void showMenuButton() {
        getBaseActivity().menu.setVisibility(android.view.View.VISIBLE);
        getBaseActivity().back.setVisibility(android.view.View.GONE);
    }

    public void showBackButton() {
        getBaseActivity().back.setVisibility(android.view.View.VISIBLE);
        getBaseActivity().menu.setVisibility(android.view.View.GONE);
    }

    public void hideSearchButton() {
        getBaseActivity().second_right_root.setVisibility(android.view.View.GONE);
    }

    public void showCartButton() {
        getBaseActivity().shoppingCartButton.setVisibility(android.view.View.VISIBLE);
    }

    public void hideCartButton() {
        getBaseActivity().shoppingCartButton.setVisibility(android.view.View.GONE);
    }

    /** This app's toolbar has no share, filter or sort button of its own. */
    public void hideShareButton() {
    }

    public void hideFilterButton() {
    }

    public void hideSortButton() {
    }

    public void hideLogo() {
        getBaseActivity().logo.setVisibility(android.view.View.GONE);
    }

    public void showTitle() {
        getBaseActivity().toolbarTitle.setVisibility(android.view.View.VISIBLE);
    }

    public android.widget.TextView getTitleView() {
        return getBaseActivity().toolbarTitle;
    }

    public android.support.v7.widget.Toolbar getToolbar() {
        return getBaseActivity().toolbar;
    }

    public void setTitle(String title) {
        showTitle();
        getBaseActivity().toolbarTitle.setText(title);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    /** A text button at the right of the toolbar, in the search button's place. */
    public void setRightButton(String text, android.view.View.OnClickListener listener) {
        BaseActivity activity = getBaseActivity();
        activity.second_right_root.setVisibility(android.view.View.VISIBLE);
        activity.imageSecondRightButton.setVisibility(android.view.View.GONE);
        activity.txt_second_right_btn.setVisibility(android.view.View.VISIBLE);
        activity.txt_second_right_btn.setText(text);
        activity.txt_second_right_btn.setOnClickListener(listener);
    }

    public void hideRightButton() {
        BaseActivity activity = getBaseActivity();
        activity.txt_second_right_btn.setVisibility(android.view.View.GONE);
        activity.txt_second_right_btn.setOnClickListener(null);
        activity.imageSecondRightButton.setVisibility(android.view.View.VISIBLE);
    }

    /** This app has no bottom bar; the side menu stands in its place. */
    public void showBottomMenu() {
    }

    public void hideBottomMenu() {
    }

    public void showBottomBar() {
    }

    public void hideBottomBar() {
    }

    public void showPageLoading() {
        showLoading();
    }

    public void hidePageLoading() {
        hideLoading();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    /** Shows the screen over the current one; back returns to it. */
    public void addFragment(Fragment fragment) {
        getActivityFragmentManager().beginTransaction()
                .replace(com.oblenor.android.lorrevo.R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void openFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public FragmentManager getDialogFragmentManager() {
        return getActivityFragmentManager();
    }

    public void hideKeyboard() {
        android.view.View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The toolbar of a full screen of its own: back button and no search, cart or title. */
    public void initHeader() {
        showBackButton();
    }

    public void initToolbar() {
        showToolbar();
        hideSearchButton();
        hideCartButton();
    }

    public void initBottomBar() {
    }
}
