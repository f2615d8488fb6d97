/*
 * Lets JavaScript switch the app's launcher icon by turning activity-alias components on and off,
 * and mirrors the chosen icon in the recent-tasks entry and in a notification icon name.
 * JavaScript names an icon with one of the string constants below, and getComponentPath turns that
 * name into a component class name. androidDisableAllIcon disables a list of such components, and
 * setAppIcon enables one of them. setAppIcon also sends the name through two parallel switches:
 * one gives a mipmap id that goes to handleBackgroundAppIcon, and the other, getAppIconName, gives
 * a notification drawable name that is written to the static field d_2.d. Both React methods
 * return early when no Activity is attached.
 */
package com.lorrevo.dynamicIcon;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.dieam.reactnativepushnotification.modules.d_2;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

/**
 * Exposes launcher-icon switching to JavaScript. Each icon is an activity alias whose class name
 * is "com.lorrevo." plus one of the constants below. Switching enables one alias and disables
 * others through PackageManager.
 */
public class DynamicIconModule extends ReactContextBaseJavaModule {

    /**
     * Prefix for every alias class name built by getComponentPath. It is set once in the
     * constructor and never reassigned.
     */
    private final String lorrevoIconPath;

    /**
     * Each value is the same as its constant's own name, so JavaScript passes that exact text and
     * getComponentPath appends it unchanged. Because these are compile-time String constants, they
     * can serve as case labels in both switches below. A new icon needs a case in each switch.
     * Without one, setAppIcon falls back to the default bitmap and getAppIconName to the default
     * notification name, while the alias name is still built from the raw text.
     */
    public static final String APP_ICON_1111 = "APP_ICON_1111";
    public static final String APP_ICON_BLACK_FRIDAY = "APP_ICON_BLACK_FRIDAY";
    public static final String APP_ICON_CNY_2021 = "APP_ICON_CNY_2021";
    public static final String APP_ICON_DEFAULT = "APP_ICON_DEFAULT";
    public static final String APP_ICON_WTCMY = "APP_ICON_WTCMY";
    public static final String APP_ICON_WTCPH = "APP_ICON_WTCPH";
    public static final String APP_ICON_1212 = "APP_ICON_1212";
    public static final String APP_ICON_CHRISTMAS = "APP_ICON_CHRISTMAS";
    public static final String APP_ICON_HALLOWEEN_2020 = "APP_ICON_HALLOWEEN_2020";
    public static final String APP_ICON_1010_2020 = "APP_ICON_1010_2020";
    public static final String APP_ICON_MID_AUTUMN_2020 = "APP_ICON_MID_AUTUMN_2020";
    public static final String APP_ICON_VALENTINES_2021 = "APP_ICON_VALENTINES_2021";
    public static final String APP_ICON_WOMEN_2021 = "APP_ICON_WOMEN_2021";
    public static final String APP_ICON_WOMEN_2021_V2 = "APP_ICON_WOMEN_2021_V2";
    public static final String APP_ICON_LORREVO_0404 = "APP_ICON_LORREVO_0404";
    public static final String APP_ICON_LORREVO_MOTHER_DAY_2021 = "APP_ICON_LORREVO_MOTHER_DAY_2021";
    public static final String APP_ICON_LORREVO_ID_0505 = "APP_ICON_LORREVO_ID_0505";
    public static final String APP_ICON_LORREVO_MY_0505 = "APP_ICON_LORREVO_MY_0505";
    public static final String APP_ICON_LORREVO_MY_0505_V2 = "APP_ICON_LORREVO_MY_0505_V2";
    public static final String APP_ICON_LORREVO_ONLINE_BIRTHDAY = "APP_ICON_LORREVO_ONLINE_BIRTHDAY";
    public static final String APP_ICON_LORREVO_0606 = "APP_ICON_LORREVO_0606";
    public static final String APP_ICON_LORREVO_MY_0606 = "APP_ICON_LORREVO_MY_0606";
    public static final String APP_ICON_LORREVO_TW_0808 = "APP_ICON_LORREVO_TW_0808";
    public static final String APP_ICON_LORREVO_MY_0707 = "APP_ICON_LORREVO_MY_0707";
    public static final String APP_ICON_LORREVO_0618 = "APP_ICON_LORREVO_0618";
    public static final String APP_ICON_LORREVO_7TH_ANNIVERSARY = "APP_ICON_LORREVO_7TH_ANNIVERSARY";
    public static final String APP_ICON_LORREVO_1BAHT = "APP_ICON_LORREVO_1BAHT";
    public static final String APP_ICON_LORREVO_0808 = "APP_ICON_LORREVO_0808";
    public static final String APP_ICON_LORREVO_0909 = "APP_ICON_LORREVO_0909";
    public static final String APP_ICON_LORREVO_1010_2021 = "APP_ICON_LORREVO_1010_2021";
    public static final String APP_ICON_LORREVO_MY_1010 = "APP_ICON_LORREVO_MY_1010";
    public static final String APP_ICON_LORREVO_1111_2021 = "APP_ICON_LORREVO_1111_2021";
    public static final String APP_ICON_LORREVO_XMAS_2021 = "APP_ICON_LORREVO_XMAS_2021";
    public static final String APP_ICON_LORREVO_HK_XMAS_2021 = "APP_ICON_LORREVO_HK_XMAS_2021";
    public static final String APP_ICON_LORREVO_MY_XMAS_2021 = "APP_ICON_LORREVO_MY_XMAS_2021";
    public static final String APP_ICON_LORREVO_1212_2021 = "APP_ICON_LORREVO_1212_2021";
    public static final String APP_ICON_LORREVO_HK_1212_2021 = "APP_ICON_LORREVO_HK_1212_2021";
    public static final String APP_ICON_LORREVO_MY_1212_2021 = "APP_ICON_LORREVO_MY_1212_2021";
    public static final String APP_ICON_LORREVO_BLACK_FRIDAY_2021 = "APP_ICON_LORREVO_BLACK_FRIDAY_2021";
    public static final String APP_ICON_LORREVO_CYBER_MONDAY_2021 = "APP_ICON_LORREVO_CYBER_MONDAY_2021";
    public static final String APP_ICON_LORREVO_MY_CNY_2022 = "APP_ICON_LORREVO_MY_CNY_2022";
    public static final String APP_ICON_LORREVO_TW_CNY_2022 = "APP_ICON_LORREVO_TW_CNY_2022";
    public static final String APP_ICON_LORREVO_PH_CNY_2022 = "APP_ICON_LORREVO_PH_CNY_2022";
    public static final String APP_ICON_LORREVO_HK_CNY_2022 = "APP_ICON_LORREVO_HK_CNY_2022";
    public static final String APP_ICON_LORREVO_TH_CNY_2022 = "APP_ICON_LORREVO_TH_CNY_2022";
    public static final String APP_ICON_LORREVO_ID_CNY_2022 = "APP_ICON_LORREVO_ID_CNY_2022";
    public static final String APP_ICON_LORREVO_VALENTINE_2022 = "APP_ICON_LORREVO_VALENTINE_2022";
    public static final String APP_ICON_LORREVO_ID_0202_2022 = "APP_ICON_LORREVO_ID_0202_2022";
    public static final String APP_ICON_LORREVO_0303_2022 = "APP_ICON_LORREVO_0303_2022";
    public static final String APP_ICON_LORREVO_MY_0303_2022 = "APP_ICON_LORREVO_MY_0303_2022";
    public static final String APP_ICON_LORREVO_0308_2022 = "APP_ICON_LORREVO_0308_2022";
    public static final String APP_ICON_LORREVO_TW_0308_2022 = "APP_ICON_LORREVO_TW_0308_2022";
    public static final String APP_ICON_LORREVO_SG_0308_2022 = "APP_ICON_LORREVO_SG_0308_2022";
    public static final String APP_ICON_LORREVO_HK_8TH_2022 = "APP_ICON_LORREVO_HK_8TH_2022";
    public static final String APP_ICON_LORREVO_1BAHT_2022 = "APP_ICON_LORREVO_1BAHT_2022";
    public static final String APP_ICON_LORREVO_MY_28TH_2022 = "APP_ICON_LORREVO_MY_28TH_2022";


    public DynamicIconModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fixed prefix, independent of getPackageName(). Alias class names stay under
        // "com.lorrevo" even if the application id differs.
        this.lorrevoIconPath = "com.lorrevo";
    }

    /**
     * JavaScript reaches this module under the name returned here, as NativeModules.DynamicIcon,
     * so renaming it breaks every caller on the JavaScript side.
     */
    @Override
    public String getName() {
        return "DynamicIcon";
    }

    /**
     * For example, "APP_ICON_DEFAULT" becomes "com.lorrevo.APP_ICON_DEFAULT". The input is not
     * checked against the constants.
     */
    private String getComponentPath(String componentName) {
        return this.lorrevoIconPath + "." + componentName;
    }

    /**
     * Disables every alias named in the array and never enables any. To leave a single icon
     * visible, a caller disables the list first and then calls setAppIcon. In the reverse order,
     * the new icon would be disabled again if the list contains its name. Elements become names
     * through toString and are not checked against the constants. An empty array changes nothing.
     */
    @ReactMethod
    public void androidDisableAllIcon(ReadableArray drawableIcons) {
        // The package name and PackageManager are both read from the current Activity, so with
        // none attached the method returns silently and no alias changes.
        Activity currentActivity = this.getCurrentActivity();

        if (currentActivity == null) {
            return;
        }

        // The package part of each component comes from the running app, while the class part
        // keeps the fixed com.lorrevo prefix. For example, package P with APP_ICON_1212 gives
        // component P / com.lorrevo.APP_ICON_1212.
        String packageName = currentActivity.getPackageName();
        ArrayList _drawableIcons = drawableIcons.toArrayList();

        for (Object drawableIcon : _drawableIcons) {
            // Each element has its own try, so a failing element is logged and the loop goes on
            // with the rest instead of stopping the whole batch.
            try {
                ComponentName disable = new ComponentName(packageName, this.getComponentPath(drawableIcon.toString()));

                // DONT_KILL_APP keeps the app process running while the component state changes,
                // so the JavaScript side that made the call is not torn down by it.
                currentActivity.getPackageManager().setComponentEnabledSetting(
                    disable,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                );
            } catch (Exception e) {
                // Whatever the exception's cause, the element is skipped and only its name is
                // logged; the exception itself is not rethrown or reported to JavaScript.
                Log.e("DynamicIconModule", drawableIcon.toString() + " does not exist! Skipping...");
            }
        }
    }

    /**
     * Exposes the private one-argument mapping to JavaScript through a promise; Java tells the two
     * getAppIconName methods apart by their argument count. For any non-null name the promise
     * resolves, with the default notification name when the icon is unknown, and nothing on the
     * device changes.
     */
    @ReactMethod
    public void getAppIconName(String drawableIcon, Promise promise) {
        String appIconName = getAppIconName(drawableIcon);
        promise.resolve(appIconName);
    }

    /**
     * Applies one icon in three steps: it stores the notification name, sets the recent-tasks
     * bitmap and label, and then enables the alias. It disables no alias, which is left to
     * androidDisableAllIcon. Example: APP_ICON_WTCMY yields the mipmap app_icon_lorrevo_my, the
     * name app_icon_lorrevo_my_notification and the component com.lorrevo.APP_ICON_WTCMY in the
     * running package.
     */
    @ReactMethod
    public void setAppIcon(String drawableIcon) {
        // Without an attached Activity, the method returns before any step, so d_2.d, the task
        // description and all aliases stay as they were.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // The package is looked up the same way as in androidDisableAllIcon, so enabling and
        // disabling address components in the same package.
        String packageName = currentActivity.getPackageName();

        // Every path through the switch below assigns res, the last one through the default
        // branch, so this initial 0 is never passed on.
        int res = 0;
        // Computed from the same argument as the switch below, but by a separate switch, so the
        // bitmap and the notification name match only while both switches list the same constants.
        // A null argument throws NullPointerException inside getAppIconName, because switching on
        // a null String does so.
        String notificationIcon = getAppIconName(drawableIcon);
        // Chooses the mipmap used as the recent-tasks bitmap. Most resource names are the
        // constant's name in lower case, but a few differ, such as APP_ICON_WTCMY, which uses
        // app_icon_lorrevo_my.
        switch(drawableIcon) {
          case APP_ICON_WOMEN_2021:
            res = R.mipmap.app_icon_lorrevo_international_womens_day;
            break;
          case APP_ICON_WOMEN_2021_V2:
              res = R.mipmap.app_icon_lorrevo_international_womens_day_v2;
              break;
          case APP_ICON_VALENTINES_2021:
            res = R.mipmap.app_icon_lorrevo_valentines_day;
            break;
          case APP_ICON_CNY_2021:
            res = R.mipmap.app_icon_lorrevo_cny;
            break;
          case APP_ICON_BLACK_FRIDAY:
            res = R.mipmap.app_icon_lorrevo_black_friday;
            break;
          case APP_ICON_1111:
            res = R.mipmap.app_icon_lorrevo_1111;
            break;
          case APP_ICON_MID_AUTUMN_2020:
            res = R.mipmap.app_icon_lorrevo_mid_autumn_2020;
            break;
          case APP_ICON_HALLOWEEN_2020:
            res = R.mipmap.app_icon_lorrevo_halloween_2020;
            break;
          case APP_ICON_1010_2020:
            res = R.mipmap.app_icon_lorrevo_1010_2020;
            break;
          case APP_ICON_1212:
            res = R.mipmap.app_icon_lorrevo_1212;
            break;
          case APP_ICON_CHRISTMAS:
            res = R.mipmap.app_icon_lorrevo_christmas;
            break;
          case APP_ICON_WTCMY:
            res = R.mipmap.app_icon_lorrevo_my;
            break;
          case APP_ICON_WTCPH:
            res = R.mipmap.app_icon_lorrevo_ph;
            break;
            // Every case in this switch ends with break, so no case falls into the next. The only
            // shared branch is APP_ICON_DEFAULT with default at the end.
            case APP_ICON_LORREVO_0404:
                res = R.mipmap.app_icon_lorrevo_0404;
                break;
            case APP_ICON_LORREVO_MOTHER_DAY_2021:
                res = R.mipmap.app_icon_lorrevo_mother_day_2021;
                break;
            case APP_ICON_LORREVO_ID_0505:
                res = R.mipmap.app_icon_lorrevo_id_0505;
                break;
            case APP_ICON_LORREVO_MY_0505:
                res = R.mipmap.app_icon_lorrevo_my_0505;
                break;
            case APP_ICON_LORREVO_MY_0505_V2:
                res = R.mipmap.app_icon_lorrevo_my_0505_v2;
                break;
            case APP_ICON_LORREVO_0606:
                res = R.mipmap.app_icon_lorrevo_0606;
                break;
            case APP_ICON_LORREVO_MY_0606:
                res = R.mipmap.app_icon_lorrevo_my_0606;
                break;
            case APP_ICON_LORREVO_ONLINE_BIRTHDAY:
                res = R.mipmap.app_icon_lorrevo_online_birthday;
                break;
            case APP_ICON_LORREVO_TW_0808:
                res = R.mipmap.app_icon_lorrevo_tw_0808;
                break;
            case APP_ICON_LORREVO_MY_0707:
                res = R.mipmap.app_icon_lorrevo_my_0707;
                break;
            case APP_ICON_LORREVO_0618:
                res = R.mipmap.app_icon_lorrevo_0618;
                break;
            case APP_ICON_LORREVO_7TH_ANNIVERSARY:
                res = R.mipmap.app_icon_lorrevo_7th_anniversary;
                break;
            case APP_ICON_LORREVO_1BAHT:
                res = R.mipmap.app_icon_lorrevo_1baht;
                break;
            case APP_ICON_LORREVO_0808:
                res = R.mipmap.app_icon_lorrevo_0808;
                break;
            case APP_ICON_LORREVO_0909:
                res = R.mipmap.app_icon_lorrevo_0909;
                break;
            case APP_ICON_LORREVO_1010_2021:
                res = R.mipmap.app_icon_lorrevo_1010_2021;
                break;
            case APP_ICON_LORREVO_MY_1010:
                res = R.mipmap.app_icon_lorrevo_my_1010;
                break;
            case APP_ICON_LORREVO_1111_2021:
                res = R.mipmap.app_icon_lorrevo_1111_2021;
                break;
            case APP_ICON_LORREVO_XMAS_2021:
                res = R.mipmap.app_icon_lorrevo_xmas_2021;
                break;
            case APP_ICON_LORREVO_HK_XMAS_2021:
                res = R.mipmap.app_icon_lorrevo_hk_xmas_2021;
                break;
            case APP_ICON_LORREVO_MY_XMAS_2021:
                res = R.mipmap.app_icon_lorrevo_my_xmas_2021;
                break;
            case APP_ICON_LORREVO_1212_2021:
                res = R.mipmap.app_icon_lorrevo_1212_2021;
                break;
            case APP_ICON_LORREVO_HK_1212_2021:
                res = R.mipmap.app_icon_lorrevo_hk_1212_2021;
                break;
            case APP_ICON_LORREVO_MY_1212_2021:
                res = R.mipmap.app_icon_lorrevo_my_1212_2021;
                break;
            case APP_ICON_LORREVO_BLACK_FRIDAY_2021:
                res = R.mipmap.app_icon_lorrevo_black_friday_2021;
                break;
            case APP_ICON_LORREVO_CYBER_MONDAY_2021:
                res = R.mipmap.app_icon_lorrevo_cyber_monday_2021;
                break;
            case APP_ICON_LORREVO_MY_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_my_cny_2022;
                break;
            case APP_ICON_LORREVO_TW_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_tw_cny_2022;
                break;
            case APP_ICON_LORREVO_PH_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_ph_cny_2022;
                break;
            case APP_ICON_LORREVO_HK_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_hk_cny_2022;
                break;
            case APP_ICON_LORREVO_TH_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_th_cny_2022;
                break;
            case APP_ICON_LORREVO_ID_CNY_2022:
                res = R.mipmap.app_icon_lorrevo_id_cny_2022;
                break;
            case APP_ICON_LORREVO_VALENTINE_2022:
                res = R.mipmap.app_icon_lorrevo_valentine_2022;
                break;
            case APP_ICON_LORREVO_ID_0202_2022:
                res = R.mipmap.app_icon_lorrevo_id_0202_2022;
                break;
            case APP_ICON_LORREVO_0303_2022:
                res = R.mipmap.app_icon_lorrevo_0303_2022;
                break;
            case APP_ICON_LORREVO_MY_0303_2022:
                res = R.mipmap.app_icon_lorrevo_my_0303_2022;
                break;
            case APP_ICON_LORREVO_0308_2022:
                res = R.mipmap.app_icon_lorrevo_0308_2022;
                break;
            case APP_ICON_LORREVO_TW_0308_2022:
                res = R.mipmap.app_icon_lorrevo_tw_0308_2022;
                break;
            case APP_ICON_LORREVO_SG_0308_2022:
                res = R.mipmap.app_icon_lorrevo_sg_0308_2022;
                break;
            case APP_ICON_LORREVO_HK_8TH_2022:
                res = R.mipmap.app_icon_lorrevo_hk_8th_2022;
                break;
            case APP_ICON_LORREVO_1BAHT_2022:
                res = R.mipmap.app_icon_lorrevo_1baht_2022;
                break;
            case APP_ICON_LORREVO_MY_28TH_2022:
                res = R.mipmap.app_icon_lorrevo_my_28th_2022;
                break;
          // APP_ICON_DEFAULT and any unlisted name both get app_icon_lorrevo_default here. The
          // enable step further down still uses the raw name.
          case APP_ICON_DEFAULT:
          default:
            res = R.mipmap.app_icon_lorrevo_default;
            break;
        }

        // This write happens before the task description changes and before the enable attempt, so
        // it takes effect even when enabling the alias later fails and is only logged.
        d_2.d = notificationIcon;

        // The current Activity is passed as the Context because handleBackgroundAppIcon casts its
        // Context to Activity.
        handleBackgroundAppIcon(currentActivity, res);

        // Built from the raw argument, not from the switch result. An unknown name falls back to
        // the default bitmap above, but still tries to enable "com.lorrevo.<name>". As in the
        // disable loop, a name with no alias is logged and skipped.
        try {
            ComponentName enable = new ComponentName(packageName, this.getComponentPath(drawableIcon));

            // Calling setAppIcon again with the same name leaves that alias enabled; nothing is
            // toggled back.
            currentActivity.getPackageManager().setComponentEnabledSetting(
              enable,
              PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
              PackageManager.DONT_KILL_APP
            );
        } catch (Exception e) {
            Log.e("DynamicIconModule", drawableIcon + " does not exist! Skipping...");
        }
    }

    /**
     * Sets the icon and label of the app's entry in the recent-tasks screen and touches no
     * launcher alias. The Context must be an Activity, since it is cast to one before
     * setTaskDescription. Because the method is public and static, any other caller must meet that
     * rule too.
     */
    public static void handleBackgroundAppIcon(Context context, int res) {
      // TaskDescription and setTaskDescription exist only from API level 21, so on older devices
      // this does nothing and the recent-tasks entry stays unchanged.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // res is the mipmap id chosen by setAppIcon's switch. BitmapFactory.decodeResource
          // returns null when the resource cannot be decoded as a bitmap.
          Bitmap icon = BitmapFactory.decodeResource(context.getResources(), res);

          // The label comes from the application info on every call, so the recent-tasks entry
          // keeps the app's own name and only its icon varies.
          String label = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
          ActivityManager.TaskDescription td = new ActivityManager.TaskDescription
                  (label, icon);

          Activity activity = ((Activity)context);
          activity.setTaskDescription(td);
      }
    }

    /**
     * Maps an icon constant to a notification drawable name: the lower-case resource stem plus
     * "_notification". For example, APP_ICON_LORREVO_0808 becomes
     * "app_icon_lorrevo_0808_notification". A few constants use a different stem, such as
     * APP_ICON_WTCMY, which becomes "app_icon_lorrevo_my_notification". The result is a name, not
     * a resource id, so a misspelling shows up only when the name is resolved elsewhere.
     */
    private String getAppIconName(String drawableName) {
      // Switching on a null String throws NullPointerException in Java, so both callers must pass
      // a non-null name. The promise-based method then never resolves.
      switch(drawableName) {
        case APP_ICON_WOMEN_2021:
          return "app_icon_lorrevo_international_womens_day_notification";
        case APP_ICON_WOMEN_2021_V2:
            return "app_icon_lorrevo_international_womens_day_v2_notification";
        case APP_ICON_VALENTINES_2021:
          return "app_icon_lorrevo_valentines_day_notification";
        case APP_ICON_CNY_2021:
          return "app_icon_lorrevo_cny_notification";
        case APP_ICON_1111:
          return "app_icon_lorrevo_1111_notification";
        case APP_ICON_BLACK_FRIDAY:
          return "app_icon_lorrevo_black_friday_notification";
        case APP_ICON_MID_AUTUMN_2020:
          return "app_icon_lorrevo_mid_autumn_2020_notification";
        case APP_ICON_HALLOWEEN_2020:
          return "app_icon_lorrevo_halloween_2020_notification";
        case APP_ICON_1010_2020:
          return "app_icon_lorrevo_1010_2020_notification";
        case APP_ICON_1212:
            return "app_icon_lorrevo_1212_notification";
        case APP_ICON_CHRISTMAS:
            return "app_icon_lorrevo_christmas_notification";
        case APP_ICON_WTCMY:
            return "app_icon_lorrevo_my_notification";
        // Like APP_ICON_WTCMY, this constant maps to a short stem, ph, that its name does not
        // contain.
        case APP_ICON_WTCPH:
            return "app_icon_lorrevo_ph_notification";
          case APP_ICON_LORREVO_0404:
              return "app_icon_lorrevo_0404_notification";
          case APP_ICON_LORREVO_MOTHER_DAY_2021:
              return "app_icon_lorrevo_mother_day_2021_notification";
          case APP_ICON_LORREVO_ID_0505:
              return "app_icon_lorrevo_id_0505_notification";
          case APP_ICON_LORREVO_MY_0505:
              return "app_icon_lorrevo_my_0505_notification";
          case APP_ICON_LORREVO_MY_0505_V2:
              return "app_icon_lorrevo_my_0505_v2_notification";
          case APP_ICON_LORREVO_ONLINE_BIRTHDAY:
              return "app_icon_lorrevo_online_birthday_notification";
          case APP_ICON_LORREVO_TW_0808:
              return "app_icon_lorrevo_tw_0808_notification";
          case APP_ICON_LORREVO_MY_0707:
              return "app_icon_lorrevo_my_0707_notification";
          case APP_ICON_LORREVO_0618:
              return "app_icon_lorrevo_0618_notification";
          case APP_ICON_LORREVO_7TH_ANNIVERSARY:
              return "app_icon_lorrevo_7th_anniversary_notification";
          case APP_ICON_LORREVO_1BAHT:
              return "app_icon_lorrevo_1baht_notification";
          case APP_ICON_LORREVO_0808:
              return "app_icon_lorrevo_0808_notification";
          // The cases here are in a different order from setAppIcon's switch. Order has no effect
          // because every label is distinct, but keeping the two switches in step means comparing
          // them by constant name, not by position.
          case APP_ICON_LORREVO_1010_2021:
              return "app_icon_lorrevo_1010_2021_notification";
          case APP_ICON_LORREVO_0909:
              return "app_icon_lorrevo_0909_notification";
          case APP_ICON_LORREVO_MY_1010:
              return "app_icon_lorrevo_my_1010_notification";
          case APP_ICON_LORREVO_0606:
              return "app_icon_lorrevo_0606_notification";
          case APP_ICON_LORREVO_MY_0606:
              return "app_icon_lorrevo_my_0606_notification";
          case APP_ICON_LORREVO_1111_2021:
              return "app_icon_lorrevo_1111_2021_notification";
          case APP_ICON_LORREVO_XMAS_2021:
              return "app_icon_lorrevo_xmas_2021_notification";
          case APP_ICON_LORREVO_HK_XMAS_2021:
              return "app_icon_lorrevo_hk_xmas_2021_notification";
          case APP_ICON_LORREVO_MY_XMAS_2021:
              return "app_icon_lorrevo_my_xmas_2021_notification";
          case APP_ICON_LORREVO_1212_2021:
              return "app_icon_lorrevo_1212_2021_notification";
          case APP_ICON_LORREVO_HK_1212_2021:
              return "app_icon_lorrevo_hk_1212_2021_notification";
          case APP_ICON_LORREVO_MY_1212_2021:
              return "app_icon_lorrevo_my_1212_2021_notification";
          case APP_ICON_LORREVO_BLACK_FRIDAY_2021:
              return "app_icon_lorrevo_black_friday_2021_notification";
          case APP_ICON_LORREVO_CYBER_MONDAY_2021:
              return "app_icon_lorrevo_cyber_monday_2021_notification";
          case APP_ICON_LORREVO_MY_CNY_2022:
              return "app_icon_lorrevo_my_cny_2022_notification";
          case APP_ICON_LORREVO_TW_CNY_2022:
              return "app_icon_lorrevo_tw_cny_2022_notification";
          case APP_ICON_LORREVO_PH_CNY_2022:
              return "app_icon_lorrevo_ph_cny_2022_notification";
          case APP_ICON_LORREVO_HK_CNY_2022:
              return "app_icon_lorrevo_hk_cny_2022_notification";
          case APP_ICON_LORREVO_TH_CNY_2022:
              return "app_icon_lorrevo_th_cny_2022_notification";
          case APP_ICON_LORREVO_ID_CNY_2022:
              return "app_icon_lorrevo_id_cny_2022_notification";
          case APP_ICON_LORREVO_VALENTINE_2022:
              return "app_icon_lorrevo_valentine_2022_notification";
          case APP_ICON_LORREVO_ID_0202_2022:
              return "app_icon_lorrevo_id_0202_2022_notification";
          case APP_ICON_LORREVO_0303_2022:
              return "app_icon_lorrevo_0303_2022_notification";
          case APP_ICON_LORREVO_MY_0303_2022:
              return "app_icon_lorrevo_my_0303_2022_notification";
          case APP_ICON_LORREVO_0308_2022:
              return "app_icon_lorrevo_0308_2022_notification";
          case APP_ICON_LORREVO_TW_0308_2022:
              return "app_icon_lorrevo_tw_0308_2022_notification";
          case APP_ICON_LORREVO_SG_0308_2022:
              return "app_icon_lorrevo_sg_0308_2022_notification";
          case APP_ICON_LORREVO_HK_8TH_2022:
              return "app_icon_lorrevo_hk_8th_2022_notification";
          case APP_ICON_LORREVO_1BAHT_2022:
              return "app_icon_lorrevo_1baht_2022_notification";
          case APP_ICON_LORREVO_MY_28TH_2022:
              return "app_icon_lorrevo_my_28th_2022_notification";
        // APP_ICON_DEFAULT and every unlisted string share this result, so an unknown icon is
        // never reported as an error. The caller gets the default notification name.
        case APP_ICON_DEFAULT:
        default:
          return "app_icon_lorrevo_default_notification";
      }
    }
}
