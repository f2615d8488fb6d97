/*
 * Shows a full-screen overlay pager of ad images with a countdown timer, on the welcome page or
 * over the product list. If ads are not yet loaded on the welcome page, onCreateView opens the
 * products database and sends LOADINGCAD to mTaskHandler, which posts loadingCAd to a worker
 * HandlerThread. importCAd there groups six ad tables into maps in CachedArrayListObject and posts
 * ShowCAdRunnable to the main looper. showCrazyAd picks ads through Manager_Adv, fills the pager
 * and starts the timer, and onClick steps through the ads or closes them. Most state is static and
 * tied to Manager_Adv's isShowingCAd and timeIsUpToSkipCAd flags.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.greenDao.CAd;
import com.oblenor.android.lorrevo.greenDao.CAdBrandDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdBrandDisplayListDao;
import com.oblenor.android.lorrevo.greenDao.CAdBrandLinkList;
import com.oblenor.android.lorrevo.greenDao.CAdBrandLinkListDao;
import com.oblenor.android.lorrevo.greenDao.CAdCatDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdCatDisplayListDao;
import com.oblenor.android.lorrevo.greenDao.CAdDao;
import com.oblenor.android.lorrevo.greenDao.CAdProductDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdProductDisplayListDao;
import com.oblenor.android.lorrevo.greenDao.CAdProductLinkList;
import com.oblenor.android.lorrevo.greenDao.CAdProductLinkListDao;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;
import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.TimerUtil;
import com.oblenor.android.lorrevo.views.NonSwipeableViewPager;
import com.oblenor.android.lorrevo.views.PagerContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment_CrazyAd extends Fragment implements View.OnClickListener {
	private static final String TAG = "Fragment_CrazyAd";
	/**
	 * Set true when importCAd finishes without an exception, or at once when the main activity has
	 * been entered. showCrazyAd does nothing while it is false.
	 */
	public static boolean isImageLoadedSuccessfully= false;
	private static CrazyAdPagerAdapter adapter;
	private static View v_cad;
	public static RelativeLayout v_cad_overlay;

	private static PagerContainer pc_cad;
	public static ImageView iv_cad;
	static DisplayImageOptions options2;
	static NonSwipeableViewPager pager;
	private static TimerUtil timerUtil;
	static SharedPreferences sp;
	/**
	 * The ads chosen by showCrazyAd. getSuitableLangCAdUrlArray rebuilds cAdIdArray and
	 * cAdUrlArray from it, so an index means the same ad in all three lists.
	 */
	private static ArrayList<CAd> cAdArray;
	static ArrayList<String> cAdUrlArray;
	static ArrayList<String> cAdIdArray;
	/**
	 * Index of the ad on screen, used both as the pager page and as the index into cAdIdArray.
	 * showCrazyAd resets it to 0 and onClick advances it.
	 */
	static int ViewerPosition = 0;

	/**
	 * Bound to the main looper, so work posted here can touch views from any thread.
	 */
	static Handler mHandler = new Handler(Looper.getMainLooper());
	
	private HandlerThread mThread;
	Handler mThreadHandler;
	DaoSession daoSession;

	static CAdDao cAdDao;
	static CAdBrandDisplayListDao cAdBrandDisplayListDao;
	static CAdBrandLinkListDao cAdBrandLinkListDao;
	static CAdCatDisplayListDao cAdCatDisplayListDao;
	static CAdProductDisplayListDao cAdProductDisplayListDao;
	static CAdProductLinkListDao cAdProductLinkListDao;
	
	DaoMaster daoMaster;
	DaoMaster.DevOpenHelper helper;
	
	/**
	 * The only message code mTaskHandler acts on. Any other code is ignored.
	 */
	private static final int LOADINGCAD = 990193;
	
	/**
	 * Cleared by a failure in importCAd, which then skips marking the images as loaded and showing
	 * the ad.
	 */
	boolean noError= true;
	String tmpCAdVer= "";
	Activity thisActivity;
	
    /**
     * Static so the hosting activity can close the ad without a fragment reference. It uses the
     * static timerUtil, so onCreateView must have run first. Both Manager_Adv flags are cleared so
     * a later showCrazyAd is not blocked. The action bar is shown again only when the main
     * activity has been entered.
     */
    public static void closeCAdActionInMainActivity(Activity thisActivity){
    	Manager_Adv.isShowingCAd= false;
    	Manager_Adv.timeIsUpToSkipCAd= false;
    	timerUtil.cancelTimerTask();
    	thisActivity.finish();
    	if( Manager_Page.isEnteredMainActivity() )
    		ProductListActivity.actionbar.show();
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		v_cad = inflater.inflate(R.layout.fragment_crazyad, container, false);
 
		// Tapping this view is what onClick dispatches on, through the iv_cad id.
		ImageView iv_close_cad= (ImageView)v_cad.findViewById(R.id.iv_cad);

		pc_cad= (PagerContainer)v_cad.findViewById(R.id.pc_cad);
		v_cad_overlay= (RelativeLayout)v_cad.findViewById(R.id.v_cad_overlay);
		// The overlay stays hidden until showCrazyAd has at least one URL to show.
		v_cad_overlay.setVisibility(View.GONE);
		iv_close_cad.setOnClickListener(this);
		v_cad_overlay.setOnClickListener(this);
		// The timer is created before the HIDE_ALL_CAD return, so destory and
		// closeCAdActionInMainActivity can always cancel it.
		timerUtil = new TimerUtil();
		thisActivity= (Activity) getActivity();
		//hide all CAD
		if( DEBUGMODE.HIDE_ALL_CAD )
			return v_cad;
		
		// There are three paths. On the welcome page with images already loaded, the ad shows now.
		// On the welcome page without them, the tables are read in the background first. In the
		// main activity, the images count as loaded and the ad shows at once.
		if( !Manager_Page.isEnteredMainActivity() ){
			if( isImageLoadedSuccessfully ){//image is load successfully
				// Holds the ad back while the quick guide still has to be shown and its last slide
				// has not been tapped.
				if( !Fragment_QuickGuide.isQuickGuideNeededToBeShown || Fragment_QuickGuide.isLastSlideQuickGuideClicked )
					showCrazyAd();
			}else{
				// Clears any earlier run's flags so the showCrazyAd that follows the load is not
				// refused.
				Manager_Adv.isShowingCAd= false;
				Manager_Adv.timeIsUpToSkipCAd= false;
				// the ad tables of the catalogue database and the version record
				sp = getActivity().getSharedPreferences("LorrevoShopping", 0);
				helper = new DaoMaster.DevOpenHelper(getActivity(), "products-db", null);
				daoMaster = new DaoMaster(helper.getWritableDatabase());
				daoSession = daoMaster.newSession();
				cAdDao = daoSession.getCAdDao();
				cAdBrandDisplayListDao = daoSession.getCAdBrandDisplayListDao();
				cAdBrandLinkListDao = daoSession.getCAdBrandLinkListDao();
				cAdCatDisplayListDao = daoSession.getCAdCatDisplayListDao();
				cAdProductDisplayListDao = daoSession.getCAdProductDisplayListDao();
				cAdProductLinkListDao = daoSession.getCAdProductLinkListDao();
				// The worker must be started and its handler created before LOADINGCAD is sent,
				// because mTaskHandler posts straight to mThreadHandler.
				mThread = new HandlerThread("CAdActivity");
				mThread.start();
				mThreadHandler = new Handler(mThread.getLooper());
				mTaskHandler.sendEmptyMessage(LOADINGCAD);
			}
		}else {
			isImageLoadedSuccessfully= true;
			showCrazyAd();
		}
		
		return v_cad;
	}
	
	    /**
	     * Runs on the worker thread. Each read replaces one cached map in CachedArrayListObject,
	     * and an exception stops the remaining reads.
	     */
	    final void importCAd(){
	    
		try {
			
			// Keyed by cadid. If two rows share an id, the later row replaces the earlier one.
			List<CAd> temp_cAdArray= cAdDao.queryBuilder().list();
			HashMap<String,CAd> tmp_cAdList= new HashMap<String,CAd>();
	 		for(CAd tmp : temp_cAdArray){
				tmp_cAdList.put(tmp.getCadid(), tmp);
			}
	 		CachedArrayListObject.setcAdList(tmp_cAdList);
	 		
	 		// Rows come sorted by Order and are grouped by ad code, keeping that order. For
	 		// example, rows (A, b1, order 1), (B, b2, order 2) and (A, b3, order 3) give {A: [b1,
	 		// b3], B: [b2]}.
	 		List<CAdBrandDisplayList> temp_cAdBrandDisplayList= cAdBrandDisplayListDao.queryBuilder().orderAsc(CAdBrandDisplayListDao.Properties.Order).list();
			HashMap<String,ArrayList<String>> tmp_cAdBrandDisplayList= new HashMap<String,ArrayList<String>>();
			String tmpKey= "";
			for(int i=0; i< temp_cAdBrandDisplayList.size(); i++){
				tmpKey= temp_cAdBrandDisplayList.get(i).getCAdCode();
				if( !tmp_cAdBrandDisplayList.containsKey(tmpKey) )
					tmp_cAdBrandDisplayList.put(tmpKey, new ArrayList<String>());
				tmp_cAdBrandDisplayList.get(tmpKey).add(temp_cAdBrandDisplayList.get(i).getBrandCode());
			}
			CachedArrayListObject.setcAdBrandDisplayList(tmp_cAdBrandDisplayList);
			
			List<CAdBrandLinkList> temp_cAdBrandLinkList= cAdBrandLinkListDao.queryBuilder().orderAsc(CAdBrandLinkListDao.Properties.Order).list();
			HashMap<String,ArrayList<String>> tmp_cAdBrandLinkList= new HashMap<String,ArrayList<String>>();
			String tmpKey2= "";
			for(int i=0; i< temp_cAdBrandLinkList.size(); i++){
				tmpKey2= temp_cAdBrandLinkList.get(i).getCAdCode();
				if( !tmp_cAdBrandLinkList.containsKey(tmpKey2) )
					tmp_cAdBrandLinkList.put(tmpKey2, new ArrayList<String>());
				tmp_cAdBrandLinkList.get(tmpKey2).add(temp_cAdBrandLinkList.get(i).getBrandCode());
			}
			CachedArrayListObject.setcAdBrandLinkList(tmp_cAdBrandLinkList);
			
			// Same grouping, collecting category codes.
			List<CAdCatDisplayList> temp_cAdCatDisplayList= cAdCatDisplayListDao.queryBuilder().orderAsc(CAdCatDisplayListDao.Properties.Order).list();
			HashMap<String,ArrayList<String>> tmp_cAdCatDisplayList= new HashMap<String,ArrayList<String>>();
			String tmpKey3= "";
			for(int i=0; i< temp_cAdCatDisplayList.size(); i++){
				tmpKey3= temp_cAdCatDisplayList.get(i).getCAdCode();
				if( !tmp_cAdCatDisplayList.containsKey(tmpKey3) )
					tmp_cAdCatDisplayList.put(tmpKey3, new ArrayList<String>());
				tmp_cAdCatDisplayList.get(tmpKey3).add(temp_cAdCatDisplayList.get(i).getCatCode());
			}
			CachedArrayListObject.setcAdCatDisplayList(tmp_cAdCatDisplayList);
			
			
			// Same grouping, collecting product codes from getPCode.
			List<CAdProductDisplayList> temp_cAdProductDisplayList= cAdProductDisplayListDao.queryBuilder().orderAsc(CAdProductDisplayListDao.Properties.Order).list();
			HashMap<String,ArrayList<String>> tmp_cAdProductDisplayList= new HashMap<String,ArrayList<String>>();
			String tmpKey4= "";
			for(int i=0; i< temp_cAdProductDisplayList.size(); i++){
				tmpKey4= temp_cAdProductDisplayList.get(i).getCAdCode();
				if( !tmp_cAdProductDisplayList.containsKey(tmpKey4) )
					tmp_cAdProductDisplayList.put(tmpKey4, new ArrayList<String>());
				tmp_cAdProductDisplayList.get(tmpKey4).add(temp_cAdProductDisplayList.get(i).getPCode());
			}
			CachedArrayListObject.setcAdProductDisplayList(tmp_cAdProductDisplayList);
			
			List<CAdProductLinkList> temp_cAdProductLinkList= cAdProductLinkListDao.queryBuilder().orderAsc(CAdProductLinkListDao.Properties.Order).list();
			HashMap<String,ArrayList<String>> tmp_cAdProductLinkList= new HashMap<String,ArrayList<String>>();
			String tmpKey5= "";
			for(int i=0; i< temp_cAdProductLinkList.size(); i++){
				tmpKey5= temp_cAdProductLinkList.get(i).getCAdCode();
				if( !tmp_cAdProductLinkList.containsKey(tmpKey5) )
					tmp_cAdProductLinkList.put(tmpKey5, new ArrayList<String>());
				tmp_cAdProductLinkList.get(tmpKey5).add(temp_cAdProductLinkList.get(i).getPCode());
			}
			CachedArrayListObject.setcAdProductLinkList(tmp_cAdProductLinkList);
		
}catch(Exception e){
	// Maps cached before the failure stay in CachedArrayListObject, and "-2" is written under
	// CAD_VERSION.
	noError = false;
	saveResultInSP("-2");
}

		if( noError ){
			isImageLoadedSuccessfully= true;
			// The view work is posted to the main looper because this method runs on the worker
			// thread. It is skipped while Manager_Page reports page 999902.
			if( Manager_Page.getCurrentPage() != 999902 ){
				if( !Fragment_QuickGuide.isQuickGuideNeededToBeShown || Fragment_QuickGuide.isLastSlideQuickGuideClicked )
					new Handler(Looper.getMainLooper()).post( new ShowCAdRunnable(this));
			}
		}
	}

	    /**
	     * Created with no looper argument, so it runs on the thread that constructed the fragment.
	     * It only forwards work to the worker thread.
	     */
	    Handler mTaskHandler  = new Handler(){
			  @Override
			    public void handleMessage(Message msg) {
			                switch (msg.what) {
			                case LOADINGCAD:
			                	mThreadHandler.post(loadingCAd);
			                	break;
			                }
			            }
			  	};
			  
			    Runnable loadingCAd = new Runnable() {
			        public void run() {
			        	importCAd();
			        }
			    };
 	   
			    /**
			     * Replaces each of the six tables in order, deleting all rows and then inserting
			     * rows derived from cAdArray by CachedArrayListObject. An exception stops the
			     * remaining tables and is swallowed. CAD_VERSION is set to "DISABLE_UPDETE_DB" in
			     * either case.
			     */
			    Runnable updateCAd = new Runnable() {
			        public void run() {
			        	try{
			        		cAdDao.deleteAll();//clean all records first
			        		cAdDao.insertInTx(cAdArray);//insert records again
			        		
			        		cAdBrandDisplayListDao.deleteAll();
			        		cAdBrandDisplayListDao.insertInTx(CachedArrayListObject.getcAdBrandDisplay(cAdArray));
			        		
			        		cAdBrandLinkListDao.deleteAll();
			        		cAdBrandLinkListDao.insertInTx(CachedArrayListObject.getcAdBrandLink(cAdArray));
			        		
			        		cAdCatDisplayListDao.deleteAll();
			        		cAdCatDisplayListDao.insertInTx(CachedArrayListObject.getcAdCatDisplay(cAdArray));
			        		
			        		cAdProductDisplayListDao.deleteAll();
			        		cAdProductDisplayListDao.insertInTx(CachedArrayListObject.getcAdProductDisplay(cAdArray));
			        		
			        		cAdProductLinkListDao.deleteAll();
			        		cAdProductLinkListDao.insertInTx(CachedArrayListObject.getcAdProductLink(cAdArray));
			        		
			        	}catch(Exception e){
			        		
			        	}
			        	saveResultInSP("DISABLE_UPDETE_DB");

			        }
			    };
	  
		/**
		 * Walks cAdArray once, adding the id and the URL at the same index. A locale containing
		 * "zh", such as "zh_CN", takes the TW URL; any other takes the EN URL. A null or empty
		 * cAdArray gives two empty lists, which sends showCrazyAd to its no-ads branch.
		 */
		private static ArrayList<String> getSuitableLangCAdUrlArray() {

			cAdIdArray= new ArrayList<String>();
			cAdUrlArray= new ArrayList<String>();
			if( cAdArray != null && cAdArray.size() > 0 ){
				for(CAd tmpCAd : cAdArray){
					cAdIdArray.add(tmpCAd.getCadid());
					if( Member.getFinalLocale().contains("zh") )
						cAdUrlArray.add(tmpCAd.getCrazyAdUrlTW());
					else
						cAdUrlArray.add(tmpCAd.getCrazyAdUrlEN());
				}
			}

			cAdUrlArray.size();
			return cAdUrlArray;
		}
	
	/**
	 * commit writes synchronously before returning. sp must already be set by onCreateView's
	 * loading path.
	 */
	final void saveResultInSP(String msg){
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("CAD_VERSION", msg);
		editor.commit();
	}
	
	/**
	 * Called from onDestroy and after the last ad in onClick. The null checks cover the paths
	 * where onCreateView never created the worker or the database helper. Callbacks not yet run
	 * are removed before the looper quits.
	 */
	public void destory(){
		timerUtil.cancelTimerTask();
		
		if( mThreadHandler!= null ){
			mThreadHandler.removeCallbacks(loadingCAd);
			mThreadHandler.removeCallbacks(updateCAd);
		}
		if( mThread!= null )
			mThread.quit();
		if( LoginActivity.loadingDb!= null && LoginActivity.loadingDb.isOpen() ){
			LoginActivity.loadingDb.close();
			LoginActivity.loadingDb= null;
		}
		if( helper != null )
        	helper.close();
	}
	
	
	/** The ad's worker thread, timer and databases end with the fragment. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		destory();
	}

	public void hide(){
		v_cad_overlay.setVisibility(View.GONE);
	}

	/**
	 * cAdArray, the skip flag and the position are reset before the guard. The isShowingCAd check
	 * keeps a second call from building a second pager while one run is on screen.
	 */
	public void showCrazyAd() {
		cAdArray= new ArrayList<CAd>();
		Manager_Adv.timeIsUpToSkipCAd = false;
		ViewerPosition = 0;

		if ( isImageLoadedSuccessfully && !Manager_Adv.isShowingCAd ) {
			

			if (!Manager_Page.isEnteredMainActivity()) {
				// The number of ads asked for depends on the page: NUM_OF_CAD_IN_WELCOME_PAGE
				// before the main activity, NUM_OF_CAD_IN_PRODUCT_PAGE after it.
				cAdArray = Manager_Adv
						.getAvailableCAdUrlInNum(
								thisActivity,
								Manager_Adv.NUM_OF_CAD_IN_WELCOME_PAGE);
			} else {// to product page
				cAdArray = Manager_Adv
						.getAvailableCAdUrlInNum(thisActivity,
								Manager_Adv.NUM_OF_CAD_IN_PRODUCT_PAGE);
			}

			cAdUrlArray = getSuitableLangCAdUrlArray();
			
			if (cAdUrlArray.size() > 0) {
				// The no_image_home drawable stands in while loading, for an empty URL and on
				// failure. Images load after 500 ms, are cached in memory and on disk, and are
				// decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
				options2 = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.no_image_home).showImageForEmptyUri(R.drawable.no_image_home).showImageOnFail(R.drawable.no_image_home)
						.resetViewBeforeLoading(true).delayBeforeLoading(500).cacheInMemory(true)
						.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

				pager = (NonSwipeableViewPager) pc_cad.getViewPager();
				pager.setPageMargin(0);
				// The pager cannot be swiped. In this class, pages change only through
				// setCurrentItem in onClick.
				pager.setEnabled(false);
				adapter = new CrazyAdPagerAdapter(Fragment_CrazyAd.this);
				pager.setOffscreenPageLimit(2);
				pager.setClipChildren(true);
				pager.setAdapter(adapter);
				
				v_cad_overlay.setVisibility(View.VISIBLE);
				Manager_Adv.isShowingCAd= true;
				if(timerUtil==null)
					timerUtil = new TimerUtil();
				// A running task is cancelled before starting, so two countdowns never run at
				// once.
				if(timerUtil.timer!=null)
					timerUtil.cancelTimerTask();
				timerUtil.startTimer();
				
				// Records the first ad as shown. Later ads are recorded in onClick as it
				// advances to them.
				Manager_Adv.saveCAdLastShownTimeInSP(thisActivity, cAdIdArray.get( ViewerPosition) );
				// The listener gets this fragment so timer ticks can act on the ad.
				timerUtil.timerChangedListener(new CAdTimerListener(this));//trigger CAd
				
				if( Manager_Page.isEnteredMainActivity())
					ProductListActivity.actionbar.hide();
					
			}  else {
				// With no URL to show, the fragment goes on to the main activity when Manager_Page
				// allows it, clearing both flags first.
				if (Manager_Page.checkIfGotoMainActivity(getActivity())) {
					Manager_Adv.isShowingCAd= false;
					Manager_Adv.timeIsUpToSkipCAd = false;
					Manager_Page.gotoMainActivity(getActivity(),
							"Fragment_CrazyAd (cAdUrlArray.size() <= 0)");
				}
			}
		}
	}
	
	/**
	 * On the welcome page a tap advances and records the next ad as shown. On the last ad it closes and
	 * moves on to the main activity. In the main activity it closes the hosting activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cad:
			if(!Manager_Page.isEnteredMainActivity()){//in welcome page
				// With 3 URLs, a tap at position 0 records id 1 and moves to page 1. A tap at
				// position 2 equals size − 1, so it closes instead.
				if( ViewerPosition < cAdUrlArray.size()-1 ){
					if( thisActivity != null )
						Manager_Adv.saveCAdLastShownTimeInSP(thisActivity, cAdIdArray.get( ViewerPosition + 1) );
					ViewerPosition++;
					pager.setCurrentItem(ViewerPosition);
					adapter.notifyDataSetChanged();
				}else{
					Manager_Adv.isShowingCAd= false;
					Manager_Adv.timeIsUpToSkipCAd= false;
					hide();
					destory();
					if (Manager_Page.checkIfGotoMainActivity(thisActivity))
						Manager_Page.gotoMainActivity(thisActivity,
								"Fragment_CrazyAd (iv_close_cad showing the last item)");
				}
				// Runs after both branches. At position 2 with a CAD_DURATION_IN_SECOND of 5, the
				// count becomes 10.
				timerUtil.setTimerCount(ViewerPosition*Manager_Adv.CAD_DURATION_IN_SECOND );
			}else{
				closeCAdActionInMainActivity(thisActivity);
			}
			break;
		default:
			break;
		}
	}
}
