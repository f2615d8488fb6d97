package telvovex.parknshopapp.Base;

import telvovex.parknshopapp.SessionManager;
import telvovex.parknshopapp.Navigator;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.OneActivity;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.CategoryTreeEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.session.AppSession;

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

    /** The screen shown shows its own title (none when it set none), not the one before it. */
    @Override
    public void onResume() {
        super.onResume();
        if (getParentFragment() == null && getActivity() instanceof BaseActivity && getBaseActivity().getCurrentFragment() == this) {
            getBaseActivity().toolbarTitle.setText(screenTitle);
        }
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

    // ---- the helpers the screens call, several names to one implementation each ----

    /** The host activity, under the screens' names for it. */
    public OneActivity getHostActivity() {
        return getMainActivity();
    }

    public OneActivity getHomeActivity() {
        return getMainActivity();
    }

    /** What the screen's lists open their screens with. */
    public FragmentManager getNavigationHost() {
        return getDialogFragmentManager();
    }

    /** The screen's context: its activity. */
    public Context getAppContext() {
        return getActivity();
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Context getFragmentContext() {
        return getActivity();
    }

    /** The activity's fragment manager, which shows the dialogs; null once the screen is gone. */
    public FragmentManager getDialogFragmentManager() {
        return getActivity() == null ? null : getActivityFragmentManager();
    }

    public FragmentManager getHostFragmentManager() {
        return getDialogFragmentManager();
    }

    public FragmentManager getFragmentManagerOrNull() {
        return getDialogFragmentManager();
    }

    public FragmentManager getFragmentManagerSafe() {
        return getDialogFragmentManager();
    }

    public FragmentManager obtainFragmentManager() {
        return getDialogFragmentManager();
    }

    public FragmentManager getMainFragmentManager() {
        return getDialogFragmentManager();
    }

    public FragmentManager getChildManager() {
        return getDialogFragmentManager();
    }

    public FragmentManager getSupportManager() {
        return getDialogFragmentManager();
    }

    /** Opens the screen over this one, with the way back to it. */
    public void addFragment(Fragment fragment) {
        getBaseActivity().addFragment(fragment);
    }

    public void pushFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void openFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void navigateTo(Fragment fragment) {
        addFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void goToFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void StackFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void ReplaceFragment(Fragment fragment) {
        addFragment(fragment);
    }

    /** Goes back to a first screen, clearing the way back. */
    public void resetToFragment(Fragment fragment) {
        getBaseActivity().resetToFragment(fragment);
    }

    /** The loading overlay, under the screens' names for it. */
    public void showProgressDialog() {
        showLoading();
    }

    public void showProgressDialog(boolean cancelable) {
        showLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialog(boolean cancelable) {
        showLoading();
    }

    public void showPageLoading() {
        showLoading();
    }

    public void showAddingProgress() {
        showLoading();
    }

    public void hideProgressDialog() {
        if (getActivity() != null) {
            hideLoading();
        }
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void hideLoadingDialog() {
        hideProgressDialog();
    }

    public void hidePageLoading() {
        hideProgressDialog();
    }

    public void dismissLoading() {
        hideProgressDialog();
    }

    public void hideWishListLoading() {
        hideProgressDialog();
    }

    public void hideGroceryListLoading() {
        hideProgressDialog();
    }

    /** The toolbar as an inner screen shows it: back button, title, cart and search. */
    public void setupToolbar() {
        showToolbar();
        showBackButton();
        showView(getBaseActivity().shoppingCartButton.findViewById(R.id.btn_sec_text), false);
    }

    public void initToolbar() {
        setupToolbar();
    }

    public void setUpToolbar() {
        setupToolbar();
    }

    public void setupActionBar() {
        setupToolbar();
    }

    public void initActionBar() {
        setupToolbar();
    }

    public void initTitleBar() {
        setupToolbar();
    }

    public void setupSubPageToolbar() {
        setupToolbar();
    }

    public void setupHeader() {
        setupToolbar();
    }

    public void initHeader() {
        setupToolbar();
    }

    public void setUpHeader() {
        setupToolbar();
    }

    public void showHeader() {
        setupToolbar();
    }

    public void refreshHeader() {
        setupToolbar();
    }

    public void resetToolbar() {
        setupToolbar();
    }

    public void refreshToolbar() {
        setupToolbar();
    }

    public void updateToolbar() {
        setupToolbar();
    }

    /** Shows the toolbar; its buttons stay as the screen set them. */
    public void showTitleBar() {
        showToolbar();
    }

    public Toolbar getToolbar() {
        return getBaseActivity().toolbar;
    }

    public TextView getTitleView() {
        return getBaseActivity().toolbarTitle;
    }

    /** The title this screen set (null: none yet); shown again whenever the screen comes back. */
    public String screenTitle;

    /** The toolbar's title in place of the logo. */
    public void setTitle(String title) {
        screenTitle = title;
        if (getParentFragment() instanceof BaseFragment && ((BaseFragment) getParentFragment()).screenTitle != null) {
            // a page inside a screen that has its own title (a tab) leaves the title to it
            return;
        }
        getBaseActivity().toolbarTitle.setText(title);
        showView(getBaseActivity().toolbarTitle, true);
        showView(getBaseActivity().logo, false);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
    }

    public void showTitle() {
        showView(getBaseActivity().toolbarTitle, true);
    }

    public void showTitleView() {
        showTitle();
    }

    public void hideLogo() {
        showView(getBaseActivity().logo, false);
    }

    public void hideToolbarLogo() {
        hideLogo();
    }

    /** The toolbar has one button on the left: back on an inner screen, else the menu. */
    public void showBackButton() {
        showView(getBaseActivity().back, true);
        showView(getBaseActivity().menu, false);
    }

    public void setupBackButton() {
        showBackButton();
    }

    public void enableBackButton() {
        showBackButton();
    }

    public void initBackButton() {
        showBackButton();
    }

    public void setBackButton() {
        showBackButton();
    }

    public void hideBackButton() {
        showView(getBaseActivity().back, false);
        showView(getBaseActivity().menu, true);
    }

    public void showMenuButton() {
        showView(getBaseActivity().menu, true);
        showView(getBaseActivity().back, false);
    }

    /** Sets up the menu button, which the activity wires: the back button a screen shows stays. */
    public void initMenuButton() {
    }

    public void hideMenuButton() {
        showView(getBaseActivity().menu, false);
    }

    public void hideMenuButtons() {
        hideMenuButton();
    }

    public void showCartButton() {
        showView(getBaseActivity().shoppingCartButton, true);
    }

    public void setupCartIcon() {
        showCartButton();
    }

    public void setupCartButton() {
        showCartButton();
    }

    public void initCartButton() {
        showCartButton();
    }

    public void setUpCartBtn() {
        showCartButton();
    }

    public void hideCartButton() {
        showView(getBaseActivity().shoppingCartButton, false);
    }

    public void hideCartIcon() {
        hideCartButton();
    }

    public void showSearchButton() {
        showView(getBaseActivity().search_main_panel, true);
    }

    public void initSearchButton() {
        showSearchButton();
    }

    public void setupSearchButton() {
        showSearchButton();
    }

    public void setupSearchBar() {
        showSearchButton();
    }

    public void initSearchBar() {
        showSearchButton();
    }

    public void hideSearchButton() {
        showView(getBaseActivity().search_main_panel, false);
    }

    public void hideSearchBar() {
        hideSearchButton();
    }

    public void hideSearchIcon() {
        hideSearchButton();
    }

    public void setupQRscanner() {
        showView(getBaseActivity().imgBarcode, true);
    }

    public void hideScanButton() {
        showView(getBaseActivity().imgBarcode, false);
    }

    public void hideScanIcon() {
        hideScanButton();
    }

    /** The toolbar's second button on the right (share, filter or sort on the screens that have one). */
    public void setToolbarRightButtonText(String text) {
        getBaseActivity().txt_second_right_btn.setText(text);
        showView(getBaseActivity().second_right_root, !TextUtils.isEmpty(text));
    }

    public void hideRightButton() {
        showView(getBaseActivity().second_right_root, false);
    }

    public void hideShareButton() {
        hideRightButton();
    }

    public void hideFilterButton() {
        hideRightButton();
    }

    public void hideSortButton() {
        hideRightButton();
    }

    /** Cart, search and scan buttons. */
    public void hideToolbarIcons() {
        hideCartButton();
        hideSearchButton();
        hideScanButton();
    }

    public void hideHeaderIcons() {
        hideToolbarIcons();
    }

    public void showToolbarIcons() {
        showCartButton();
        showSearchButton();
        showView(getBaseActivity().imgBarcode, true);
    }

    public void resetHeaderIcons() {
        showToolbarIcons();
    }

    public void resetTitleBarButtons() {
        showToolbarIcons();
    }

    /** The side menu: a screen may lock it shut. */
    public void lockDrawer() {
        getBaseActivity().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void disableSlidingMenu() {
        lockDrawer();
    }

    public void unlockDrawer() {
        getBaseActivity().drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void enableSlidingMenu() {
        unlockDrawer();
    }

    public void enableDrawer() {
        unlockDrawer();
    }

    public void setupDrawer() {
        unlockDrawer();
    }

    public void initDrawer() {
        unlockDrawer();
    }

    public void setupSlidingMenu() {
        unlockDrawer();
    }

    public void setupSideMenu() {
        unlockDrawer();
    }

    /** This app has no bottom bar or tab bar: like hideBottomNavigation, these change nothing. */
    public void hideBottomBar() {
        hideBottomNavigation();
    }

    public void showBottomBar() {
        hideBottomNavigation();
    }

    public void hideBottomMenu() {
        hideBottomNavigation();
    }

    public void showBottomMenu() {
        hideBottomNavigation();
    }

    public void initBottomBar() {
        hideBottomNavigation();
    }

    public void setupBottomBar() {
        hideBottomNavigation();
    }

    public void hideTabBar() {
        hideBottomNavigation();
    }

    public void showTabBar() {
        hideBottomNavigation();
    }

    public void hideKeyboard() {
        getBaseActivity().hideKeyboard();
    }

    /** The screen's own subscription to the event bus, beside the one onStart makes. */
    public void registerEventBus() {
        MyApplication.getInstance().registerSubscriber(this);
    }

    public void unregisterEventBus() {
        MyApplication.getInstance().unregisterSubscriber(this);
    }

    public boolean isValidEmail(String email) {
        return ValidationUtils.isValidEmail(email);
    }

    public AppSession getAccount() {
        return AppSession.getAccount();
    }

    private static void showView(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
    // ---- member zone and coupons ----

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

    public void initListeners() {
    }

    public void initTracking() {
    }

    public void initStatus() {
    }

    /** A close button in place of back (a detail opened over its list). */
    public void showCloseButton() {
        showBackButton();
    }

    public void initLoading() {
        showLoading();
    }

    /** The request failed: the app's general message. */
    public void showError() {
        DialogUtils.showMessage(getActivity(), getString(R.string.try_again));
    }

    /** No network: what is shown is the last saved answer. */
    public void showOfflineState() {
        Toast.makeText(getActivity(), R.string.offline_notice, Toast.LENGTH_SHORT).show();
    }

    public void showOfflineNotice() {
        showOfflineState();
    }

    /** More of a screen's own set-up steps, with nothing to do in the base screen. */
    public void loadData() {
    }

    public void loadWallet() {
    }

    public void setupButtons() {
    }
    // ---- account, contacts and settings screens ----

    /** A password the member service takes: 8 or more characters with a digit, a lower- and an upper-case letter. */
    public boolean isValidPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[0-9].*")
                && password.matches(".*[a-z].*") && password.matches(".*[A-Z].*");
    }

    /** The screen's own subscription to the event bus, under the form screens' names. */
    public void registerEvents() {
        registerEventBus();
    }

    public void unregisterEvents() {
        unregisterEventBus();
    }

    /** The toolbar of a screen reached from the side menu or a form's way in. */
    public void setupNavigation() {
        showToolbar();
    }

    public void setUpNavigation() {
        setupNavigation();
    }

    public void initNavigation() {
        setupNavigation();
    }

    public void setupBaseLayout() {
        setupNavigation();
    }

    public void setUpToolbarButtons() {
        showToolbarIcons();
    }

    public void setUpMenu() {
        showMenuButton();
    }

    /** The contact and about pages: the alternate theme is the sub-page toolbar with a back button, the default one the side menu's. */
    public void applyAlternateTheme() {
        showToolbar();
        showBackButton();
    }

    public void applyDefaultTheme() {
        showToolbar();
        showMenuButton();
    }

    public void requestContactInfo() {
        showLoading();
    }

    /** Puts the keyboard away and the focus off the form's fields. */
    public void clearFocus() {
        if (getView() != null && getView().findFocus() != null) {
            getView().findFocus().clearFocus();
        }
        hideKeyboard();
    }

    public void onLeavePage() {
        hideKeyboard();
    }

    /** Nothing to do on these screens beyond what their layouts and onCreateView set. */
    public void setupListeners() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViewState() {
    }

    public void initTitle() {
    }

    public void refreshView() {
    }

    public void restoreFormState() {
    }

    public void setUpFooter() {
    }

    public void hideEmptyRows() {
    }

    public void releaseResources() {
    }

    /** Analytics is an outside service: the screens' page names go to AnalyticsTracker's stand-in. */
    public void setupAnalytics() {
        telvovex.parknshopapp.AnalyticsTracker.trackScreen(getClass().getSimpleName());
    }

    public void trackScreenView() {
        setupAnalytics();
    }

    /** The app's message for a failed request's error code. */
    public void showErrorMessage(String errorCode) {
        getBaseActivity().showErrorMessage(errorCode);
    }

    public void showErrorCode(String errorCode) {
        showErrorMessage(errorCode);
    }

    public void setActionBarTitle(String title) {
        setToolbarTitle(title);
    }
    // ---- checkout, payments, purchase card, subscriptions ----

    public void setHeaderText(String text) {
        setTitle(text);
    }

    /** An inner screen keeps the side menu shut. */
    public void initMenu() {
        lockDrawer();
    }

    /** A cart answer; the screen that sent the request reads it. */
    public void onEvent(CartEvent event) {
    }
    // ---- catalog ----

    /** The member card button on the right of the toolbar. */
    public void showMemberHeader() {
        getBaseActivity().right_root_mc.setVisibility(View.VISIBLE);
    }

    public void showMemberActions() {
        getBaseActivity().right_root_mc_btn.setVisibility(View.VISIBLE);
    }

    public void initMenuBar() {
    }

    public void initFragment() {
        showToolbar();
    }

    public void releaseFragment() {
        hideLoading();
    }
    // ---- health and beauty ----

    /** The toolbar's right button with a text and what a tap does. */
    public void setRightButton(String text, View.OnClickListener listener) {
        setToolbarRightButtonText(text);
        getBaseActivity().txt_second_right_btn.setVisibility(View.VISIBLE);
        getBaseActivity().txt_second_right_btn.setOnClickListener(listener);
    }

    /** Back to a first screen (home after a failed payment), clearing the way back. */
    public void ReplaceRootFragment(Fragment fragment) {
        resetToFragment(fragment);
    }

    public void setupMenu() {
        showMenuButton();
    }

    /** This app has no footer bar; the side menu stands in its place. */
    public void setupFooter() {
        hideBottomBar();
    }

    public void updateBottomBar() {
        hideBottomBar();
    }

    /** These screens have no pull-to-refresh. */
    public void setupSwipeRefresh() {
    }

    /** The back button closes the screen (a finished flow's last page). */
    public void setupCloseButton() {
        setupBackButton();
    }

    public void updateToolbarLeftButton() {
        showBackButton();
    }

    public void updateToolbarRightButton() {
        hideRightButton();
    }

    public void updateSearchButton() {
        hideSearchButton();
    }

    public void updateCartButton() {
        showCartButton();
    }

    /** The cart button with its count. */
    public void setUpBadge() {
        setupCartIcon();
    }

    /** This app's toolbar has no language button. */
    public void setUpLangBtn() {
    }

    /** The session's cart again, as a CartEvent. */
    public void getShoppingCart() {
        Navigator.getInstance(getActivity()).requestShoppingCart(SessionManager.getCartId());
    }

    /** Scrolls the screen's scrolling part to its end (to the button below a choice). */
    public void scrollToEnd() {
        android.widget.ScrollView scroll = findScrollView(getView());
        if (scroll != null) {
            scroll.fullScroll(View.FOCUS_DOWN);
        }
    }

    private static android.widget.ScrollView findScrollView(View view) {
        if (view instanceof android.widget.ScrollView) {
            return (android.widget.ScrollView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back button of an inner screen. */
    public void setupBackNavigation() {
        setupBackButton();
    }

    /** The loading overlay starts hidden. */
    public void setupLoading() {
        hideLoading();
    }

    /** The toolbar shows the title, not the logo. */
    public void setupAppearance() {
        hideLogo();
    }
    // ---- profile screens ----

    /** The header's buttons: the cart button has its own step (setupCartButton); nothing more here. */
    public void setupHeaderButtons() {
    }

    // ---- category highlights and member card ----

    /** The member zone's screens: the toolbar without search and cart. */
    public void setupMemberHeader() {
        setupToolbar();
        hideSearchButton();
        hideCartButton();
    }

    public void setupNormalHeader() {
        setupToolbar();
    }

    /** This app has no footer bar. */
    public void setupMemberFooter() {
        hideBottomBar();
    }

    public void setupNormalFooter() {
        hideBottomBar();
    }

    /** The member club's entries come as the list's answer; nothing more to set up. */
    public void setupMemberContent() {
    }

    /** The member card button on the toolbar's right. */
    public void setupExtraAction() {
        showMemberActions();
    }

    /** A list's answer came: the loading overlay goes. */
    public void resetListState() {
        hideLoading();
    }

    public void showLoadError() {
        hideLoading();
        showError();
    }

    /** The side menu shows the member's state afresh. */
    public void refreshSession() {
        Navigator.getInstance(getActivity()).updateSideMenu(getActivity());
    }
    // ---- checkout payment ----

    public void showCheckoutHeader() {
        setupToolbar();
    }
    // ---- checkout delivery ----

    public void showLoading(boolean cancelable) {
        showLoading();
    }

    /** A failed request's message, or the app's message for its code when it has none. */
    public void showErrorMessage(String errorCode, String message) {
        if (message != null && message.length() > 0) {
            telvovex.parknshopapp.Utils.DialogUtils.showMessage(getActivity(), message);
        } else {
            showErrorMessage(errorCode);
        }
    }

    /** The toolbar's right button: the text, and a tap opens the screen given afresh in this one's place. */
    public void addResetButton(String text, final Fragment fresh) {
        setRightButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().getSupportFragmentManager().popBackStack();
                addFragment(fresh);
            }
        });
    }

    public void setToolbarRightButton(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    /** The app's message for a failed request's error code. */
    public void handleError(String errorCode) {
        showErrorMessage(errorCode);
    }
}
