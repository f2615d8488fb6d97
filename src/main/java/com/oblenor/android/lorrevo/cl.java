package com.oblenor.android.lorrevo;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.greenDao.AllProductDetail;
import com.oblenor.android.lorrevo.greenDao.AlsoLike;
import com.oblenor.android.lorrevo.greenDao.BaseProduct;
import com.oblenor.android.lorrevo.greenDao.BrandDetail;
import com.oblenor.android.lorrevo.greenDao.BrandMapToProduct;
import com.oblenor.android.lorrevo.greenDao.BrandStructure;
import com.oblenor.android.lorrevo.greenDao.CAd;
import com.oblenor.android.lorrevo.greenDao.CAdBrandDisplayList;
import com.oblenor.android.lorrevo.greenDao.CAdBrandLinkList;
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
import java.util.Iterator;
import java.util.List;

/**
 * The catalogue check (UpdatingAppActivity.checkUpdate, on the worker thread): each part of the
 * catalogue whose etag in the application record differs from the one stored with the last import
 * (or every part, when the database is new) is downloaded and replaces its tables in "products-db".
 * Each part done advances the loading bar; the last one sends FINISHED_RUNNABLE. A server that
 * answers it is updating sends SERVER_UPDATING; a failed download goes back to the login screen.
 */
final class cl implements Runnable {

	/** The catalogue's parts, in import order; with the caching step they fill the bar's 11 steps. */
	static final String[] PARTS = { "categories", "brands", "products", "prices", "catStructure", "brandStructure",
			"ranks", "baseProducts", "alsoLike", "crazyAds" };

	private final UpdatingAppActivity activity;
	private final Gson gson = new Gson();

	cl(UpdatingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UpdatingAppActivity.finishedRunnable = 0;
		UpdatingAppActivity.numOfImportingTask = 1;
		UpdatingAppActivity.targetNumOfRunnable = PARTS.length + UpdatingAppActivity.numOfImportingTask;
		UpdatingAppActivity.updateFailed = false;
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(activity, "products-db", null);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			JSONObject etags = etags();
			if (etags == null) {
				activity.mHandler.sendEmptyMessage(co.GO_BACK_TO_LOGIN);
				return;
			}
			if (etags.optBoolean("serverUpdating", false)) {
				activity.mHandler.sendEmptyMessage(co.SERVER_UPDATING);
				return;
			}
			DaoSession session = new DaoMaster(db).newSession();
			UpdatingAppActivity.needAllUpdate = session.getAllProductDetailDao().count() == 0;
			SharedPreferences sp = UpdatingAppActivity.sp;
			for (String part : PARTS) {
				String etag = etags.optString(part, "");
				if (UpdatingAppActivity.needAllUpdate || !etag.equals(sp.getString("ETAG_" + part, null))) {
					JSONObject json = GetJSON.doGet(URLs.getCatalogueURL(part, etag));
					if (json == null || !"success".equals(json.optString("result"))) {
						UpdatingAppActivity.updateFailed = true;
						activity.mHandler.sendEmptyMessage(co.GO_BACK_TO_LOGIN);
						return;
					}
					db.beginTransaction();
					try {
						importPart(session, part, json);
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
					sp.edit().putString("ETAG_" + part, etag).commit();
				}
				UpdatingAppActivity.finishedOneRunnableHandling(activity.mHandler, part);
			}
		} catch (Exception e) {
			e.printStackTrace();
			UpdatingAppActivity.updateFailed = true;
			activity.mHandler.sendEmptyMessage(co.GO_BACK_TO_LOGIN);
		} finally {
			db.close();
			helper.close();
		}
	}

	/** The catalogue parts' etags of the application record LoginActivity stored (or the server's, when none). */
	private JSONObject etags() throws Exception {
		JSONObject record = null;
		SQLiteDatabase appDb = UpdatingAppActivity.checkIfDBExist(activity);
		if (appDb != null) {
			try {
				record = UpdatingAppActivity.getApplicationDataFromDB(appDb, "1");
			} finally {
				appDb.close();
			}
		}
		if (record == null) {
			record = GetJSON.doGet(URLs.checkAppVersion("1", false, "", LoginActivity.appVersion, ""));
		}
		if (record == null) {
			return null;
		}
		JSONObject etags = record.optJSONObject("etags");
		if (etags == null) {
			etags = new JSONObject();
		}
		if (record.optBoolean("serverUpdating", false)) {
			etags.put("serverUpdating", true);
		}
		UpdatingAppActivity.tmpProductVer = etags.optString("products");
		UpdatingAppActivity.tmpProductPriceVer = etags.optString("prices");
		UpdatingAppActivity.tmpBrandListVer = etags.optString("brands");
		UpdatingAppActivity.tmpCategoryListVer = etags.optString("categories");
		UpdatingAppActivity.tmpProductRankVer = etags.optString("ranks");
		UpdatingAppActivity.tmpAdvVer = etags.optString("crazyAds");
		return etags;
	}

	private <T> List<T> list(JSONObject json, TypeToken<ArrayList<T>> type) {
		JSONArray array = json.optJSONArray("list");
		return array == null ? new ArrayList<T>() : gson.<List<T>>fromJson(array.toString(), type.getType());
	}

	static ArrayList<String> strings(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/** Replaces the tables of the part with the downloaded rows. */
	void importPart(DaoSession s, String part, JSONObject json) throws Exception {
		if (part.equals("categories")) {
			s.getCatDetailDao().deleteAll();
			s.getCatDetailDao().insertInTx(list(json, new TypeToken<ArrayList<CatDetail>>() {
			}));
		} else if (part.equals("brands")) {
			s.getBrandDetailDao().deleteAll();
			s.getBrandDetailDao().insertInTx(list(json, new TypeToken<ArrayList<BrandDetail>>() {
			}));
		} else if (part.equals("products")) {
			importProducts(s, json.optJSONArray("list"));
		} else if (part.equals("prices")) {
			s.getPriceDetailDao().deleteAll();
			ArrayList<PriceDetail> prices = new ArrayList<PriceDetail>();
			for (PriceDetail2 pd : list(json, new TypeToken<ArrayList<PriceDetail2>>() {
			})) {
				prices.add(PriceDetail2.PriceDetail2toPriceDetail(pd, pd.getId()));
			}
			s.getPriceDetailDao().insertInTx(prices);
		} else if (part.equals("catStructure") || part.equals("brandStructure")) {
			boolean cat = part.equals("catStructure");
			if (cat) {
				s.getCatStructureDao().deleteAll();
				s.getCatMapToProductDao().deleteAll();
			} else {
				s.getBrandStructureDao().deleteAll();
				s.getBrandMapToProductDao().deleteAll();
			}
			JSONArray array = json.optJSONArray("list");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				String code = o.optString("code");
				if (cat) {
					s.getCatStructureDao().insert(new CatStructure(null, o.optString("struct"), code));
				} else {
					s.getBrandStructureDao().insert(new BrandStructure(null, o.optString("struct"), code));
				}
				for (String pcode : strings(o.optJSONArray("products"))) {
					if (cat) {
						s.getCatMapToProductDao().insert(new CatMapToProduct(null, code, pcode));
					} else {
						s.getBrandMapToProductDao().insert(new BrandMapToProduct(null, code, pcode));
					}
				}
			}
		} else if (part.equals("ranks")) {
			s.getHotProductDao().deleteAll();
			s.getTopProductDao().deleteAll();
			s.getNewProductDao().deleteAll();
			s.getProductRankListDao().deleteAll();
			for (String pcode : strings(json.optJSONArray("hot"))) s.getHotProductDao().insert(new HotProduct(pcode));
			for (String pcode : strings(json.optJSONArray("top"))) s.getTopProductDao().insert(new TopProduct(pcode));
			for (String pcode : strings(json.optJSONArray("new"))) s.getNewProductDao().insert(new NewProduct(pcode));
			ArrayList<String> rank = strings(json.optJSONArray("rank"));
			for (int i = 0; i < rank.size(); i++) s.getProductRankListDao().insert(new ProductRankList(rank.get(i), i));
		} else if (part.equals("baseProducts")) {
			s.getBaseProductDao().deleteAll();
			s.getBaseProductDao().insertInTx(list(json, new TypeToken<ArrayList<BaseProduct>>() {
			}));
		} else if (part.equals("alsoLike")) {
			s.getAlsoLikeDao().deleteAll();
			JSONObject map = json.optJSONObject("map");
			for (Iterator<String> it = map == null ? new ArrayList<String>().iterator() : map.keys(); it.hasNext();) {
				String pcode = it.next();
				for (String other : strings(map.optJSONArray(pcode))) s.getAlsoLikeDao().insert(new AlsoLike(null, pcode, other));
			}
		} else if (part.equals("crazyAds")) {
			importCrazyAds(s, list(json, new TypeToken<ArrayList<CAdObject>>() {
			}));
		}
	}

	/** Each product with its three language records, its language packs and its pictures. */
	void importProducts(DaoSession s, JSONArray array) throws Exception {
		s.getAllProductDetailDao().deleteAll();
		s.getZh_TWDao().deleteAll();
		s.getZh_CNDao().deleteAll();
		s.getEn_USDao().deleteAll();
		s.getTWLangPackDao().deleteAll();
		s.getCNLangPackDao().deleteAll();
		s.getUSLangPackDao().deleteAll();
		s.getProd_img_urlDao().deleteAll();
		s.getImgURLDao().deleteAll();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			String extraPoint = o.optString("extraPoint", "");
			Product_D tw = gson.fromJson(o.getJSONObject("zh_TW").toString(), Product_D.class);
			Product_D cn = gson.fromJson(o.getJSONObject("zh_CN").toString(), Product_D.class);
			Product_D en = gson.fromJson(o.getJSONObject("en_US").toString(), Product_D.class);
			long twId = s.getZh_TWDao().insert(Product_D.productToZH_TW(tw, extraPoint));
			long cnId = s.getZh_CNDao().insert(Product_D.productToZH_CN(cn, extraPoint));
			long enId = s.getEn_USDao().insert(Product_D.productToEN_US(en, extraPoint));
			s.getTWLangPackDao().insert(langPack(TWLangPack.class, tw));
			s.getCNLangPackDao().insert(langPack(CNLangPack.class, cn));
			s.getUSLangPackDao().insert(langPack(USLangPack.class, en));
			String pcode = o.optString("pcode");
			AllProductDetail product = new AllProductDetail(null, o.optString("basePcode", null), o.optString("brandCode", null),
					o.optString("createBy", null), o.optString("createTime", null), o.has("deleted") ? o.getInt("deleted") : null,
					o.optString("erpCatCode", null), o.optString("erpProductType", null), o.optString("eid", null),
					o.optString("itemUnit", null), o.has("maxOrder") ? o.getInt("maxOrder") : null,
					o.optString("offlineDate", null), o.optString("offlineDateStr", null), o.optString("onlineDate", null),
					o.optString("onlineDateStr", null), o.has("ownBrandIcon") ? o.getInt("ownBrandIcon") : null,
					o.has("ownBrandRRP") ? o.getInt("ownBrandRRP") : null, pcode, o.optString("productFormat", null),
					o.optString("promId", null), o.optString("remarks", null), o.optString("unit", null),
					o.optString("unitPrice", null), o.optString("updateBy", null), o.optString("updateTime", null),
					o.optString("variantType", null), twId, cnId, enId);
			long productId = s.getAllProductDetailDao().insert(product);
			JSONArray images = o.optJSONArray("images");
			for (int j = 0; images != null && j < images.length(); j++) {
				JSONObject image = images.getJSONObject(j);
				s.getProd_img_urlDao().insert(new Prod_img_url(null, image.optString("viewCode"), image.optString("url"), productId));
				s.getImgURLDao().insert(new ImgURL(null, pcode, image.optString("viewCode"), image.optString("url")));
			}
		}
	}

	<T> T langPack(Class<T> type, Product_D d) throws Exception {
		return type.getConstructor(Long.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class, String.class, String.class, String.class,
				String.class, String.class, String.class, String.class).newInstance(null, d.getBrandName(), d.getColorDesc(),
				d.getInformative(), d.getIngredients(), d.getLang(), d.getLongDesc(), d.getName(), d.getPackSize(),
				d.getPcode(), d.getProductRange(), d.getShortDesc(), d.getSkinType(), d.getStorageCondition(),
				d.getTargetMarket(), d.getUses(), d.getWarnings());
	}

	/** The crazy ads and the products, categories and brands each one shows or links to. */
	void importCrazyAds(DaoSession s, List<CAdObject> ads) {
		s.getCAdDao().deleteAll();
		s.getCAdProductDisplayListDao().deleteAll();
		s.getCAdCatDisplayListDao().deleteAll();
		s.getCAdBrandDisplayListDao().deleteAll();
		s.getCAdProductLinkListDao().deleteAll();
		s.getCAdBrandLinkListDao().deleteAll();
		for (CAdObject ad : ads) {
			CAd cAd = CAdObject.CAdObjectToCAd(ad);
			s.getCAdDao().insert(cAd);
			for (int i = 0; i < ad.getProductDisplayList().size(); i++)
				s.getCAdProductDisplayListDao().insert(new CAdProductDisplayList(ad.getId(), ad.getProductDisplayList().get(i), i));
			for (int i = 0; i < ad.getCatDisplayList().size(); i++)
				s.getCAdCatDisplayListDao().insert(new CAdCatDisplayList(ad.getId(), ad.getCatDisplayList().get(i), i));
			for (int i = 0; i < ad.getBrandDisplayList().size(); i++)
				s.getCAdBrandDisplayListDao().insert(new CAdBrandDisplayList(ad.getId(), ad.getBrandDisplayList().get(i), i));
			for (int i = 0; i < ad.getProductLinkList().size(); i++)
				s.getCAdProductLinkListDao().insert(new CAdProductLinkList(ad.getId(), ad.getProductLinkList().get(i), i));
			for (int i = 0; i < ad.getBrandLinkList().size(); i++)
				s.getCAdBrandLinkListDao().insert(new CAdBrandLinkList(ad.getId(), ad.getBrandLinkList().get(i), i));
		}
	}
}
