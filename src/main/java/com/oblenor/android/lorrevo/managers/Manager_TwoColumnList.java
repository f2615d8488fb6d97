package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.fragments.Fragment_DLProductList;
import com.oblenor.android.lorrevo.greenDao.BrandDetail;
import com.oblenor.android.lorrevo.greenDao.CatDetail;
import com.oblenor.android.lorrevo.greenDao.CatDetailDao;
import com.oblenor.android.lorrevo.greenDao.DaoMaster;
import com.oblenor.android.lorrevo.greenDao.DaoSession;
import com.oblenor.android.lorrevo.object.LeftMenuLayer;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;
import com.oblenor.android.lorrevo.object.Member;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The main screen's two columns: the left menu (its rows, and the categories and brands of the
 * downloaded catalogue under them) and the product list that fills the content area.
 */
public class Manager_TwoColumnList {

	/** The menu rows' children, by row title. */
	public static LinkedHashMap<String, ArrayList<LeftMenuListObject>> leftMenuHM;
	/** The sub-level of a category the drawer's grid area shows. */
	public static LeftMenuLayer leftMenuLayer = new LeftMenuLayer();
	public static boolean isFromSingleProductList = false;
	public static int productPosition = 0;

	/** The menu rows' titles, by Manager_Page.INDEX_* position. */
	static final int[] MENU_ROWS = { R.string.left_menu_0, R.string.left_menu_1, R.string.left_menu_2,
			R.string.left_menu_3, R.string.left_menu_4, R.string.left_menu_5, R.string.left_menu_6,
			R.string.left_menu_7, R.string.left_menu_8, R.string.left_menu_9, R.string.left_menu_10,
			R.string.left_menu_11, R.string.left_menu_12, R.string.left_menu_13, R.string.left_menu_14,
			R.string.left_menu_15, R.string.left_menu_16, R.string.left_menu_17, R.string.left_menu_18,
			R.string.left_menu_19, R.string.left_menu_20 };

	private final Activity activity;

	public Manager_TwoColumnList(Activity activity, Fragment_DLProductList productListFragment, FragmentManager fragmentManager) {
		this.activity = activity;
	}

	public static ArrayList<String> getFirstLayerList(Context context) {
		ArrayList<String> list = new ArrayList<String>();
		for (int id : MENU_ROWS) {
			list.add(context.getResources().getString(id));
		}
		return list;
	}

	public ArrayList<String> getFirstLayerList() {
		return getFirstLayerList(activity);
	}

	public String getLogInOutTitle(boolean loggedIn) {
		return activity.getResources().getString(loggedIn ? R.string.left_menu_logout : R.string.left_menu_login);
	}

	/** Every row's children: the top categories and the brands of the catalogue, none for the others. */
	public LinkedHashMap<String, ArrayList<LeftMenuListObject>> initMappingChild() {
		LinkedHashMap<String, ArrayList<LeftMenuListObject>> map = new LinkedHashMap<String, ArrayList<LeftMenuListObject>>();
		ArrayList<String> titles = getFirstLayerList();
		for (int i = 0; i < titles.size(); i++) {
			ArrayList<LeftMenuListObject> children;
			if (i == Manager_Page.INDEX_ALL_CAT) {
				children = getChildLayer(Manager_Page.PREFIX_CAT, null).getList();
			} else if (i == Manager_Page.INDEX_BY_BRANDS) {
				children = getChildLayer(Manager_Page.PREFIX_BRAND, null).getList();
			} else {
				children = new ArrayList<LeftMenuListObject>();
			}
			map.put(titles.get(i), children);
		}
		return map;
	}

	/**
	 * The categories under the category pid (the top ones for null), or all brands, in the member's
	 * language, from the downloaded catalogue.
	 */
	public LeftMenuLayer getChildLayer(String prefix, String parentPid) {
		LeftMenuLayer layer = new LeftMenuLayer();
		ArrayList<LeftMenuListObject> list = new ArrayList<LeftMenuListObject>();
		layer.setLang(Member.getFinalLocale());
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(activity, "products-db", null);
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			DaoSession session = new DaoMaster(db).newSession();
			if (Manager_Page.PREFIX_BRAND.equals(prefix)) {
				for (BrandDetail brand : session.getBrandDetailDao().queryBuilder().orderAsc(com.oblenor.android.lorrevo.greenDao.BrandDetailDao.Properties.NameUS).list()) {
					list.add(item(layer, brand.getCode(), brandName(brand), false));
				}
			} else {
				for (CatDetail cat : session.getCatDetailDao().queryBuilder().orderAsc(CatDetailDao.Properties.Pid).list()) {
					boolean top = cat.getParentId() == null || cat.getParentId().equals("") || cat.getParentId().equals("0");
					if (parentPid == null ? top : parentPid.equals(cat.getParentId())) {
						list.add(item(layer, cat.getPid(), catName(cat),
								cat.getChildCategories() != null && !cat.getChildCategories().equals("")));
					}
				}
			}
		} finally {
			db.close();
			helper.close();
		}
		layer.setList(list);
		layer.setResult("success");
		return layer;
	}

	static LeftMenuListObject item(LeftMenuLayer layer, String id, String name, boolean hasChild) {
		LeftMenuListObject o = layer.new LeftMenuListObject();
		o.setId(id);
		o.setName(name);
		o.setHasChild(hasChild);
		return o;
	}

	static String catName(CatDetail cat) {
		String locale = Member.getFinalLocale();
		return locale.contains("CN") ? cat.getDesc_zh_CN() : locale.contains("en") ? cat.getDesc_en_US() : cat.getDesc_zh_TW();
	}

	static String brandName(BrandDetail brand) {
		String locale = Member.getFinalLocale();
		return locale.contains("CN") ? brand.getNameCN() : locale.contains("en") ? brand.getNameUS() : brand.getNameTW();
	}

	/** The list of the current menu page (the hot list for any other page). */
	public void refreshProductList() {
		String listName = Manager_Page.STR_HOT_LIST;
		switch (Manager_Page.getCurrentPage()) {
		case Manager_Page.INDEX_TOP:
			listName = Manager_Page.STR_TOP_LIST;
			break;
		case Manager_Page.INDEX_NEW:
			listName = Manager_Page.STR_NEW_LIST;
			break;
		case Manager_Page.INDEX_FAV:
			listName = Manager_Page.STR_FAV;
			break;
		}
		refreshTwoColumnsList(activity, ProductListActivity.productListFragment, ProductListActivity.fragmentManager, listName);
	}

	/** Shows the list (hotList, topSeller, cat_..., brand_..., myFav ...) in the content area. */
	public static void refreshTwoColumnsList(Activity activity, Fragment_DLProductList productListFragment,
			FragmentManager fragmentManager, String listName) {
		show((FragmentActivity) activity, null, Fragment_DLProductList.create(false, listName));
	}

	/** Shows the products of the codes (list "productList"). */
	public static void refreshTwoColumnsList(Activity activity, Fragment_DLProductList productListFragment,
			FragmentManager fragmentManager, String listName, String productCodes) {
		show((FragmentActivity) activity, null, Fragment_DLProductList.create(false, listName, productCodes));
	}

	/** Shows the list over the current page, which the back key returns to (back-stack entry tag). */
	public static void refreshTwoColumnsList(String tag, FragmentActivity activity, Fragment_DLProductList productListFragment,
			FragmentManager fragmentManager, String listName) {
		show(activity, tag, Fragment_DLProductList.create(false, listName));
	}

	/** Shows an advertisement's products under its title, over the current page. */
	public static void refreshTwoColumnsList(String tag, FragmentActivity activity, Fragment_DLProductList productListFragment,
			FragmentManager fragmentManager, String advId, String title) {
		Manager_Adv.advId = advId;
		Manager_Adv.advDescTitle = title;
		ProductListActivity.cAdProductListIsExportedToFMProductList = false;
		show(activity, tag, Fragment_DLProductList.create(false, Manager_Page.PREFIX_ADV + advId));
	}

	static void show(FragmentActivity activity, String backStackTag, Fragment_DLProductList fragment) {
		Manager_Page.setSelectedProduct("");
		ProductListActivity.productListFragment = fragment;
		ProductListActivity.fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = ProductListActivity.fragmentManager.beginTransaction()
				.replace(R.id.content_frame, fragment);
		if (backStackTag != null) {
			transaction.addToBackStack(backStackTag);
		}
		transaction.commit();
	}
}
