package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.brasavo.tracking.BrasavoTracking;
import com.oblenor.android.lorrevo.AutoReturnActivity;
import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.UpdatingAppActivity;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.confs.ScreenConf;
import com.oblenor.android.lorrevo.fragments.Fragment_AdvWebView;
import com.oblenor.android.lorrevo.fragments.Fragment_CrazyAd;
import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.fragments.Fragment_QuickGuide;
import com.oblenor.android.lorrevo.views.WrapSlidingDrawer;

import java.util.ArrayList;

/**
 * All navigation state lives in static fields, so every activity and fragment reads and writes the
 * same values.
 */
public class Manager_Page {
	private static final String TAG = "Manager_Page";
	
	/** Activity index constant */
	public static boolean hasAlreadyLoadedData = false;
	public static int requestCode = 0;
	public static int INDEX_DEFAULT = 1;
	/**
	 * Menu pages use small indexes matching their menu position. Login, welcome and the advert
	 * pages use large values so they never collide with a menu position.
	 */
	public static final int INDEX_WELCOME = 999901, INDEX_LOGIN = 999902, INDEX_ADV_LIST = 999903, 
							INDEX_HOT = 1, INDEX_TOP = 2, INDEX_NEW = 3, 
							INDEX_ALL_CAT = 4, INDEX_BY_BRANDS = 5, INDEX_FAV = 6, INDEX_PROFILE = 8, 
							INDEX_E_COU = 9, INDEX_EXC_OFFER = 10, INDEX_EXC_OFFER_DETAIL = 1000, 
							INDEX_SCAN = 11, INDEX_STORE = 12, INDEX_TIPS = 13, INDEX_HEALTH = 14, 
							INDEX_SHOP_CART = 16, INDEX_PREV_ORDER = 17, INDEX_ANNOUN = 19, 
							INDEX_LOGOUT = 20, INDEX_ADV_PRODUCT_DETAIL = 999904,
							INDEX_PREV_DETAIL = 1600, INDEX_CUSTOMER_SERVICES = 1601, 
							INDEX_CHECKOUT = 1501, INDEX_MONEYBACK = 801, INDEX_BMI_CAL = 1300, 
							INDEX_SETTINGS = 802, INDEX_EDIT_ADDRESS = 800, INDEX_SHOPPING_INFO = 1502, 
							INDEX_PAYMENT = 1503, INDEX_ORDER_SUMMARY = 1504;
	/**
	 * Positions 0, 7, 15 and 18 have no INDEX_ constant; these menu rows are titles that cannot be
	 * clicked.
	 */
	public final static int[] NON_CLICK_TITLE_INDEX_ARRAY = new int[] { 0, 7, 15, 18};
	public final static String PREFIX_CRAZY_ADV  = "crazyAdv_", PREFIX_ADV = "adv_", 
			PREFIX_CAT  = "cat_", PREFIX_BRAND = "brand_", PREFIX_EXC_OFFER = "exclusiveOffer_", 
			PREFIX_ALSO_LIKE = "alsoLike_";
	/**
	 * STR_DEFAULT_LIST and STR_HOT_LIST are the same value, "hotList".
	 */
	public final static String STR_DEFAULT_LIST = "hotList", STR_HOT_LIST = "hotList", 
			STR_NEW_LIST = "iwatsonsOnly", STR_TOP_LIST = "topSeller", STR_FAV = "myFav", 
			STR_PRODUCTLIST = "productList";
	
	// Below is used to determine current page being displayed
	private static int currentPageIndex = 0;
	private static int previousPageIndex = 0;
	private static int  pageItemCount = 0;

	/** To indicate if user entered the right menu child list */
	public static boolean isEnteredChildList = false;
	// stack for left menu layers
	
	public static ArrayList<String> clickedHistoryCode = new ArrayList<String>();
	public static ArrayList<String> clickedHistoryName = new ArrayList<String>();

	/** Some boolean to determine if entered certain page */
	public static boolean isEnteredBMICalculation = false, isEnteredECouponDetail = false, 
			isOpenedUseCoupon = false, isEnteredProdAdvWebView = false, isEnteredPrevOrderDetailSingleView = false,
			isInMainWebView = false, isInProductImagePager = false, isEnteredWritingACommentView = false,
			isEnteredMoreCommentsView = false, isEnteredUserCommentView = false;
	/**
	 * -1 is the initial value.
	 */
	public static int isRedirect = -1;
	// save current product selected
	static String selectedProduct = "";
	public static String selectedLastLayerName = "", selectedLastLayerCode = "", crazyAdSelectedId = "";
	
	/** 
	 * Add selected layer into clickedHistory
	 * @param code parent code
	 * @param name parent name
	 */
	public static void addHistory(String code, String name) {
		// The code and name lists are parallel: every add or remove touches both, so entry i
		// describes the same layer in each.
		clickedHistoryCode.add(code);
		clickedHistoryName.add(name);
		selectedLastLayerCode = code;
	}
	
	public static void changeBrightnessByCurrentPage(Activity activity) {
		switch (Manager_Page.getCurrentPage()) {
		case Manager_Page.INDEX_PROFILE:
			// The automatic brightness is saved before forcing the maximum so it can be restored
			// later. The flag makes the restore happen only once after leaving the profile page.
			ScreenConf.saveDefaultAutoBrightness(activity);
			ScreenConf.setHighestBrightness(activity);
			ScreenConf.isEnteredProfilePage = true;
			break;
		default:
			if (ScreenConf.isEnteredProfilePage) {
				ScreenConf.resetPreferredBrightness(activity);
				ScreenConf.isEnteredProfilePage = false;
			}
			break;
		}
	}
	
	/**
	 * Change different page depending on given index
	 */
	public static void changePage(Context context, int index, boolean keepProductList) {
		// The index is set first because both PageChangeTask and the brightness check read
		// getCurrentPage(). The context must be an Activity.
		setCurrentPage(index);
		(new PageChangeTask(keepProductList, context)).run();
		changeBrightnessByCurrentPage((Activity) context);
		
	}
	
	/**
	 * True if updating has completed and the main activity can be entered
	 */
	public static boolean checkIfGotoMainActivity(Activity activity) {
		// Every condition must hold: updating has finished, the app is still on the login or
		// welcome page, no e-mail link's code waits there for its check, the quick guide is not
		// needed or its last slide was clicked, and no ad is showing or its skip time has passed.
		return UpdatingAppActivity.isActivityCompleted && 
					!isEnteredMainActivity() &&
					(AutoReturnActivity.autoReturnParam == null || !AutoReturnActivity.autoReturnParam.isBackfromEmail()) &&
					( !Fragment_QuickGuide.isQuickGuideNeededToBeShown || 
							Fragment_QuickGuide.isLastSlideQuickGuideClicked ) &&
					( !Manager_Adv.isShowingCAd || 	Manager_Adv.timeIsUpToSkipCAd );
	}
	
	/**
	 * Check when to show the left menu grid view
	 */
	public static boolean checkIfShowLeftMenuGridView() {
		if (isInCheckoutFlow() || isInPrevousOrderFlow()) {
			return false;
		}
		switch (getCurrentPage()) {
		case INDEX_HOT:
		case INDEX_TOP:
		case INDEX_NEW:
		case INDEX_ALL_CAT:
		case INDEX_BY_BRANDS:
		case INDEX_FAV:
		case INDEX_ADV_LIST:
			return true;
		}
		return false;
	}
	
	public static void clearHistory() {
		clickedHistoryCode.clear();
		// Replaces the list objects after clearing them, so any code still holding the old
		// references sees empty lists.
		clickedHistoryCode = new ArrayList<String>();
		clickedHistoryName.clear();
		clickedHistoryName = new ArrayList<String>();
	}
	
	public static int getCurrentPage() {
		return currentPageIndex;
	}
	
	public static int getCurrentPageItemCount() {
		return pageItemCount;
	}
	
	/**
	 * Get first layer title index
	 */
	public static int getFirstLayerTitleIndex() {
		if (clickedHistoryCode.size() > 0) {
			// The first history code must be numeric, e.g. "1" as stored by resetAllHistory.
			// Anything else throws NumberFormatException.
			return Integer.parseInt(clickedHistoryCode.get(0));
		}
		// Empty history falls back to INDEX_DEFAULT (1, the hot list).
		return INDEX_DEFAULT;
	}
	
	public static String getLastLayerTitleNCode() {
		if (clickedHistoryCode.size() > 0) {
			return clickedHistoryCode.get(clickedHistoryCode.size() - 1);
		}
		return "";
	}
	
	/**
	 * Previous page index
	 */
	public static int getPreviousPage() {
		return previousPageIndex;
	}
	
	/**
	 * Retrieve selected product code
	 */
	public static String getSelectedProduct() {
		return selectedProduct;
	}
	
	public static int getTotalLayer() {
		return clickedHistoryCode.size();
	}
	
	/**
	 * Goto LoginActivity
	 * @param position string for position specification
	 */
	public static void gotoLoginActivity(final Activity activity, final String position) {
		Intent intent = setLoginActivityIntent(activity, position);
		activity.finish();
		activity.startActivity(intent);
	}
	
	/**
	 * Goto MainActivity
	 * @param position string for position specification
	 */
	public static void gotoMainActivity(Activity activity, String position) {
		String message = "from unique position : " + position;
		// The tracker is created only once, and never in the testing environment.
		if (!DEBUGMODE.checkIfInTestingEnv() && LoginActivity.ar == null) {
			LoginActivity.ar = BrasavoTracking.getInstance(activity, activity.getResources().getString(R.string.brasavo_id));
		}
		Intent intent = new Intent();
		intent.setClass(activity, ProductListActivity.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing ProductListActivity instead of
		// stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.finish();
		activity.startActivity(intent);
	}
	
	public static boolean isEnteredMainActivity() {
		// Any index other than login or welcome counts as inside the main activity, including the
		// initial value 0.
		return getCurrentPage() != INDEX_LOGIN && getCurrentPage() != INDEX_WELCOME;
	}
	
	/**
	 * True if user in checkout flow
	 */
	public static boolean isInCheckoutFlow() {
		switch (getCurrentPage()) {
		case INDEX_SHOP_CART:
		case INDEX_SHOPPING_INFO:
		case INDEX_PAYMENT:
		case INDEX_CHECKOUT:
		case INDEX_ORDER_SUMMARY:
			return true;
		}
		return false;
	}
	
	/**
	 * True if user in Previous order flow
	 */
	public static boolean isInPrevousOrderFlow() {
		switch (getCurrentPage()) {
		case INDEX_PREV_ORDER:
		case INDEX_PREV_DETAIL:
		case INDEX_CUSTOMER_SERVICES:
			return true;
		}
		return false;
	}

	public static boolean isInSubPage() {
		if (isEnteredBMICalculation || isEnteredECouponDetail ||
				isOpenedUseCoupon || isEnteredProdAdvWebView ||
				isEnteredPrevOrderDetailSingleView || isInMainWebView || 
				isInProductImagePager || isEnteredWritingACommentView ||
				isEnteredMoreCommentsView || isEnteredUserCommentView) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if left menu has been opened
	 */
	public static boolean isOpenedLeftMenu(Activity activity) {
		try {
			// The activity is matched by class name. Any exception, such as the drawer not
			// existing yet, is printed and reported as closed.
			if (activity.getClass().toString().contains("ProductListActivity")) {
				return ProductListActivity.mDrawerLayout.isDrawerOpen(ProductListActivity.mDrawerList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Return true if reached last node
	 */
	public static boolean isReachedLastNode() {
		return (Fragment_LeftMenuChildList.lastNodeName != null) && 
				!Fragment_LeftMenuChildList.lastNodeName.equals("") ;
	}
	
	/**
	 * Check if user is the first layer
	 */
	public static boolean isTheFirstLayerChild() {
		// True for an empty history as well as a single layer.
		return clickedHistoryCode.size() < 2;
	}
	
	public static void quitAllSubPage() {
		Manager_Page.isEnteredBMICalculation = false;
		Manager_Page.isEnteredECouponDetail = false;
		Manager_Page.isOpenedUseCoupon = false;
		Manager_Page.isEnteredProdAdvWebView = false;
		Manager_Page.isEnteredPrevOrderDetailSingleView = false;
		Manager_Page.isInMainWebView = false;
		Manager_Page.isInProductImagePager = false;
		Manager_Page.isEnteredWritingACommentView = false;
		Manager_Page.isEnteredMoreCommentsView = false;
		Manager_Page.isEnteredUserCommentView = false;
	}
	
	public static void removeLastHistory() {
		// Throws IndexOutOfBoundsException on empty history, so callers must ensure at least one
		// layer exists.
		clickedHistoryCode.remove(clickedHistoryCode.size() - 1);
		clickedHistoryName.remove(clickedHistoryName.size() - 1);
		selectedLastLayerCode = "";
	}
	
	/**
	 * Reset ClickedHistory to only first layer
	 */
	public static void resetAllHistory(Context context) {
		clearHistory();
		// The history is rebuilt with the default layer only: its code is "1" and its name is
		// taken from position INDEX_DEFAULT of the first-layer list.
		addHistory("" + INDEX_DEFAULT, (String) Manager_TwoColumnList.getFirstLayerList(context).get(INDEX_DEFAULT));
		setCurrentPage(INDEX_DEFAULT);
		selectedLastLayerCode = "";
		Manager_Page.quitAllSubPage();
	}
	
	public static void resetLoginParams() {
		hasAlreadyLoadedData = false;
		Fragment_CrazyAd.isImageLoadedSuccessfully = false;
		Manager_Adv.timeIsUpToSkipCAd = false;
		UpdatingAppActivity.isActivityCompleted = false;
		ProductListActivity.isActivityExisted = false;
		ProductListActivity.isActivityActive = false;
		AutoReturnActivity.autoReturnParam = null;
	}
	
	/**
	 * Modify current page index
	 */
	public static void setCurrentPage(int currentPageIndex) {
		Manager_Page.currentPageIndex = currentPageIndex;
	}
	
	public static void setCurrentPageItemCount(int count) {
		Manager_Page.pageItemCount = count;
	}
	
	/**
	 * Writes the same field as setCurrentPage.
	 */
	public static void setFirstLayerIndex(int choice) {
		Manager_Page.currentPageIndex = choice;
	}
	
	/**
	 * Set login activity intent for navigation
	 * @param position string for position specification
	 */
	public static Intent setLoginActivityIntent(Activity activity, String position) {
		String message = "from unique position : " + position;
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		
		return intent;
	}
	
	/**
	 * Modify previous page index
	 */
	public static void setPreviousPage(int index) {
		Manager_Page.previousPageIndex = index;
	}
	
	/** 
	 * Set selected product
	 */
	public static void setSelectedProduct(String str) {
		selectedProduct = str;
	}
	
	/**
	 * Close any right view and back to content area
	 */
	public static void showContentArea(Activity activity) {
		if (isEnteredProdAdvWebView) {
			// An open advert web view is closed in preference to the drawer. Only one of the two
			// is closed per call.
			Fragment_AdvWebView.close((FragmentActivity) activity, ProductListActivity.mDrawerLayout, true);
		} else if (isOpenedLeftMenu(activity)) {
			ProductListActivity.mDrawerLayout.closeDrawers();
		}
		// close slide drawer if opened
		if ((WrapSlidingDrawer) activity.findViewById(R.id.sdAddChat_LH) != null && 
				((WrapSlidingDrawer) activity.findViewById(R.id.sdAddChat_LH)).isOpened()) {
			((ImageView) activity.findViewById(R.id.btnSlideDown_LH)).setVisibility(View.INVISIBLE);
			((WrapSlidingDrawer) activity.findViewById(R.id.sdAddChat_LH)).close();
		}
		quitAllSubPage();
	}
	

	// -------- page codes and back-stack tags of the checkout's pages --------

	public static final String TAG_SHOPPING_CART = "SHOPPING_CART", TAG_CHECKOUT_SUMMARY = "CHECKOUT_SUMMARY",
			TAG_ADVWEBVIEW = "ADV_WEBVIEW";
	/** The checkout's tab of the e-coupon drawer. */
	public static final int TAB_INDEX_CHECKOUT = 1;
	public static final int CODE_FRAGMENT_ADV_WEBVIEW = 701, CODE_FRAGMENT_VOUCHER_OVERVIEW = 702,
			CODE_FRAGMENT_SHOPPING_INFO = 703, CODE_FRAGMENT_ORDER_SUMMARY = 704;

	/**
	 * The page code of the checkout's next page: the shopping info page (delivery address and date),
	 * whether or not a coupon was taken (tab TAB_INDEX_CHECKOUT) or none (tab 0).
	 */
	public static int getPageCode(FragmentActivity activity, boolean withoutCoupon, int tabIndex) {
		setCurrentPage(INDEX_SHOPPING_INFO);
		return CODE_FRAGMENT_SHOPPING_INFO;
	}

	/** Shows the fragment in the content area, on the back stack. */
	public static void toPage(FragmentActivity activity, android.support.v4.app.Fragment fragment) {
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).addToBackStack(null).commit();
	}

	/**
	 * The page the main screen opens on its next start (ProductListActivity's redirect): the tips,
	 * profile and settings pages; any other page starts on the default list.
	 */
	public static void deliverPage(int page) {
		isRedirect = (page == INDEX_TIPS || page == INDEX_MONEYBACK || page == INDEX_SETTINGS) ? page : -1;
	}
}
