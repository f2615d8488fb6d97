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
}
