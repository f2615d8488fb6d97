/*
 * Runs the shop's main screen: a drawer with an expandable category menu and a product search, a
 * content frame that fragments are swapped into, and the action bar's basket, scan and upload-cart
 * actions. onCreate sets the app locale, StrictMode, screen sizes, image caches and page history,
 * then wires the drawer and search listeners and fills the content through selectItem, which shows
 * either a redirect page or the result of autoReturnFlow. Much state is shared through public
 * static fields here and static flags on Manager_Page, AutoReturnActivity and several fragments.
 * onKeyDown reads those flags page by page to decide whether back pops a named back-stack entry,
 * reloads the hot list or finishes the activity after a second press. Searches run on plain
 * threads that fetch JSON through GetJSON, parse it with Gson and hand the rows to the UI thread.
 */
package com.oblenor.android.lorrevo;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.oblenor.android.lorrevo.adapter.Adapter_LeftMenuSearchResult;
import com.oblenor.android.lorrevo.adapter.ExpAdapter_LeftMenu;
import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.ScreenConf;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.fragments.Fragment_AdvWebView;
import com.oblenor.android.lorrevo.fragments.Fragment_CommentDetail;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.fragments.Fragment_DragToCart;
import com.oblenor.android.lorrevo.fragments.Fragment_ExclusiveOffer;
import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.fragments.Fragment_Payment;
import com.oblenor.android.lorrevo.fragments.Fragment_PolicyWebView;
import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.fragments.Fragment_Profile;
import com.oblenor.android.lorrevo.fragments.Fragment_ShoppingCart;
import com.oblenor.android.lorrevo.fragments.Fragment_Tips;
import com.oblenor.android.lorrevo.function.CheckUpdateUtil;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_Screen;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;
import com.oblenor.android.lorrevo.object.ActionBarBasket;
import com.oblenor.android.lorrevo.object.Bills;
import com.oblenor.android.lorrevo.object.DLProduct;
import com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject;
import com.oblenor.android.lorrevo.object.LeftMenuLayer;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.ShoppingCart;
import com.oblenor.android.lorrevo.object.TimerUtil;
import com.oblenor.android.lorrevo.views.WrapSlidingDrawer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

public class ProductListActivity extends ActionBarActivity implements View.OnKeyListener{
	
	private static final String TAG = "ProductListActivity";
	/**
	 * These views, menu items and managers are static, so they outlive a single instance and can
	 * be reached as ProductListActivity fields without a reference to the activity; onCreate and
	 * the menu callbacks assign most of them again for each new instance.
	 */
	public static ActionBar actionbar;
	public static MenuItem actionbarBasketAction;
	public static MenuItem actionbarScanAction;
	public static MenuItem actionbarStoreAction;
	public static Fragment fragment;
	public static DrawerLayout mDrawerLayout;
	public static LinearLayout mDrawerList;
	public static ActionBarDrawerToggle mDrawerToggle;
	public static Fragment_DLProductList productListFragment;
	public static FragmentManager fragmentManager;
	public static Manager_TwoColumnList twoColumnManager;
	public static FrameLayout fl_left_drawer_grid_view;
	/**
	 * When true, onResume closes the drawer if it is open and reloads the product list for
	 * Manager_Adv.advId and Manager_Adv.advDescTitle under the "PRODUCT_LIST" name.
	 */
	public static boolean cAdProductListIsExportedToFMProductList = false;
	public static ImageView mDrawerGridEscort;
	/**
	 * Holds the package's versionName, or "" when onCreate's package lookup throws
	 * NameNotFoundException.
	 */
	public static String appVersion;
	
	public static TextView 		actionbarTitle;
	public static TextView 		actionbarSubtitle;
	public static ExpandableListView mExpListView;
	public static ExpAdapter_LeftMenu expListAdapter;
	
	public static EditText et_search;
	
	/**
	 * Shown while the first page of a search loads and hidden again when its results are placed,
	 * whether the search found rows or not.
	 */
	FrameLayout fl_loading_bar;
	
	FrameLayout fl_main_left_menu;
	FrameLayout fl_search_result_area;
	ListView lv_search_result_list;
	/**
	 * While true, a back press with the left menu open clears et_search and resets this flag
	 * instead of closing the drawer.
	 */
	static boolean isSearching = false;
	/**
	 * Key of the latest search call, stored even when that call returns early, so an empty key
	 * also stops searchMore.
	 */
	static String searchingKey;
	
	public Fragment_LeftMenuChildList leftMenuChildListFragment;
	
	Adapter_LeftMenuSearchResult searchResultAdapter;
	/**
	 * True while a first page or a next page is being fetched; searchMore returns at once while it
	 * is set, so it does not start a second fetch on top of one in flight.
	 */
	boolean isLoadingSearchList;
	/**
	 * Rows behind the search result adapter. performSearchSuccess swaps in a new list, and
	 * appended pages are added to the same object on the UI thread, so the adapter built in search
	 * shows them without a rebuild.
	 */
	ArrayList<DLProductListObject> searchedProductList;
	ArrayList<DLProductListObject> appendedSearchedProductList;
	/**
	 * Reset to 0 each time a new search's results are put on screen.
	 */
	int searchListPrevLastItemIndex;
	List<String> childNameList;
	List<String> childCodeList;
	public static boolean isInSearchedProductDetail = false;
		
	/**
	 * True from onCreate or onResume until onPause, onStop or onDestroy; sendAvailableCartNo
	 * redraws the menu only while it is true.
	 */
	public static boolean isActivityActive = true;
	public static boolean isActivityExisted = false;
	/**
	 * Set in onCreate when the saved locale is empty and no stored member exists; the same
	 * onCreate then skips all setup, shows the login prompt and clears it.
	 */
	private static boolean needRestart = false;
	public static boolean showCrazyAdv = true;
	/**
	 * Started in onCreate and onResume when its timer field is null, and cancelled in onStop.
	 */
	public static TimerUtil bgTimerUtil;
	
	public static Timer adTimer;
	/**
	 * Alias for this activity, passed wherever a context or the UI thread's activity is needed,
	 * including from the inner runnables.
	 */
	ProductListActivity pla = this;
	/**
	 * One callback object is given to restoreSession, to the open request and to addCallback, so
	 * the same instance hears every session state change.
	 */
	private Session.StatusCallback statusCallback = new FacebookSessionCallback(this, (byte) 0);
	
	
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
    /**
     * The argument is multiplied by the display density and rounded half up by the added 0.5
     * before the int cast: with density 1.5, an argument of 11 gives (int)(16.5 + 0.5) = 17.
     */
    public int getDipsFromPixel(float pixels) {  
        // Get the screen's density scale  
        final float scale = getResources().getDisplayMetrics().density;  
        // Convert the dps to pixels, based on density scale  
        return (int) (pixels * scale + 0.5f);  

   }  
	
	/**
	 * Order matters here: the locale is written into the application's resources before
	 * super.onCreate and setContentView, so strings and layouts inflated from this point on use
	 * the chosen language.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		isActivityExisted = true;
		isActivityActive = true;
		Configuration config = pla.getApplicationContext().getResources().getConfiguration();
		// Member.locale is matched by substring on its lower-case form, tested for "tw", then
		// "cn", then "en": "zh_TW" maps to traditional Chinese, "zh_CN" to simplified Chinese and
		// "en_US" to US English. Any other value falls back to traditional Chinese, and
		// Member.locale itself is rewritten to "zh_TW".
		if(Member.locale != null && !Member.locale.equals("")){
			if (Member.locale.toLowerCase(Locale.ENGLISH).contains("tw")) 
				config.locale = Locale.TRADITIONAL_CHINESE;
				else if (Member.locale.toLowerCase(Locale.ENGLISH).contains("cn")) 
					config.locale = Locale.SIMPLIFIED_CHINESE;
				else if (Member.locale.toLowerCase(Locale.ENGLISH).contains("en")) 
					config.locale = Locale.US;
				else{
					String logMsg = "onCreate unknow lang, Member.locale= " + Member.locale;
					config.locale = Locale.TRADITIONAL_CHINESE;
					Member.locale = "zh_TW";
				}
		}else{
			String logMsg = "onCreate Member data lost, Member.locale= " + Member.locale + " Member.id= " + Member.id;
			// With an empty locale but a stored member, RestoreLanguageRunnable is posted to this
			// thread's queue and runs after onCreate returns; with no stored member, needRestart
			// sends the rest of onCreate to the login prompt.
			if(Member.isMemberExist(pla)){
				String logMsg2 = "Member exist get info again, Member id= " + Member.id;
				Handler uiThreadHandler = new Handler();
				uiThreadHandler.post(new RestoreLanguageRunnable(this));
			}else{
				needRestart = true;
			}
		}
		
		// A null DisplayMetrics argument leaves the display metrics as they are and applies only
		// the new configuration.
		pla.getApplicationContext().getResources().updateConfiguration(config, null);

	    // The thread policy only logs disk and network access on the main thread; the VM policy
	    // logs leaked SQLite objects and then ends the process through penaltyDeath, so a database
	    // or cursor that is never closed stops the app.
	    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	    .detectDiskReads()
	    .detectDiskWrites()
	    .detectNetwork()
	    .penaltyLog()
	    .build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	    .detectLeakedSqlLiteObjects()
	    .penaltyLog()
	    .penaltyDeath()
	    .build());

	
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersion = "";
		}
		
		Member.manufacturer = android.os.Build.MANUFACTURER;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container_product_search);
		
		// In this branch only the login dialog is shown: none of the views, listeners, drawer
		// toggle or page history below are set up, which is why onPostCreate tests mDrawerToggle
		// for null.
		if(needRestart == true){
			needRestart = false;
			Manager_Dialog.promptAskLoginDialog(pla, true, false);
		}else{
			// timers
			bgTimerUtil = new TimerUtil();
			if(bgTimerUtil.timer == null)
				bgTimerUtil.startTimer();
			
			
			// init universal loader
			ImageLoaderConf.initImageLoader(pla);
			
			// the action bar's title view: the text view of AppCompat's action bar (its Toolbar),
			// which has no subtitle view until a subtitle is set
			ViewGroup bar = (ViewGroup)findViewById(R.id.action_bar);
			// The loop keeps the last TextView child it meets, so when the bar holds several text
			// views the title is the last one.
			for (int i = 0; i < bar.getChildCount(); i++) {
				if (bar.getChildAt(i) instanceof TextView) actionbarTitle = (TextView)bar.getChildAt(i);
			}
			// The subtitle is looked up through the platform's "action_bar_subtitle" id;
			// findViewById returns null when no view with that id is in this hierarchy, so
			// actionbarSubtitle may be null.
			int subTitleId = Resources.getSystem().getIdentifier("action_bar_subtitle", "id", "android");
			actionbarSubtitle = (TextView)findViewById(subTitleId);
			
			String locale = Member.locale;
			getSharedPreferences("LorrevoShopping", MODE_PRIVATE).getString("current_locale", "");
			String tempLangSetting = Manager_Language.getLang() + " ";
			Manager_Language.setLangDisplayWithNoRefresh(pla, Member.getFinalLocale());
			
			
			// Facebook session
			if(Member.getLoginTypeFromSP(pla) == 937303){
				Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS );
				Session session = Session.getActiveSession();
				if (session==null) {
					if (savedInstanceState != null)
						session = Session.restoreSession(pla, null, statusCallback, savedInstanceState);
					if (session == null)
						session = new Session(pla);
					Session.setActiveSession(session);
					if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
						session.openForRead(new Session.OpenRequest(pla).setCallback(statusCallback));
					}
					

				}
				
				try{
					Session.getActiveSession().addCallback(statusCallback);
				}catch(NullPointerException ne){
					ne.printStackTrace();
				}
			}
			
			// The simple cart list starts empty on each create; for a logged-in member
			// refreshCartInThread reloads the cart and the first-login flag is cleared.
			Member.simpleShoppingCartList = new ArrayList<>();
			if(Member.isLoggedIn()){
				new Member().refreshCartInThread(pla);
				Member.setIsFirstLogin(false, pla);
			}
			
			// initialize the size of the screen
			final Display display	 = getWindowManager().getDefaultDisplay();
	
	        // API 13 and later read the size into a Point through getSize; older devices use
	        // getWidth and getHeight. The memory figures only go into local strings.
	        if (Build.VERSION.SDK_INT >= 13){
	            Point size = new Point();
	            display.getSize(size);
	            ScreenConf.screenWidth = size.x;
	            ScreenConf.screenHeight = size.y;
	            final ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
	            android.app.ActivityManager.MemoryInfo minfo = new android.app.ActivityManager.MemoryInfo();
	            activityManager.getMemoryInfo(minfo);
	            int memClass = activityManager.getLargeMemoryClass();
	            String minfoMem = "minfo.availMem " + minfo.availMem;
	            String infoMemLow = "minfo.lowMemory " + minfo.lowMemory;
	            String infoMemThreshold = "minfo.threshold " + minfo.threshold;
	            String memClassString = "getLargeMemoryClass " + memClass;
	            
	        } else{
	        	ScreenConf.screenWidth = display.getWidth();
	        	ScreenConf.screenHeight = display.getHeight();
	        }
	        // Both dp sizes come from the pixel sizes just stored, so they must be computed after
	        // the branch above.
	        ScreenConf.screenHeightinDP = (int) Manager_Screen.convertPixelsToDp(ScreenConf.screenHeight, this);
	        ScreenConf.screenWidthinDP = (int) Manager_Screen.convertPixelsToDp(ScreenConf.screenWidth, this);
	        
	        // AQuery's pending requests are cancelled and its bitmap memory cache is bounded: 20
	        // icons, 20 images, at most 400*400 = 160,000 pixels for each cached image and
	        // 2,000,000 pixels in all.
	        com.androidquery.callback.AjaxCallback.cancel();
	        com.androidquery.callback.BitmapAjaxCallback.setIconCacheLimit(20);
	        com.androidquery.callback.BitmapAjaxCallback.setCacheLimit(20);
	        com.androidquery.callback.BitmapAjaxCallback.setPixelLimit(400 * 400);
	        com.androidquery.callback.BitmapAjaxCallback.setMaxPixelLimit(2000000);
	        
			// The manager receives productListFragment and fragmentManager as they stand at this
			// moment; fragmentManager is reassigned only later, in selectItem, autoReturnFlow and
			// the basket action.
			twoColumnManager = new Manager_TwoColumnList(pla, productListFragment, fragmentManager);

			// The product list starts on "hotList" with fresh, empty two-column data.
			Fragment_DLProductList.currentListName = "hotList";			
			
			Fragment_DLProductList.twoColumnsList = new DLProduct();
			Fragment_DLProductList.twoColumnsObjectList = new ArrayList<>();
	
			Manager_TwoColumnList.leftMenuHM = twoColumnManager.initMappingChild();
			Fragment_LeftMenuChildList.selectedChildNode = new LeftMenuLayer().new LeftMenuListObject();
	
			Manager_Page.setSelectedProduct("");
			Manager_Page.isEnteredPrevOrderDetailSingleView= false;
			Manager_Page.selectedLastLayerName = "";
			Manager_Page.selectedLastLayerCode = "";
			
			// The page history is reset to one entry, INDEX_DEFAULT, labelled with that index of
			// the first-layer list, so the list must hold at least INDEX_DEFAULT + 1 entries or
			// get throws.
			Manager_Page.setCurrentPage(Manager_Page.INDEX_DEFAULT);
			Manager_Page.clearHistory();
			Manager_Page.addHistory(String.valueOf(Manager_Page.INDEX_DEFAULT), twoColumnManager.getFirstLayerList().get(Manager_Page.INDEX_DEFAULT));
			String clickedInfo = Manager_Page.clickedHistoryCode.get(Manager_Page.getTotalLayer() - 1) + ", " + Manager_Page.clickedHistoryName.get(Manager_Page.getTotalLayer() - 1) + " (" + Manager_Page.getTotalLayer() + ")";
	
			isInSearchedProductDetail = false;
			String logDevice = "Manufacturer: " +android.os.Build.MANUFACTURER + "; MODEL: " +android.os.Build.MODEL + "; PRODUCT: " +android.os.Build.PRODUCT;
			String logDeviceVersion = "Build.VERSION.RELEASE: " + android.os.Build.VERSION.RELEASE;
			
		// Still inside the else branch: the action bar, drawer, menu and search are set up only
		// when no login prompt is shown.
		actionbar = getSupportActionBar();		
		actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_bg));
		actionbar.setDisplayShowTitleEnabled(true);
		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		mDrawerList = (LinearLayout)findViewById(R.id.left_drawer);	
		
		mExpListView = (ExpandableListView)findViewById(R.id.expandableListViewForLeftMenu);
		
		fl_left_drawer_grid_view = (FrameLayout)findViewById(R.id.fl_left_drawer_grid_view);
		fl_main_left_menu = (FrameLayout)findViewById(R.id.fl_menu_layer1_2);
		fl_search_result_area = (FrameLayout)findViewById(R.id.fl_search_result_area);
		lv_search_result_list = (ListView)findViewById(R.id.lv_search_result_list);
		
		mDrawerGridEscort = (ImageView)findViewById(R.id.drawer_grid_escort);
		
		fl_loading_bar = (FrameLayout)findViewById(R.id.fl_loading_bar_in_menu);
		fl_loading_bar.setVisibility(View.GONE);
		
		mExpListView.setOnScrollListener(new MenuScrollListener(this));
		// A scrim colour of 0 leaves the content undimmed, and the drawer is given the full screen
		// width stored in ScreenConf, so it covers the content when open.
		mDrawerLayout.setScrimColor(0);
		DrawerLayout.LayoutParams leftDrawerLayoutPrams = new DrawerLayout.LayoutParams(ScreenConf.screenWidth, DrawerLayout.LayoutParams.MATCH_PARENT);
		leftDrawerLayoutPrams.gravity = Gravity.LEFT;
		mDrawerList.setLayoutParams(leftDrawerLayoutPrams);
		
		expListAdapter = new ExpAdapter_LeftMenu(this, twoColumnManager.getFirstLayerList(), Manager_TwoColumnList.leftMenuHM);
		mExpListView.setAdapter(expListAdapter);
		
		// isRedirect of -1 means no redirect. Value 13 moves to page 13 with the tips title and
		// 801 or 802 to page 8 with the profile title; the matching fragment is placed later by
		// selectItem.
		if(Manager_Page.isRedirect != -1){
			switch(Manager_Page.isRedirect){
				case 13:
					Manager_Page.changePage(pla, 13, false);
					
					actionbar.setSubtitle("");
					// getString on a colour resource yields text in the form "#AARRGGBB", and
					// characters 3 to 8 are its RRGGBB part: "#ff1a2b3c" gives "1a2b3c" for the
					// font tag.
					actionbar.setTitle(Html.fromHtml("<font color=\"#"
							+ pla.getString(R.color.lorrevo_blue_color).toString()
									.substring(3, 9)
							+ "\">"
							+ pla.getResources()
									.getString(R.string.tips_title)
							+ "</font>"));
				
					break;
				case 801:
				case 802:
					Manager_Page.changePage(pla, 8, false);

					actionbar.setSubtitle("");
					actionbar.setTitle(Html.fromHtml("<font color=\"#"
							+ pla.getString(R.color.lorrevo_blue_color)
									.toString().substring(3, 9)
							+ "\">"
							+ pla.getResources()
									.getString(
											R.string.profile_title_my_profile)
							+ "</font>"));
					
					break;
			}
			// The menu is rebuilt so onPrepareOptionsMenu applies its visibility rules for the
			// redirect page.
			supportInvalidateOptionsMenu();
		}
		
		mExpListView.setOnGroupClickListener(new MenuGroupClickListener(this));
		
		mExpListView.setOnGroupExpandListener(new MenuGroupExpandListener(this));
		mExpListView.setOnChildClickListener(new MenuChildClickListener(this));
		mDrawerGridEscort.setOnClickListener(new GridEscortClickListener(this));
		
		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		mDrawerToggle = new MenuDrawerToggle(this, pla, mDrawerLayout);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		// selectItem fills content_frame for the state set above; the following invalidate lets
		// onPrepareOptionsMenu match the menu to the page now current.
		selectItem();
		supportInvalidateOptionsMenu();
		mDrawerLayout.setFocusableInTouchMode(false);
		
		// Search state starts empty here; rows arrive only through search and searchMore.
		searchedProductList = new ArrayList<DLProductListObject>();
		appendedSearchedProductList = new ArrayList<DLProductListObject>();
		isLoadingSearchList = false;
		searchListPrevLastItemIndex = 0;
	
		lv_search_result_list.setOnScrollListener(new SearchResultScrollListener(this));
		
		lv_search_result_list.setOnItemClickListener(new SearchResultClickListener(this));
		
		et_search = (EditText) this.findViewById(R.id.et_search);
		
		et_search.setOnFocusChangeListener(new SearchFocusListener(this));
		
		// The Enter key goes to onKey, which hides the keyboard; editor actions and text changes
		// go to their own listeners.
		et_search.setOnKeyListener(this);
		
		et_search.setOnEditorActionListener(new SearchActionListener(this));
		
		et_search.addTextChangedListener(new SearchTextWatcher(this));
		

		}
	}

	 /**
	  * With a redirect set, only 13, 801 and 802 put a fragment into content_frame, and 13 does so
	  * only when networkIsConnect reports a connection; any other redirect value leaves the frame
	  * as it is. Without a redirect the content comes from autoReturnFlow.
	  */
	 private void selectItem() {
		 	if(Manager_Page.isRedirect != -1){
		 		switch (Manager_Page.isRedirect) {
		 		case 13: 
		 			if (InternetState.networkIsConnect(pla, true)) {
						fragment = new Fragment_Tips();
						fragmentManager = pla.getSupportFragmentManager();
						fragmentManager.beginTransaction().replace(R.id.content_frame, fragment)
						.commit();
					}
					break;
				case 801:
				case 802:
					// The profile page needs no network check, unlike the tips page.
					fragment = new Fragment_Profile();
					fragmentManager = pla.getSupportFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.content_frame, fragment).commit();
					break;
					default:
						break;
		 		}
		 	}
		 	else
		 		autoReturnFlow();
		    }


	
	 	/**
	 	 * Request 0 is the scan started by startScan. Only RESULT_OK reads the extras, so a
	 	 * cancelled scan leaves codeContent and codeType holding their previous values.
	 	 */
	 	@Override
		public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
	 		super.onActivityResult(requestCode, resultCode, intent);
		    if (requestCode == 0) {
		        if (resultCode == RESULT_OK) {
		        	
		    		codeContent = intent.getStringExtra("SCAN_RESULT");
		    		codeType = intent.getStringExtra("SCAN_RESULT_FORMAT");
		    		// Both fields are stored before ScannedCodeRunnable is posted, and the
		    		// runnable runs later on this thread's queue.
		    		Handler myHandler = new Handler();
		    		Runnable myRunnable = new ScannedCodeRunnable(this);
		    		myHandler.post(myRunnable);
		        }
		    } else if (requestCode == 100 || requestCode == 1888) {
		    	// intent.action starts the customer-service form's camera and gallery from this
		    	// activity; the form on the page reads their results.
		    	getSupportFragmentManager().findFragmentById(R.id.content_frame).onActivityResult(requestCode, resultCode, intent);
		    }
		}
	    
	    /**
	     * Each camera index is checked and the last back-facing one is kept: with camera 0 facing
	     * back and camera 1 facing front, index 0 is kept. The index only decides whether a scan
	     * may start; it is not put into the intent.
	     */
	    final void startScan(){

			int numberOfCameras = Camera.getNumberOfCameras();
			int requestCamera = -1;
			for (int i = 0; i < numberOfCameras; i++) {
				android.hardware.Camera.CameraInfo info =
                        new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(i, info);
                if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK){
                	requestCamera = i;
                }
			}
			
			if(requestCamera >= 0){
		    	Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		    	intent.putExtra("SCAN_FORMATS", "QR_CODE,UPC_A,EAN_8,CODE_128,UPC_E,EAN_13");
		    	intent.putExtra("PROMPT_MESSAGE", getResources().getString(R.string.scan_message));
		    	intent.putExtra("SAVE_HISTORY", false);
		    	// If no installed app handles the SCAN action, the exception is only printed and
		    	// nothing is shown to the user.
		    	try{
		    		startActivityForResult(intent, 0);
		    	}catch(ActivityNotFoundException e){
		    		e.printStackTrace();
		    	}
			}else{
				// A device with no back-facing camera gets an alert instead of a scan.
				Manager_Dialog.promptAlertDialog(pla, getResources().getString(R.string.scan_require_camera), "");
			}
	    }
	    
	    /**
	     * The crazy ad flag is cleared first, then the history is reset to page 1 alone, labelled
	     * with entry 1 of the first-layer list, which must therefore hold at least two entries;
	     * the page, its brightness and the product list follow in that order.
	     */
	    final void toHomePage(){
	    	showCrazyAdv = false;
	    	Manager_Page.clearHistory();
	    	Manager_Page.addHistory("1", twoColumnManager.getFirstLayerList().get(1));
	    	Manager_Page.changePage(pla, 1, true);
	    	Manager_Page.changeBrightnessByCurrentPage(pla);
	    	twoColumnManager.refreshProductList();
	    }
	    
	    
	    /**
	     * Makes a blocking GET, so it runs on the worker thread started by search.
	     * searchedProductList is replaced by an empty list first, then by the parsed list; the
	     * result is true only for result "success" with a non-null list. A null response or
	     * unparsable JSON throws inside the try and returns false.
	     */
	    final boolean performSearchSuccess(String actionURL){
	    	DLProduct searchedSingleProduct = new DLProduct();
	    	searchedProductList = new ArrayList<DLProductListObject>();
	    	boolean result = false;
	    	try{
	    		JSONObject fullJSON = GetJSON.doGet(actionURL);
	    		
	    		if(fullJSON != null && fullJSON.has("result")){
	    			String success = fullJSON.getString("result");
	    			// A "login false" answer records the forced logout and its reason and posts
	    			// SearchLogoutRunnable to the UI thread; parsing still continues. If "reason"
	    			// is absent, getString throws, no runnable is posted and the method returns
	    			// false.
	    			if(success.equals("login false")){
	    				Manager_Dialog.isForceLogout = true;
	    				Manager_Dialog.logoutReason = fullJSON.getString("reason");
	    				
	    				pla.runOnUiThread(new SearchLogoutRunnable(this));
	    			}
	    		}
	    		
	            com.google.gson.Gson gson = new com.google.gson.Gson();   
				searchedSingleProduct = gson.fromJson(fullJSON.toString(), DLProduct.class);
				
				if(searchedSingleProduct != null){
					if(searchedSingleProduct.getResult() != null){
						if(searchedSingleProduct.getResult().equals("success")){
							if(searchedSingleProduct.getList() != null){
								searchedProductList = searchedSingleProduct.getList();
								result = true;
							}
						}
					}
				}
				
	    	}catch(Exception e){
	    		e.printStackTrace();
	    		result = false;
	    	}
	    	return result;
	    }
	
		/**
		 * Both windows are tried because the focused view may not be the search box; the focus
		 * check avoids calling getWindowToken on null.
		 */
		public void hideKeyboard(){
		    
			InputMethodManager inputManager = (InputMethodManager)
			          getSystemService(Context.INPUT_METHOD_SERVICE); 

			if(pla.getCurrentFocus() != null){
				inputManager.hideSoftInputFromWindow(pla.getCurrentFocus().getWindowToken(), 0);
			}
			
			if(et_search != null){
				inputManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
			}
				
		}
		
	    /**
	     * Fetches a further page of the current search, parsing it through the Type from
	     * SearchAnswerType. It returns true for any "success" answer, even an empty page, in which
	     * case no rows are added; a null result field throws and gives false.
	     */
	    final boolean appendSearchListSuccess(String actionURL){
	    	DLProduct appendedSearchedSingleProduct = new DLProduct();
	    	appendedSearchedProductList = new ArrayList<DLProductListObject>();
	    	boolean result = false;
	    	try{
	    		JSONObject fullJSON = GetJSON.doGet(actionURL);
	    		
	    		if(fullJSON != null){
	    			if(fullJSON.has("result")){
	    				String success = fullJSON.getString("result");
	    				if(success.equals("login false")){
		    				Manager_Dialog.isForceLogout = true;
		    				Manager_Dialog.logoutReason = fullJSON.getString("reason");
		    				
		    				pla.runOnUiThread(new AppendSearchLogoutRunnable(this));
		    			}
	    			}
	    		}
	    		
	    		
	            com.google.gson.Gson gson = new com.google.gson.Gson();   
				appendedSearchedSingleProduct = gson.fromJson(fullJSON.toString(), new SearchAnswerType(this).getType());
				
				if(appendedSearchedSingleProduct != null){
					if(appendedSearchedSingleProduct.getResult().equals("success")){
						if(appendedSearchedSingleProduct.getList() != null
								&& appendedSearchedSingleProduct.getList().size() > 0){
							appendedSearchedProductList = appendedSearchedSingleProduct.getList();
							// The runnable captures this page's list in a final local rather than
							// reading the field, which a later call may replace before the
							// runnable runs.
							final ArrayList<DLProductListObject> rows = appendedSearchedProductList;
							pla.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The rows are added on the UI thread because the adapter
									// reads searchedProductList there. This runnable is posted
									// before searchMore posts its own completion runnable, so the
									// rows are in place when that one calls notifyDataSetChanged.
									searchedProductList.addAll(rows);
									if (searchResultAdapter != null) {
										searchResultAdapter.notifyDataSetChanged();
									}
								}
							});
						}
						result = true;
					}
				}				
				
	    	}catch(Exception e){
	    		e.printStackTrace();
	    		result = false;
	    		
	    	}

	    	return result;
    	}
	    
	    /**
	     * Text and format of the last successful scan, both set in onActivityResult; empty until
	     * then.
	     */
	    String codeContent = "";
	    String codeType = "";
	    
		

		/**
		 * With no autoReturnParam the hot list is shown. A non-empty product code opens the
		 * product detail page with a back-stack entry, but only when the network is up. Otherwise
		 * the list name picks the list, tested in this order: a name containing "category" with id
		 * "12" gives "cat_12", "brand" with an id gives "brand_" plus the id, "productList" passes
		 * the param's product, and anything else, an empty name or an empty id gives "hotList".
		 */
		private void autoReturnFlow(){
			if (AutoReturnActivity.autoReturnParam != null) {
				Manager_Page.showContentArea(pla);

				if (!AutoReturnActivity.autoReturnParam.getpCode().equals("")) {
					if (InternetState.networkIsConnect(pla, true)) {
						Fragment_ProductDetailPage productDetailPage_fragment = Fragment_ProductDetailPage
								.create(AutoReturnActivity.autoReturnParam
										.getpCode());
						fragmentManager = pla
								.getSupportFragmentManager();
						fragmentManager
								.beginTransaction()
								.replace(R.id.content_frame,
										productDetailPage_fragment)
								.addToBackStack(null).commit();
					}
				} else {					
					if (!AutoReturnActivity.autoReturnParam.getListName()
							.equals("")) {
						if (AutoReturnActivity.autoReturnParam.getListName()
								.contains("category")
								&& !AutoReturnActivity.autoReturnParam.getId()
										.equals("")) {
							Manager_TwoColumnList.refreshTwoColumnsList(pla,
									productListFragment, fragmentManager,
									"cat_"
											+ AutoReturnActivity.autoReturnParam
													.getId());
						} else if (AutoReturnActivity.autoReturnParam
								.getListName().contains("brand")
								&& !AutoReturnActivity.autoReturnParam.getId()
										.equals("")) {
							Manager_TwoColumnList.refreshTwoColumnsList(pla,
									productListFragment, fragmentManager,
									"brand_"
											+ AutoReturnActivity.autoReturnParam
													.getId());
						} else if (AutoReturnActivity.autoReturnParam
								.getListName().contains("productList")) {
							Manager_TwoColumnList.refreshTwoColumnsList(pla,
									productListFragment, fragmentManager,
									"productList",
									AutoReturnActivity.autoReturnParam
											.getProduct());
						} else {
							Manager_TwoColumnList.refreshTwoColumnsList(pla,
									productListFragment, fragmentManager,
									"hotList");
						}
					} else {
						Manager_TwoColumnList.refreshTwoColumnsList(pla,
								productListFragment, fragmentManager,
								"hotList");
					}
				}
			} else {
				Manager_TwoColumnList.refreshTwoColumnsList(pla,
						productListFragment, fragmentManager, "hotList");
			}
		}
	 
	 
	/**
	 * Only the key-down of Enter is consumed, to hide the keyboard; every other key returns false
	 * so the EditText handles it as usual.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
			hideKeyboard();
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The drag-to-cart methods cast the fragment in R.id.overlayFragment to Fragment_DragToCart,
	 * so that fragment must be in the layout whenever they are called.
	 */
	public boolean getIsShowingDragToCartOverlay(){
		return ((Fragment_DragToCart) getSupportFragmentManager().findFragmentById(R.id.overlayFragment)).isShowing;
	}
	
	public void showDragToCartOverlay(String imageURL, Bitmap bitmap, int clickedPrice){
		((Fragment_DragToCart) getSupportFragmentManager()
				.findFragmentById(R.id.overlayFragment))
					.show(imageURL, bitmap, clickedPrice);
			
	}
	
	public void hideDragToCartOverlay(){
		((Fragment_DragToCart) getSupportFragmentManager()
				.findFragmentById(R.id.overlayFragment)).hide();
	}
	
	/**
	 * Returns the overlay's own view from the layout, not the fragment.
	 */
	public View getDragToCartOverlayView(){
		return findViewById(R.id.overlayFragmentView);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.main, menu);
	    // The basket and scan items are kept in static fields so that other code can reach them
	    // outside the menu callbacks.
	    actionbarBasketAction = menu.findItem(R.id.action_basket);
	    actionbarScanAction = menu.findItem(R.id.actionbar_scan_action);
	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The drawer references are looked up again if they are null, because the drawer's open state
	 * decides which items show. The rules run in order and later ones win: a non-empty selected
	 * product makes basket and scan visible even during checkout or in the product ad web view.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		

		// If the nav drawer is open, hide action items related to the content
		// view
		if (mDrawerLayout == null)
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (mDrawerList == null)
			mDrawerList = (LinearLayout) findViewById(R.id.left_drawer);
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		
		// Upload-cart is hidden by default and shows only on page 16 with no product selected and
		// the drawer closed.
		menu.findItem(R.id.actionbar_upload_cart_action).setVisible(false);

		if(Manager_Page.getCurrentPage() == 16 && Manager_Page.getSelectedProduct().equals("")){
			menu.findItem(R.id.actionbar_upload_cart_action).setVisible(!drawerOpen);
		}
		
		if(actionbar == null)
			actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowHomeEnabled(true);
		
		// Pages 1503, 1504 and 999903, and the product ad web view, remove the home/up affordance.
		if(Manager_Page.getCurrentPage() == 1503 || Manager_Page.getCurrentPage() == 1504 
				|| Manager_Page.isEnteredProdAdvWebView || Manager_Page.getCurrentPage() == 999903){
			actionbar.setDisplayHomeAsUpEnabled(false);
			actionbar.setDisplayShowHomeEnabled(false);
		}
		

		menu.findItem(R.id.action_basket).setVisible(!drawerOpen);
		menu.findItem(R.id.actionbar_scan_action).setVisible(!drawerOpen);
		
		if(Manager_Page.isEnteredProdAdvWebView || Manager_Page.getCurrentPage() == 999903
				|| Manager_Page.isInCheckoutFlow()){
			menu.findItem(R.id.action_basket).setVisible(false);
			menu.findItem(R.id.actionbar_scan_action).setVisible(false);
		}
		
		if(!Manager_Page.getSelectedProduct().equals("")){
			menu.findItem(R.id.action_basket).setVisible(true);
			menu.findItem(R.id.actionbar_scan_action).setVisible(true);
		}
		
		// The basket item is updated after all visibility changes so that it reflects the final
		// state.
		ActionBarBasket.setMenuBasket(menu);

		return super.onPrepareOptionsMenu(menu);
	}
	

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The action bar home/up action should open or close the drawer.
	    // ActionBarDrawerToggle will take care of this.  


		boolean returningResult = false;

		
	    
	    switch (item.getItemId()) {
	    case R.id.action_basket:// action basket -> Shopping cart
	    	// The basket needs a connection and a finished loading dialog; otherwise nothing
	    	// happens, but the item still counts as handled.
	    	if(InternetState.networkIsConnect(pla, true) && LoadingDialog.isFinished){
				if(Member.isLoggedIn()){
					Manager_Page.changePage(pla, 16, true);
					

					
					fragment = new Fragment_ShoppingCart();
					fragmentManager = pla.getSupportFragmentManager();
					Manager_Adv.advDescTitle = "";
					// Coming from AutoReturnActivity, the param is cleared and the cart replaces
					// the content with no back-stack entry; otherwise the entry is named
					// "PRODUCT_LIST", which the back handling pops inclusively to return to the
					// list.
					if(AutoReturnActivity.autoReturnParam != null){
						AutoReturnActivity.autoReturnParam = null;
						fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "SHOPPING_CART").commit();
					}else{
						fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "SHOPPING_CART")
						.addToBackStack("PRODUCT_LIST").commit();
					}
					
					mDrawerLayout.closeDrawers();
				}else{
					// A member who is not logged in gets the loading dialog ended and the login
					// prompt instead of the cart.
					LoadingDialog.SUPERendDA();
					Manager_Dialog.promptAskLoginDialog(pla, false, true);
				}
	    	}
	    	
			returningResult = true;
	        break;
	        
	    case R.id.actionbar_scan_action:// action scan
	    	startScan();
			returningResult = true;
	        break;
	        
	    case R.id.actionbar_upload_cart_action:// action upload cart
	    	// An empty simple cart shows an alert; a non-empty one needs a connection, a login and
	    	// a finished loading dialog before the two-button confirmation opens.
	    	if(Member.simpleShoppingCartList.size() > 0){
				if(InternetState.networkIsConnect(pla, true) && Member.isLoggedIn() && LoadingDialog.isFinished){
					Manager_Dialog.promptCustomizedDialogWithTwoButtons(pla, 
							pla.getResources().getString(R.string.send_cart_confirm) + "?", "", 
							getResources().getString(R.string.ok), getResources().getString(R.string.cancel),
							666554, 666552, 
							"");
				}
			}else{
				Manager_Dialog.promptAlertDialog(pla, getResources().getString(R.string.shopping_cart_empty), "");
			}
			returningResult = true;
	        break;
	    default:
	        // If we got here, the user's action was not recognized.
	        // Invoke the superclass to handle it.
	        returningResult = mDrawerToggle.onOptionsItemSelected(item);
	        if(!returningResult){
	        	returningResult = super.onOptionsItemSelected(item);
	        }
	        break;

	    }
	    
	    return returningResult;
	         


	}
    
	/**
	 * The toggle exists only when onCreate ran its full setup path, hence the null test before
	 * syncState.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Sync the toggle state after onRestoreInstanceState has occurred.
		if(mDrawerToggle != null){
			mDrawerToggle.syncState();
		}
	}
	/**
	 * The locale is mapped again from Member.getFinalLocale with the same substring rules as
	 * onCreate, but an unknown value only sets traditional Chinese here and does not rewrite
	 * Member.locale.
	 */
	@Override
	protected void onResume() {
		isActivityActive = true;
		isActivityExisted = true;
		
		super.onResume();
		Configuration config = pla.getApplicationContext().getResources().getConfiguration();
		String locale;
		
		
		locale = "Member Locale = " + Member.getFinalLocale();
		String tempLangSetting = locale;
		locale = "getCurrentPage() = " + Manager_Page.getCurrentPage();
		
		if (Member.getFinalLocale().toLowerCase(Locale.ENGLISH).contains("tw")) 
		config.locale = Locale.TRADITIONAL_CHINESE;
		else if (Member.getFinalLocale().toLowerCase(Locale.ENGLISH).contains("cn")) 
			config.locale = Locale.SIMPLIFIED_CHINESE;
		else if (Member.getFinalLocale().toLowerCase(Locale.ENGLISH).contains("en")) 
			config.locale = Locale.US;
		else{
			String logMsg = "ProductListActivity onResume lost lang, Member.getFinalLocale()= " + Member.getFinalLocale();
			config.locale = Locale.TRADITIONAL_CHINESE;
		}
		    
		    
		 pla.getApplicationContext().getResources().updateConfiguration(config, null);
		
		// Paired with CheckUpdateUtil.storeTime in onPause.
		CheckUpdateUtil.resumeAction(pla);
		
		// onStop calls cancelTimer; a timer is started again here when bgTimerUtil is null or its
		// timer field is null.
		if(bgTimerUtil == null)
			bgTimerUtil = new TimerUtil();
		if(bgTimerUtil.timer == null)
			bgTimerUtil.startTimer();
		
		
		if(cAdProductListIsExportedToFMProductList == true){
			if(mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawers();

				Manager_TwoColumnList.refreshTwoColumnsList("PRODUCT_LIST", pla, productListFragment, fragmentManager, Manager_Adv.advId, Manager_Adv.advDescTitle);

		}
		

		
		
		// The flag is consumed once, so autoReturnFlow runs a single time for each return from
		// AutoReturnActivity.
		if(AutoReturnActivity.onResumeFromAutoReturnActivity == true){
			AutoReturnActivity.onResumeFromAutoReturnActivity = false;
			autoReturnFlow();
		}
	}

	@Override
	protected void onPause() {
		isActivityActive = false;
		super.onPause();
		CheckUpdateUtil.storeTime(pla);
	}


	
	/**
	 * Static state that would outlive this instance is reset, so a new instance starts without
	 * stale auto-return, position or single-list flags. A failure while ending the loading dialog
	 * is printed and does not stop the rest of the teardown.
	 */
	@Override
	public void onDestroy() {
		try{
			LoadingDialog.endDA();
		}catch(Exception ne){
			ne.printStackTrace();
		}
		isActivityExisted = false;
		isActivityActive = false;
		UpdatingAppActivity.isActivityCompleted = false;
		AutoReturnActivity.onResumeFromAutoReturnActivity = false;
		AutoReturnActivity.autoReturnParam = null;
		Manager_TwoColumnList.isFromSingleProductList = false;
		Manager_TwoColumnList.productPosition = 0;
		DEBUGMODE.checkIfInTestingEnv();
		// The AQuery file cache is cleaned only when this activity is the root of its task.
		if(isTaskRoot()){
			com.androidquery.util.AQUtility.cleanCacheAsync(this);
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		com.google.analytics.tracking.android.p.a((Context) this).a(this);
	}
	
	@Override
	protected void onStop() {
		// isActivityActive is cleared before super, so sendAvailableCartNo stops redrawing the
		// menu; the timer is cancelled after the other stop work.
		isActivityActive = false;
		super.onStop();
		com.google.analytics.tracking.android.p.a((Context) this).a();
		if(bgTimerUtil != null){
			bgTimerUtil.cancelTimer();
		}
	}
	
	@Override
	public void onLowMemory() {
		com.androidquery.callback.BitmapAjaxCallback.clearCache();
	}
	
	/**
	 * Only a first back press, with repeat count 0, is handled here; other keys and repeats go to
	 * super. The checks run from the innermost open layer outwards: left menu or search, the
	 * comment drawer, comment detail, then e-coupon detail, the coupon drawer, a redirect, product
	 * detail and finally the current page number. When nothing consumes the press, the exit logic
	 * needs two presses.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    	if(Manager_Page.isOpenedLeftMenu(pla)){
	    		// While searching, back only clears the search text and leaves the drawer open.
	    		if(isSearching){
	    			et_search.setText("");
	    			isSearching = false;
	    		}else{
	    			mDrawerLayout.closeDrawers();
	    		}
	    	}else if((WrapSlidingDrawer)pla.findViewById(R.id.rightCommentDrawer) != null && ((WrapSlidingDrawer)pla.findViewById(R.id.rightCommentDrawer)).isOpened()){
				((ImageView)pla.findViewById(R.id.CommentDrawerArrow)).setVisibility(View.INVISIBLE);
				((WrapSlidingDrawer)pla.findViewById(R.id.rightCommentDrawer)).animateClose();
			}else if(Manager_Page.isEnteredMoreCommentsView == true && Manager_Page.isEnteredUserCommentView == true){
				Manager_Page.isEnteredUserCommentView = false;
				Fragment_CommentDetail.v_comment_list.setVisibility(View.VISIBLE);
				Fragment_CommentDetail.rl_comment_detail.setVisibility(View.GONE);
				Manager_ActionBar.forcedSetSubtitle(pla, "");
				Manager_ActionBar.forcedSetTitleWithColor(pla, R.color.actionbar_title_category, pla.getResources().getString(R.string.comment_title));
			}else if((Manager_Page.isEnteredUserCommentView == false && Manager_Page.isEnteredWritingACommentView == false && Manager_Page.isEnteredMoreCommentsView == false)){
				if(Manager_Page.isEnteredECouponDetail == true){
					RelativeLayout rl_e_coupon_list = (RelativeLayout)pla.findViewById(R.id.rl_e_coupon_list);
					RelativeLayout rl_e_coupon_detail = (RelativeLayout)pla.findViewById(R.id.rl_e_coupon_detail);
					rl_e_coupon_list.setVisibility(View.VISIBLE);
					rl_e_coupon_detail.setVisibility(View.GONE);
					Manager_Page.isEnteredECouponDetail = false;
				}else if(Manager_Page.isOpenedUseCoupon == true){
					ImageView couponDrawerArrow = (ImageView)pla.findViewById(R.id.couponDrawerArrow);
					WrapSlidingDrawer  couponDrawer = (WrapSlidingDrawer)pla.findViewById(R.id.rightCouponDrawer);
					if(couponDrawerArrow != null && couponDrawer != null){
						if(couponDrawer.isOpened()){
							couponDrawerArrow.setVisibility(View.INVISIBLE);
							couponDrawer.animateClose();
						}
					}
					Manager_Page.isOpenedUseCoupon = false;
				}else{
				    // A press on redirect 801 clears the redirect and shows the hot list; other
				    // redirect values carry on to the checks below.
				    if(Manager_Page.isRedirect != -1){
				    	switch(Manager_Page.isRedirect){
				    	case 801:
				    		Manager_Page.isRedirect = -1;
							Manager_TwoColumnList.refreshTwoColumnsList(pla, productListFragment, fragmentManager, "hotList");
				    		return true;
				    		default:
				    			break;
				    	}
				    }
					// A non-empty selected product means a product detail page is on screen; the
					// image pager is left first, through the default handling.
					if(!Manager_Page.getSelectedProduct().equals("")){//product detail page
						//To assign the back button when product images view is brought up
						if(Manager_Page.isInProductImagePager){
							Manager_Page.isInProductImagePager = false;
							return super.onKeyDown(keyCode, event);
						}
						
						String logMsg = "(quit product detail page) Manager_Page.getCurrentPage() = " + Manager_Page.getCurrentPage();
						Manager_TwoColumnList.isFromSingleProductList = true;
						// On pages other than 999903 and 999904, the selected product is cleared.
						// A search origin only clears its flag, while an auto-return with a
						// product code clears the param and shows the hot list instead of the
						// default handling.
						if(Manager_Page.getCurrentPage() != 999903 && Manager_Page.getCurrentPage() != 999904){						
							Manager_Page.setSelectedProduct("");//product detail page
							
							if(isInSearchedProductDetail == true){
								isInSearchedProductDetail = false;
							}else if(AutoReturnActivity.autoReturnParam != null && AutoReturnActivity.autoReturnParam.getpCode() != null
									&& !AutoReturnActivity.autoReturnParam.getpCode().equals("")){
								AutoReturnActivity.autoReturnParam = null;
								Manager_TwoColumnList.refreshTwoColumnsList(pla, productListFragment, fragmentManager, "hotList");
								return true;
							}
							
							return super.onKeyDown(keyCode, event);
						}else if(Manager_Page.getCurrentPage() == 999904){
							Manager_Page.setCurrentPage(999903);
				        	getSupportFragmentManager().popBackStack();
				        	return true;
						}else if(Manager_Page.getCurrentPage() == 999903){
				        	if(AutoReturnActivity.autoReturnParam != null)
				        		AutoReturnActivity.autoReturnParam = null;
				        	getSupportFragmentManager().popBackStack("PRODUCT_LIST", FragmentManager.POP_BACK_STACK_INCLUSIVE);
				        	return true;
						}else if(Manager_Page.isEnteredPrevOrderDetailSingleView){//Previous Order detail page
				        	getSupportFragmentManager().popBackStack("PREV_ORDER_DETAIL", FragmentManager.POP_BACK_STACK_INCLUSIVE);
				        	return true;
						}else{
							// No rule matched, so the press falls to the page switch below.
							String logMsg2 = "no condition matches; (getCurrentPage = " + Manager_Page.getCurrentPage() + "; isEnteredPrevOrderDetailSingleView = " + Manager_Page.isEnteredPrevOrderDetailSingleView + ")";
						}
					}
					
					int mainPage = Manager_Page.getCurrentPage();
					switch(mainPage){
					
					// On list pages an open product ad web view closes first. The list name then
					// decides what happens: the hot list, top sellers and the name holding
					// "iwatsonsOnly" skip the list rules and go to the exit logic.
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 999903:
						if(Manager_Page.isEnteredProdAdvWebView){
							Fragment_AdvWebView.close(pla, mDrawerLayout, true);
							return true;
						}
						if(Fragment_DLProductList.currentListName != null && (!Fragment_DLProductList.currentListName.contains("hotList")
								&& !Fragment_DLProductList.currentListName.contains("topSeller") && !Fragment_DLProductList.currentListName.contains("iwatsonsOnly"))){
							// For "cat_12" with no auto-return: an empty back stack reloads the
							// hot list; if any entry's name contains "PRODUCT_LIST", the stack is
							// popped through it; otherwise the press reaches the exit logic.
							if(Fragment_DLProductList.currentListName.contains("brand_")|| Fragment_DLProductList.currentListName.contains("cat_")){
								if(AutoReturnActivity.autoReturnParam == null){
									if(getSupportFragmentManager().getBackStackEntryCount() == 0){
										Manager_TwoColumnList.refreshTwoColumnsList(pla, productListFragment, fragmentManager, "hotList");
										return true;
									}
									boolean toBrandOrCatPage = false;
									try{
										for(int i = 0; i < getSupportFragmentManager()
												.getBackStackEntryCount(); ++i){
											if(getSupportFragmentManager()
													.getBackStackEntryAt(i).getName() != null){
												if(getSupportFragmentManager()
														.getBackStackEntryAt(i).getName().contains("PRODUCT_LIST")){
													toBrandOrCatPage = true;
													
												}
											}
										}
									}catch(Exception e1){
										e1.printStackTrace();
										toBrandOrCatPage = false;
									}
									if(toBrandOrCatPage){
										getSupportFragmentManager().popBackStack("PRODUCT_LIST", FragmentManager.POP_BACK_STACK_INCLUSIVE);
						        		return true;
									}
								}
							}else if(!Fragment_DLProductList.currentListName.contains("myFav") && (Fragment_DLProductList.currentListName.contains("adv_") 
									|| Fragment_DLProductList.currentListName.contains("crazyAdv_") || Fragment_DLProductList.currentListName.contains("productList"))){
								Manager_Page.setSelectedProduct("");//product detail page
								
								if(AutoReturnActivity.autoReturnParam == null){
									if(getSupportFragmentManager().getBackStackEntryCount() == 0){
										Manager_TwoColumnList.refreshTwoColumnsList(pla, productListFragment, fragmentManager, "hotList");
										return true;
									}else{
										getSupportFragmentManager().popBackStack("PRODUCT_LIST", FragmentManager.POP_BACK_STACK_INCLUSIVE);
										return true;
									}
								}
							}
						}
						break;
					// These pages pop the stack through the entry named "PRODUCT_LIST"; if no
					// entry has that name, nothing is popped, but the key is still consumed.
					case 8:
					case 9:
					case 10:
					case 12:
					case 13:
					case 14:
					case 17:
					case 801:
					case 802:
						getSupportFragmentManager().popBackStack("PRODUCT_LIST", FragmentManager.POP_BACK_STACK_INCLUSIVE);
						return true;
					// Cart pages leave back to the default handling.
					case 16:
					case 1600:
					case 1601:
						return super.onKeyDown(keyCode, event);
					// The policy web view walks its own history first and refreshes the title; at
					// its first page the default handling runs.
					case 19:
						if (Fragment_PolicyWebView.wb.canGoBack()) {
							 Fragment_PolicyWebView.wb.goBack();
							 Manager_ActionBar.refreshActionbarTitleWithNotice(pla);
							 
							 return true;
						}
						return super.onKeyDown(keyCode, event);
					// With no comment view open, 999904 returns to 999903 and clears the selected
					// product; otherwise it falls through to the 800 case.
					case 999904:
						if(!Manager_Page.isEnteredUserCommentView && !Manager_Page.isEnteredWritingACommentView && !Manager_Page.isEnteredMoreCommentsView){
							Manager_Page.setCurrentPage(999903);
							Manager_Page.setSelectedProduct("");
							return super.onKeyDown(keyCode, event);
						}
						// falls through
					case 800://quit setting profile page
						 // The profile settings view closes back to the profile page and the page
						 // becomes 8; 999904 with a comment view open also lands here.
						 Fragment_Profile.profilePage.setVisibility(View.VISIBLE);
						 Fragment_Profile.settingProfileRL.setVisibility(View.GONE);

						Manager_Page.setCurrentPage(8);
						return true;
					// Detail type 1 shows the offer front page again, and type 2 pops
					// "EXCLUSIVE_OFFER" when the current list is an exclusive offer. Both reset
					// the type to -1 and end the loading dialog; any other type reaches the exit
					// logic.
					case 1000:
					    if (Fragment_ExclusiveOffer.isPromoteDetailType == 1){
				    		Manager_Page.setCurrentPage(10);
					    	Fragment_ExclusiveOffer.frontpage.setVisibility(View.VISIBLE);
					    	Fragment_ExclusiveOffer.backpage.setVisibility(View.GONE);
							Fragment_ExclusiveOffer.isPromoteDetailType = -1;
							LoadingDialog.endDA();
							return true;
						    }
						else if (Fragment_ExclusiveOffer.isPromoteDetailType == 2){
						    	
							if (Fragment_DLProductList.currentListName.contains("exclusiveOffer_"))
							{
								Manager_Page.setCurrentPage(10);
								getSupportFragmentManager().popBackStack("EXCLUSIVE_OFFER", FragmentManager.POP_BACK_STACK_INCLUSIVE);

							}
							Fragment_ExclusiveOffer.isPromoteDetailType = -1;
							LoadingDialog.endDA();
							return true;
						    }
						break;
					// The BMI detail view closes back to its list, and the page becomes 14.
					case 1300:
						{
							RelativeLayout rl_list = (RelativeLayout)pla.findViewById(R.id.rl_bmi_list);
							RelativeLayout rl_detail = (RelativeLayout)pla.findViewById(R.id.rl_bmi_detail);
							rl_list.setVisibility(View.VISIBLE);
							rl_detail.setVisibility(View.GONE);
							Manager_Page.setCurrentPage(14);
							return true;
						}
					case 1501:
					case 1502:
						getSupportFragmentManager().popBackStack("SHOPPING_CART", FragmentManager.POP_BACK_STACK_INCLUSIVE);
						return true;
					// Back is always consumed on page 1503. The payment URL is reloaded only when
					// the web view is not loading, can go back, has a connection, and its current
					// URL contains neither of the two hosts tested.
					case 1503:
						if(!Fragment_Payment.isWebViewloading){
							if(Fragment_Payment.webView1.canGoBack()
									&& InternetState.networkIsConnect(pla, true)){
								if(!Fragment_Payment.currentURL.contains("payment-gateway.example")
										&& !Fragment_Payment.currentURL.contains("shop-mobile.example")){
									Fragment_Payment.webView1.loadUrl(Bills.paymentURL);
								}
							}
						}
						return true;
					// Page 1504 empties both cart objects and shows the hot list.
					case 1504:
						Member.shoppingCart = new ShoppingCart();
						Member.simpleShoppingCartList = new ArrayList<>();
						Manager_TwoColumnList.refreshTwoColumnsList(pla, productListFragment, fragmentManager, "hotList");
						return true;
					default:
						break;
					}
					
					// The first press that reaches this point sets the flag and shows a toast; a
					// press while the flag is still set runs super, clears the cached lists, runs
					// the debug-mode check and finishes the activity. Failures in those two
					// cleanup calls are ignored so that finish still runs.
					if(doubleBackToExitPressedOnce){
						super.onKeyDown(keyCode, event); 
						try{
							CachedArrayListObject.onDestroy();
						}catch(Exception ne){
							// ignored
						}
						try{
							DEBUGMODE.checkIfInTestingEnv();
						} catch(Exception ne){
							// ignored
						}
						finish();
					}else{
						doubleBackToExitPressedOnce = true;
						Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.double_click_back), Toast.LENGTH_SHORT).show();
						Handler handler = new Handler();
						// ResetBackPressRunnable is posted to run 2000 ms later on this thread's
						// queue.
						handler.postDelayed(new ResetBackPressRunnable(this), 2000);
					}
				}
			}else{
				handled = super.onKeyDown(keyCode, event);
			}
	    } else {
	    	handled = super.onKeyDown(keyCode, event);
	    }
	    return handled;
	}
    
    /**
     * Set by the first back press that reaches the exit logic in onKeyDown.
     */
    boolean doubleBackToExitPressedOnce = false;
	
	int lastExpandedPosition = -1;

	// -------- search, the cart badge: what the menu's listeners call --------

	/** Runs the search for the key off the main thread and shows its first page of results. */
	void search(final String key) {
		// The key is stored before the early return, so an empty key also makes searchMore stop.
		searchingKey = key;
		if (key.equals("") || !InternetState.networkIsConnect(pla, true)) {
			return;
		}
		fl_loading_bar.setVisibility(View.VISIBLE);
		// no next page is asked for while the old results still show and the new ones load
		isLoadingSearchList = true;
		// The fetch runs on a worker thread because performSearchSuccess makes a blocking GET;
		// every view change is posted back with runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean found = performSearchSuccess(URLs.getSearchURL(key, 1));
				pla.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fl_loading_bar.setVisibility(View.GONE);
						isLoadingSearchList = false;
						searchListPrevLastItemIndex = 0;
						fl_main_left_menu.setVisibility(View.GONE);
						fl_search_result_area.setVisibility(View.VISIBLE);
						// A failed search shows an empty list, so earlier results disappear. On
						// success the adapter is built over the searchedProductList object itself,
						// so pages added later appear in it.
						searchResultAdapter = new Adapter_LeftMenuSearchResult(pla, found ? searchedProductList : new ArrayList<DLProductListObject>());
						lv_search_result_list.setAdapter(searchResultAdapter);
					}
				});
			}
		}).start();
	}

	/** Loads the next page of the current search's results onto the list (none after a page short of 10 rows). */
	void searchMore() {
		// A further page is asked for only when the row count is a multiple of 10, because a short
		// page marks the end of the results. With 20 rows, page 20 / 10 + 1 = 3 is fetched; with
		// 15 rows nothing is fetched.
		if (isLoadingSearchList || searchingKey == null || searchingKey.equals("") || searchedProductList.size() % 10 != 0) {
			return;
		}
		isLoadingSearchList = true;
		final int page = searchedProductList.size() / 10 + 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean appended = appendSearchListSuccess(URLs.getSearchURL(searchingKey, page));
				pla.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The loading flag is cleared even when appending fails, so a later scroll
						// can try again.
						isLoadingSearchList = false;
						if (appended && searchResultAdapter != null) {
							searchResultAdapter.notifyDataSetChanged();
						}
					}
				});
			}
		}).start();
	}

	/** The cart's quantity changed: the basket icon is redrawn. */
	public static void sendAvailableCartNo(String quantity, boolean loggedIn) {
		// The static method reaches the live activity through the drawer layout's context; the
		// instanceof test covers a context that is not the activity itself, and the redraw happens
		// only while the activity is active.
		if (mDrawerLayout != null && isActivityActive && mDrawerLayout.getContext() instanceof ActionBarActivity) {
			((ActionBarActivity) mDrawerLayout.getContext()).supportInvalidateOptionsMenu();
		}
	}
}
