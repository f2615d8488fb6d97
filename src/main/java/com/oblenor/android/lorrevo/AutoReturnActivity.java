/*
 * Turns an incoming link into a shared AutoReturn record, then sends the user on to login or the
 * main screen. onCreate takes the action from the link text between "://" and the first "?". It
 * fills the static autoReturnParam with that action's query values, then picks the route and sets
 * the static onResumeFromAutoReturnActivity flag to match. AutoReturn is a plain holder whose
 * fields start empty and change only through its setters, so code elsewhere reads the parsed
 * values from the static field.
 */
package com.oblenor.android.lorrevo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.oblenor.android.lorrevo.managers.Manager_Page;

import java.util.HashMap;

public class AutoReturnActivity extends Activity {

	private final static String TAG = "AutoReturnActivity";
	
	/**
	 * Set true only on the route to the main screen and false on the login route, so it records
	 * which route the last run of onCreate took.
	 */
	public static boolean onResumeFromAutoReturnActivity = false;

	/**
	 * Replaced by a fresh record only when the launching intent carries a URI; without one it
	 * keeps whatever an earlier launch stored, or stays null if none did.
	 */
	public static AutoReturn autoReturnParam;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_return);
		
		// pCode	product code
		// en_US	english WindowTitle
		// zh_CN	simplified chinese WindowTitle
		// zh_TW	traditional chinese WindowTitle
		
		Intent intent = getIntent();
		Uri data = intent.getData();
		if(data != null) {
			
			autoReturnParam = new AutoReturn();
			
			String action = data.toString().split("://")[1].split("\\?")[0];
			if(action.equals(AutoReturn.ACTION_PRODUCT_DETAIL)) {
				
				// Each missing query parameter becomes an empty string, so the getters never
				// return null for values read here.
				String pCode = data.getQueryParameter("pcode") == null ? "" : data.getQueryParameter("pcode");
				autoReturnParam.setpCode(pCode);
				
				HashMap<String,String> titleHashMap = new HashMap<String, String>();
				titleHashMap.put("en_US", data.getQueryParameter("en_US") == null ? "" : data.getQueryParameter("en_US"));
				titleHashMap.put("zh_CN", data.getQueryParameter("zh_CN") == null ? "" : data.getQueryParameter("zh_CN"));
				titleHashMap.put("zh_TW", data.getQueryParameter("zh_TW") == null ? "" : data.getQueryParameter("zh_TW"));
				autoReturnParam.setTitleHashMap(titleHashMap);
				
			} else if(action.equals(AutoReturn.ACTION_PRODUCT_LIST)) {
				
				String list = data.getQueryParameter("listName") == null ? "" : data.getQueryParameter("listName");
				autoReturnParam.setListName(list);
				
				HashMap<String,String> titleHashMap = new HashMap<String, String>();
				titleHashMap.put("en_US", data.getQueryParameter("en_US") == null ? "" : data.getQueryParameter("en_US"));
				titleHashMap.put("zh_CN", data.getQueryParameter("zh_CN") == null ? "" : data.getQueryParameter("zh_CN"));
				titleHashMap.put("zh_TW", data.getQueryParameter("zh_TW") == null ? "" : data.getQueryParameter("zh_TW"));
				autoReturnParam.setTitleHashMap(titleHashMap);
				
				// Only one extra parameter is read, chosen by listName: "product" for productList,
				// "id" for category or brand. Other list names leave both at their empty defaults;
				// with the example above, id becomes "7".
				if(autoReturnParam.getListName().equals(AutoReturn.PRODUCT_LIST)) {
					String productCode = data.getQueryParameter("product") == null ? "" : data.getQueryParameter("product");
					autoReturnParam.setProduct(productCode);
				} else if(autoReturnParam.getListName().equals(AutoReturn.CATEGORY) || autoReturnParam.getListName().equals(AutoReturn.BRAND)) {
					String value = data.getQueryParameter("id") == null ? "" : data.getQueryParameter("id");
					autoReturnParam.setId(value);
				}
				
			} else if(action.contains(AutoReturn.ACTION_PRODUCT_EMAILVERIFY)) {
				
				autoReturnParam.setForgotPasswordEmail(data.getQueryParameter("email") == null ? "" : data.getQueryParameter("email"));
				autoReturnParam.setForgotPasswordVerify(data.getQueryParameter("verifycode") == null ? "" : data.getQueryParameter("verifycode"));
				// This flag forces the login route below even when a ProductListActivity instance
				// exists.
				autoReturnParam.setBackfromEmail(true);

				data.toString();
				autoReturnParam.getForgotPasswordEmail();
				autoReturnParam.getForgotPasswordVerify();
			}
			
		}
	
		// Route depends on whether a ProductListActivity instance exists (the e-mail's link goes to
		// the login screen, which verifies its code); the flag is set before navigating.
		if(!ProductListActivity.isActivityExisted || (autoReturnParam != null && autoReturnParam.isBackfromEmail())){
			onResumeFromAutoReturnActivity = false;
			Manager_Page.gotoLoginActivity(this, 
					TAG + " (start new LoginAcitivty)");
		} else {
			onResumeFromAutoReturnActivity = true;
			Manager_Page.gotoMainActivity(this, 
					TAG + " (onResumeFromAutoReturnActivity == true)");
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The action constants are private and used only by the parsing above. CATEGORY, BRAND and
	 * PRODUCT_LIST are public for comparing listName values, and PRODUCT_LIST has the same text as
	 * the list action.
	 */
	public static class AutoReturn {
		
		private static final String ACTION_PRODUCT_DETAIL = "productDetail";
		private static final String ACTION_PRODUCT_LIST = "productList";
		private static final String ACTION_PRODUCT_EMAILVERIFY = "emailVerify";
		
		public final static String CATEGORY = "category";
		public final static String BRAND = "brand";
		public final static String PRODUCT_LIST = "productList";
		public final static String PRODUCT = "product";
		
		/**
		 * Defaults are empty rather than null, so a record built for one action still returns
		 * empty values for the other actions' fields.
		 */
		private HashMap<String,String> titleHashMap = new HashMap<String,String>();
		private String pCode = "";
		private String listName = "";
		private String product = "";
		private String id = "";
		private boolean backfromEmail = false;
		private String forgotPasswordEmail = "";
		private String forgotPasswordVerify = "";
		
		public String getForgotPasswordEmail() {
			return forgotPasswordEmail;
		}
		public void setForgotPasswordEmail(String email) {
			this.forgotPasswordEmail = email;
		}

		public String getForgotPasswordVerify() {
			return forgotPasswordVerify;
		}
		public void setForgotPasswordVerify(String verifyCode) {
			this.forgotPasswordVerify = verifyCode;
		}
		
		public boolean isBackfromEmail() {
			return backfromEmail;
		}
		public void setBackfromEmail(boolean backfromEmail) {
			this.backfromEmail = backfromEmail;
		}
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		
		public String getProduct() {
			return product;
		}
		public void setProduct(String product) {
			this.product = product;
		}
		public String getListName() {
			return listName;
		}
		public void setListName(String listName) {
			this.listName = listName;
		}
		public HashMap<String,String> getTitleHashMap() {
			return titleHashMap;
		}
		public void setTitleHashMap(HashMap<String,String> titleHashMap) {
			this.titleHashMap = titleHashMap;
		}
		public String getpCode() {
			return pCode;
		}
		public void setpCode(String pCode) {
			this.pCode = pCode;
		}
	}
	
}
