/*
 * run resets UpdatingAppActivity's static progress counters and opens products-db for writing. It
 * takes the record from applicationRecord and, unless the record failed or demands an app update,
 * copies its versions into UpdatingAppActivity's tmp fields. It then walks VERSIONS in order.
 * importPart clears each changed part's tables and refills them from download, parsing with list
 * or strings; promotions and banners go to CachedArrayListObject instead. Versions are remembered
 * in UpdatingAppActivity.sp under the same keys.
 */
package com.oblenor.android.lorrevo;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.application.CachedArrayListObject;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.greenDao.AllProductDetailDao;
import com.oblenor.android.lorrevo.object.Advertisement;
import com.oblenor.android.lorrevo.object.Promotion;
import java.util.HashMap;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.greenDao.AllProductDetail;
import com.oblenor.android.lorrevo.greenDao.BaseProduct;
import com.oblenor.android.lorrevo.greenDao.BrandDetail;
import com.oblenor.android.lorrevo.greenDao.BrandMapToProduct;
import com.oblenor.android.lorrevo.greenDao.BrandStructure;
import com.oblenor.android.lorrevo.greenDao.CAdCatDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdProductDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdProductLinkList;
import com.oblenor.android.lorrevo.greenDao.CNLangPack;
import com.oblenor.android.lorrevo.greenDao.CatDetail;
import com.oblenor.android.lorrevo.greenDao.CatMapToProduct;
import com.oblenor.android.lorrevo.greenDao.CatStructure;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;
import com.oblenor.android.lorrevo.greenDao.HotProduct;
import com.oblenor.android.lorrevo.greenDao.ImgURL;
import com.oblenor.android.lorrevo.greenDao.NewProduct;
import com.oblenor.android.lorrevo.greenDao.PriceDetail;
import com.oblenor.android.lorrevo.greenDao.Prod_img_url;
import com.oblenor.android.lorrevo.greenDao.ProductRankList;
import com.oblenor.android.lorrevo.greenDao.TWLangPack;
import com.oblenor.android.lorrevo.greenDao.TopProduct;
import com.oblenor.android.lorrevo.greenDao.USLangPack;
import com.oblenor.android.lorrevo.object.CAdObject;
import com.oblenor.android.lorrevo.object.PriceDetail2;
import com.oblenor.android.lorrevo.object.Product_D;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue check (UpdatingAppActivity.checkUpdate, on the worker thread). The application
 * record LoginActivity stored (the server's version answer) carries the versions of the
 * catalogue's parts; each part whose version differs from the one stored with its last import (or
 * every part, when the database is empty) is downloaded and replaces its tables in "products-db".
 * The promotions and advertisements are read into the app on every start. Each part done advances
 * the loading bar; the last one sends FINISHED_RUNNABLE. A failed download goes back to the login
 * screen.
 */
final class CheckUpdateRunnable implements Runnable {

	/** The application record's version keys, in import order (9 of the loading bar's 11 steps). */
	static final String[] VERSIONS = { "categoryListVer", "brandListVer", "productVer", "productImgVer",
			"productPriceVer", "stockVer", "productRankVer", "promotionVer", "advVer" };

	/**
	 * Index 0 feeds the Zh_TW tables, 1 the Zh_CN tables and 2 the En_US tables, so the order
	 * matters.
	 */
	static final String[] LANGS = { "zh_TW", "zh_CN", "en_US" };

	private final UpdatingAppActivity activity;
	private final Gson gson = new Gson();

	CheckUpdateRunnable(UpdatingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The bar's target is the 9 version keys plus 2 importing steps, 11 in all; these statics
		// are shared with UpdatingAppActivity and reset on every check.
		UpdatingAppActivity.finishedRunnable = 0;
		UpdatingAppActivity.numOfImportingTask = 2;
		UpdatingAppActivity.targetNumOfRunnable = VERSIONS.length + UpdatingAppActivity.numOfImportingTask;
		UpdatingAppActivity.updateFailed = false;
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(activity, "products-db", null);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			JSONObject record = applicationRecord();
			// A null record means neither a stored record nor a server answer was available; that
			// and a success of false both send the user back to login.
			if (record == null || !record.optBoolean("success", false)) {
				activity.mHandler.sendEmptyMessage(UpdatingHandler.GO_BACK_TO_LOGIN);
				return;
			}
			// A forced update stops before any import, leaving the tables and stored versions
			// untouched.
			if (record.optBoolean("forceUpdate", false)) {
				activity.mHandler.sendEmptyMessage(UpdatingHandler.GO_UPDATE_APP);
				return;
			}
			// A missing key is copied as an empty string, since optString without a fallback never
			// returns null.
			UpdatingAppActivity.tmpProductVer = record.optString("productVer");
			UpdatingAppActivity.tmpProductPriceVer = record.optString("productPriceVer");
			UpdatingAppActivity.tmpProductImgVer = record.optString("productImgVer");
			UpdatingAppActivity.tmpBrandListVer = record.optString("brandListVer");
			UpdatingAppActivity.tmpCategoryListVer = record.optString("categoryListVer");
			UpdatingAppActivity.tmpProductRankVer = record.optString("productRankVer");
			UpdatingAppActivity.tmpPromotionVer = record.optString("promotionVer");
			UpdatingAppActivity.tmpStockVer = record.optString("stockVer");
			UpdatingAppActivity.tmpAdvVer = record.optString("advVer");
			DaoSession session = new DaoMaster(db).newSession();
			// An empty AllProductDetail table, as on a first start, forces every part to import
			// regardless of stored versions.
			UpdatingAppActivity.needAllUpdate = session.getAllProductDetailDao().count() == 0;
			SharedPreferences sp = UpdatingAppActivity.sp;
			for (String key : VERSIONS) {
				String version = record.optString(key, "");
				// For example, stored "12" and record "13" re-import the part; a key never stored
				// reads as null, which equals never matches, so it always counts as changed.
				boolean changed = UpdatingAppActivity.needAllUpdate || !version.equals(sp.getString(key, null));
				// Promotions and banners live only in memory, so they are imported on every start;
				// changed tells importPart whether the crazy-ad tables must be rebuilt too.
				if (changed || key.equals("promotionVer") || key.equals("advVer")) {
					// Each part runs in its own transaction: a failure rolls back that part's
					// deletes and inserts while parts already done stay committed.
					db.beginTransaction();
					try {
						importPart(session, key, changed);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					// Stored only after the commit, so a part that threw keeps its old version and
					// is retried on the next check; commit writes synchronously on this worker
					// thread.
					sp.edit().putString(key, version).commit();
				}
				// Skipped parts report too, so a full pass always advances the bar by all 9
				// version steps.
				UpdatingAppActivity.finishedOneRunnableHandling(activity.mHandler, key);
			}
		} catch (Exception e) {
			// Any failure, including a part that download rejects, ends the loop; the remaining
			// parts are not imported and keep their stored versions.
			e.printStackTrace();
			UpdatingAppActivity.updateFailed = true;
			activity.mHandler.sendEmptyMessage(UpdatingHandler.GO_BACK_TO_LOGIN);
		} finally {
			db.close();
			helper.close();
		}
	}

	/** The application record LoginActivity stored, or the server's answer when there is none. */
	private JSONObject applicationRecord() {
		// checkIfDBExist may give null, in which case the server is asked directly.
		SQLiteDatabase appDb = UpdatingAppActivity.checkIfDBExist(activity);
		if (appDb != null) {
			try {
				JSONObject record = UpdatingAppActivity.getApplicationDataFromDB(appDb, "1");
				if (record != null) {
					return record;
				}
			} finally {
				appDb.close();
			}
		}
		// Falls back to the installed package's versionName, and to an empty string if the package
		// can't be found.
		String version = LoginActivity.appVersion;
		if (version == null) {
			try {
				version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				version = "";
			}
		}
		return GetJSON.doGet(URLs.checkAppVersion("1", false, "en_US", version, ""));
	}

	/** The part's list (all its pages), or an exception when the server doesn't answer it. */
	private JSONArray download(String part, String lang) throws Exception {
		JSONObject json = GetJSON.doGet(URLs.getCatalogueURL(part, lang));
		// Only a "result" of "success" counts; anything else, or no answer, throws so the part's
		// transaction rolls back.
		if (json == null || !"success".equals(json.optString("result"))) {
			throw new IllegalStateException("catalogue part " + part + " not loaded");
		}
		// A success without a list gives an empty array, so the part's tables end up cleared with
		// nothing inserted.
		return json.optJSONArray("list") == null ? new JSONArray() : json.optJSONArray("list");
	}

	/**
	 * Gson reparses the array's text; the anonymous TypeToken subclass at each call keeps the
	 * element type, which a plain class literal would lose.
	 */
	private <T> List<T> list(JSONArray array, TypeToken<ArrayList<T>> type) {
		return gson.<List<T>>fromJson(array.toString(), type.getType());
	}

	/** Replaces the tables of the part (changed: its version changed) with the downloaded rows. */
	void importPart(DaoSession s, String key, boolean changed) throws Exception {
		if (key.equals("categoryListVer")) {
			s.getCatDetailDao().deleteAll();
			s.getCatStructureDao().deleteAll();
			for (CatDetail cat : list(download("categories", "en_US"), new TypeToken<ArrayList<CatDetail>>() {
			})) {
				s.getCatDetailDao().insert(cat);
				// Each category also gets a structure row linking its parentId to its pid; the
				// null id lets greenDAO assign one.
				s.getCatStructureDao().insert(new CatStructure(null, cat.getParentId(), cat.getPid()));
			}
		} else if (key.equals("brandListVer")) {
			s.getBrandDetailDao().deleteAll();
			s.getBrandStructureDao().deleteAll();
			for (BrandDetail brand : list(download("brands", "en_US"), new TypeToken<ArrayList<BrandDetail>>() {
			})) {
				s.getBrandDetailDao().insert(brand);
				s.getBrandStructureDao().insert(new BrandStructure(null, brand.getNameUS(), brand.getCode()));
			}
		} else if (key.equals("productVer")) {
			// Product rows are recreated with new ids, and image rows point at those ids, so the
			// images are rebuilt right away.
			importProducts(s);
			importPart(s, "productImgVer", changed);
		} else if (key.equals("productImgVer")) {
			s.getProd_img_urlDao().deleteAll();
			s.getImgURLDao().deleteAll();
			JSONArray products = download("products", "en_US");
			for (int i = 0; i < products.length(); i++) {
				JSONObject o = products.getJSONObject(i);
				String pcode = o.optString("pcode");
				// Image URLs come from the English product list and are matched to stored products
				// by pcode.
				List<AllProductDetail> rows = s.getAllProductDetailDao().queryBuilder()
						.where(AllProductDetailDao.Properties.Pcode.eq(pcode)).list();
				// Products not in the database or without a front image get no image rows.
				if (!rows.isEmpty() && o.optString("frontImg").length() > 0) {
					// Each image is stored twice: by the product row's id here and by pcode in
					// ImgURL.
					s.getProd_img_urlDao().insert(new Prod_img_url(null, "front", o.optString("frontImg"), rows.get(0).getId()));
					s.getImgURLDao().insert(new ImgURL(null, pcode, "front", o.optString("frontImg")));
				}
			}
		} else if (key.equals("productPriceVer")) {
			s.getPriceDetailDao().deleteAll();
			List<PriceDetail2> prices = list(download("prices", "en_US"), new TypeToken<ArrayList<PriceDetail2>>() {
			});
			for (int i = 0; i < prices.size(); i++) {
				// Each price gets its 1-based position as a string, e.g. the third row in the list
				// gets "3".
				s.getPriceDetailDao().insert(PriceDetail2.PriceDetail2toPriceDetail(prices.get(i), String.valueOf(i + 1)));
			}
		} else if (key.equals("stockVer")) {
			// the stock has no table: the product lists read it from the server
			download("stock", "en_US");
		} else if (key.equals("productRankVer")) {
			s.getProductRankListDao().deleteAll();
			s.getTopProductDao().deleteAll();
			s.getHotProductDao().deleteAll();
			s.getNewProductDao().deleteAll();
			List<ProductRankList> ranks = list(download("ranks", "en_US"), new TypeToken<ArrayList<ProductRankList>>() {
			});
			// All ranks are stored; the first ten in list order also become top products, e.g. 25
			// ranks give 10 top rows and 4 ranks give 4.
			s.getProductRankListDao().insertInTx(ranks);
			for (int i = 0; i < ranks.size() && i < 10; i++) {
				s.getTopProductDao().insert(new TopProduct(ranks.get(i).getPCode()));
			}
			s.getHotProductDao().insertInTx(list(download("hot", "en_US"), new TypeToken<ArrayList<HotProduct>>() {
			}));
			s.getNewProductDao().insertInTx(list(download("new", "en_US"), new TypeToken<ArrayList<NewProduct>>() {
			}));
		} else if (key.equals("promotionVer")) {
			HashMap<String, Promotion> detail = new HashMap<String, Promotion>();
			HashMap<String, ArrayList<String>> products = new HashMap<String, ArrayList<String>>();
			JSONArray promotions = download("promotions", "en_US");
			for (int i = 0; i < promotions.length(); i++) {
				JSONObject o = promotions.getJSONObject(i);
				detail.put(o.optString("id"), gson.fromJson(o.toString(), Promotion.class));
				products.put(o.optString("id"), strings(o.optJSONArray("products")));
			}
			// The cached promotions are replaced on every check, not merged.
			CachedArrayListObject.setPromoDetail(detail);
			CachedArrayListObject.setPromoProd(products);
		} else if (key.equals("advVer")) {
			importAdvertisements(s, download("adv", "en_US"), changed);
		}
	}

	/**
	 * A null array yields an empty list, so callers can pass optJSONArray results straight in.
	 */
	static ArrayList<String> strings(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/**
	 * Each product in its three languages (Zh_TW, Zh_CN, En_US and the language packs), with the
	 * category, brand and base product it belongs to.
	 */
	void importProducts(DaoSession s) throws Exception {
		// All ten product tables are cleared first; the transaction opened by run restores them if
		// a download or insert below fails.
		s.getAllProductDetailDao().deleteAll();
		s.getZh_TWDao().deleteAll();
		s.getZh_CNDao().deleteAll();
		s.getEn_USDao().deleteAll();
		s.getTWLangPackDao().deleteAll();
		s.getCNLangPackDao().deleteAll();
		s.getUSLangPackDao().deleteAll();
		s.getCatMapToProductDao().deleteAll();
		s.getBrandMapToProductDao().deleteAll();
		s.getBaseProductDao().deleteAll();
		JSONArray tw = download("products", LANGS[0]), cn = download("products", LANGS[1]), en = download("products", LANGS[2]);
		// Rows are paired by position i, so the three lists must hold the same products in the
		// same order; a shorter zh_TW or zh_CN list makes getJSONObject throw and the part rolls
		// back.
		for (int i = 0; i < en.length(); i++) {
			JSONObject o = en.getJSONObject(i);
			// extraPoint comes from the English row only and is used for all three languages.
			String extraPoint = o.optString("extraPoint", "");
			Product_D twD = gson.fromJson(tw.getJSONObject(i).toString(), Product_D.class);
			Product_D cnD = gson.fromJson(cn.getJSONObject(i).toString(), Product_D.class);
			Product_D enD = gson.fromJson(o.toString(), Product_D.class);
			twD.setLang(LANGS[0]);
			cnD.setLang(LANGS[1]);
			enD.setLang(LANGS[2]);
			// insert returns the new row id; the three ids go into the product row so it points at
			// its language rows.
			long twId = s.getZh_TWDao().insert(Product_D.productToZH_TW(twD, extraPoint));
			long cnId = s.getZh_CNDao().insert(Product_D.productToZH_CN(cnD, extraPoint));
			long enId = s.getEn_USDao().insert(Product_D.productToEN_US(enD, extraPoint));
			s.getTWLangPackDao().insert(langPack(TWLangPack.class, twD));
			s.getCNLangPackDao().insert(langPack(CNLangPack.class, cnD));
			s.getUSLangPackDao().insert(langPack(USLangPack.class, enD));
			String pcode = o.optString("pcode");
			// A product without basePcode is its own base product; columns not read from the list
			// are passed as null or 0.
			s.getAllProductDetailDao().insert(new AllProductDetail(null, o.optString("basePcode", pcode),
					o.optString("brandCode", null), null, null, o.optInt("deleted", 0), o.optString("erpCatCode", null), null,
					null, o.optString("itemUnit", null), o.optInt("maxOrder", 0), null, null, null, null,
					o.optInt("ownBrandIcon", 0), null, pcode, null, null, null, null, null, null, null, null, twId, cnId, enId));
			s.getCatMapToProductDao().insert(new CatMapToProduct(null, o.optString("erpCatCode"), pcode));
			s.getBrandMapToProductDao().insert(new BrandMapToProduct(null, o.optString("brandCode"), pcode));
			// The base-product row takes i, the product's position in the English list, along with
			// its front image.
			s.getBaseProductDao().insert(new BaseProduct(o.optString("basePcode", pcode), pcode, o.optString("frontImg"), i, false));
		}
	}

	<T> T langPack(Class<T> type, Product_D d) throws Exception {
		// The three language-pack classes share one constructor shape, a Long id and 16 strings,
		// found by reflection; the null id lets greenDAO assign one, and a class lacking it
		// throws.
		return type.getConstructor(Long.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class).newInstance(null, d.getBrandName(), d.getColorDesc(),
				d.getInformative(), d.getIngredients(), d.getLang(), d.getLongDesc(), d.getName(), d.getPackSize(),
				d.getPcode(), d.getProductRange(), d.getShortDesc(), d.getSkinType(), d.getStorageCondition(),
				d.getTargetMarket(), d.getUses(), d.getWarnings());
	}

	/**
	 * The crazy ads (advType 1, full screen) replace their tables (when their version changed) with
	 * the products and categories they show; the banners (advType 2) go to the app's advertisement
	 * list.
	 */
	void importAdvertisements(DaoSession s, JSONArray ads, boolean changed) throws Exception {
		// Banners are rebuilt from every download, whatever changed says.
		ArrayList<Advertisement> banners = new ArrayList<Advertisement>();
		// Unchanged crazy ads keep their stored rows; only a changed version clears and rebuilds
		// their four tables.
		if (changed) {
			s.getCAdDao().deleteAll();
			s.getCAdProductDisplayListDao().deleteAll();
			s.getCAdCatDisplayListDao().deleteAll();
			s.getCAdProductLinkListDao().deleteAll();
		}
		for (int i = 0; i < ads.length(); i++) {
			JSONObject o = ads.getJSONObject(i);
			// Any advType other than 1, including a missing one (optInt gives 0), is treated as a
			// banner.
			if (o.optInt("advType") != 1) {
				banners.add(gson.fromJson(o.toString(), Advertisement.class));
			} else if (changed) {
				CAdObject ad = new CAdObject();
				ad.setId(o.optString("id"));
				ad.setCrazyAdUrlEN(Link.URLResources + o.optString("urlEN"));
				ad.setCrazyAdUrlTW(Link.URLResources + o.optString("urlTW"));
				ad.setCrazyAdUrlCN(Link.URLResources + o.optString("urlCN"));
				ad.setDescEN(o.optString("descEN"));
				ad.setDescTW(o.optString("descTW"));
				ad.setDescCN(o.optString("descCN"));
				ad.setStartDateStr(o.optString("startDateStr"));
				ad.setEndDateStr(o.optString("endDateStr"));
				// Missing or unparsable dates fall back to 0 and Long.MAX_VALUE, so an ad without
				// dates has an open-ended range.
				ad.setStartDate(day(o.optString("startDateStr"), 0));
				ad.setEndDate(day(o.optString("endDateStr"), Long.MAX_VALUE));
				ad.setWelcomePage(1);
				s.getCAdDao().insert(CAdObject.CAdObjectToCAd(ad));
				ArrayList<String> pcodes = strings(o.optJSONArray("pcodeList"));
				for (int j = 0; j < pcodes.size(); j++) {
					// j records each code's position so the list keeps its order; the display and
					// link lists get the same codes.
					s.getCAdProductDisplayListDao().insert(new CAdProductDisplayList(ad.getId(), pcodes.get(j), j));
					s.getCAdProductLinkListDao().insert(new CAdProductLinkList(ad.getId(), pcodes.get(j), j));
				}
				ArrayList<String> cats = strings(o.optJSONArray("catList"));
				for (int j = 0; j < cats.size(); j++) {
					s.getCAdCatDisplayListDao().insert(new CAdCatDisplayList(ad.getId(), cats.get(j), j));
				}
			}
		}
		CachedArrayListObject.setAdvDetailList(banners);
	}

	/** The day (yyyy-MM-dd) in milliseconds, or the fallback for none. */
	static long day(String date, long fallback) {
		// Parsed in the device's default time zone, giving that day's midnight; an empty,
		// malformed or null string throws and returns the fallback.
		try {
			return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date).getTime();
		} catch (Exception e) {
			return fallback;
		}
	}
}
