/*
 * Keeps the current member's profile, cart, favourites and point details in static fields shared
 * by the whole app, and mirrors part of them in the "LorrevoShopping" shared preferences. The
 * static parsers copy server JSON replies into those fields and write them to preferences,
 * isMemberExist restores them at start-up, and clearMemberInfo wipes both. Cart and favourite
 * actions run on instances: each call starts a HandlerThread, posts a Runnable that calls the
 * server through GetJSON and refreshes the cart, then posts UI work back to the main looper. While
 * a request runs, the static isProcessCompleted flag and the window's FLAG_NOT_TOUCHABLE stay set,
 * and the runnables clear both when they finish.
 */
package com.oblenor.android.lorrevo.object;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.URLs;
import com.oblenor.android.lorrevo.fragments.Fragment_QuickGuide;
import com.oblenor.android.lorrevo.function.GetJSON;
import com.oblenor.android.lorrevo.function.InternetState;
import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Dialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Member {
	/**
	 * Full cart as parsed by refreshCart from the cart URL; null until first assigned, and
	 * replaced with an empty cart by clearMemberInfo and by a successful delete-all.
	 */
	public static ShoppingCart shoppingCart;
	/**
	 * Flattened cart lines from toSimpleShoppingCart, searched by product code when adding and
	 * summed by getTotalQuantity; it has no initial value, so it stays null until refreshCart or
	 * clearMemberInfo assigns it.
	 */
	public static ArrayList<ShoppingCart.SimpleShoppingCart> simpleShoppingCartList;
	//BASIC
	public static String displayname = "", id="", token="", loginId="", email="", 
			name, gender, mobile, lorrevo_id, fb_id, wb_id, lang = "zh_TW", url,
			qrPassword = "", deviceId = "", manufacturer = "", locale = "";
	/**
	 * Times read with getLong from the server's member object and written to preferences; 0 is the
	 * value after clearMemberInfo.
	 */
	public static long createTime=0, lastlogin=0,updateTime=0;
	/**
	 * loggedIn is true only when the server's "loggedIn" field reads "true"; isFirstRegister
	 * mirrors the "isFirstLogin" preference.
	 */
	public static boolean loggedIn = false, isFirstRegister = false;
	/**
	 * status is set only by addFacebookMemberInfo; reason holds the server's "reason" text from a
	 * failed sign-in or registration.
	 */
	public static String status = "", reason = "";
	//EXTRAS 
	public static ArrayList<Address> addr = new ArrayList<Address>();
	/**
	 * Replaced whole by Gson when a member reply carries a non-empty "favourite" array; an empty
	 * or missing array leaves the previous list in place.
	 */
	public static ArrayList<Favourite> favourite = new ArrayList<Favourite>();
	/**
	 * Checkout selections, emptied by clearMemberInfo.
	 */
	public static String selectedAddrId = "";
	public static String selectedDeliDate = "";
	/**
	 * Set by setFacebookInfo from the Facebook sign-in.
	 */
	public static String fbAccessToken;
	/**
	 * Passed into the add and edit cart URLs; the delete and favourite URLs use
	 * ProductListActivity.appVersion instead.
	 */
	public static int currentAppVersion;
	public static String fbId;
	public static String fbname;
	public static String fbemail;
	public static String fbimageURL;
	/**
	 * POST body passed to every GetJSON.postJSONObjectWithHeader call in this class, shared by all
	 * of them; runEditCart recreates it if it is null.
	 */
	public static ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
	public static Map<String, String> paramForprofile = new HashMap<String, String>();
	public static Map<String, File> paramFileForprofile = new HashMap<String, File>();
	/**
	 * These codes and EMAIL are only compared with each other and with loginType, so they only
	 * need to stay distinct.
	 */
	public static final int FACEBOOK = 937303;
	public static final int LOGIN_SKIP = 934900;
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Starts as LOGIN_SKIP; setLoginType and clearMemberInfo persist it under "loginType", and
	 * getLoginTypeFromSP reloads it.
	 */
	public static int loginType = LOGIN_SKIP;
	public static boolean isLoginMoneyback = false;
	public static String moneyBackCardNo = "";
	/**
	 * pointBalance, pointsTobeExpire, ExpireDate and mbtoken are all reset by clearMemberInfo.
	 */
	public static int pointBalance =0;
	public static int pointsTobeExpire=0;
	public static String ExpireDate = "";
	public static String mbtoken = "";
	private static final String TAG = "Member";
	/**
	 * Serialised into fbfdListJson by fbfdListToJson.
	 */
	public static ArrayList<String> fbfdList = new ArrayList<String>();
	public static String fbfdListJson;
	public final static int EMAIL = 937304;
	public static ArrayList<Ecoupon> eCouponList = new ArrayList<Ecoupon>();
	/**
	 * Static, so one flag covers every Member instance: false while a cart or favourite request
	 * runs, set back to true by the runnables or by the early-exit branches; addOneToCart,
	 * addToFav, removeFromFav and setAnimation do nothing while it is false.
	 */
	static boolean isProcessCompleted = true;
	/**
	 * Recomputed from the cart on every getSubtotal call.
	 */
	public static double subtotal = 0;
	/**
	 * Grouping and one decimal place: 1234.56 formats as "1,234.6", and 5 formats as "5.0".
	 */
	public static DecimalFormat oneDigit = new DecimalFormat("#,##0.0");
	public static String pw_remainder_zh = "";
	public static String pw_remainder_en = "";

	/**
	 * Static, so it holds the activity from the most recent cart or favourite call; the runnables
	 * use it to clear the touch block and as the Context for getMemberInfo.
	 */
	static Activity activity;

	/**
	 * Filled by addOneToCart or addAllToCart before runAddCart or runEditCart reads its product
	 * code, cart line id and quantity.
	 */
	ShoppingCart.SimpleShoppingCart cartItem;

	static boolean errorInJSON = true;

	/**
	 * Looked up in the calling activity by addToFav and removeFromFav; hidden after a successful
	 * add and shown after a successful remove.
	 */
	ImageView iv_add_fav;




	/**
	 * Instances carry only the handler thread, cartItem, favItem and the runnables; all member
	 * data is static and shared.
	 */
	public Member(){

	}

	/**
	 * True only when "result" equals "success"; getString throws JSONException when the key is
	 * absent, so a reply without "result" never returns false.
	 */
	public static boolean isChangePasswordValid(JSONObject jo) throws JSONException{
		boolean isValid = false;
		if((jo.getString("result")).equals("success")){
			isValid = true;
		} else{
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Same rule as isChangePasswordValid: only a "result" of "success" authorises.
	 */
	public static boolean isAuthorized(JSONObject jo) throws JSONException{
		boolean isAuthorized = false;

		if((jo.getString("result")).equals("success")){
			isAuthorized = true;
		} else{
			isAuthorized = false;
		}

		return isAuthorized;
	}

	/**
	 * Reads a flat member object, not one nested under "customer"; the only false return is for a
	 * null object. Every scalar key is required, and a missing one throws part-way through, after
	 * the earlier fields have already been overwritten. runAddFav and runRemoveFav pass it the
	 * whole favourite reply to refresh the favourites.
	 */
	public static boolean getMemberInfo(Context context, JSONObject jo) throws JSONException{
		boolean isAddSuccess = false;
		if(jo != null){
			displayname = jo.getString("name");
			email = jo.getString("email");
			loggedIn = (jo.getString("loggedIn")).equals("true");
			token = jo.getString("token");
			loginId = jo.getString("loginId");
			id = jo.getString("id");
			name = jo.getString("name");
			gender = jo.getString("gender");
			mobile = jo.getString("mobile");
			lorrevo_id = jo.getString("lorrevo_id");
			// The card number always follows the member's lorrevo_id.
			moneyBackCardNo = lorrevo_id;
			fb_id = jo.getString("fb_id");
			wb_id = jo.getString("wb_id");
			// The same server value goes to both lang and locale; getFinalLocale maps Hong Kong
			// values when it is read.
			locale = lang = jo.getString("lang");
			url = jo.getString("url");
			createTime = jo.getLong("createTime");
			lastlogin = jo.getLong("lastlogin");
			updateTime = jo.getLong("updateTime");
			// A missing "addr" key throws here and is caught, so the address list, like the
			// favourites below, is optional; an empty array also keeps the old list.
			try{
				JSONArray addr_json_array = jo.getJSONArray("addr");
				if(addr_json_array.length() > 0){
					addr = new ArrayList<Address>();
					Gson gson= new Gson();  
					Type listofAddress = new TypeToken<ArrayList<Address>>() {}.getType();
					// The TypeToken keeps the generic ArrayList<Address> type, so Gson builds
					// Address objects rather than maps.
					addr = gson.fromJson(addr_json_array.toString(), listofAddress);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}
			try{
				JSONArray favourite_json_array = jo.getJSONArray("favourite");
				if(favourite_json_array.length() > 0){
					favourite = new ArrayList<Favourite>();
					Gson gson= new Gson();  
					Type listofFavourite = new TypeToken<ArrayList<Favourite>>() {}.getType();
					favourite = gson.fromJson(favourite_json_array.toString(), listofFavourite);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}

			// The "displayname" preference is written from fbname, the name kept from the Facebook
			// sign-in, and "loginId" from email; isMemberExist reads these back into displayname
			// and loginId.
			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
			SharedPreferences.Editor member_data_editor = member_data.edit();
			member_data_editor.putString("displayname", fbname);
			member_data_editor.putString("id", id);
			member_data_editor.putString("token", token);
			member_data_editor.putString("loginId", email);
			member_data_editor.putBoolean("loggedIn", loggedIn);
			member_data_editor.putLong("createTime", createTime);
			member_data_editor.putLong("lastlogin", lastlogin);
			member_data_editor.putLong("updateTime", updateTime);
			member_data_editor.putString("current_locale", locale);

			// commit writes synchronously, so a later isMemberExist in the same run sees these
			// values.
			member_data_editor.commit();

			isAddSuccess = true;
		} else{
			isAddSuccess = false;
		}


		return isAddSuccess;
	}

	/**
	 * Succeeds only on a "result" of "validemail", and then stores the entered address under
	 * "forgot_password_email".
	 */
	public static boolean isEmailValid(JSONObject jo, Context context, String email_str) throws JSONException{
		boolean isValid = false;

		if((jo.getString("result")).equals("validemail")){

			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
			SharedPreferences.Editor member_data_editor = member_data.edit();

			member_data_editor.putString("forgot_password_email", email_str);
			member_data_editor.commit();

			isValid = true;
		} else{
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Restores a saved sign-in. id and token are always overwritten from preferences, even when
	 * the method returns false; the other fields load only when both are non-empty. For example, a
	 * saved id "123" with an empty token returns false and leaves id as "123".
	 */
	public static boolean isMemberExist(Context context){
		boolean isExist = false;
		SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		id = member_data.getString("id", "");
		token = member_data.getString("token", "");
		if((!id.equals("")) && (!token.equals(""))){
			qrPassword = member_data.getString("qrPassword", "");
			displayname = member_data.getString("displayname", "");
			loggedIn = member_data.getBoolean("loggedIn", false);
			loginId = member_data.getString("loginId", "");
			createTime = member_data.getLong("createTime", 0);
			lastlogin = member_data.getLong("lastlogin", 0);
			updateTime = member_data.getLong("updateTime", 0);
			locale = member_data.getString("current_locale", "");
			isExist = true;
		}

		return isExist;
	}

	/**
	 * Reads the member from the nested "customer" object on success, with fewer fields than
	 * addMemberInfo, and saves the server's loginId and name unchanged to preferences.
	 */
	public static boolean isVerifyCodeValid(JSONObject jo, Context context) throws JSONException{
		JSONObject inner_jo;

		boolean isValid = false;
		if((jo.getString("result")).equals("success")){
			inner_jo = jo.getJSONObject("customer");
			displayname = inner_jo.getString("name");
			email = inner_jo.getString("email");
			loggedIn = (inner_jo.getString("loggedIn")).equals("true");
			token = inner_jo.getString("token");
			loginId = inner_jo.getString("loginId");
			id = inner_jo.getString("id");
			createTime = inner_jo.getLong("createTime");
			lastlogin = inner_jo.getLong("lastlogin");
			updateTime = inner_jo.getLong("updateTime");


			String test = "id: " + id;
			test = "token: " + token;
			test = "name: " + name;
			test = "email: " + email;

			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
			SharedPreferences.Editor member_data_editor = member_data.edit();
			member_data_editor.putString("id", id);
			member_data_editor.putString("token", token);
			member_data_editor.putString("loginId", loginId);
			member_data_editor.putBoolean("loggedIn", loggedIn);
			member_data_editor.putString("displayname", displayname);
			member_data_editor.putLong("createTime", createTime);
			member_data_editor.putLong("lastlogin", lastlogin);
			member_data_editor.putLong("updateTime", updateTime);
			member_data_editor.commit();

			isValid = true;
		} else{
			isValid = false;
		}

		return isValid;
	}


	/**
	 * Same field copying as getMemberInfo, but from the "customer" object under a "success"
	 * result; on failure it stores the server's "reason", which must be present or getString
	 * throws.
	 */
	public static boolean addMemberInfo(Context context, JSONObject jo) throws JSONException{
		JSONObject inner_jo;

		boolean isAddSuccess = false;
		if((jo.getString("result")).equals("success")){
			inner_jo = jo.getJSONObject("customer");
			displayname = inner_jo.getString("name");
			email = inner_jo.getString("email");
			loggedIn = (inner_jo.getString("loggedIn")).equals("true");
			token = inner_jo.getString("token");
			loginId = inner_jo.getString("loginId");
			id = inner_jo.getString("id");
			name = inner_jo.getString("name");
			gender = inner_jo.getString("gender");
			mobile = inner_jo.getString("mobile");
			lorrevo_id = inner_jo.getString("lorrevo_id");
			moneyBackCardNo = lorrevo_id;
			fb_id = inner_jo.getString("fb_id");
			wb_id = inner_jo.getString("wb_id");
			locale = lang = inner_jo.getString("lang");
			url = inner_jo.getString("url");
			createTime = inner_jo.getLong("createTime");
			lastlogin = inner_jo.getLong("lastlogin");
			updateTime = inner_jo.getLong("updateTime");
			try{
				JSONArray addr_json_array = inner_jo.getJSONArray("addr");
				if(addr_json_array.length() > 0){
					addr = new ArrayList<Address>();
					Gson gson= new Gson();  
					Type listofAddress = new TypeToken<ArrayList<Address>>() {}.getType();
					addr = gson.fromJson(addr_json_array.toString(), listofAddress);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}
			try{
				JSONArray favourite_json_array = inner_jo.getJSONArray("favourite");
				if(favourite_json_array.length() > 0){
					favourite = new ArrayList<Favourite>();
					Gson gson= new Gson();  
					Type listofFavourite = new TypeToken<ArrayList<Favourite>>() {}.getType();
					favourite = gson.fromJson(favourite_json_array.toString(), listofFavourite);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}


			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
			SharedPreferences.Editor member_data_editor = member_data.edit();
			member_data_editor.putString("displayname", fbname);
			member_data_editor.putString("id", id);
			member_data_editor.putString("token", token);
			member_data_editor.putString("loginId", email);
			member_data_editor.putBoolean("loggedIn", loggedIn);
			member_data_editor.putLong("createTime", createTime);
			member_data_editor.putLong("lastlogin", lastlogin);
			member_data_editor.putLong("updateTime", updateTime);
			member_data_editor.putString("current_locale", locale);

			member_data_editor.commit();

			isAddSuccess = true;
		} else{
			reason = jo.getString("reason");
			isAddSuccess = false;
		}


		return isAddSuccess;
	}

	/**
	 * Performs the same steps as addMemberInfo, field for field, including the stored "reason" on
	 * failure.
	 */
	public static boolean addRegisterMemberInfo(Context context, JSONObject jo) throws JSONException{
		JSONObject inner_jo;

		boolean isAddSuccess = false;
		if((jo.getString("result")).equals("success")){
			inner_jo = jo.getJSONObject("customer");
			displayname = inner_jo.getString("name");
			email = inner_jo.getString("email");
			loggedIn = (inner_jo.getString("loggedIn")).equals("true");
			token = inner_jo.getString("token");
			loginId = inner_jo.getString("loginId");
			id = inner_jo.getString("id");
			name = inner_jo.getString("name");
			gender = inner_jo.getString("gender");
			mobile = inner_jo.getString("mobile");
			lorrevo_id = inner_jo.getString("lorrevo_id");
			moneyBackCardNo = lorrevo_id;
			fb_id = inner_jo.getString("fb_id");
			wb_id = inner_jo.getString("wb_id");
			locale = lang = inner_jo.getString("lang");
			url = inner_jo.getString("url");
			createTime = inner_jo.getLong("createTime");
			lastlogin = inner_jo.getLong("lastlogin");
			updateTime = inner_jo.getLong("updateTime");
			try{
				JSONArray addr_json_array = inner_jo.getJSONArray("addr");
				if(addr_json_array.length() > 0){
					addr = new ArrayList<Address>();
					Gson gson= new Gson();  
					Type listofAddress = new TypeToken<ArrayList<Address>>() {}.getType();
					addr = gson.fromJson(addr_json_array.toString(), listofAddress);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}
			try{
				JSONArray favourite_json_array = inner_jo.getJSONArray("favourite");
				if(favourite_json_array.length() > 0){
					favourite = new ArrayList<Favourite>();
					Gson gson= new Gson();  
					Type listofFavourite = new TypeToken<ArrayList<Favourite>>() {}.getType();
					favourite = gson.fromJson(favourite_json_array.toString(), listofFavourite);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}


			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
			SharedPreferences.Editor member_data_editor = member_data.edit();
			member_data_editor.putString("displayname", fbname);
			member_data_editor.putString("id", id);
			member_data_editor.putString("token", token);
			member_data_editor.putString("loginId", email);
			member_data_editor.putBoolean("loggedIn", loggedIn);
			member_data_editor.putLong("createTime", createTime);
			member_data_editor.putLong("lastlogin", lastlogin);
			member_data_editor.putLong("updateTime", updateTime);
			member_data_editor.putString("current_locale", locale);

			member_data_editor.commit();

			isAddSuccess = true;
		} else{
			reason = jo.getString("reason");
			isAddSuccess = false;
		}


		return isAddSuccess;
	}

	/**
	 * displayname and loginId come from fbname and fbemail rather than the reply, so
	 * setFacebookInfo must run first; it also keeps the reply's top-level "status".
	 */
	public static boolean addFacebookMemberInfo(Context context, JSONObject jo) throws JSONException{
		JSONObject inner_jo;

		boolean isAddSuccess = false;
		if((jo.getString("result")).equals("success")){
			status = jo.getString("status");
			inner_jo = jo.getJSONObject("customer");
			displayname = fbname;
			loggedIn = (inner_jo.getString("loggedIn")).equals("true");
			token = inner_jo.getString("token");
			loginId = fbemail;
			id = inner_jo.getString("id");
			email = inner_jo.getString("email");
			name = inner_jo.getString("name");
			gender = inner_jo.getString("gender");
			mobile = inner_jo.getString("mobile");
			lorrevo_id = inner_jo.getString("lorrevo_id");
			moneyBackCardNo = lorrevo_id;
			fb_id = inner_jo.getString("fb_id");
			wb_id = inner_jo.getString("wb_id");
			locale = lang = inner_jo.getString("lang");
			url = inner_jo.getString("url");
			createTime = inner_jo.getLong("createTime");
			lastlogin = inner_jo.getLong("lastlogin");
			String test = "last login = " + lastlogin;
			updateTime = inner_jo.getLong("updateTime");
			try{
				JSONArray addr_json_array = inner_jo.getJSONArray("addr");
				if(addr_json_array.length() > 0){
					addr = new ArrayList<Address>();
					Gson gson= new Gson();  
					Type listofAddress = new TypeToken<ArrayList<Address>>() {}.getType();
					addr = gson.fromJson(addr_json_array.toString(), listofAddress);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}
			try{
				JSONArray favourite_json_array = inner_jo.getJSONArray("favourite");
				if(favourite_json_array.length() > 0){
					favourite = new ArrayList<Favourite>();
					Gson gson= new Gson();  
					Type listofFavourite = new TypeToken<ArrayList<Favourite>>() {}.getType();
					favourite = gson.fromJson(favourite_json_array.toString(), listofFavourite);
				}
			} catch (JSONException e){
				e.printStackTrace();
			}

			test = "id = " + id;
			test = "token = " + token;

			SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);

			SharedPreferences.Editor member_data_editor = member_data.edit();
			member_data_editor.putString("displayname", fbname);
			member_data_editor.putString("id", id);
			member_data_editor.putString("token", token);
			member_data_editor.putString("loginId", email);
			member_data_editor.putBoolean("loggedIn", loggedIn);
			member_data_editor.putLong("createTime", createTime);
			member_data_editor.putLong("lastlogin", lastlogin);
			member_data_editor.putLong("updateTime", updateTime);
			member_data_editor.putString("current_locale", locale);

			member_data_editor.commit();

			isAddSuccess = true;
		} else{
			reason = jo.getString("reason");
			isAddSuccess = false;
		}


		return isAddSuccess;
	}


	/**
	 * Clears the logged-in member data, in memory and in the shared preferences.
	 */
	public static void clearMemberInfo(Context context){

		// The Facebook session is closed only for Facebook sign-ins, and this has to happen before
		// loginType is reset to LOGIN_SKIP below.
		if(loginType == FACEBOOK){
			Session session = Session.getActiveSession();
			if (session != null && !session.isClosed()) {
				session.closeAndClearTokenInformation();
			}
		}


		email = "";
		loggedIn = false;
		loginType = LOGIN_SKIP;
		token = "";
		loginId = "";
		id = "";
		createTime = 0;
		lastlogin = 0;
		updateTime = 0;
		// New empty objects replace the old cart and lists, so references taken earlier keep their
		// old contents.
		shoppingCart = new ShoppingCart();
		simpleShoppingCartList = new ArrayList<ShoppingCart.SimpleShoppingCart>();
		subtotal = 0;
		eCouponList = new ArrayList<Ecoupon>();
		fbfdList = new ArrayList<String>();
		favourite = new ArrayList<Favourite>();
		addr = new ArrayList<Address>();
		selectedAddrId = "";
		selectedDeliDate = "";
		moneyBackCardNo = "";
		pointBalance =0;
		pointsTobeExpire=0;
		ExpireDate = "";
		mbtoken = "";

		// Emptying "id" and "token" makes isMemberExist return false on the next start; keys not
		// listed here, such as "current_locale", keep their values.
		SharedPreferences member_data = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		SharedPreferences.Editor member_data_editor = member_data.edit();
		member_data_editor.putString("displayname", "");
		member_data_editor.putString("id", "");
		member_data_editor.putString("token", "");
		member_data_editor.putString("loginId", "");
		member_data_editor.putBoolean("loggedIn", false);
		member_data_editor.putInt("loginType", loginType);
		member_data_editor.putLong("createTime", 0);
		member_data_editor.putLong("lastlogin", 0);
		member_data_editor.putLong("updateTime", 0);
		member_data_editor.commit();

		// The cast requires the Context passed in to be an Activity, or it throws
		// ClassCastException.
		Manager_Adv.clearCAdDataInSP((Activity)context);
	}

	/**
	 * Falls back to LOGIN_SKIP when nothing was saved, and also updates the static loginType.
	 */
	public static int getLoginTypeFromSP(Context context){
		SharedPreferences settings = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		loginType = settings.getInt("loginType", LOGIN_SKIP);
		return loginType;
	}

	/**
	 * Defaults to false when the key was never written.
	 */
	public static boolean getIsFirstLogin(Context context){
		SharedPreferences settings = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		isFirstRegister = settings.getBoolean("isFirstLogin", false);
		return isFirstRegister;
	}

	/**
	 * Persists first, then mirrors the value in memory; a true value sets the quick-guide flags so
	 * the guide starts again from its first slide.
	 */
	public static void setIsFirstLogin(boolean isFirstLogin, Context context){
		SharedPreferences settings = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		SharedPreferences.Editor member_data_editor = settings.edit();
		member_data_editor.putBoolean("isFirstLogin", isFirstLogin);
		member_data_editor.commit();
		isFirstRegister = isFirstLogin;

		if(isFirstRegister){			//isQuickGuideNeededToBeShown makes sure the quick guide will show
			Fragment_QuickGuide.isQuickGuideNeededToBeShown = true;
			Fragment_QuickGuide.isLastSlideQuickGuideClicked = false;
		}

		String test = "setIsFirstLogin: isfirstlogin = " + isFirstLogin;

	}

	/**
	 * Persists the type, then updates the static field.
	 */
	public static void setLoginType(int lt, Context context){
		SharedPreferences settings = context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE);
		SharedPreferences.Editor member_data_editor = settings.edit();
		member_data_editor.putInt("loginType", lt);
		member_data_editor.commit();
		loginType = lt;
	}
	/**
	 * Based on id and token only, not on the loggedIn flag: both must be non-empty.
	 */
	public static boolean isLoggedIn(){
		boolean result = false;
		if((!id.equals("")) && (!token.equals(""))){
			result = true;
		}

		return result;
	}

	public static void fbfdListToJson(){
		Gson gson1 = new Gson();
		fbfdListJson = gson1.toJson(fbfdList);
	}

	/**
	 * Lower-cases with the English locale before testing, so "zh_HK" becomes "zh_hk", contains
	 * "hk" and yields "zh_TW"; "en_US" is returned unchanged. locale must not be null.
	 */
	public static String getFinalLocale(){
		// Hong Kong locales use the Traditional Chinese content
		return locale.toLowerCase(Locale.ENGLISH).contains("hk") ? "zh_TW" : locale;
	}


	/**
	 * Runs on a worker thread. It fetches the cart, parses it with Gson, flattens it into
	 * simpleShoppingCartList and posts the badge count to the main thread. The list is emptied
	 * first; if the fetch returns null, the jo.has call throws, the outer catch swallows it, and
	 * the list stays empty with no badge update.
	 */
	public synchronized void refreshCart(){
		simpleShoppingCartList = new ArrayList<ShoppingCart.SimpleShoppingCart>();
		try{
			JSONObject jo = GetJSON.doGet(URLs.getCartURL());
			if(jo != null){
				try {
					// If Gson throws, shoppingCart is left as this fresh empty cart rather than
					// the previous one.
					shoppingCart = new ShoppingCart();

					Gson gson= new Gson();  
					Type listofShoppingcart = new TypeToken<ShoppingCart>() {}.getType();
					shoppingCart = gson.fromJson(jo.toString(), listofShoppingcart);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A "login false" reply sets Manager_Dialog's forced-logout flag and its reason for
			// that class to act on.
			if(jo.has("result") && jo.getString("result").equals("login false")){
				Manager_Dialog.isForceLogout = true;
				if(jo.has("reason")){
					Manager_Dialog.logoutReason = jo.getString("reason");
				}
			}
			// Flattens only when the parsed cart has a product map; otherwise the list stays
			// empty.
			if(shoppingCart != null && shoppingCart.getList() != null){
				simpleShoppingCartList = shoppingCart.toSimpleShoppingCart();

				for (ShoppingCart.SimpleShoppingCart cItem : simpleShoppingCartList) {
					String test = "Member added this cItem into local: Pcode: " + cItem.getPcode() +
							"; Cart Id: " + cItem.getId() + "; Quantity: " + cItem.getQuantity();
					
				}
			}
			// The badge update touches views, so it runs on the main looper; getTotalQuantity is
			// evaluated when the posted task runs.
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					ProductListActivity.sendAvailableCartNo(String.valueOf(getTotalQuantity()), loggedIn);
				}
			});

		} catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Only members with an id and token fetch the cart; others get the login dialog.
	 */
	public synchronized void refreshCartInThread(Activity activity){
		Member.activity = activity;
		if(isLoggedIn()){
			mHandlerThread = new HandlerThread("shoppingThreadA");
			mHandlerThread.start();
			mHandler = new Handler(mHandlerThread.getLooper());
			mHandler.post(runGetCart);
			// The quit is queued behind runGetCart on the same looper, so the thread ends once the
			// fetch has finished.
			quitAfter(mHandlerThread, mHandler, 0);
		} else{
			Manager_Dialog.promptAskLoginDialog(activity, false, false);
		}
	}

	public Runnable runGetCart = new Runnable(){
		@Override
		public void run(){
			refreshCart();
		}
	};


	/**
	 * Ignores taps while an earlier request is running. Otherwise it blocks touches, decides
	 * between adding a new line and raising an existing line's quantity by one, and posts the
	 * request to a new HandlerThread; runAddCart or runEditCart lifts the block.
	 */
	public synchronized void addOneToCart(Activity activity, String item_id, int maxOrder){
		Member.activity = activity;
		if(isProcessCompleted){
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					// Touches stay blocked until a runnable or an early-exit branch clears the
					// flag.
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = false;
			if(isLoggedIn()){
				boolean isItemAlreadyInCart = false;
				//First, check whether the shopping cart has been loaded at least once.
				if(shoppingCart == null) shoppingCart = new ShoppingCart();
				//Create the SimpleShoppingCart item. SSC items will assit you to edit shopping cart item.
				cartItem = shoppingCart.new SimpleShoppingCart();
				//Set the item_id to product code. We will use this Simple Shopping Cart (cartItem) to call
				//either one or multiple items' API
				cartItem.setPcode(item_id);

				//Use new thread to perform shopping cart action.
				mHandlerThread = new HandlerThread("shoppingThreadB");
				// A new thread per tap; quitAfter below ends it.
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());

				// A maxOrder of 0 means none was given and falls back to 6.
				if(maxOrder == 0){
					maxOrder = 6;
				}
				
				if(simpleShoppingCartList.size() > 0){
					String test = "itemInCart.size() : " + simpleShoppingCartList.size() + " & Max Order of " + item_id + ": " + maxOrder;
					
					//Loop the simpleShoppingCartList to get same product item cart, increase quantity,
					for (ShoppingCart.SimpleShoppingCart cItem : simpleShoppingCartList){
						// Example: a line holding 2 with maxOrder 6 becomes an edit to 3 on the
						// same cart line id; a line already holding 6 triggers the toast and sends
						// no request.
						if(cItem.getPcode().equals(item_id)){			//FOUND same item code, will update quantity of item
							isItemAlreadyInCart = true;
							if(cItem.getQuantity() < maxOrder){			//CASE 1: if item in cart not reaech maximum order yet
								cartItem.setQuantity(cItem.getQuantity() + 1);
								cartItem.setId(cItem.getId());
								// Both this request and the quit below use a 200 ms delay; equal
								// delays run in posting order, so the request runs before the
								// thread quits.
								mHandler.postDelayed(runEditCart, 200);
							} else{										//CASE 2: if item in cart reaches maximum order
								new Handler(Looper.getMainLooper()).post(new Runnable(){
									@Override
									public void run(){
										activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
									}
								});
								// No request is queued in this case, so the flag and touch block
								// are released here.
								isProcessCompleted = true;
								Toast.makeText(activity, activity.getResources().getString(R.string.cart_full_order), Toast.LENGTH_SHORT).show();
								String logNotifyMaxOrder = "Item has been added with the maximum order " + maxOrder;
								
								
							}
						}
					}
					//CASE 3: if item in cart is not added yet, call API to add to cart
					if(!isItemAlreadyInCart){
						cartItem.setQuantity(1);
						// A product not in the cart is added with quantity 1.
						mHandler.postDelayed(runAddCart, 200);
					}

				} else{

					//no item is in cart, so will call API to add item to cart
					cartItem.setQuantity(1);
					mHandler.postDelayed(runAddCart, 200);

				}
				// Queued after the request with the same delay, so the thread quits only after the
				// request has run.
				quitAfter(mHandlerThread, mHandler, 200);

			} else{
				// Not signed in: release the block and flag, then ask the user to log in.
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					@Override
					public void run(){
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					}
				});
				isProcessCompleted = true;
				Manager_Dialog.promptAskLoginDialog(activity, false, true);
			}
		}
	}

	/**
	 * Runs on the plain Thread from setAddAllCartView and handles each product code in turn,
	 * calling the runnables directly, so each request, and its refreshCart, finishes before the
	 * next code is checked. shoppingCart must be non-null for cartItem to be created.
	 */
	public synchronized void addAllToCart(Activity activity, ArrayList<String> productCodes, HashMap<String, Integer> maxOrders){
		Member.activity = activity;
		if(isLoggedIn()){
			for (String productCode : productCodes){
				
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					@Override
					public void run(){
						activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					}
				});
				isProcessCompleted = false;
				boolean isItemAlreadyInCart = false;

				cartItem = shoppingCart.new SimpleShoppingCart();
				cartItem.setPcode(productCode);
				
				//Use new thread to perform shopping cart action.
				mHandlerThread = new HandlerThread("shoppingThreadB");
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());
				// The thread is quit at once; no work is posted to it here, because the runnables
				// below run on the calling thread.
				mHandlerThread.quit();
				int maxOrder = 6;
				// Example: with maxOrders {"A": 3, "C": 0}, product "A" gets 3, while "C" and a
				// missing "B" both get 6.
				if(maxOrders.containsKey(productCode) && maxOrders.get(productCode) != null && maxOrders.get(productCode) != 0){
					maxOrder = maxOrders.get(productCode);
				}
				if(simpleShoppingCartList.size() > 0){
					String test = "simpleShoppingCartList.size() = " + simpleShoppingCartList.size() + " & MaxOrder of "+productCode+": " + maxOrder;
					
					//Loop the simpleShoppingCartList to get same product item cart, increase quantity,
					for (ShoppingCart.SimpleShoppingCart cItem : simpleShoppingCartList){
						if(cItem.getPcode().equals(productCode)){			//FOUND same item code, will update quantity of item		    
							isItemAlreadyInCart = true;
							if(cItem.getQuantity() < maxOrder){			//CASE 1: if item in cart not reaech maximum order yet
								cartItem.setQuantity(cItem.getQuantity() + 1);
								cartItem.setId(cItem.getId());
								// refreshCart inside assigns a new list rather than changing this
								// one, so the loop carries on over the list it started with.
								runEditCart.run();
							} else{										//CASE 2: if item in cart reaches maximum order
								new Handler(Looper.getMainLooper()).post(new Runnable(){
									@Override
									public void run(){
										activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
									}
								});
								isProcessCompleted = true;
								// This method runs off the main thread, so the toast is posted to
								// the main looper.
								new Handler(Looper.getMainLooper()).post(new Runnable(){
									@Override
									public void run(){
										Toast.makeText(activity, activity.getResources().getString(R.string.cart_full_order), Toast.LENGTH_SHORT).show();
									}
								});
								String logNotifyMaxOrder = "Item " + productCode + " has been added to the maximum order " + maxOrder;
								
							}
						}
					}
					//CASE 3: if item in cart is not added yet, call API to add to cart
					if(!isItemAlreadyInCart){
						cartItem.setQuantity(1);
						runAddCart.run();
					}

				} else{
					//no item is in cart, so will call API to add item to cart
					cartItem.setQuantity(1);
					runAddCart.run();
				}

			}

			// Each runnable has already released the block per product; this releases it once more
			// after the last one.
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;
		} else{
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;
			// Posted to the main looper because the dialog is shown from a background thread.
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					Manager_Dialog.promptAskLoginDialog(activity, false, true);
				}
			});
		}
	}

	/**
	 * Sends the add-to-cart request for cartItem's product and quantity, and refreshes the cart
	 * when the reply's "result" does not contain "error". The touch block and flag are released
	 * afterwards in every case, including after an exception.
	 */
	public Runnable runAddCart = new Runnable(){
		@Override
		public void run(){
			JSONObject jo = null;
			try{
				String link = URLs.addCartURL(cartItem.getPcode(), String.valueOf(cartItem.getQuantity()), currentAppVersion);

				jo = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);

				if(jo != null && !(jo.getString("result")).contains("error")){
					refreshCart();
				}
			} catch (Exception e){
				e.printStackTrace();
			}

			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;

		}

	};

	/**
	 * Sets an existing cart line, found by its id, to cartItem's quantity; it refreshes and
	 * releases in the same way as runAddCart.
	 */
	public Runnable runEditCart = new Runnable(){
		@Override
		public void run(){
			JSONObject jo = null;

			try{
				String link = URLs.editSingleCartURL(cartItem.getId(), cartItem.getQuantity(), currentAppVersion);
				if(param == null) param = new ArrayList<NameValuePair>();
				
				jo = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);

				if(jo != null && !(jo.getString("result")).contains("error")){
					refreshCart();
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;

		}

	};


	/**
	 * Builds a Favourite for the current member with deleted 0 and the list position as its rank,
	 * then sends it through runAddFav on a new thread; the flag and touch block work as in
	 * addOneToCart.
	 */
	public void addToFav(Activity activity, String pcode, final int itemPositon){
		Member.activity = activity;
		iv_add_fav = (ImageView) activity.findViewById(R.id.iv_add_fav);
		if(isProcessCompleted){
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = false;
			if(isLoggedIn()){
				favItem = new Favourite();
				favItem.setCid(id);
				favItem.setDeleted(0);
				favItem.setPcode(pcode);
				favItem.setRank(itemPositon);

				//Use new thread to perform shopping cart action.
				mHandlerThread = new HandlerThread("shoppingThreadE");
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());
				mHandler.post(runAddFav);
				quitAfter(mHandlerThread, mHandler, 0);

			} else{
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					@Override
					public void run(){
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					}
				});
				isProcessCompleted = true;

				Manager_Dialog.promptAskLoginDialog(activity, false, true);
			}
		}
	}

	/**
	 * The path is product code, rank and app version joined by "/": product "P1" at rank 3 with
	 * version 12 gives "P1/3/12". The reply is read as a member object, so getMemberInfo refreshes
	 * the favourites, and the add icon is hidden.
	 */
	public Runnable runAddFav = new Runnable(){
		@Override
		public void run(){
			JSONObject jo = null;
			try{
				String p1 = favItem.getPcode() + "/" + String.valueOf(favItem.getRank()) + "/" + String.valueOf(ProductListActivity.appVersion);
				String link = URLs.addFavURL(p1);
				jo = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);
				if(jo != null && !(jo.getString("result")).contains("error")){
					getMemberInfo(activity, jo);

					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if(iv_add_fav != null) iv_add_fav.setVisibility(View.INVISIBLE);
						}
					});
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;
		}
	};

	/**
	 * Set by addToFav or removeFromFav just before the matching runnable reads it.
	 */
	Favourite favItem;

	/**
	 * Removes an item from the member's favourites.
	 * 
	 * @param activity
	 * @param pcode
	 *            product code of the favourite to remove
	 */
	public void removeFromFav(Activity activity, String pcode){
		// Scans the favourites by product code, and the last match wins; with no match, favItem
		// stays a new, empty Favourite. The request then goes through runRemoveFav on a new
		// thread.
		Member.activity = activity;
		iv_add_fav = (ImageView) activity.findViewById(R.id.iv_add_fav);
		if(isProcessCompleted){
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = false;
			if(isLoggedIn()){
				favItem = new Favourite();
				for(int i = 0; i < favourite.size(); i++){
					if(favourite.get(i).getPcode().equals(pcode)){
						favItem = favourite.get(i);
					}

				}
				//Use new thread to perform shopping cart action.
				mHandlerThread = new HandlerThread("shoppingThreadE");
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());
				mHandler.post(runRemoveFav);
				quitAfter(mHandlerThread, mHandler, 0);
			} else{
				new Handler(Looper.getMainLooper()).post(new Runnable(){
					@Override
					public void run(){
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					}
				});
				isProcessCompleted = true;

				Manager_Dialog.promptAskLoginDialog(activity, false, true);
			}
		}
	}

	/**
	 * Uses the same path form as runAddFav and the same member refresh, then shows the add icon
	 * again.
	 */
	public Runnable runRemoveFav = new Runnable(){
		@Override
		public void run(){
			JSONObject jo = null;
			try{
				String p1 = favItem.getPcode() + "/" + String.valueOf(favItem.getRank()) + "/" + String.valueOf(ProductListActivity.appVersion);
				String link = URLs.removeFavURL(p1);
				jo = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);
				if(jo != null && !(jo.getString("result")).contains("error")){
					getMemberInfo(activity, jo);

					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							if(iv_add_fav != null) iv_add_fav.setVisibility(View.VISIBLE);
						}
					});
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			new Handler(Looper.getMainLooper()).post(new Runnable(){
				@Override
				public void run(){
					activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				}
			});
			isProcessCompleted = true;
		}
	};

	/**
	 * Replaced by each call that starts a thread, so one instance tracks only its latest thread.
	 */
	Handler mHandler;
	private HandlerThread mHandlerThread;

	/**
	 * Posts the quit onto the thread's own queue; messages with equal delays run in posting order,
	 * so work posted earlier with the same or a smaller delay runs first.
	 */
	private void quitAfter(final HandlerThread thread, Handler handler, long delayMillis){
		handler.postDelayed(new Runnable(){
			@Override
			public void run(){
				thread.quit();
			}
		}, delayMillis);
	}

	/**
	 * Deletes one item, or all items, from the shopping cart on the server.
	 */
	public static synchronized void deleteItem(boolean isDeleteAllItems, ShoppingCart.SimpleShoppingCart itemToDelete){
		JSONObject jo2;
		// Runs on the caller's thread and is synchronized on the class. A successful delete-all
		// clears the local cart, its flattened list and Bills.errPCodeHM; a single delete changes
		// neither cart structure, so callers refresh the cart themselves.
		if(isDeleteAllItems){
			jo2 = null;
			try{
				String link = URLs.delCartAllURL(ProductListActivity.appVersion);
				
				jo2 = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);

				if(jo2 != null){
					if((jo2.getString("result")).contains("error")){
						String logError = id + " " + token;
					} else{
						String logSuccess = "success result json (delete) = " + jo2.toString();
						

						simpleShoppingCartList = new ArrayList<ShoppingCart.SimpleShoppingCart>();
						shoppingCart = new ShoppingCart();
						Bills.errPCodeHM = new HashMap<>();
					}
				}
			} catch (ConnectTimeoutException e1){
				e1.printStackTrace();
			} catch (ClientProtocolException e1){
				e1.printStackTrace();
			} catch (IOException e1){
				e1.printStackTrace();
			} catch (JSONException e){
				e.printStackTrace();
			}
		} else{
			jo2 = null;
			try{
				String link = URLs.delCartURL(itemToDelete.getId(), itemToDelete.getPcode(), ProductListActivity.appVersion);
				jo2 = GetJSON.postJSONObjectWithHeader(GetJSON.httpClient, link, param);
				// A null reply or a "login false" result changes nothing locally.
				if(jo2 == null || jo2.getString("result").equals("login false")){

				} else{
					if((jo2.getString("result")).contains("error")){
						String logError = id + " " + token + " " + itemToDelete.getId() + " " + itemToDelete.getPcode();
					} else{
						String logSuccess = "success result json (delete) = " + jo2.toString();
						

						// On a successful single delete, only the product's entry in
						// Bills.errPCodeHM is dropped.
						if(Bills.errPCodeHM.keySet().contains(itemToDelete.getPcode())) Bills.errPCodeHM.remove(itemToDelete.getPcode());
					}
				}
			} catch (ConnectTimeoutException e1){
				e1.printStackTrace();
			} catch (ClientProtocolException e1){
				e1.printStackTrace();
			} catch (IOException e1){
				e1.printStackTrace();
			} catch (JSONException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sums the quantities of the flattened lines: lines of 2 and 3 give 5, and a null or empty
	 * list gives 0.
	 */
	public static int getTotalQuantity(){
		int quantity = 0;
		if(simpleShoppingCartList != null && simpleShoppingCartList.size() != 0){
			for (ShoppingCart.SimpleShoppingCart cItem : simpleShoppingCartList){
				quantity += cItem.getQuantity();
			}
		}

		return quantity;
	}



	/**
	 * Only action codes 6, 8, 9, 16 and 17 require a signed-in member.
	 */
	public static boolean checkIfClickOnTheLeftMenuActionNeedsLogin(int specificAction){
		boolean isAuthorizationNeeded = false;

		// left menu actions that are only available to logged-in members
		switch(specificAction){

		case 6:
		case 8:
		case 9:
		case 16:
		case 17:
			isAuthorizationNeeded = true;
			break;
		default:
			break;
		}

		return isAuthorizationNeeded;
	}

	/**
	 * Action codes 1 to 5, 14 and 20 work offline; every other code needs a connection.
	 */
	public static boolean checkIfClickOnTheLeftMenuActionNeedsNetwork(int specificAction){
		boolean isNetworkConnectionNeeded = true;

		// left menu actions that work without a network connection
		switch(specificAction){

		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 14:
		case 20:
			isNetworkConnectionNeeded = false;
			break;
		default:
			break;
		}

		return isNetworkConnectionNeeded;
	}

	/**
	 * Offline actions are always valid. Other actions fail without a connection, and the
	 * login-only codes then also fail for a guest, who gets the login dialog. None of the
	 * login-only codes is an offline one, so the login check is always reached through the network
	 * branch.
	 */
	public static boolean isClickOnTheLeftMenuActionValid(Activity activity, int specificAction){
		boolean isSelectionValid = true;	//assume all is fine

		//use network state to check
		if(checkIfClickOnTheLeftMenuActionNeedsNetwork(specificAction)){
			if(InternetState.networkIsConnect(activity, true)){
				if(checkIfClickOnTheLeftMenuActionNeedsLogin(specificAction)){
					if(!isLoggedIn()){
						isSelectionValid = false;
						Manager_Dialog.promptAskLoginDialog(activity, false, true);
					}
				}
			} else{
				isSelectionValid = false;
			}
		}

		return isSelectionValid;
	}

	/**
	 * Before the cart is loaded it returns the String "--" or the String "0". Otherwise it sums
	 * price times quantity over every retailer's products into the subtotal field, for example
	 * 12.5×2 + 3×1 = 28.0, and returns either "28.0" or the Double.
	 */
	public static Object getSubtotal(boolean convertToString){
		if(shoppingCart == null || shoppingCart.getList() == null){
			return (convertToString ? "--" : "0");
		}
		subtotal = 0;
		for (String cRetailor : shoppingCart.getList().keySet()){

			ArrayList<ShoppingCart.ShoppingCartProduct> shoppingCartProductList = shoppingCart.getList().get(cRetailor);
			for (ShoppingCart.ShoppingCartProduct scp : shoppingCartProductList){
				subtotal += scp.getPrice() * scp.getQuantity();
			}
		}
		String subtotal_str = oneDigit.format(subtotal).toString();
		return (convertToString ? subtotal_str.toString() : subtotal);
	}

	//Onclick Listener for Addcart Text & Image
	public static void setAddCartView(final Activity activity, TextView view, final String pcode, final int maxOrder, int canAddCart, final boolean isAdvOpenNow){

		// canAddCart 1 gives an enabled purple button, 0 a visible but disabled grey one, and any
		// other value hides it. Each click builds a new Member, but the static isProcessCompleted
		// still blocks overlapping requests.
		if(canAddCart == 1){
			view.setVisibility(View.VISIBLE);
			view.setEnabled(true);

			view.setTextColor(activity.getResources().getColor(R.color.lorrevo_purple));
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0){
					if(isAdvOpenNow) Manager_Adv.shutAdv((Activity)activity, isAdvOpenNow);

					if(pcode != null){
						new Member().addOneToCart(activity, pcode, maxOrder);
					}
				}
			});
		} else if(canAddCart == 0){
			view.setVisibility(View.VISIBLE);
			view.setEnabled(false);
			view.setTextColor(activity.getResources().getColor(R.color.gray_shadow));
		} else{
			view.setVisibility(View.INVISIBLE);
			view.setEnabled(false);
		}
	}

	public static void setAddCartView(final Activity activity, ImageView view, final String pcode, final int maxOrder, int canAddCart, boolean isAdvOpenNow){
		// Same three states as the TextView version, except that the click listener is attached
		// only when isAdvOpenNow is true.
		if(canAddCart == 1){
			view.setVisibility(View.VISIBLE);
			view.setEnabled(true);
			view.setImageResource(R.drawable.ic_navigation_add);
			if(isAdvOpenNow){
				view.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0){
						if(pcode != null){
							new Member().addOneToCart(activity, pcode, maxOrder);
						}
					}
				});
			}
		} else if(canAddCart == 0){
			view.setVisibility(View.VISIBLE);
			view.setEnabled(false);
			view.setImageResource(R.drawable.icon_cart_b);	
		} else{
			view.setVisibility(View.INVISIBLE);
			view.setEnabled(false);
		}

	}

	//Onclick Listener for Add All to Cart
	public static void setAddAllCartView(final Activity activity, View view, final ArrayList<String> productCodes, final HashMap<String, Integer> maxOrders){
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				// addAllToCart makes its network calls on the thread that calls it, so it is
				// started on a new Thread here; a null or empty code list does nothing.
				if(productCodes != null && productCodes.size() != 0){
					new Thread(new Runnable(){
						@Override
						public void run(){
							new Member().addAllToCart(activity, productCodes, maxOrders);
						}
					}).start();
				}
			}
		});
	}


	// -------- the members the sign-in, cart and MoneyBack screens read and write --------

	public static String deviceOS = "android";
	public static String authCode = "";
	/**
	 * The password pattern comes from URLs.PWD_REGEX.
	 */
	public static String Pwd_Regrex = URLs.PWD_REGEX;
	public static String birthday = "", marketingOptin = "", tncOptin = "";
	public static boolean facebookAccount = false;
	public static String fbProfileImgURL = "";
	// MoneyBack card holder's details (Fragment_Profile's card login)
	public static String mbLoginResult = "", mbName = "", moneyBackPassword = "", address = "", dobDate = "",
			dobMonth = "", tokenGenerationDate = "", customerType = "";
	public static long mb_login_timestamp = 0;
	public static int points = 0;

	/**
	 * Returns a fresh editor each time, so each caller must commit its own changes.
	 */
	static SharedPreferences.Editor editor(Context context) {
		return context.getSharedPreferences("LorrevoShopping", Context.MODE_PRIVATE).edit();
	}

	/**
	 * A signed-in (or newly registered) member. The sign-in's session token is the one the server set
	 * on the HTTP client (GetJSON.sessionToken()); without one, the member's code stands for it.
	 */
	public static void setUser(String username, String email, String memberId, String gender, String birthday,
			String marketingOptin, String tncOptin, String fbAccount, Context context, boolean isRegister) {
		// Each setter commits on its own, so the profile is written in several separate commits.
		setUserName(username, context);
		setUserEmail(email, context);
		setGender(gender, context);
		setBirthday(birthday, context);
		setMarketingOptin(marketingOptin, context);
		setTncOptIn(tncOptin, context);
		setFacebookAccount("true".equals(fbAccount), context);
		String session = GetJSON.sessionToken();
		// The HTTP client's session token is used when it is non-empty; otherwise the member id is
		// stored as the token too, for example "M42" for both. sessionToken must not return null.
		setMemberIdAndToken(memberId, session.length() > 0 ? session : memberId, context);
		loggedIn = true;
		isFirstRegister = isRegister;
		editor(context).putBoolean("loggedIn", true).commit();
	}

	/**
	 * The id is stored under both "memberId" and "id", and isMemberExist reads "id".
	 */
	public static void setMemberIdAndToken(String memberId, String memberToken, Context context) {
		id = memberId;
		token = memberToken;
		editor(context).putString("memberId", memberId).putString("id", memberId).putString("token", memberToken).commit();
	}

	public static void setUserName(String username, Context context) {
		// The same name goes to displayname and name, but only displayname is persisted.
		displayname = name = username;
		editor(context).putString("displayname", username).commit();
	}

	public static void setUserEmail(String userEmail, Context context) {
		// The address serves as both email and loginId and is persisted under "loginId".
		email = loginId = userEmail;
		editor(context).putString("loginId", userEmail).commit();
	}

	public static void setGender(String value, Context context) {
		gender = value;
		editor(context).putString("gender", value).commit();
	}

	public static void setBirthday(String value, Context context) {
		birthday = value;
		editor(context).putString("birthday", value).commit();
	}

	public static void setMarketingOptin(String value, Context context) {
		marketingOptin = value;
		editor(context).putString("marketing_optin", value).commit();
	}

	public static void setTncOptIn(String value, Context context) {
		tncOptin = value;
		editor(context).putString("tnc_optin", value).commit();
	}

	public static void setFacebookAccount(boolean value, Context context) {
		facebookAccount = value;
		editor(context).putBoolean("fb_account", value).commit();
	}

	/** What the Facebook sign-in read of the user, for the sign-up that follows. */
	public static void setFacebookInfo(String accessToken, String uid, String userEmail, String profileImgURL,
			String userName, String friendListJson) {
		// Memory only; addFacebookMemberInfo later reads fbname and fbemail from these fields.
		fbAccessToken = accessToken;
		fbId = uid;
		fbemail = userEmail;
		fbimageURL = profileImgURL;
		fbname = userName;
		fbfdListJson = friendListJson;
	}

	public static String getUserID() {
		return id;
	}

	public static String getLocale() {
		return getFinalLocale();
	}

	/** Dims the add-to-cart image while it is pressed. */
	public static void setImageOpacity_Press(ImageView image, View v) {
		image.setAlpha(0.5f);
	}

	public static void setImageOpacity_Stay(ImageView image, View v) {
		image.setAlpha(1.0f);
	}

	/**
	 * Plays the add-to-cart feedback on the pressed view; false while an earlier cart request is
	 * still running, when the press adds nothing.
	 */
	public static boolean setAnimation(View v, Context context) {
		// Tied to the shared request flag, so no feedback plays while a cart request is still in
		// flight.
		if (!isProcessCompleted) {
			return false;
		}
		v.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context, R.anim.fadein));
		return true;
	}

	/** Adds one unit of the product to the cart (up to its maximum order). */
	public static void addSingel(String pcode, int maxOrder, int quantity, Context context,
			DLProduct.DLProductListObject product, View v) {
		// Delegates to addOneToCart with the code and maxOrder; the cast requires an Activity
		// context.
		new Member().addOneToCart((Activity) context, pcode, maxOrder);
	}

	/** What the customer-service report sends about the app, the device and the member. */
	public static String version = "", model = android.os.Build.MODEL, OS = "Android " + android.os.Build.VERSION.RELEASE,
			encrpt_password = "";

	/** The e-coupon page's name for isLoggedIn. */
	public static boolean isLogin() {
		return isLoggedIn();
	}

	/** Two decimals (the BMI result): 22.491 gives "22.49". */
	public static DecimalFormat getDoubleDigitFormat() {
		// A new formatter per call; the "0.00" pattern keeps the leading zero, so 0.5 gives
		// "0.50".
		return new DecimalFormat("0.00");
	}


	// ---- previous orders ----

	/** A line of a previous order (childPosition in its category's list) goes to the cart again. */
	public static void addFromMyBills(ArrayList<CheckoutProductItem> prevOrderList, int orderPosition, int childPosition, Activity activity) {
		// The line is taken at childPosition; its maxOrder passes through addOneToCart, where 0
		// becomes 6.
		CheckoutProductItem item = prevOrderList.get(childPosition);
		new Member().addOneToCart(activity, item.getPcode(), item.getMaxOrder());
	}
} //EOF
