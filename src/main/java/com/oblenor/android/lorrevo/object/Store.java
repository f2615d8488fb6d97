package com.oblenor.android.lorrevo.object;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store data plus static lookup tables shared by the whole process, and helpers that cache the raw
 * JSON in the "LorrevoShopping" preferences file.
 */
public class Store {
	private int storeType;
	private String tel,code,fax,country,brandlogo;
	private int maplink;
	private int regionID,districtID;
	private int supportPharmacy,supportNutrition,supportBabyAdvisor,supportChimedpractitioner;
	private double latitude,longitude;
	
	private HashMap<String,Store_D> info;
	
	public static final int KOWLOON = 11;
	public static final int NEWTERRITORY = 12;
	public static final int MACAU = 13;
	public static final int HONGKONG = 14;
	public static final int PHARMACY = 15;
	public static final int NUTRITION = 16;
	public static final int CHIMMED = 17;
	public static final int BABY = 18;
	public static final int BEAUTIQ = 19;
	
	/**
	 * These static collections are filled and read elsewhere. Nothing here clears them, so they
	 * live as long as the process.
	 */
	public static ArrayList<Store> fullStoreList = new ArrayList<Store>();
	public static ArrayList<String> region = new ArrayList<String>();
	public static ArrayList<Integer> district = new ArrayList<Integer>();
	public static ArrayList<ArrayList<Store>> districtshop = new ArrayList<ArrayList<Store>>();
	/**
	 * The inner LinkedHashMap keeps its keys in insertion order, unlike the outer HashMap.
	 */
	public static HashMap<Integer, LinkedHashMap<Integer,ArrayList<Store>>> StoreMap =	new HashMap<Integer, LinkedHashMap<Integer,ArrayList<Store>>>();
	
	public String getBrandlogo() {
		return brandlogo;
	}
	public String getCode() {
		return code;
	}
	public String getCountry() {
		return country;
	}
	public int getDistrictID() {
		return districtID;
	}
	public String getFax() {
		return fax;
	}
	/**
	 * Returns the field itself, so changes made by the caller show up in this Store.
	 */
	public HashMap<String, Store_D> getInfo() {
		return info;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public int getMaplink() {
		return maplink;
	}
	public int getRegionID() {
		return regionID;
	}
	public int getStoreType() {
		return storeType;
	}
	public int getSupportBabyAdvisor() {
		return supportBabyAdvisor;
	}
	public int getSupportChimedpractitioner() {
		return supportChimedpractitioner;
	}
	public int getSupportNutrition() {
		return supportNutrition;
	}
	public int getSupportPharmacy() {
		return supportPharmacy;
	}
	public String getTel() {
		return tel;
	}
	public void setBrandlogo(String brandlogo) {
		this.brandlogo = brandlogo;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public void setDistrictID(int districtID) {
		this.districtID = districtID;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setInfo(HashMap<String, Store_D> info) {
		this.info = info;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setMaplink(int maplink) {
		this.maplink = maplink;
	}
	public void setRegionID(int regionID) {
		this.regionID = regionID;
	}
	public void setStoreType(int storeType) {
		this.storeType = storeType;
	}
	public void setSupportBabyAdvisor(int i) {
		this.supportBabyAdvisor = i;
	}
	public void setSupportChimedpractitioner(int i) {
		this.supportChimedpractitioner = i;
	}
	public void setSupportNutrition(int i) {
		this.supportNutrition = i;
	}
	public void setSupportPharmacy(int i) {
		this.supportPharmacy = i;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}

	public static void saveStoreJson(Context context, String json)
	/**
	 * for saving the store JSON
	 * @param context Activity 
	 * @param json JSON string to be saved
	 */{
		// The context must be an Activity or the cast throws ClassCastException. Every helper here
		// uses the same file name and mode 0 (MODE_PRIVATE), so they all share one preferences
		// file.
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	editor.putString("StoreJson", json);
    	// commit() writes synchronously on the calling thread, and its success result is ignored.
    	editor.commit();
	}
	
	public static void saveRegionJson(Context context, String json)
	/**
	 * for saving the region JSON
	 * @param context Activity 
	 * @param json JSON string to be saved
	 */{
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	editor.putString("RegionJson", json);
    	editor.commit();
	}
	
	public static void saveDistrictJson(Context context, String json)
	/**
	 * for saving the district JSON
	 * @param context Activity 
	 * @param json JSON string to be saved
	 */{
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	editor.putString("DistrictJson", json);
    	editor.commit();
	}
	
	public static void saveVersion(Context context, String newestversion)
	/**
	 * for saving the Store JSON data newest version
	 * @param context Activity 
	 * @param newestversion newest store JSON version
	 */{
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	// parseLong throws NumberFormatException for a null or non-numeric version, and then
    	// nothing is stored.
    	editor.putLong("StoreVersion", Long.parseLong(newestversion));
    	editor.commit();
	}
	
	public static boolean isNeedUpdate(Context context,String newestversion)
	/**
	 * compare serverside store json version with clientside store json version
	 * @param context
	 * @param newestversion serverside store json version
	 * @return true if no version is saved yet or the saved one differs
	 */{
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);

    	long currentVersion =  settings.getLong("StoreVersion", 0);
    	// A stored value of 0 or less counts as no version, so the result is true. parseLong runs
    	// only when a version is stored, so a bad newestversion throws only in that case.
    	if(currentVersion > 0 && currentVersion == Long.parseLong(newestversion)){
    		return false;
    	}else{
    		return true;
    	}
	}
	
	public static JSONArray getStoreJSON(Context context)
	/**
	 * Try to get current StoreJson, no matter needUpdate or not
	 * @throws JSONException
	 */
	throws JSONException
	{	
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
		// Throws JSONException when the stored text doesn't parse as a JSON array.
		String json = settings.getString("StoreJson", "");
		return new JSONArray(json);
	}
	
	public static JSONObject getRegionJSON(Context context)
	/**
	 * Try to get current RegionJson
	 * @throws JSONException
	 */
	throws JSONException
	{	
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
		String json = settings.getString("RegionJson", "");
		// Throws JSONException when the stored text doesn't parse as a JSON object.
		return new JSONObject(json);
	}
	
	public static JSONObject getDistrictJSON(Context context)
	/**
	 * Try to get current DistrictJson
	 * @throws JSONException
	 */
	throws JSONException
	{	
		SharedPreferences settings = ((Activity)context).getSharedPreferences("LorrevoShopping", 0);
		String json = settings.getString("DistrictJson", "");
		return new JSONObject(json);
	}

}
