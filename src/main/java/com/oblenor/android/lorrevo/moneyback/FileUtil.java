package com.oblenor.android.lorrevo.moneyback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.oblenor.android.lorrevo.function.GetJSON;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;

/** The MoneyBack card service's calls, and the file path of a picked picture. */
public class FileUtil {

	/** Reads the XML the service answers for url into the reader (its handler collects it). */
	public static void readFromWebWithCache(Context context, XMLReader reader, String url) {
		try {
			reader.parse(new InputSource(new StringReader(GetJSON.read(GetJSON.httpClient, new HttpGet(url)))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Logs the card in at the service; null when the service can't be reached. */
	public static LorrevoCardLoginResult getOneLoginResult(Context context, String cardNo, String password, int timeout,
			String serviceUrl) {
		try {
			HttpPost post = new HttpPost(serviceUrl + "/login");
			JSONObject body = new JSONObject().put("card", cardNo).put("password", password);
			post.setEntity(new StringEntity(body.toString(), "UTF-8"));
			post.setHeader("Content-Type", "application/json");
			HttpConnectionParams.setSoTimeout(post.getParams(), timeout);
			JSONObject json = new JSONObject(GetJSON.read(GetJSON.httpClient, post));
			LorrevoCardLoginResult result = new LorrevoCardLoginResult();
			result.resultCode = json.optString("resultCode", "");
			result.totalPoints = json.optString("totalPoints", "0");
			result.nameChi = json.optString("nameChi");
			result.nameEng = json.optString("nameEng");
			result.address = json.optString("address");
			result.birthDate = json.optString("birthDate");
			result.birthMonth = json.optString("birthMonth");
			result.cardNo = json.optString("cardNo", cardNo);
			result.token = json.optString("token");
			result.tokenGenerationDate = json.optString("tokenGenerationDate");
			result.type = json.optString("type");
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/** The file path of a picture picked from the gallery. */
	public static String getPathOfUri(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}
}
