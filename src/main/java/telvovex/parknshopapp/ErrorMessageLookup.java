package telvovex.parknshopapp;

import android.content.Context;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Model.ConfigInfoResponse.ConfigInfo;
import telvovex.parknshopapp.Model.ErrorCode;

/**
 * The app's own wording for the back end's error codes, kept as string resources named by key
 * ("RC_" and the code).
 */
public class ErrorMessageLookup {

    /**
     * The message for the key, or null when the app has none.
     */
    public static ConfigInfo find(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return new ConfigInfo(key, context.getString(R.string.error_title), context.getString(id));
    }

    /**
     * The message for the key; the general error message when the app has none.
     */
    public static ConfigInfo lookup(Context context, String key) {
        ConfigInfo info = find(context, key);
        return info != null ? info : new ConfigInfo(key, context.getString(R.string.error_title), context.getString(R.string.error_general));
    }

    /**
     * What a failed request shows: the app's message for the error code, else the server's own.
     */
    public static String messageFor(Context context, ErrorCode error) {
        ConfigInfo info = find(context, "RC_" + error.getErrorCode());
        return info != null ? info.getValue() : error.getMessage();
    }

    /** find and lookup under the screens' names: getMessage is null without a message. */
    public static ConfigInfo getMessage(Context context, String key) {
        return find(context, key);
    }

    public static ConfigInfo getConfigInfo(Context context, String key) {
        return lookup(context, key);
    }
}
