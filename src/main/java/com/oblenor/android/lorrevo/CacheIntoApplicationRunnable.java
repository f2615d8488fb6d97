/*
 * Reads four tables of products-db through a greenDAO session and turns each into a key-to-list
 * map. The maps are published to CachedArrayListObject. Progress goes to the activity's handler
 * twice, followed by CHECK_PROCESS_SUCEED.
 */
package com.oblenor.android.lorrevo;

import android.database.sqlite.SQLiteDatabase;

import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.greenDao.AlsoLike;
import com.oblenor.android.lorrevo.greenDao.BaseProduct;
import com.oblenor.android.lorrevo.greenDao.BrandMapToProduct;
import com.oblenor.android.lorrevo.greenDao.CatMapToProduct;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * From the catalogue database into the app (UpdatingAppActivity.cacheIntoApplication, on the
 * worker thread): the products of each category and brand, the colour variants of each base
 * product and the "also like" products go to CachedArrayListObject; then the loading is done.
 */
final class CacheIntoApplicationRunnable implements Runnable {

	private final UpdatingAppActivity activity;

	CacheIntoApplicationRunnable(UpdatingAppActivity activity) {
		this.activity = activity;
	}

	/**
	 * Multimap helper: the first value for a key creates its list, so every key maps to a
	 * non-empty list in insertion order; e.g. rows (C1,P1),(C1,P2) give C1 → [P1, P2].
	 */
	static <V> void add(HashMap<String, ArrayList<V>> map, String key, V value) {
		ArrayList<V> list = map.get(key);
		if (list == null) {
			list = new ArrayList<V>();
			map.put(key, list);
		}
		list.add(value);
	}

	@Override
	public void run() {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(activity, "products-db", null);
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			DaoSession session = new DaoMaster(db).newSession();
			HashMap<String, ArrayList<String>> catStruct = new HashMap<String, ArrayList<String>>();
			// The reverse of catStruct: each product code maps to the categories it belongs to.
			HashMap<String, ArrayList<String>> allCatProducts = new HashMap<String, ArrayList<String>>();
			ArrayList<String> allCatProductList = new ArrayList<String>();
			for (CatMapToProduct row : session.getCatMapToProductDao().loadAll()) {
				add(catStruct, row.getCatCode(), row.getCatToProductCode());
				add(allCatProducts, row.getCatToProductCode(), row.getCatCode());
				// Keeps each product once, in order of first appearance; contains scans the list,
				// so the cost grows with the square of the row count.
				if (!allCatProductList.contains(row.getCatToProductCode())) {
					allCatProductList.add(row.getCatToProductCode());
				}
			}
			HashMap<String, ArrayList<String>> brdStruct = new HashMap<String, ArrayList<String>>();
			for (BrandMapToProduct row : session.getBrandMapToProductDao().loadAll()) {
				add(brdStruct, row.getBrandCode(), row.getBrandToProductCode());
			}
			HashMap<String, ArrayList<BaseProduct>> baseProducts = new HashMap<String, ArrayList<BaseProduct>>();
			// Sorted by Order, so each base product's list holds its variants in that order.
			for (BaseProduct row : session.getBaseProductDao().queryBuilder()
					.orderAsc(com.oblenor.android.lorrevo.greenDao.BaseProductDao.Properties.Order).list()) {
				add(baseProducts, row.getBasePCode(), row);
			}
			HashMap<String, ArrayList<String>> alsoLike = new HashMap<String, ArrayList<String>>();
			for (AlsoLike row : session.getAlsoLikeDao().loadAll()) {
				add(alsoLike, row.getPcode(), row.getAlsoLikeCode());
			}
			CachedArrayListObject.setCatStruct(catStruct);
			CachedArrayListObject.setAllCatProd(allCatProducts);
			CachedArrayListObject.setAllCatProdTotalList(allCatProductList);
			CachedArrayListObject.setBrdStruct(brdStruct);
			// The category and brand maps are published and "structures" reported before the
			// base-product and also-like maps are set.
			UpdatingAppActivity.finishedOneRunnableHandling(activity.mHandler, "structures");
			CachedArrayListObject.setBaseProduct(baseProducts);
			CachedArrayListObject.setAlsoLike(alsoLike);
		} finally {
			// Closes on every path, but an exception still escapes run afterwards, so the
			// "products" report and CHECK_PROCESS_SUCEED below follow only a normal finish.
			db.close();
			helper.close();
		}
		UpdatingAppActivity.finishedOneRunnableHandling(activity.mHandler, "products");
		activity.mHandler.sendEmptyMessage(UpdatingHandler.CHECK_PROCESS_SUCEED);
	}
}
