/*
 * Loads one named product list from the server on a background task, appends it to static lists
 * shared across the app, and binds them to a two-column grid. onCreateView resets the static lists
 * and reads the arguments written by the create factories to build the request URL. It then starts
 * ProductListTask, whose worker step calls appendProductListSuccess and whose UI step calls
 * displayTwoColumnList on success. The grid opens a product detail on tap and, outside left-menu
 * mode, hands a long-pressed product to the activity's drag-to-cart overlay. The ad-banner
 * runnable and the activity's background timer are stopped in onDestroyView and restarted in
 * onResume.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brasavo.tracking.BrasavoTracking;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.facebook.AppEventsLogger;
import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.GridAdapter_DLProductList;
import com.oblenor.android.lorrevo.adapter.PagerAdapter_Adv;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.DLProduct;
import com.oblenor.android.lorrevo.object.DLProduct.DLProductListObject;
import com.oblenor.android.lorrevo.views.NonSwipeableViewPager;
import com.oblenor.android.lorrevo.views.PagerContainer;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * List screen that loads one product list into a two-column grid.
 */
public class Fragment_DLProductList extends Fragment{
	private static final String TAG = "Fragment_DLProductList";
	
	
	int ViewerPosition;
	/**
	 * Written by the grid's scroll listener on every scroll callback: the total adapter count and
	 * the first visible position.
	 */
	int totalItem;
	int firstItem;
	int prevLastItemIndex;
	/**
	 * Set when the grid holds as many items as the total record count of the last parsed response.
	 */
	boolean isLast = false;
	GridView gv;
	GridAdapter_DLProductList rgva;
	/**
	 * Ad banner size and visibility, static so Fragment_DragToCart can shift its touch y by
	 * adHeight while ads show.
	 */
	public static int adWidth = 0;
	public static int adHeight = 0;
	public  static boolean isAdsShowing = false;
    String url;
    static boolean isLoadingProductList;
    /**
     * The last parsed response and the accumulated items, static and shared. The adapter, the
     * click handlers and the scroll check all read them, and onCreateView replaces both with empty
     * instances for each new view.
     */
    public static DLProduct twoColumnsList = new DLProduct();
    public static ArrayList<DLProductListObject> twoColumnsObjectList = new ArrayList<DLProductListObject>();
    /**
     * Holds only the items added by the most recent fetch; it is reset to empty at the start of
     * every fetch.
     */
    public static ArrayList<DLProductListObject> appendedProductList = new ArrayList<DLProductListObject>();
    /**
     * Defaults to hotList in onCreateView when the arguments carry no listName.
     */
    public static String currentListName = "";
    AppEventsLogger logger;
    private Bundle bundle;
    View createdView;
    PagerAdapter_Adv adapter;
    NonSwipeableViewPager pager;
    RelativeLayout.LayoutParams ll;
    float downy = 0.0F;
    float movey = 0.0F;
    float currentGridY = 0.0F;
    
    /**
     * Advances the ad pager only while the fragment is visible and both pager and adapter exist.
     * With count = getCount() - 1, the target (cur + 1) % count + 1 always falls in 1..count; e.g.
     * getCount() 5 gives count 4, and current page 3 moves to 4 % 4 + 1 = 1. A count of 0 or less
     * leaves the pager alone.
     */
    Runnable adBannerChangingRunnable = new Runnable(){
    	@Override
		public void run(){
    		if( !Fragment_DLProductList.this.isHidden() ){
    			if(pager != null && adapter != null){
	    			int count = adapter.getCount() - 1;
	    			int cur_page = pager.getCurrentItem();
	    			if( count > 0 && cur_page < pager.getChildCount() ){
	    				pager.setCurrentItem((cur_page+1)%count + 1);
	    			}
    			}
    		}
    	}
    };
    /**
     * Synchronized on the class, so concurrent fetches append one at a time. Returns true whenever
     * the server's result is success, even with an empty list. A login-false answer instead sets
     * Manager_Dialog's force-logout flag and reason and returns false. Any exception while
     * fetching or parsing is printed and also gives false.
     */
    static synchronized boolean appendProductListSuccess(String url){
    	boolean isAppendSuccess = false;
    	// Captures the list as it stood on entry. The identity check before addAll skips the
    	// append if onCreateView has swapped in a new list meanwhile, so an old request's items
    	// never land in a new screen's list.
    	ArrayList<DLProductListObject> targetList = twoColumnsObjectList;
    	appendedProductList = new ArrayList<DLProductListObject>();
    	try {
			JSONObject jo = GetJSON.doGet(url);
			if( jo != null && jo.has("result") && jo.getString("result").equals("login false") ){
				Manager_Dialog.isForceLogout = true;
				Manager_Dialog.logoutReason = jo.getString("reason");
			} else {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				// Overwrites the shared response, so getTotalRecord in the scroll listener refers
				// to the latest page.
				twoColumnsList = gson.fromJson(jo.toString(), DLProduct.class);
				if(twoColumnsList.getResult() != null){
					if( twoColumnsList.getResult().equals("success") ){
						if( twoColumnsList.getList() != null && twoColumnsList.getList().size() > 0 ) {
							appendedProductList = twoColumnsList.getList();
							if( targetList == twoColumnsObjectList ) targetList.addAll( appendedProductList );
						}
						
						String tmp = "appendProductList is Done; appendedProductList.size = "+appendedProductList.size()+"; twoColumnsObjectList.size = "+twoColumnsObjectList.size();
						isAppendSuccess = true;
					} else {
						String tmp = "jsonGot = "+jo.toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return isAppendSuccess;
    }
    
    /**
     * Binds the shared list to a new adapter and installs the click, long-press and scroll
     * listeners. It needs gv already found and must run on the UI thread, which onPostExecute
     * provides.
     */
    final void displayTwoColumnList(){
    	rgva = new GridAdapter_DLProductList(getActivity(),twoColumnsObjectList, isLeftMenu);
    	gv.setAdapter(rgva);
    	gv.setOnItemClickListener( new AdapterView.OnItemClickListener(){
    		@Override
			public void onItemClick( AdapterView<?> parent ,View view ,final int position, long id ){
				// The position indexes twoColumnsObjectList directly, since the grid has no header
				// rows.
				Manager_Page.setSelectedProduct( twoColumnsObjectList.get(position).getPcode() );
				// Replaces the content frame with the detail page on the back stack, so Back
				// returns to this grid.
				Fragment_ProductDetail productDetail = Fragment_ProductDetail.create();
				getActivity().getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, productDetail)
				        .addToBackStack(null)
				        .commit();
    		}
    	});
    	
    	// a long press on a product of the list starts its drag to the cart (ProductListActivity's overlay)
    	if (!isLeftMenu) {
    		gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
    			@Override
    			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    				// Only a BitmapDrawable yields a bitmap; any other drawable passes null, and
    				// the overlay then shows its fallback image.
    				android.graphics.drawable.Drawable image = ((ImageView) view.findViewById(R.id.iv_productImg)).getDrawable();
    				((ProductListActivity) getActivity()).showDragToCartOverlay(twoColumnsObjectList.get(position).getPcode(),
    						image instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) image).getBitmap() : null,
    						twoColumnsObjectList.get(position).getMaxOrder());
    				// Returning true consumes the press, so no item click follows it.
    				return true;
    			}
    		});
    	}

    	gv.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {			
				firstItem = firstVisibleItem;
				
				totalItem = totalItemCount;
				
				// Compares the grid's count with the total record count of the most recently
				// parsed response.
				if (totalItem == twoColumnsList.getTotalRecord()) {
					isLast = true;
				}
			}
    	});
    }

    ImageView promotionImage;
    DisplayImageOptions options;
    
    /**
     * Bound to the main looper, so anything posted here, such as adBannerChangingRunnable, runs on
     * the UI thread.
     */
    Handler mHandler =new Handler(Looper.getMainLooper());

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }         
    String productListStr;
    
    FrameLayout fl_loading_bar;
    
    /**
     * Stores arguments only; onCreateView reads isLeftMenu and listName back from the bundle.
     */
    public static Fragment_DLProductList create(boolean isFrom, String listName){
    	Fragment_DLProductList fragment = new Fragment_DLProductList();
    	Bundle bundle = new Bundle();

   		bundle.putBoolean("isLeftMenu", isFrom);
   		bundle.putString("listName", listName);
   		
   		fragment.setArguments(bundle);
   		return fragment;
    }
    
    /**
     * The product argument is stored only for the productList list, the one case where
     * onCreateView puts it into the URL.
     */
    public static Fragment_DLProductList create(boolean isFrom, String listName, String productListStr){
    	Fragment_DLProductList fragment = new Fragment_DLProductList();
    	Bundle bundle = new Bundle();
    	
   		bundle.putBoolean("isLeftMenu", isFrom);
   		bundle.putString("listName", listName);
   		
   		if(listName.equals("productList")){
   			bundle.putString("product", productListStr);
   		}
   		
   		fragment.setArguments(bundle);
   		return fragment;
    }

    PagerContainer pc_adv;
    boolean isLeftMenu;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		createdView = inflater.inflate(R.layout.fragment_dlproduct_list, container, false);
		pc_adv = (PagerContainer) createdView.findViewById(R.id.pc_adv);
		promotionImage = (ImageView) createdView.findViewById(R.id.promotionImage);
		
		fl_loading_bar = (FrameLayout) createdView.findViewById(R.id.fl_loading_bar);
		fl_loading_bar.setVisibility(View.GONE);
        
        this.bundle = getArguments();
		// Fresh static lists for every new view. This also makes any ProductListTask from an
		// earlier view see a different list and drop its result.
		twoColumnsList = new DLProduct();
		twoColumnsObjectList = new ArrayList<DLProductListObject>();
		productListStr = "";
		currentListName = "hotList";
        isLeftMenu = false;
        logger = AppEventsLogger.newLogger(getActivity(), getResources().getString(R.string.facebook_app_id), null);
		ImageLoaderConf.clearImageCache(getActivity());
        
        if (this.bundle != null) {
            // isLeftMenu stays false unless the argument is present and true.
            if (this.bundle.containsKey("isLeftMenu") && this.bundle.getBoolean("isLeftMenu")){
            	isLeftMenu = this.bundle.getBoolean("isLeftMenu");
            }

            if(this.bundle.containsKey("product")  && this.bundle.getString("product") != null){
            	productListStr = this.bundle.getString("product");
            }
            if(this.bundle.containsKey("listName") && this.bundle.getString("listName") != null){
				currentListName = this.bundle.getString("listName");
				// Page 0 is requested, and only productList adds the stored product string to the
				// URL.
				if(currentListName.equals("productList")){
					url = URLs.getProductListURL(currentListName, 0, productListStr);
				} else {
					url = URLs.getProductListURL(currentListName, 0);
				}
			}
        }
        // the action bar names the list now shown
        Manager_ActionBar.refreshActionbarTitleWithList(getActivity(), false);

        Manager_Page.setSelectedProduct("");
		ProductListActivity.actionbar.show();

		DrawerLayout drawerLayout = (DrawerLayout) ((ActionBarActivity) createdView.getContext()).findViewById(R.id.drawer_layout);
		// Unlocks the navigation drawer so it can be opened from this screen.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		
        gv = (GridView) createdView.findViewById(R.id.gv);	
        // Started last, after gv is set, because displayTwoColumnList uses gv when the task
        // finishes.
        new ProductListTask().execute(url);
    	
		return createdView;
	} 

    /**
     * Captures twoColumnsObjectList when constructed. If onCreateView has replaced the static list
     * before the worker step runs, the fetch is skipped and nothing is displayed.
     */
    private class ProductListTask extends AsyncTask<String, Object, String> {
    	private final ArrayList<DLProductListObject> targetList = twoColumnsObjectList;
    	/* The system calls this to perform work in a worker thread and
    	 * delivers it the parameters given to AsyncTask.execute() */
    	protected String doInBackground(String... urls) {
    		if( targetList != twoColumnsObjectList ) return "";
    		return appendProductListSuccess(urls[0]) ? "twoColumn" : "";
    	}
    	/* The system calls this to perform work in the UI thread and delivers
    	 * the result from doInBackground() */
    	protected void onPostExecute(String result) {
    		// An empty result (failure, login false or a stale list) leaves the grid as it was.
    		if( result.equals("twoColumn") ){
    			displayTwoColumnList();
    		}
     	}
    }
    
    @Override
	public void onDestroyView(){
    	super.onDestroyView();
    	
    	// Left-menu instances never touch the banner or the timer; other instances stop both when
    	// their view goes.
    	if(!isLeftMenu){
			mHandler.removeCallbacks(adBannerChangingRunnable);
			if( ProductListActivity.bgTimerUtil != null )
				ProductListActivity.bgTimerUtil.cancelTimer();
		}
    }
    
    @Override
	public void onDestroy(){
    	super.onDestroy();
    }

    @Override
	public void onPause(){
    	super.onPause();
    }
    @Override
    public void onStop(){
    	super.onStop();
    }
    @Override
	public void onResume(){
    	super.onResume();
		// Cancelling before starting restarts the activity's timer from a stopped state.
		if(!isLeftMenu){
			mHandler.removeCallbacks(adBannerChangingRunnable);
			if( ProductListActivity.bgTimerUtil != null ){
				ProductListActivity.bgTimerUtil.cancelTimer();
				ProductListActivity.bgTimerUtil.startTimer();
			}
		}
    }

	@Override
	public void onStart() {
	    super.onStart();
	}
   
    /**
     * Sends nothing in the testing environment and creates the shared tracker on first use.
     * Indexes 1, 2 and 3 send a page event to both GA and the tracker, 6 only to GA, and any other
     * index sends nothing.
     */
    final void sendPageEventByIndex(int index){
    	if( !DEBUGMODE.checkIfInTestingEnv() ){
	    	if( LoginActivity.ar == null )
	    		LoginActivity.ar = BrasavoTracking.getInstance(getActivity(),
	    					    getActivity().getResources().getString(R.string.brasavo_app_id));
			
			switch( index ){
				case 1:
					TrackingUtil.sendGAPageEvent(getActivity(), "What's Hot");
					LoginActivity.ar.brasavoTracking("B_WH");
					break;
				case 2:
					TrackingUtil.sendGAPageEvent(getActivity(), "Top Sellers");
					LoginActivity.ar.brasavoTracking("B_TS");
					break;
				case 3:
					TrackingUtil.sendGAPageEvent(getActivity(), "iLorrevo Only");
					LoginActivity.ar.brasavoTracking("B_IW");
					break;
				case 6:
					TrackingUtil.sendGAPageEvent(getActivity(), "My Favorites");
					break;
			}
    	}
		
    }
}
