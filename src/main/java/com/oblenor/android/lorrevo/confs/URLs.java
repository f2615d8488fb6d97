/*
 * Builds the request URLs the app sends to its back end, as plain strings; nothing here opens a
 * connection. Each builder ends up in url(), which prefixes API and appends a query whose values
 * go through enc(); the address builders then extend that query with address(). Builders that send
 * lang without taking it as an argument read Member.getFinalLocale() each time they run.
 */
package com.oblenor.android.lorrevo.confs;

import android.net.Uri;

import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.Member;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The back end's addresses. Every URL starts at BASE, the setting "lorrevo.server"; the
 * url resources the callers put in front of some of these (imperialbrand_url, pwd_pattern_url,
 * webview_terms_of_use_url) are empty, so the whole address comes from here.
 */
public class URLs {

	/** The server's base URL: the setting lorrevo.server (the stand-in server on 127.0.0.1). */
	public static final String BASE = System.getProperty("lorrevo.server", "http://127.0.0.1:8080");

	/**
	 * Prefix of every url() result and of the fixed endpoints below, so BASE decides where all of
	 * them point.
	 */
	public static final String API = BASE + "/oblenor";

	/**
	 * The lookaheads require at least eight characters, a digit, a lowercase letter and an
	 * uppercase letter; for example, Abcdefg1 matches, while abcdefg1 fails for lacking an
	 * uppercase letter.
	 */
	public static final String PWD_REGEX = "(?=^.{8,}$)(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).*";

	/** The password rule the server answers; LoginActivity fills it in. */
	public static final StringBuffer pwdPattern = new StringBuffer();

	/**
	 * Built by plain concatenation rather than url(), so it carries no query string.
	 */
	public static final String wsdlURL = API + "/moneyback/service";

	public static final int DEFAULT_MONEYBACK_LOGIN_TIMEOUT_MILLISECOND = 30000;

	public static final String get_default_profile_url = API + "/profile/pic/default.png";

	/**
	 * An android.resource URI naming the raw resource loading in this package, so the video comes
	 * from the app's own resources, not the network.
	 */
	public static final Uri loadingVideoUri = Uri.parse("android.resource://com.oblenor.android.lorrevo/raw/loading");

	/**
	 * Turns a value into form-encoded UTF-8 text: null becomes the empty string, numbers and
	 * booleans their String.valueOf text, and spaces become plus signs, so a null email yields
	 * email= with nothing after it.
	 */
	static String enc(Object value) {
		try {
			return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this fallback is not reached
			// in practice.
			return "";
		}
	}

	/** path and name/value pairs to a URL under API */
	static String url(String path, Object... pairs) {
		// Names are appended as given and only values go through enc, so names must already be
		// URL-safe.
		StringBuilder sb = new StringBuilder(API).append(path);
		// Reads pairs two at a time; with an odd count the last name has no partner and is
		// dropped, and with no pairs the URL gets no question mark.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			// Example: url("/cart/add", "pcode", "A 1", "quantity", "2") gives API +
			// /cart/add?pcode=A+1&quantity=2.
			sb.append(i == 0 ? '?' : '&').append(pairs[i]).append('=').append(enc(pairs[i + 1]));
		}
		return sb.toString();
	}

	// -------- sign-in --------

	public static String authLogin(int loginType, String email, String password, String domain) {
		return url("/auth/login", "loginType", loginType, "email", email, "password", password, "domain", domain);
	}

	/** Skip login: the device is recorded as a guest. */
	public static String authLogin(String lang, String deviceId, String deviceOS, int loginType, String email, String regId) {
		// Shares its name with the credential sign-in but goes to /auth/device and sends no
		// password; Java picks this overload by its six arguments ending in regId.
		return url("/auth/device", "lang", lang, "deviceId", deviceId, "deviceOS", deviceOS, "loginType", loginType,
				"email", email, "regId", regId);
	}

	public static String authCodeLogin(String authCode, String domain) {
		return url("/auth/authcode", "authCode", authCode, "domain", domain);
	}

	public static String authToken(String token) {
		return url("/auth/token", "token", token);
	}

	public static String authSignUp(String lang, String deviceOS, int loginType, String username, String email,
			String password, String confirmPassword, String marketing, String tnc, String domain) {
		// confirmPassword goes on the wire as confirm, and loginType as its decimal text.
		return url("/auth/signup", "lang", lang, "deviceOS", deviceOS, "loginType", loginType, "username", username,
				"email", email, "password", password, "confirm", confirmPassword, "marketing", marketing, "tnc", tnc,
				"domain", domain);
	}

	public static String forgetPWCode(String email, String domain) {
		return url("/auth/forget/code", "email", email, "domain", domain);
	}

	public static String forgetPWVerify(String lang, String code, String deviceId, String deviceOS, int loginType,
			String regId, String domain) {
		return url("/auth/forget/verify", "code", code, "lang", lang, "deviceId", deviceId, "deviceOS", deviceOS,
				"loginType", loginType, "regId", regId, "domain", domain);
	}

	public static String forgetPWChange(String code, String newPassword, String deviceId, String deviceOS, int loginType,
			String regId, String domain) {
		return url("/auth/forget/change", "code", code, "password", newPassword, "deviceId", deviceId, "deviceOS", deviceOS,
				"loginType", loginType, "regId", regId, "domain", domain);
	}

	public static String postFacebookURL(String accessToken, String uid, String email, String profileImgURL,
			String userName, String friendList, String deviceSenderId, String isMarketing, String isTCOP,
			String deviceModel) {
		// Some parameters are renamed on the wire: profileImgURL goes as picture, friendList as
		// friends, deviceSenderId as regId and isTCOP as tnc.
		return url("/auth/facebook", "accessToken", accessToken, "uid", uid, "email", email, "picture", profileImgURL,
				"username", userName, "friends", friendList, "regId", deviceSenderId, "marketing", isMarketing,
				"tnc", isTCOP, "deviceModel", deviceModel);
	}

	public static String getPwdPattern() {
		return url("/pwd/pattern");
	}

	public static String getPwdPatternURL() {
		return getPwdPattern();
	}

	public static String updatePwdURL(String oldPassword, String newPassword, String confirmPassword) {
		return url("/password", "old", oldPassword, "new1", newPassword, "new2", confirmPassword);
	}

	public static String checkAppVersion(String appId, boolean memberOnly, String lang, String appVersion, String domain) {
		return url("/app/version", "appId", appId, "memberOnly", memberOnly, "lang", lang, "version", appVersion,
				"domain", domain);
	}

	// -------- web pages --------

	public static String termsOfUse(String lang) {
		return url("/page/terms", "lang", lang);
	}

	public static String facebookTermsOfUse(String lang) {
		return url("/page/facebook_terms", "lang", lang);
	}

	// -------- catalogue --------

	/** One part of the catalogue (products, prices, stock, ranks, hot, new, brands, categories, promotions, adv). */
	public static String getCatalogueURL(String part, String lang) {
		// part is joined into the path unencoded, so it must be a plain path segment; for example,
		// part products with lang en gives API + /catalogue/products?lang=en.
		return url("/catalogue/" + part, "lang", lang);
	}

	public static String getProductListURL(String listName, int start) {
		// The language comes from Member.getFinalLocale() when this runs, not from an argument.
		return url("/list", "listName", listName, "start", start, "lang", Member.getFinalLocale());
	}

	public static String getProductListURL(String listName, int start, String productCodes) {
		return url("/list", "listName", listName, "start", start, "products", productCodes, "lang", Member.getFinalLocale());
	}

	/** One page (from 1) of the products found for the key. */
	public static String getSearchURL(String key, int page) {
		// The page size is fixed at 10 in the query.
		return url("/search", "keyword", key, "page", page, "size", 10, "lang", Member.getFinalLocale());
	}

	public static String getProductDetailURL(String pcode) {
		return url("/product", "pcode", pcode, "lang", Member.getFinalLocale());
	}

	/** The stores of the store locator (MapActivity), with their texts in every language. */
	public static String getStoreURL() {
		return url("/stores");
	}

	public static String getTipsURL(String lang) {
		return url("/tips", "lang", lang);
	}

	public static String getPromotionURL(String lang) {
		return url("/exclusive-offers", "lang", lang);
	}

	public static String getProductCommentURL(String pcode, int page) {
		return url("/product/comments", "pcode", pcode, "page", page);
	}

	public static String getAddRatingCommentURL(String pcode, String comment, String rating, String title) {
		return url("/product/comments/add", "pcode", pcode, "comment", comment, "rating", rating, "title", title);
	}

	// -------- cart and checkout --------

	public static String getCartURL() {
		return url("/cart");
	}

	public static String addCartURL(String pcode, String quantity, int appVersion) {
		return url("/cart/add", "pcode", pcode, "quantity", quantity, "version", appVersion);
	}

	public static String editSingleCartURL(String id, int quantity, int appVersion) {
		return url("/cart/edit", "id", id, "quantity", quantity, "version", appVersion);
	}

	public static String putCartURL(String id, String pcode, int quantity, String remark, String appVersion) {
		return url("/cart/edit", "id", id, "quantity", quantity, "version", appVersion);
	}

	public static String delCartURL(String id, String pcode, String appVersion) {
		return url("/cart/delete", "id", id, "pcode", pcode, "version", appVersion);
	}

	public static String delCartAllURL(String appVersion) {
		return url("/cart/clear", "version", appVersion);
	}

	public static String getCheckoutURL(String ecoupons, String regId) {
		// ecoupons is sent as a single encoded value; an empty or null value arrives as ecoupons=
		// with nothing after it.
		return url("/checkout", "ecoupons", ecoupons, "regId", regId);
	}

	public static String getVerifyPaymentURL(String orderId, String auth) {
		return url("/checkout/verify", "orderId", orderId, "auth", auth);
	}

	public static String postPromotionCodeURL(String promotionCode, String regId, String appVersion) {
		return url("/promotion-code", "code", promotionCode, "regId", regId, "version", appVersion);
	}

	/** The member's e-coupons. */
	public static String getEcouponURL() {
		return url("/ecoupons");
	}

	// -------- member --------

	public static String addFavURL(String pcode) {
		return url("/member/favourite/add", "pcode", pcode);
	}

	public static String removeFavURL(String pcode) {
		return url("/member/favourite/remove", "pcode", pcode);
	}

	public static String putProfileURL(String name, String email, String gender, String moneyBackCardNo, String tel) {
		// name goes on the wire as first_name and moneyBackCardNo as moneyback.
		return url("/member/profile", "first_name", name, "email", email, "gender", gender, "moneyback", moneyBackCardNo,
				"tel", tel);
	}

	public static String putAddressURL(Address address, String regId, String appVersion) {
		// The id pair opens the query here, and address() then appends the fields with ampersands.
		return address(url("/address/edit", "id", address.getId(), "regId", regId, "version", appVersion), address);
	}

	public static String postAddressURL(Address address, String regId, String appVersion) {
		// regId opens the query here, which address() relies on since it only appends with
		// ampersands.
		return address(url("/address/add", "regId", regId, "version", appVersion), address);
	}

	public static String deleteAddressURL(Address address) {
		// Only the id is sent; the address's other fields are not used.
		return url("/address/delete", "id", address.getId());
	}

	static String address(String url, Address a) {
		// Requires url to contain a query already, because every field is joined with an
		// ampersand; text fields go through enc, so a null field becomes an empty value, while
		// isDefault is appended raw.
		return url + "&name=" + enc(a.getName()) + "&tel=" + enc(a.getTel()) + "&floor=" + enc(a.getFloor())
				+ "&room=" + enc(a.getRoom()) + "&block=" + enc(a.getBlock()) + "&building=" + enc(a.getBuilding())
				+ "&estate=" + enc(a.getEstate()) + "&street=" + enc(a.getStreet()) + "&district=" + enc(a.getDistrict())
				+ "&region=" + enc(a.getRegion()) + "&isDefault=" + a.getIsDefault();
	}

	public static String getMoneyBackTranssactionURL(String cardNo, int count, String token) {
		return url("/moneyback/transactions", "card", cardNo, "count", count, "token", token);
	}

	// ---- checkout and orders ----

	/** The signed-in member with the delivery addresses. */
	public static String getMemberURL() {
		return url("/member");
	}

	/** Places the cart as an order delivered to the address on the date (epoch ms), paid by card. */
	public static String postPurchaseURL(String addressId, String deliveryDate, String ecoupons) {
		// delivery and payment are fixed to HOME and CARD; only the address, date and coupons
		// vary.
		return url("/purchase", "delivery", "HOME", "addressId", addressId, "deliveryDate", deliveryDate, "payment", "CARD",
				"ecoupons", ecoupons);
	}

	/** One of the member's orders with its lines and sums. */
	public static String getOrderURL(String summaryId) {
		return url("/order", "summaryId", summaryId, "lang", Member.getFinalLocale());
	}

	/** The member's previous orders, newest first. */
	public static String getPreviousOrderURL(int start) {
		// The page size is fixed at 20; start is passed through unchanged.
		return url("/orders", "start", start, "size", 20, "lang", Member.getFinalLocale());
	}
}
