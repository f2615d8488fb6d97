/*
 * Holds app-wide in-memory caches in static fields of the Application subclass: maps from string
 * keys to code lists, base products, promotions and crazy-ad records, plus the advertisement list.
 * Setters replace a whole cache at once, and getters hand out the live map, so a caller that edits
 * a returned map changes it for everyone. The ad-keyed code maps are turned back into greenDao row
 * objects by rows and the five converters at the end.
 */
package com.oblenor.android.lorrevo.application;

import android.app.Application;

import com.oblenor.android.lorrevo.greenDao.BaseProduct;
import com.oblenor.android.lorrevo.greenDao.CAd;
import com.oblenor.android.lorrevo.object.Advertisement;
import com.oblenor.android.lorrevo.object.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import com.oblenor.android.lorrevo.greenDao.CAdBrandDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdBrandLinkList;
import com.oblenor.android.lorrevo.greenDao.CAdCatDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdProductDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdProductLinkList;

/**
 * onCreate and onTerminate only call super, and every cache starts as an empty map or list when
 * the class loads.
 */
public class CachedArrayListObject extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onTerminate(){
		super.onTerminate();
	}
	
	public static void onDestroy(){

	}
	
	/**
	 * All caches are static, so they last as long as the process and every caller shares them; no
	 * method here synchronizes access.
	 */
	private static HashMap<String, ArrayList<String>> alsoLike = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<BaseProduct>> baseProduct = new HashMap<String, ArrayList<BaseProduct>>();
	private static HashMap<String, ArrayList<String>> catStruct = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> brdStruct = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> promoProd = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, Promotion> promoDetail = new HashMap<String, Promotion>();
	
	private static HashMap<String, CAd> cAdList = new HashMap<String, CAd>();
	private static HashMap<String, ArrayList<String>> cAdProductDisplayList = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> cAdCatDisplayList = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> cAdBrandDisplayList = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> cAdProductLinkList = new HashMap<String, ArrayList<String>>();
	private static HashMap<String, ArrayList<String>> cAdBrandLinkList = new HashMap<String, ArrayList<String>>();
	
	private static ArrayList<Advertisement> advDetailList = new ArrayList<Advertisement>();
	private static HashSet<String> advHashList = new HashSet<String>();
	
	public static HashMap<String, ArrayList<String>> getAlsoLike(){ return alsoLike; }
	public static HashMap<String, ArrayList<BaseProduct>> getBaseProduct(){ return baseProduct; }
	public static HashMap<String, ArrayList<String>> getCatStruct(){ return catStruct; }
	public static HashMap<String, ArrayList<String>> getBrdStruct(){ return brdStruct; }
	public static HashMap<String, ArrayList<String>> getPromoProd(){ return promoProd; }
	public static HashMap<String, Promotion> getPromoDetail(){ return promoDetail;}
	public static HashMap<String, CAd> getcAdList(){ return cAdList; }
	public static HashMap<String, ArrayList<String>> getcAdProductDisplayList(){ return cAdProductDisplayList; }
	public static HashMap<String, ArrayList<String>> getcAdCatDisplayList(){ return cAdCatDisplayList; }
	public static HashMap<String, ArrayList<String>> getcAdBrandDisplayList(){ return cAdBrandDisplayList; }
	public static HashMap<String, ArrayList<String>> getcAdProductLinkList(){ return cAdProductLinkList; }
	public static HashMap<String, ArrayList<String>> getcAdBrandLinkList(){ return cAdBrandLinkList; }
	
	public static ArrayList<Advertisement> getAdvDetailList(){ return advDetailList; }
	/**
	 * Rebuilds the set on every call from the brand and category codes of every cached
	 * advertisement, so a code used by two ads, or as both brand and category, appears once. The
	 * returned list is a new copy in HashSet order, not ad order.
	 */
	public static ArrayList<String> getAdvHashList(){ 

		advHashList = new HashSet<String>();
		
		ArrayList<String> tempList = new ArrayList<String>();
		for (Advertisement adv : advDetailList) {
			for (String brandCode : adv.getBrandList()) {
				advHashList.add(brandCode);
			}
			for (String catCode : adv.getCatList()) {
				advHashList.add(catCode);
			}
		}
		
		tempList.addAll(advHashList);
		return tempList;
	}
	
	/**
	 * The first six setters copy entries into a new map, so later puts on the caller's map do not
	 * reach the cache, though the lists inside are shared with the caller.
	 */
	public static void setAlsoLike(HashMap<String, ArrayList<String>> list_L1AL){
		alsoLike = new HashMap<String, ArrayList<String>>();
		alsoLike.putAll(list_L1AL);
	}

	public static void setBaseProduct(HashMap<String, ArrayList<BaseProduct>> list_L1BP){
        baseProduct = new HashMap<String, ArrayList<BaseProduct>>();
        baseProduct.putAll(list_L1BP);
	}
	
	public static void setCatStruct(HashMap<String, ArrayList<String>> list){
		catStruct = new HashMap<String, ArrayList<String>>();
		catStruct.putAll(list);
	}

	public static void setBrdStruct(HashMap<String, ArrayList<String>> list){
		brdStruct = new HashMap<String, ArrayList<String>>();
		brdStruct.putAll(list);
	}

	public static void setPromoProd(HashMap<String, ArrayList<String>> list_L1pr){
		promoProd = new HashMap<String, ArrayList<String>>();
		promoProd.putAll(list_L1pr);
	}
	public static void setPromoDetail(HashMap<String, Promotion> list){
		promoDetail = new HashMap<String, Promotion>();
		promoDetail.putAll(list);
	}
	
	/**
	 * The crazy-ad setters keep the caller's map itself, so changes the caller makes afterwards
	 * show up in the cache.
	 */
	public static void setcAdList(HashMap<String, CAd> list_L1_cAdList){
		cAdList = new HashMap<String, CAd>();
		cAdList= list_L1_cAdList;
	}

	public static void setcAdProductDisplayList(HashMap<String, ArrayList<String>> list_L1_cAdProductDisplayList){
		cAdProductDisplayList = new HashMap<String, ArrayList<String>>();
		cAdProductDisplayList = list_L1_cAdProductDisplayList;

	}
	public static void setcAdCatDisplayList(HashMap<String, ArrayList<String>> list_L1_cAdCatDisplayList){
		cAdCatDisplayList = new HashMap<String, ArrayList<String>>();
		cAdCatDisplayList = list_L1_cAdCatDisplayList;
	}
	
	public static void setcAdBrandDisplayList(HashMap<String, ArrayList<String>> list_L1_cAdBrandDisplayList){
		cAdBrandDisplayList = new HashMap<String, ArrayList<String>>();
		cAdBrandDisplayList = list_L1_cAdBrandDisplayList;
	}
	public static void setcAdProductLinkList(HashMap<String, ArrayList<String>> list_cAdPLinkList){
		cAdProductLinkList = new HashMap<String, ArrayList<String>>();
		cAdProductLinkList = list_cAdPLinkList;

	}
	public static void setcAdBrandLinkList(HashMap<String, ArrayList<String>> list_cAdBLinkList){
		cAdBrandLinkList = new HashMap<String, ArrayList<String>>();
		cAdBrandLinkList = list_cAdBLinkList;
	}
	/**
	 * Keeps the caller's list itself, and getAdvDetailList and getAdvHashList read that list.
	 */
	public static void setAdvDetailList(ArrayList<Advertisement> list_cAdvList){
		advDetailList = new ArrayList<Advertisement>();
		advDetailList = list_cAdvList;
	}

	/**
	 * When map already holds definedArrayListName, id is appended in place to the stored list and
	 * that list is returned. Otherwise a new one-element list is returned and is not put into map,
	 * so the caller has to store it. A duplicate id is still added.
	 */
	public static ArrayList<String> renewPcodeList(String id, String definedArrayListName, HashMap<String, ArrayList<String>> map){
		ArrayList<String> idListOfArticalsProm;

		if(map.containsKey(definedArrayListName)){
			idListOfArticalsProm = map.get(definedArrayListName);
			idListOfArticalsProm.add(id);
		}else{
			idListOfArticalsProm = new ArrayList<String>();
			idListOfArticalsProm.add(id);
		}
		return idListOfArticalsProm;
	}

	
	public static void setAllCatProd(HashMap<String, ArrayList<String>> list_allCatList){
		
	}

	public static void setAllCatProdTotalList(ArrayList<String> list_allCatTotalPADList){
		
	}
	
	/**
	 * @return the first category code listed under the root category structure, or null if there is none
	 */
	public static String getProductCatCode(String pcode){
        String catCode = null;
        // pcode is not used, and the result depends only on the "root" entry. An empty list gives
        // null. A missing "root" key also gives null.
        ArrayList<String> catlist = catStruct.get("root");
        if (catlist == null) {
            return null;
        }
        // The loop stops after one pass, so a root list of [c1, c2] gives c1.
        for (String catStr : catlist) {
            catCode= catStr;
            break;
        }
        
        return catCode;
	}

	// -------- the crazy ads' list tables, rebuilt from the cached lists by ad (Fragment_CrazyAd) --------

	static ArrayList<String[]> rows(ArrayList<CAd> cAds, HashMap<String, ArrayList<String>> byAd) {
		// Flattens the per-ad code lists into rows of {ad id, code, index in that ad's list}, in
		// cAds order: ad "A" with codes [x, y] gives {A, x, 0} and {A, y, 1}. Ads with no entry in
		// byAd add nothing, and a null cAds or byAd gives an empty list.
		ArrayList<String[]> rows = new ArrayList<String[]>();
		if (cAds != null && byAd != null) {
			for (CAd cAd : cAds) {
				// The lookup uses getCadid, so an ad's id must match the key used when the map was
				// filled.
				ArrayList<String> codes = byAd.get(cAd.getCadid());
				if (codes != null) {
					for (int i = 0; i < codes.size(); i++) {
						rows.add(new String[] { cAd.getCadid(), codes.get(i), String.valueOf(i) });
					}
				}
			}
		}
		return rows;
	}

	/**
	 * Each converter turns rows into greenDao objects for one table and parses the index string
	 * back to an Integer for the third constructor argument. The five converters differ only in
	 * the map they read and the type they build.
	 */
	public static ArrayList<CAdBrandDisplayList> getcAdBrandDisplay(ArrayList<CAd> cAds) {
		ArrayList<CAdBrandDisplayList> list = new ArrayList<CAdBrandDisplayList>();
		for (String[] r : rows(cAds, cAdBrandDisplayList)) list.add(new CAdBrandDisplayList(r[0], r[1], Integer.valueOf(r[2])));
		return list;
	}

	public static ArrayList<CAdBrandLinkList> getcAdBrandLink(ArrayList<CAd> cAds) {
		ArrayList<CAdBrandLinkList> list = new ArrayList<CAdBrandLinkList>();
		for (String[] r : rows(cAds, cAdBrandLinkList)) list.add(new CAdBrandLinkList(r[0], r[1], Integer.valueOf(r[2])));
		return list;
	}

	public static ArrayList<CAdCatDisplayList> getcAdCatDisplay(ArrayList<CAd> cAds) {
		ArrayList<CAdCatDisplayList> list = new ArrayList<CAdCatDisplayList>();
		for (String[] r : rows(cAds, cAdCatDisplayList)) list.add(new CAdCatDisplayList(r[0], r[1], Integer.valueOf(r[2])));
		return list;
	}

	public static ArrayList<CAdProductDisplayList> getcAdProductDisplay(ArrayList<CAd> cAds) {
		ArrayList<CAdProductDisplayList> list = new ArrayList<CAdProductDisplayList>();
		for (String[] r : rows(cAds, cAdProductDisplayList)) list.add(new CAdProductDisplayList(r[0], r[1], Integer.valueOf(r[2])));
		return list;
	}

	public static ArrayList<CAdProductLinkList> getcAdProductLink(ArrayList<CAd> cAds) {
		ArrayList<CAdProductLinkList> list = new ArrayList<CAdProductLinkList>();
		for (String[] r : rows(cAds, cAdProductLinkList)) list.add(new CAdProductLinkList(r[0], r[1], Integer.valueOf(r[2])));
		return list;
	}
}
