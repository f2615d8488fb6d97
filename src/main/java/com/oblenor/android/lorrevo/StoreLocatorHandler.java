package com.oblenor.android.lorrevo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oblenor.android.lorrevo.adapter.ExpAdapter_District;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.object.Member;
import com.oblenor.android.lorrevo.object.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The store locator's handler. GOTOSETMAP (the stores are loaded): a marker for each store on the
 * big map, and the search list of regions and services; a region or service lists its stores by
 * district, and a store opens its page.
 */
final class StoreLocatorHandler extends Handler {

	private static final int GOTOSETMAP = 998770;
	/** MapActivity's pages: the district list and a store's page opened from it. */
	private static final int THIRD_MAP_PAGE = 2, FORTH_MAP_PAGE = 3;
	/** The search list's rows, in order, and the Store code each one lists. */
	static final int[] ROWS = { Store.HONGKONG, Store.KOWLOON, Store.NEWTERRITORY, Store.MACAU, Store.PHARMACY,
			Store.NUTRITION, Store.CHIMMED, Store.BABY, Store.BEAUTIQ };
	private static final int[] ROW_NAMES = { R.string.map_region_hk, R.string.map_region_kln, R.string.map_region_nt,
			R.string.map_region_macau, R.string.map_service_pharmacy, R.string.map_service_nutrition,
			R.string.map_service_chimed, R.string.map_service_baby, R.string.map_service_beautiq };

	private final MapActivity activity;

	StoreLocatorHandler(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != GOTOSETMAP) {
			return;
		}
		LoadingDialog.endDA();
		for (Store store : Store.fullStoreList) {
			LatLng at = new LatLng(store.getLatitude(), store.getLongitude());
			activity.ListofStore.add(at);
			activity.map.a(new MarkerOptions().position(at).title(store.getInfo().get(Member.locale).getName())
					.snippet(store.getInfo().get(Member.locale).getAddress()));
		}
		Store.region = new ArrayList<String>();
		for (int name : ROW_NAMES) {
			Store.region.add(activity.getString(name));
		}
		final Runnable[] lists = { activity.getHKStore, activity.getKWStore, activity.getNTStore, activity.getMCStore,
				activity.getPHStore, activity.getNIStore, activity.getCHStore, activity.getBabyStore,
				activity.getBeautiqStore };
		activity.adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Store.region);
		activity.regionLV.setAdapter(activity.adapter);
		activity.regionLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				post(lists[position]);
			}
		});
		activity.smalldistrictExp.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
				activity.setStoreInfoWindowAction(Store.districtshop.get(group).get(child));
				activity.MapPage = FORTH_MAP_PAGE;
				return true;
			}
		});
	}

	/**
	 * The stores of a region (by its districts) or of a service (the stores offering it, by
	 * district) in the district list, which is shown.
	 */
	static void showStores(MapActivity activity, int row) {
		LinkedHashMap<Integer, ArrayList<Store>> byDistrict = new LinkedHashMap<Integer, ArrayList<Store>>();
		if (row <= Store.HONGKONG) {
			if (Store.StoreMap.get(row) != null) {
				byDistrict.putAll(Store.StoreMap.get(row));
			}
		} else {
			for (Store s : Store.fullStoreList) {
				boolean offers = row == Store.PHARMACY ? s.getSupportPharmacy() == 1
						: row == Store.NUTRITION ? s.getSupportNutrition() == 1
						: row == Store.CHIMMED ? s.getSupportChimedpractitioner() == 1
						: row == Store.BABY ? s.getSupportBabyAdvisor() == 1 || s.getStoreType() == 1
						: s.getStoreType() == 3;
				if (offers) {
					if (!byDistrict.containsKey(s.getDistrictID())) {
						byDistrict.put(s.getDistrictID(), new ArrayList<Store>());
					}
					byDistrict.get(s.getDistrictID()).add(s);
				}
			}
		}
		Store.district = new ArrayList<Integer>(byDistrict.keySet());
		Store.districtshop = new ArrayList<ArrayList<Store>>(byDistrict.values());
		activity.districtAdapter = new ExpAdapter_District(activity);
		activity.smalldistrictExp.setAdapter(activity.districtAdapter);
		for (int g = 0; g < Store.district.size(); g++) {
			activity.smalldistrictExp.expandGroup(g);
		}
		activity.regionRL.setVisibility(View.GONE);
		activity.small_district.setVisibility(View.VISIBLE);
		activity.MapPage = THIRD_MAP_PAGE;
	}
}
