package telvovex.parknshopapp.Base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Model.Advertisement;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.session.AppSession;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The frame every screen of the app sits in: toolbar, search bar, side menu drawer, the cart panel
 * on the right, the loading overlay and the full-screen ad, bound by BaseActivity$$ViewBinder.
 * Screens are fragments placed in fragment_container.
 */
public class BaseActivity extends AppCompatActivity {
    public ImageView back;
    public ImageView menu;
    public DrawerLayout drawerLayout;
    public RelativeLayout left_root;
    public TextView toolbarTitle;
    public ImageView logo;
    public View second_right_root;
    public View second_right_btn;
    public View right_root_mc;
    public View right_root_mc_btn;
    public View shoppingCartButton;
    public TextView shoppingCartDot;
    public TextView txt_second_right_btn;
    public ImageView imageSecondRightButton;
    public ImageView image_right_coupon_icon;
    public View right_coupon_icon_root_txt;
    public Toolbar toolbar;
    public View loadingView;
    public View dimmed;
    public View fullScreenAdView;
    public ImageView imageAd;
    public View floatingWrapper;
    public TextView floatingLableTitle;
    public View tabDummyLayout;
    public View dynamic_tag;
    public RecyclerView leftNavigationDrawerRecyclerView;
    public EditText edtProductSearch;
    public ImageView imgBarcode;
    public ImageView imgBtnSearch;
    public View main;
    public View search_main_panel;
    public View checkoutButton;
    public View basketLevelPromotionButton;
    public TextView right_sliding_menu_edit_textview;
    public View editBottomLayout;
    public ImageView iv_cross_border;
    public TextView right_sliding_menu_cancel_textview;
    public View checkout_btn_panel;
    public RelativeLayout rlBtnSelectAll;
    public ImageView imgSelectAll;
    public LinearLayout llBtnAddToWishList;
    public LinearLayout llBtnRemove;
    public ImageView delivery_reminder;
    public TextView btnHistory;
    public TextView discount_place_holder;
    public TextView checkoutNow;
    public TextView subtotal_value;
    public LinearLayout ll_tax;
    public TextView tax_value;
    public TextView referencePrice_value;
    public TextView discount_value_text_view;
    public TextView delivery_fee_value;
    public LinearLayout ll_delivery_date;
    public TextView delivery_date_placeholder;
    public TextView total_value;
    public TextView basic_earn_point_value;
    public TextView check_out_value;
    public View arrow_bottom;
    public TextView itemAddedTextView;
    public TextView moneyNeededForFreeDeliveryTextView;
    public ProgressBar deliveryProgressBar;
    public View cartPanel;
    public View second_right_root_txt;
    public View headerDummy;
    public ListView rightSlidingMenuListView;
    public View home_sliding_menu_right_id;
    public TextView myCart;
    public View emptyShoppingCart;
    public View shoppingCart;
    public View dim_basket_level_icon;
    public View basket_layout;
    public View smallProgress;

    /** Work waiting for the home screen (e.g. a link opened before the app was up). */
    private final ArrayList<Runnable> pendingActions = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.getInstance(this);
    }

    /** Shows the screen in place of the current one. */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
        search_main_panel.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        search_main_panel.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public ArrayList<Runnable> getPendingActions() {
        return pendingActions;
    }

    public void handlePendingActions(ArrayList<Runnable> actions) {
        ArrayList<Runnable> waiting = new ArrayList<>(actions);
        actions.clear();
        for (Runnable action : waiting) {
            action.run();
        }
    }

    /** The full-screen ad shown at launch: the first "ad" advertisement, if any. */
    public Advertisement getLaunchAdvertisement() {
        return AppConfig2.advertisement == null || AppConfig2.advertisement.isEmpty() ? null : AppConfig2.advertisement.get(0);
    }

    public String getErrorMessage(String errorCode) {
        return ErrorMessageLookup.lookup(this, "RC_" + errorCode).getValue();
    }

    /** The left control that shows acts: the back button goes back, the menu button opens the side menu. */
    public void onLeftPressed() {
        if (back.getVisibility() == View.VISIBLE) {
            onBackPressed();
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (menu.getVisibility() == View.VISIBLE) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /** The cart button opens the cart panel on the right. */
    public void onRightPressed() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void goToSearchPage() {
        Navigator.getInstance(this).navigateTo("search");
    }

    public void goToQRScanner() {
        Navigator.getInstance(this).navigateTo("qrScanner");
    }

    public void goToCamera() {
        Navigator.getInstance(this).navigateTo("cameraSearch");
    }

    public void btnHistory() {
        Navigator.getInstance(this).navigateTo("searchHistory");
    }

    /** The delivery reminder: the free-delivery message, as the subscription basket shows it. */
    public void onDeliveryReminderClicked() {
        telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment reminder = new telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment();
        reminder.dialPhone = false;
        if (AppConfig2.isLorrevoGo) {
            reminder.message = getString(R.string.lorrevo_go_delivery_pop_up_message);
        } else {
            telvovex.parknshopapp.Model.GetDeliveryFeeResponse fee = Hawk.get("delivery_fee", new telvovex.parknshopapp.Model.GetDeliveryFeeResponse());
            reminder.message = getString(R.string.delivery_pop_up_message).replace("%s", android.text.TextUtils.isEmpty(fee.getFreeDeliveryAmount()) ? "250" : fee.getFreeDeliveryAmount());
        }
        reminder.confirmButtonText = getString(R.string.delivery_msg_dismiss);
        reminder.showCancelButton = false;
        reminder.show(getSupportFragmentManager(), "deliveryReminder");
    }

    public void onDeliveryDateReminderClicked() {
        onDeliveryReminderClicked();
    }

    public void onAdClicked() {
        closeAdOnClick();
        Advertisement ad = getLaunchAdvertisement();
        if (ad != null && ad.getLink() != null && ad.getLink().contains(":")) {
            Navigator.getInstance(this).navigateTo(ad.getLink().substring(0, ad.getLink().indexOf(':')));
        }
    }

    public void closeAdOnClick() {
        fullScreenAdView.setVisibility(View.GONE);
    }

    /** Shows the screen in place of the current one, with the way back to it (the back button). */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void pushFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        addFragment(fragment);
    }

    /** Goes back to a first screen: the way back is cleared. */
    public void resetToFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(fragment);
    }

    public void replaceRootFragment(Fragment fragment) {
        resetToFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        resetToFragment(fragment);
    }

    public void closeSlidingMenu() {
        drawerLayout.closeDrawers();
    }

    /** Closes what lies over the screen: the side menus, the loading overlay and the ad. */
    public void dismissOverlays() {
        closeSlidingMenu();
        dismissLoading();
        closeAdOnClick();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Leaving or scrolling a form puts the keyboard away. */
    public void doOnPause() {
        hideKeyboard();
    }

    public void onContentScrolled() {
        hideKeyboard();
    }

    public void updateScrollState() {
        hideKeyboard();
    }

    public static void setScreenName(String screen) {
        AnalyticsTracker.trackScreen(screen);
    }

    public boolean isLoggedIn(Activity activity) {
        return AppSession.getToken(activity) != null;
    }

    public boolean isNetworkAvailable(Activity activity) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void showNetworkErrorDialog() {
        DialogUtils.showMessage(this, getString(R.string.network_time_out_try_again));
    }

    /** The app's message for a failed request's error code. */
    public void showError(String errorCode) {
        DialogUtils.showMessage(this, getErrorMessage(errorCode));
    }

    public void showErrorMessage(String errorCode) {
        showError(errorCode);
    }

    public void showLoginPage() {
        Navigator.getInstance(this).navigateTo("login");
    }

    /** The loading overlay under the dialog names the screens use; it can't be cancelled. */
    public void showProgressDialog() {
        showLoading();
    }

    public void showProgressDialog(boolean cancelable) {
        showLoading();
    }

    public void dismissDialogs() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /** The checkout's screens leave the way back; the pop waits, so the step on show can still open the next. */
    public void clearCheckoutFragments() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // ---- account screens ----

    public void dismissKeyboard() {
        hideKeyboard();
    }

    /** A message with one button, whose action runs when it is pressed. */
    public void showMessageDialog(String title, String message, Runnable action) {
        showAlertDialog(title, message, action, getString(R.string.btn_ok));
    }

    public void showMessageDialog(String title, String message, Runnable action, String buttonText) {
        showAlertDialog(title, message, action, buttonText);
    }

    public void showAlertDialog(String title, String message, Runnable action, String buttonText) {
        telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment dialog = new telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.showCancelButton = false;
        dialog.title = title;
        dialog.message = message;
        dialog.confirmButtonText = buttonText;
        dialog.confirmAction = action;
        dialog.show(getSupportFragmentManager(), "message");
    }

    /** After signing in: the screen becomes the first one, with no way back to the sign-in form. */
    public void switchToFragment(Fragment fragment) {
        resetToFragment(fragment);
    }

    // ---- checkout, payments, purchase card, subscriptions ----

    /** Opens the screen over the current one; back returns to it. */
    public void openFragment(Fragment fragment) {
        addFragment(fragment);
    }

    /** Hides the loading overlay (the thank-you screen's prestige-service check). */
    public void dismissDialog() {
        dismissLoading();
    }

    // ---- checkout delivery ----

    /** The names of the cart's products that are out of stock. */
    public java.util.ArrayList<String> getOutOfStockItems(telvovex.parknshopapp.Model.CartResponse cart) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        if (cart != null) {
            for (telvovex.parknshopapp.Model.CartResponse.Entry entry : cart.getAllEntry()) {
                if (entry.product != null && !entry.product.hasStock()) {
                    names.add(entry.product.getName());
                }
            }
        }
        return names;
    }

    /** The names of the products whose lines ask for more than the stock holds (the cart's reminders). */
    public java.util.ArrayList<String> getCancelledItems(telvovex.parknshopapp.Model.CartResponse cart) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        if (cart != null) {
            for (telvovex.parknshopapp.Model.CartResponse.Entry entry : cart.getReminderCartEntries()) {
                if (entry.product != null && entry.product.hasStock()) {
                    names.add(entry.product.getName());
                }
            }
        }
        return names;
    }
}
