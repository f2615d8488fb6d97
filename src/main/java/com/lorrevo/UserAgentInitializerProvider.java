/*
 * Builds a "WTCHK/<version>[ label] (Android/<release>)" user-agent string. At provider creation
 * it stores that string, installs a custom OkHttp client factory and sets up Fresco on a client
 * from that factory, before the Application's own onCreate runs. getUserAgent is public and static
 * so other code can rebuild the same string. The data methods return null or 0, so the provider
 * serves no content.
 */
package com.lorrevo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.microsoft.codepush.react.CodePushUpdateManager;

import config.UserAgentConfig;

import io.sentry.android.core.performance.AppStartMetrics;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Content provider that sets the user agent, the OkHttp client factory and Fresco at process start.
 */
public class UserAgentInitializerProvider extends ContentProvider {
    
    public static String getUserAgent(Context context) {
        // "hk_prod" is split on "_" to give "hk", upper-cased to "HK", so appName is "WTCHK".
        var env = "hk_prod".split("\\_")[0].toUpperCase(Locale.ROOT);
        var appName = "WTC" + env;
        var appVersion = "26070.5.0";
        String label = "v0";
        // Any exception while reading the CodePush package leaves label as "v0", so building the
        // string cannot fail here.
        try {
            CodePushUpdateManager codePushUpdateManager = new CodePushUpdateManager(context.getFilesDir().getAbsolutePath());
            JSONObject currentPackage;
            currentPackage = codePushUpdateManager.getCurrentPackage();
            if (currentPackage != null) {
                label = currentPackage.optString("label", "");
                if (label.isEmpty()) {
                    label = "v0";
                }
            }
        } catch (Exception ignored) {
        }
        // The label is appended only when it is not "v0"; for example, label "v12" on release 14
        // gives "WTCHK/26070.5.0 v12 (Android/14)".
        String labelText = !label.equals("v0") ? " " + label : "";
        return appName + "/" + appVersion + labelText + " (" + "Android" + "/" + Build.VERSION.RELEASE + ")";
    }

    @Override
    public boolean onCreate() {
        // Sentry's start-time metrics bracket the whole setup up to the post-create call.
        AppStartMetrics.onContentProviderCreate(this);
        UserAgentConfig.ua = getUserAgent(getContext());
        // The factory is installed before Fresco asks OkHttpClientProvider for a client, so
        // Fresco's image requests use a client built by it.
        OkHttpClientProvider.setOkHttpClientFactory(new OkHttpClientFactoryImpl());
        // Fresco is set up only if it has not already been initialized elsewhere.
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                    .newBuilder(getContext(), OkHttpClientProvider.createClient()).build();
            Fresco.initialize(getContext(), config);
        }
        AppStartMetrics.onContentProviderPostCreate(this);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
