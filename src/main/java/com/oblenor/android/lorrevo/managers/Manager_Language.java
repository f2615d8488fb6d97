/*
 * Switches the app's display language among Traditional Chinese, Simplified Chinese and US English
 * by writing a Locale into the Resources configuration. The static language code is shared by all
 * instances and read through getLang and getLangString. Both setters resolve a locale from
 * forcedLang, or from Member's locale when forcedLang is empty. They then record it under
 * "current_locale" in the "LorrevoShopping" preferences and apply it. The static setter leaves the
 * screen as is, while the instance setter restarts the constructor's context, which must therefore
 * be an Activity.
 */
package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.oblenor.android.lorrevo.object.Member;

import java.util.Locale;

public class Manager_Language {

	public final static String LANG_STR_TW = "zh_TW";
	public final static String LANG_STR_CN = "zh_CN";
	public final static String LANG_STR_US = "en_US";
	public final static int LANG_US = 1001;
	public final static int LANG_TW = 1003;
	public final static int LANG_CN = 1002;
	
	/**
	 * Starts at 0, which matches no LANG_ code, so getLangString returns "" until setLang or
	 * setLangDisplayWithNoRefresh assigns it.
	 */
	private static int language;
	private Context context;
	
	public Manager_Language(Context context) {
		Configuration config = context.getResources().getConfiguration();
		// Any locale containing "zh" maps to Traditional Chinese here, so "zh_CN" also gets
		// Traditional; the constructor never sets the static language code.
		if (Member.locale.contains("zh")) {
			config.locale = Locale.TRADITIONAL_CHINESE;
		} else {
			config.locale = Locale.US;
		}
		context.getResources().updateConfiguration(config, null);
		this.context = context;
	}
	
	/**
	 * Restart the given activity without transition animation
	 * @param context the activity to restart
	 */
	private void displayRefresh(Context context) {
		((Activity)context).finish();
		// Relaunches the same Activity class after finishing it, with overridePendingTransition(0,
		// 0) suppressing the animation, so the new instance is built under the updated
		// configuration.
		Intent i2 = new Intent(context, context.getClass());
		((Activity)context).startActivity(i2);
        ((Activity)context).overridePendingTransition(0, 0);
	}

	public static int getLang() {
		return language;
	}
	
	/**
	 * Get String of language
	 */
	public static String getLangString() {
		if (language == Manager_Language.LANG_US) {
			return "en_US";
		} else if (language == Manager_Language.LANG_TW) {
			return "zh_TW";
		} else if (language == Manager_Language.LANG_CN) {
			return "zh_CN";
		}
		return "";
	}
	
	public static void setLang(int lang) {
		language = lang;
	}

	/**
	 * No switch back language UI
	 * @param forcedLang if "", will according to current language instead, else will force another language to display.
	 */
	public static void setLangDisplayWithNoRefresh(Context context, String forcedLang) {
		Resources resources = context.getResources();
		// Change locale settings in the app.
		Configuration conf = resources.getConfiguration();
		// forcedLang must be non-null because equals is called on it; an empty value means the
		// locale is resolved from Member rather than forced.
		if (forcedLang.equals("")) {
			// Only the Traditional Chinese test uses Member.getFinalLocale(); the other tests read
			// Member.locale, which this branch leaves unchanged.
			if (Member.getFinalLocale().equals(Manager_Language.LANG_STR_TW)) {
				conf.locale = Locale.TRADITIONAL_CHINESE;
				language = Manager_Language.LANG_TW;
			} else {
				if (Member.locale.equals(Manager_Language.LANG_STR_CN)) {
					conf.locale = Locale.SIMPLIFIED_CHINESE;
					language = Manager_Language.LANG_CN;
				} else if (Member.locale.equals(Manager_Language.LANG_STR_US)) {
					conf.locale = Locale.US;
					language = Manager_Language.LANG_US;
				} else {
					String message = "... Unknow Member.locale= " + Member.locale;
					// Any unrecognised locale falls back to Traditional Chinese.
					conf.locale = Locale.TRADITIONAL_CHINESE;
					language = Manager_Language.LANG_TW;
				}
			}
		} else {
			// A value containing "HK", such as "zh_HK", counts as Traditional Chinese; each forced
			// branch also rewrites Member.locale so later empty-argument calls resolve the same
			// way.
			if (forcedLang.contains("HK") || forcedLang.equals(Manager_Language.LANG_STR_TW)) {
				conf.locale = Locale.TRADITIONAL_CHINESE;
				language = Manager_Language.LANG_TW;
				Member.locale = Manager_Language.LANG_STR_TW;
			} else if (forcedLang.equals(Manager_Language.LANG_STR_CN)) {
				conf.locale = Locale.SIMPLIFIED_CHINESE;
				language = Manager_Language.LANG_CN;
				Member.locale = Manager_Language.LANG_STR_CN;
			} else if (forcedLang.equals(Manager_Language.LANG_STR_US)) {
				conf.locale = Locale.US;
				language = Manager_Language.LANG_US;
				Member.locale = Manager_Language.LANG_STR_US;
			} else {
				String message = "... Unknow forcedLang= " + forcedLang;
				conf.locale = Locale.TRADITIONAL_CHINESE;
				language = Manager_Language.LANG_TW;
				Member.locale = Manager_Language.LANG_STR_TW;
			}
		}
		
		// store the locale setting into shared pref
		SharedPreferences shareLocale = context.getSharedPreferences("LorrevoShopping", 0);
		SharedPreferences.Editor editor = shareLocale.edit();
		// Stores forcedLang as passed, so an empty argument stores "" rather than the resolved
		// locale.
		editor.putString("current_locale", forcedLang);
		editor.commit();
		
		// Pick up the change from the config object.
		resources.updateConfiguration(conf, null);
	}

	/**
	 * Need to switch back language UI
	 * @param forcedLang if "", will according to current language instead, else will force another language to display.
	 */
	public void setLangDisplayToSharedPreference(String forcedLang) {
		Resources resources = context.getResources();
		// Change locale settings in the app.
		Configuration conf = resources.getConfiguration();
		if (forcedLang.equals("")) {
			// Unlike the static setter, this empty-argument branch reads Member.locale directly,
			// accepts "HK" values, and sets only the configuration, leaving the static language
			// code unchanged.
			if (Member.locale.contains("HK") || Member.locale.equals(Manager_Language.LANG_STR_TW)) {
				conf.locale = Locale.TRADITIONAL_CHINESE;
			} else {
				if (Member.locale.equals(Manager_Language.LANG_STR_CN)) {
					conf.locale = Locale.SIMPLIFIED_CHINESE;
				} else if (Member.locale.equals(Manager_Language.LANG_STR_US)) {
					conf.locale = Locale.US;
				} else {
					String message = "... Unknow Member.locale= " + Member.locale;
					conf.locale = Locale.TRADITIONAL_CHINESE;
				}
			}
		} else {
			if (forcedLang.contains("HK") || forcedLang.equals(Manager_Language.LANG_STR_TW)) {
				conf.locale = Locale.TRADITIONAL_CHINESE;
				language = Manager_Language.LANG_TW;
				Member.locale = Manager_Language.LANG_STR_TW;
			} else if (forcedLang.equals(Manager_Language.LANG_STR_CN)) {
				conf.locale = Locale.SIMPLIFIED_CHINESE;
				language = Manager_Language.LANG_CN;
				Member.locale = Manager_Language.LANG_STR_CN;
			} else if (forcedLang.equals(Manager_Language.LANG_STR_US)) {
				conf.locale = Locale.US;
				language = Manager_Language.LANG_US;
				Member.locale = Manager_Language.LANG_STR_US;
			} else {
				String message = "... Unknow forcedLang= " + forcedLang;
				conf.locale = Locale.TRADITIONAL_CHINESE;
				language = Manager_Language.LANG_TW;
				Member.locale = Manager_Language.LANG_STR_TW;
			}
		}
		
		// store the locale setting into shared pref
		SharedPreferences shareLocale = context.getSharedPreferences("LorrevoShopping", 0);
		SharedPreferences.Editor editor = shareLocale.edit();
		// The three chosen locales print as "zh_TW", "zh_CN" or "en_US", matching the LANG_STR_
		// constants, so the resolved locale is stored even when the argument is empty.
		editor.putString("current_locale", conf.locale.toString());
		editor.commit();
		
		// Pick up the change from the config object.
		resources.updateConfiguration(conf, null);
		// Called last so the restarted Activity is created after the configuration update.
		displayRefresh(context);
	}
	
}
