/*
 * Fetches the store JSON and builds one Store per entry, each with a map from language code to its
 * Store_D texts. It indexes the stores by region, then by district. Along the way it records each
 * district's name per language in the static District.districtMap. Only after the whole list is
 * read does it publish the two tables on Store and message the activity's handler.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.object.District;
import com.oblenor.android.lorrevo.object.Store;
import com.oblenor.android.lorrevo.object.Store_D;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Loads the stores from the server (off the main thread) into Store's tables: the full list, the
 * stores of each region by district, and the districts' names; then asks the map to show them
 * (GOTOSETMAP).
 */
final class GetStoreLocationRunnable implements Runnable {

	private static final int GOTOSETMAP = 998770;

	private final MapActivity activity;

	GetStoreLocationRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// If the fetch gives null, or the answer has no "list" array, list stays null and the loop
		// is skipped. Empty tables are then published.
		JSONObject json = GetJSON.doGet(URLs.getStoreURL());
		JSONArray list = json == null ? null : json.optJSONArray("list");
		ArrayList<Store> stores = new ArrayList<Store>();
		HashMap<Integer, LinkedHashMap<Integer, ArrayList<Store>>> byRegion = new HashMap<Integer, LinkedHashMap<Integer, ArrayList<Store>>>();
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject s = list.optJSONObject(i);
			Store store = new Store();
			store.setCode(s.optString("code"));
			store.setTel(s.optString("tel"));
			store.setStoreType(s.optInt("storeType"));
			store.setRegionID(s.optInt("regionID"));
			store.setDistrictID(s.optInt("districtID"));
			store.setLatitude(s.optDouble("latitude"));
			store.setLongitude(s.optDouble("longitude"));
			store.setSupportPharmacy(s.optInt("supportPharmacy"));
			store.setSupportNutrition(s.optInt("supportNutrition"));
			store.setSupportBabyAdvisor(s.optInt("supportBabyAdvisor"));
			store.setSupportChimedpractitioner(s.optInt("supportChimedpractitioner"));
			HashMap<String, Store_D> info = new HashMap<String, Store_D>();
			JSONObject texts = s.optJSONObject("info");
			// Each key of the "info" object is a language code, and each gives one Store_D.
			for (int l = 0; texts != null && l < texts.names().length(); l++) {
				String lang = texts.names().optString(l);
				JSONObject t = texts.optJSONObject(lang);
				Store_D d = new Store_D(lang);
				d.setName(t.optString("name"));
				d.setAddress(t.optString("address"));
				d.setOpening(t.optString("opening"));
				d.setRegion(t.optString("region"));
				d.setDistrict(t.optString("district"));
				d.setPharmacy(t.optString("pharmacy"));
				d.setCsHotline(t.optString("csHotline"));
				d.setPharmacyHotline(t.optString("pharmacyHotline"));
				info.put(lang, d);
				// A District is created only the first time its id is seen. Later stores and
				// languages overwrite that language's name, so the last one read wins. The map is
				// static and is not cleared here.
				if (!District.districtMap.containsKey(store.getDistrictID())) {
					District district = new District();
					district.setRid(String.valueOf(store.getDistrictID()));
					district.setName(new HashMap<String, String>());
					District.districtMap.put(store.getDistrictID(), district);
				}
				District.districtMap.get(store.getDistrictID()).getName().put(lang, t.optString("district"));
			}
			store.setInfo(info);
			stores.add(store);
			// LinkedHashMap keeps districts in the order their first store appears. For example,
			// stores in districts 5, 2, 5 give the order 5, 2.
			if (!byRegion.containsKey(store.getRegionID())) {
				byRegion.put(store.getRegionID(), new LinkedHashMap<Integer, ArrayList<Store>>());
			}
			LinkedHashMap<Integer, ArrayList<Store>> districts = byRegion.get(store.getRegionID());
			if (!districts.containsKey(store.getDistrictID())) {
				districts.put(store.getDistrictID(), new ArrayList<Store>());
			}
			districts.get(store.getDistrictID()).add(store);
		}
		// These are assigned only after the loop, so the old tables stay in place until the whole
		// answer is parsed.
		Store.fullStoreList = stores;
		Store.StoreMap = byRegion;
		// GOTOSETMAP is sent even when no stores were loaded.
		activity.mHandler.sendEmptyMessage(GOTOSETMAP);
	}
}
