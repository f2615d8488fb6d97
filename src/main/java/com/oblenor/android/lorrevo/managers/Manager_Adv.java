/*
 * Picks which ads to show and handles taps on them. There are two kinds: full-screen takeover ads
 * (CAd), cached in CachedArrayListObject and held back per ad through a SharedPreferences file of
 * last-shown times, and banner ads (Advertisement) read from the product list fragment. Both kinds
 * are filtered by their start/end time window and by the page code from Manager_Page, with each
 * page code mapped to one flag or display list. showCAd launches the takeover screen when the
 * filter leaves anything, and saveCAdLastShownTimeInSP records each showing for the period check.
 * The click handlers first reset, then set, the static advId and advDescTitle.
 */
package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.confs.DEBUGMODE;
import com.oblenor.android.lorrevo.fragments.Fragment_AdvWebView;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.function.Contents;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.greenDao.CAd;
import com.oblenor.android.lorrevo.object.Advertisement;
import com.oblenor.android.lorrevo.object.Member;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Manager_Adv {
	private static String TAG = "Manager_Adv";
	
	/**
	 * Rebuilt from scratch on each getAvailableAdvList call; it holds only the ads whose time
	 * window contains the moment of that call.
	 */
	public static ArrayList<Advertisement> availableAdvList;
	/**
	 * Reset to empty by both click handlers, then set to "adv_" or "crazyAdv_" plus the ad id when
	 * a click leads to a product list.
	 */
	public static String advId;
	public static String advDescTitle = "";
	
	public static int ADVERTISEMENT_DURATION_IN_SECOND = 6;
	
	public static int CAD_DURATION_IN_SECOND = 10;
	/**
	 * checkIfSkipCAdInMainActivity returns true only when this flag, timeIsUpToSkipCAd and
	 * Manager_Page.isEnteredMainActivity() are all true.
	 */
	public static boolean isShowingCAd;
	public static int NUM_OF_CAD_IN_WELCOME_PAGE = 3;
	public static int NUM_OF_CAD_IN_PRODUCT_PAGE = 1;
	public static boolean timeIsUpToSkipCAd;
	private static SharedPreferences cAdPrefs;
	/**
	 * True only while saveCAdLastShownTimeInSP is writing its timestamp.
	 */
	public static boolean isSavingSPInProcess;
	
	/////////////////////////////////crazy Ad///////////////////////////////////
	
	public static void showCAd(Activity activity){
		// no crazy ad on the pages 999903 and 999904
		if(Manager_Page.getCurrentPage() == 999903 
				|| Manager_Page.getCurrentPage() == 999904){
			return;
		}
		// Runs the full filter, including the SharedPreferences period check, just to test that
		// something is eligible.
		if(getAvailableCAdUrl(activity).size() > 0 && !DEBUGMODE.HIDE_ALL_CAD){
			Intent cAdIntent=new Intent();  
	        // The screen is started by explicit package and class name strings, so renaming that
	        // activity means changing them here too.
	        cAdIntent.setClassName("com.oblenor.android.lorrevo", "com.oblenor.android.lorrevo.CAdActivity");
	        activity.startActivity(cAdIntent);
		}
	}
	
	/**
	 * Returns up to numOfDesiredCad distinct takeover ads. With more candidates than wanted it
	 * draws without replacement: for 5 candidates and 3 wanted, it draws from 5, then 4, then 3,
	 * removing each pick. With at most that many candidates, the filtered list itself is returned,
	 * so 2 candidates and 3 wanted gives those 2. Zero wanted or no candidates gives an empty
	 * list.
	 */
	public static ArrayList<CAd> getAvailableCAdUrlInNum(Activity activity, int numOfDesiredCad){
		ArrayList<CAd> returnCAdList = new ArrayList<CAd>();
		ArrayList<CAd> tempCAdList = new ArrayList<CAd>();
		tempCAdList = getAvailableCAdUrl(activity);
		
		if(numOfDesiredCad != 0 && tempCAdList.size() != 0){
			if(tempCAdList.size() > numOfDesiredCad){
				for (int i=0 ; i<numOfDesiredCad ; i++){
					// Bounds are 0 and the current size; the removal below shrinks the list, so a
					// later draw cannot return the same ad.
					int randomNum = Contents.getRandomNumInRange(0, tempCAdList.size());
					returnCAdList.add(tempCAdList.get(randomNum));
					tempCAdList.remove(randomNum);
				}
			}else{
				returnCAdList = tempCAdList;
			}
		}
		
		return returnCAdList;
	}
	
	/**
	 * Builds the takeover ads eligible now. Every branch requires the current epoch-millisecond
	 * time to lie within the ad's start and end, both inclusive, and the ad's period to have
	 * passed. A selected product takes priority over the page: the ad's product display list must
	 * contain that product. Otherwise the page code picks the rule, and an unlisted page yields an
	 * empty list.
	 */
	private static ArrayList<CAd> getAvailableCAdUrl(Activity activity){
		ArrayList<CAd> tempCAdList = new ArrayList<CAd>();
		
		Date currentD = new Date();
		
		// A non-empty selected product returns before the page switch below is reached.
		if(!Manager_Page.getSelectedProduct().equals("")){
			for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
				if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
					&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
					&& CachedArrayListObject.getcAdProductDisplayList().containsKey(tempCAd.getCadid())
					&& CachedArrayListObject.getcAdProductDisplayList().get(tempCAd.getCadid()).contains(Manager_Page.getSelectedProduct())){
					tempCAdList.add(tempCAd);
				}
			}
			
			return tempCAdList;
		}
		
		// Pages 3, 1 and 2 use the newIn, hot and topSell flags; pages 4 and 5 match
		// Manager_Page.crazyAdSelectedId against the category and brand display lists.
		switch (Manager_Page.getCurrentPage()) {
			case 3:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
						&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
						&& tempCAd.getNewIn() == 1){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			case 1:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
						&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
						&& tempCAd.getHot() == 1){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			case 2:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
						&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
						&& tempCAd.getTopSell() == 1){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			// welcome page
			case 999901:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
							&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
							&& tempCAd.getWelcomePage() == 1){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			case 4:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
							&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
							&& CachedArrayListObject.getcAdCatDisplayList() != null 
							&& CachedArrayListObject.getcAdCatDisplayList().containsKey(tempCAd.getCadid())
							&& CachedArrayListObject.getcAdCatDisplayList().get(tempCAd.getCadid()).contains(Manager_Page.crazyAdSelectedId)){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			case 5:
				for(CAd tempCAd : CachedArrayListObject.getcAdList().values()){
					if(tempCAd.getStartDate() <= currentD.getTime() && currentD.getTime() <= tempCAd.getEndDate()
							&& checkIfCAdShouldShowWithinPeriod(activity, tempCAd.getCadid())
							&& CachedArrayListObject.getcAdBrandDisplayList() != null
							&& CachedArrayListObject.getcAdBrandDisplayList().containsKey(tempCAd.getCadid())
							&& CachedArrayListObject.getcAdBrandDisplayList().get(tempCAd.getCadid()).contains(Manager_Page.crazyAdSelectedId)){
						tempCAdList.add(tempCAd);
					}
				}
				break;
				
			default:
				break;
		}
		
		return tempCAdList;
		
	}
	
	public static boolean checkIfSkipCAdInMainActivity(){		
		if(Manager_Page.isEnteredMainActivity() && isShowingCAd && timeIsUpToSkipCAd){
			return true;
		}else{
			return false;
		}	
	}
	
	
	/////////////////////time//////////////////////////
	
   public static void saveCAdLastShownTimeInSP(Activity activity, String adId){
	   	// Raised before the write and lowered after commit(), which writes synchronously, so the
	   	// flag spans the whole save.
	   	isSavingSPInProcess = true;
	   	
		Date currentDate = new Date();
		
		// Mode 0 is Context.MODE_PRIVATE; the saver, the reader and the clearer all open this same
		// file name.
		cAdPrefs = activity.getSharedPreferences("LorrevoShoppingCAdData", 0);
		SharedPreferences.Editor editor = cAdPrefs.edit();
		
		// Keyed by ad id, with the time in epoch milliseconds; getCAdLastShownTimeInSP reads it
		// back for the period check.
		editor.putLong(adId, currentDate.getTime());
		editor.commit();
		
		isSavingSPInProcess = false;
		
		TrackingUtil.sendGAEvent(activity, "Takeover", adId);
	}
   
   /**
    * Removing every stored time lets each cached ad pass the period check again on the next
    * filter.
    */
   public static void clearCAdDataInSP(Activity activity){
	   	cAdPrefs = activity.getSharedPreferences("LorrevoShoppingCAdData", 0);
		SharedPreferences.Editor editor = cAdPrefs.edit();
		
		editor.clear();
		editor.commit();
   }
	
	/**
	 * Allows an ad once strictly more than its period, given in hours, has passed since it was
	 * last shown. With a period of 24, the limit is 24*60*60*1000 = 86,400,000 ms, so an ad shown
	 * 23 hours ago is held back and one shown 25 hours ago passes. A never-shown ad reads as -1,
	 * which makes the elapsed time the whole current epoch value. An ad missing from the cache
	 * keeps a period of 0, so it passes once any time has elapsed.
	 */
	private static boolean checkIfCAdShouldShowWithinPeriod(Activity activity, String adId){
		boolean checkCanShow = false;
		
		long lastShownTime = getCAdLastShownTimeInSP(activity, adId);
		long currentTime = new Date().getTime();
		long cAdShowPeriodTime = 0;
		// period is given in hours
		if(CachedArrayListObject.getcAdList() != null && CachedArrayListObject.getcAdList().containsKey(adId)){
			// getPeriod() is cast to long before the multiplication, so the millisecond product is
			// computed in long arithmetic.
			cAdShowPeriodTime = (long)CachedArrayListObject.getcAdList().get(adId).getPeriod()*60*60*1000;
		}
		
		if((currentTime - lastShownTime) > cAdShowPeriodTime){
			checkCanShow = true;
		}
		
		return checkCanShow;
	}
	
	
	private static long getCAdLastShownTimeInSP(Activity activity, String adId){
		long lastShownTime;
		cAdPrefs = activity.getSharedPreferences("LorrevoShoppingCAdData", 0);
		
		// -1 comes back when no time was ever recorded for this ad.
		lastShownTime = cAdPrefs.getLong(adId, -1);
		
		return lastShownTime;
	}
	
	/**
	 * Banner ads come from the list model held by Fragment_DLProductList; a null model or a null
	 * ad list gives an empty result.
	 */
	public static ArrayList<Advertisement> getAvailableAdvList(){
		Date currentD = new Date();
		
		availableAdvList = new ArrayList<Advertisement>();
		if(Fragment_DLProductList.twoColumnsList != null && Fragment_DLProductList.twoColumnsList.getAdvList() != null){
			for(Advertisement advertisement : Fragment_DLProductList.twoColumnsList.getAdvList()){
				if(advertisement.getStartDate() <= currentD.getTime() && currentD.getTime() <= advertisement.getEndDate() ){
					availableAdvList.add(advertisement);
				}
			}
		}
		
		return availableAdvList;
	}
	
	/**
	 * Each case calls getAvailableAdvList, which also replaces availableAdvList. Pages 3, 1 and 2
	 * keep ads whose newIn, hot or topSell flag is 1. Pages 4, 5 and 999903 keep every live ad.
	 * Any other page, including welcome page 999901, yields an empty list.
	 */
	public static ArrayList<Advertisement> getCurrentPageAvailableAdvList(){
		ArrayList<Advertisement> currentPageAvailableAdvList = new ArrayList<Advertisement>();;
		
		switch (Manager_Page.getCurrentPage()) {
		case 3:
			for(Advertisement tempAd : getAvailableAdvList()){
				if(tempAd.getNewIn() == 1){
					currentPageAvailableAdvList.add(tempAd);
				}
			}
			break;
			
		case 1:
			for(Advertisement tempAd : getAvailableAdvList()){
				if(tempAd.getHot() == 1){
					currentPageAvailableAdvList.add(tempAd);
				}
			}
			break;
			
		case 2:
			for(Advertisement tempAd : getAvailableAdvList()){
				if(tempAd.getTopSell() == 1){
					currentPageAvailableAdvList.add(tempAd);
				}
			}
			break;
			
		case 4:
		case 5:
			for(Advertisement tempAd : getAvailableAdvList()){
				currentPageAvailableAdvList.add(tempAd);
			}
			break;
			
		case 999903:
			for(Advertisement tempAd : getAvailableAdvList()){
				currentPageAvailableAdvList.add(tempAd);
			}
			break;		
		}
		
		return currentPageAvailableAdvList;
	}
	
	
	
	/**
	 * Acts by the ad's type; a type other than 1 or 2 only clears advId and advDescTitle. This
	 * method needs a Manager_Adv instance, and the activity must be a FragmentActivity because
	 * both branches cast it to one.
	 */
	public void clickIntoAdvHandling(Activity activity, Advertisement advertisement){
		Fragment fragmentWebView;
		Bundle bundle;
		advId = ""; 
		advDescTitle = "";
		
		switch (advertisement.getAdvType()) {
			//type 1 goto advWebView
			case 1:
				// Type 1 opens the ad's mini site in a web view fragment, in the language's
				// version. A zh locale with hk or tw uses TW, any other zh locale uses CN, and
				// every other locale uses EN. An empty mini-site string for that language does
				// nothing, not even tracking.
				if(Member.getFinalLocale().contains("zh")){
					if (Member.locale.toLowerCase(Locale.US).contains("hk") 
							|| Member.locale.toLowerCase(Locale.US).contains("tw") ) {
						if(!advertisement.getMiniSiteTW().equals("")){
							
							TrackingUtil.sendGAEvent(activity, "Ad Banner Click", advertisement.getId());
							
							bundle = new Bundle();
							bundle.putString("miniSite", advertisement.getMiniSiteTW());
							advDescTitle = advertisement.getDescTW();
							// The fragment is added over advWebViewContainer and pushed on the
							// back stack under "PRODUCT_LIST", so Back pops it off again.
							fragmentWebView = new Fragment_AdvWebView();
							fragmentWebView.setArguments(bundle);
							
							((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
									.add(R.id.advWebViewContainer, fragmentWebView, "advWebView").addToBackStack("PRODUCT_LIST").commit();
						}
					} else {
						if(!advertisement.getMiniSiteCN().equals("")){
							
							TrackingUtil.sendGAEvent(activity, "Ad Banner Click", advertisement.getId());
							
							bundle = new Bundle();
							bundle.putString("miniSite", advertisement.getMiniSiteCN());
							advDescTitle = advertisement.getDescCN();
							fragmentWebView = new Fragment_AdvWebView();
							fragmentWebView.setArguments(bundle);
							
							((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
									.add(R.id.advWebViewContainer, fragmentWebView, "advWebView").addToBackStack("PRODUCT_LIST").commit();							
						}
					}
				}else{
					if(!advertisement.getMiniSiteEN().equals("")){
						
						TrackingUtil.sendGAEvent(activity, "Ad Banner Click", advertisement.getId());
						
						bundle = new Bundle();
						bundle.putString("miniSite", advertisement.getMiniSiteEN());
						advDescTitle = advertisement.getDescEN();
						fragmentWebView = new Fragment_AdvWebView();
						fragmentWebView.setArguments(bundle);
						
						((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
								.add(R.id.advWebViewContainer, fragmentWebView, "advWebView").addToBackStack("PRODUCT_LIST").commit();
					}
				}
				
				break;
			
			//type 2 goto product list
			case 2:
				// Type 2 switches to page 999903, a page where showCAd returns at once, then
				// rebuilds the two-column list keyed by advId.
				Manager_Page.changePage(activity, 999903, false);
				
				TrackingUtil.sendGAEvent(activity, "Ad Banner Click", advertisement.getId());
				
				
				if(Member.getFinalLocale().contains("zh")){
					// Here a zh locale without "cn" takes the TW text, whereas type 1 picks TW
					// only on "hk" or "tw".
					if(Member.locale.toLowerCase(Locale.ENGLISH).contains("cn")){
						advDescTitle = advertisement.getDescCN();
					}else{
						advDescTitle = advertisement.getDescTW();
					}
				}else{
					advDescTitle = advertisement.getDescEN();
				}
				advId = "adv_"+advertisement.getId();
				
				Manager_TwoColumnList.refreshTwoColumnsList("PRODUCT_LIST", (FragmentActivity)activity, 
															ProductListActivity.productListFragment, ProductListActivity.fragmentManager, 
															advId, advDescTitle);
				break;
		}
	}
	
	
	/**
	 * Title for a takeover ad from the cache: any zh locale gets the TW text and every other
	 * locale gets EN. An ad absent from the cache, or stored as null, gives an empty string.
	 */
	public static String getadvDescTitle(String adId){
		String advDescTitle = "";
		if(CachedArrayListObject.getcAdList() != null && CachedArrayListObject.getcAdList().containsKey(adId) 
				&& CachedArrayListObject.getcAdList().get(adId) != null){
					if(Member.getFinalLocale().contains("zh")){
						advDescTitle = CachedArrayListObject.getcAdList().get(adId).getDescTW();
					}else{
						advDescTitle = CachedArrayListObject.getcAdList().get(adId).getDescEN();
					}
			}
		
		return advDescTitle;
	}
	
	/**
	 * Prepares a product list for a tapped takeover ad and reports whether one exists. With linked
	 * products, it sets ProductListActivity's export flag, sets page 999903 directly through
	 * setCurrentPage and sets advId to "crazyAdv_" plus the id. With none, it leaves advId and
	 * advDescTitle empty and returns false. The copied ids are used here only for their count.
	 */
	public static boolean clickIntoCAdHandling(Activity activity,String cAdIds){
		ArrayList<String> tempProdList = new ArrayList<String>();
		advId = "";
		advDescTitle = "";
		
		boolean isProductListExisted = false;
		
		if(CachedArrayListObject.getcAdProductLinkList().containsKey(cAdIds) 
				&& CachedArrayListObject.getcAdProductLinkList().get(cAdIds) != null
				&& CachedArrayListObject.getcAdProductLinkList().get(cAdIds).size() > 0){
			tempProdList.addAll(CachedArrayListObject.getcAdProductLinkList().get(cAdIds));
		}
		
		if(tempProdList.size() > 0){
			isProductListExisted = true;
			ProductListActivity.cAdProductListIsExportedToFMProductList = true;
			
			Manager_Page.setCurrentPage(999903);
			advId = "crazyAdv_"+cAdIds;
			advDescTitle = Manager_Adv.getadvDescTitle(cAdIds);
			
			TrackingUtil.sendGAEvent(activity, "Takeover Click", cAdIds);
		}

		return isProductListExisted;
	}
	

	/** Closes the advertisement's web page (the product's add-to-cart goes on over the list). */
	public static void shutAdv(Activity activity, boolean isAdvOpen) {
		// Both the caller's flag and Manager_Page.isEnteredProdAdvWebView must hold; otherwise the
		// call does nothing.
		if (isAdvOpen && Manager_Page.isEnteredProdAdvWebView) {
			Fragment_AdvWebView.close((FragmentActivity) activity, ProductListActivity.mDrawerLayout, true);
		}
	}
}
