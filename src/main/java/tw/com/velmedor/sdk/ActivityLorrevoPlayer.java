/*
 * Hosts the video player screen: on creation it records itself as the static instance, installs a
 * default TLS socket factory, stores screen size in AppConfig, builds a vertical pager holding one
 * LiveWatchFragment, and copies launch extras into AppConfig. Each new intent re-reads the extras
 * and reinitializes the fragment's views. When a token is present, a background task posts it to
 * the profile API and replaces AppConfig.nickname with the returned name. The activity also enters
 * and leaves picture-in-picture and turns add-to-cart replies into a cart update and a toast.
 */
package tw.com.velmedor.sdk;

import android.app.PictureInPictureParams;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.AppConfig;
import app.common.AppUtils;
import app.live.watch.LiveWatchFragment;
import app.live.watch.VideoShopFragment;

import trace.agent.hook.view.ClickTracker;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import tw.com.velmedor.sdk.tool.VerticalViewPager;

/**
 * 點播直播播放頁面
 */
public class ActivityLorrevoPlayer extends AppCompatActivity {
    public final String logTag = ActivityLorrevoPlayer.class.getSimpleName();
    public PlayerPagerAdapter adapter;
    /**
     * Index last reported by onPageSelected; starts at 0, the only page the adapter holds.
     */
    public int currentPage = 0;

    /**
     * The single fragment created in setupAdapter; back, PiP and new-intent handling call it, the
     * first two without a null check, so they assume onCreate has run.
     */
    public LiveWatchFragment playerController;

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that window
     * and static callers such as reportAddResult need a live activity.
     */
    public static ActivityLorrevoPlayer This_Class;

    /**
     * 設定語言
     *
     * @param language select language
     */
    public static void setLanguage(String language, String language2) {
        // Stored statically; attachBaseContext reads AppConfig.language, so a value set here only
        // changes the locale of activities attached afterwards.
        AppConfig.language = language;
        AppConfig.language2 = language2;
        Log.e("ActivityLorrevoPlayer", "setLanguage=" + AppConfig.language + ",lang2=" + language2);
    }

    public static void reportAddResult(String status) {
        ActivityLorrevoPlayer.getInstance().handleAddResponse(status);
    }

    private void showToast(String status) {
        Toast.makeText(ActivityLorrevoPlayer.this, status, Toast.LENGTH_SHORT).show();
    }

    public void handleAddResponse(String status) {

        // Stays empty if parsing fails before status is read, which sends control to the failure
        // branch.
        String success = "";
        int qty;
        try {
            JSONObject jsonRootObject = new JSONObject(status);
            success = jsonRootObject.getString("status");
            qty = jsonRootObject.getInt("qty");
        } catch (Exception e) {
            e.printStackTrace();
            // A reply such as {"status":"success"} without qty throws at getInt after success is
            // set, so it still counts as success but with quantity 0.
            qty = 0;
        }

        String msg;
        int cartQty = 0;
        // Only the exact string success counts; any other status leaves cartQty at 0, which is
        // still pushed to the shop fragment.
        if (success.equals("success")) {
            msg = getString(StringIds.add_success);
            cartQty = qty;
        } else {
            msg = getString(StringIds.add_fail);
        }

        // Runs on whatever thread called this method; only the toast below is posted to the UI
        // thread.
        VideoShopFragment.getInstance().updateCartQuantity(cartQty);

        // Copied into an effectively final local so the lambda can capture it.
        String finalMsg = msg;
        runOnUiThread(() -> showToast(finalMsg));

    }

    public static void initDefaultSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");

            // 使用系統預設的憑證驗證
            sc.init(null, null, new SecureRandom());

            // Replaces the default factory for every HttpsURLConnection created afterwards in the
            // process; any exception is ignored and the previous factory stays in place.
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }

    public static ActivityLorrevoPlayer getInstance() {
        return This_Class;
    }
    public VerticalViewPager viewPager;

    // -------------------------------------------------- ui

    public PictureInPictureParams.Builder pipParamsBuilder = null;

    /// pip ( pictrue in picture )
    public boolean enterPictureInPicture(View view) {
        // With no view there is no size to derive the aspect ratio from, so PiP is not entered and
        // false is returned.
        if (view == null) {
            AppUtils.logError(logTag, "error !! view = null");

            return false;
        }

        AppUtils.logError(logTag, "item_id=" + AppConfig.itemId);

        if (AppConfig.itemId.equals("0")) {
            AppUtils.logError(logTag, "follow_id=" + AppConfig.followId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pipParamsBuilder == null) {
                pipParamsBuilder = new PictureInPictureParams.Builder();
            }
            // Uses the view's current pixel size, for example a 1280x720 view gives the ratio
            // 16/9.
            Rational aspectRatio = new Rational(view.getWidth(), view.getHeight());

            pipParamsBuilder.setAspectRatio(aspectRatio).build();

            enterPictureInPictureMode(pipParamsBuilder.build());

            AppConfig.itemId.isEmpty();
            // An itemId of exactly "0" sends the profile broadcast with followId; any other value,
            // including empty, is broadcast as a product.
            if (!AppConfig.itemId.equals("0")) {
                AppUtils.sendDataBroadcast("event_id", "product", "item_id", AppConfig.itemId);
            } else {
                AppUtils.sendDataBroadcast("event_id", "GoProfilePageFromLiveStream", "follow_id", AppConfig.followId);

            }
            return true;

        } else {
            // Below API 26 PiP is unavailable, so the user is told and false is returned.
            Toast.makeText(this, StringIds.os_not_support, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // -------------------------------------------------- base
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // API 21–25 先取得 Resources
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        AppUtils.logError(logTag, "attachBaseContext");
        // The locale is applied only when a language was set, for example through setLanguage; an
        // empty value keeps the base context as given.
        if (!AppConfig.language.isEmpty()) {
            super.attachBaseContext(AppUtils.applyLocale(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is told to release before back navigation continues.
        playerController.finalize();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.logError(logTag, "onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logError(logTag, "onCreate");
        // Stored first so getInstance and static callers see this activity during the rest of
        // setup.
        This_Class = this;

        initDefaultSslContext();

        setContentView(LayoutIds.activity_lorrevo_player);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division, so a 1921-pixel-high display gives 960.
        AppConfig.halfScreenHeight = dm.heightPixels / 2;
        AppConfig.screenWidth = dm.widthPixels;


        // The pager and its fragment exist before extras are read; readIntentExtras only writes
        // AppConfig and may start the profile task.
        setupViewPager();
        readIntentExtras(getIntent());

    }

    @Override
    public void onDestroy() {
        AppUtils.sendDataBroadcast("event_id", "close");
        // Dismisses the loading dialog if the profile task created one, since that dialog belongs
        // to this activity's window.
        if (loadProfileTask != null && loadProfileTask.progressDialog != null) {
            loadProfileTask.progressDialog.dismiss();
        }
        super.onDestroy();
        // Cleared after super so getInstance stops returning this destroyed activity.
        This_Class = null;
        AppUtils.logError(logTag, "毀滅了");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppUtils.logError(logTag, "onNewIntent");
        // Extras are read before initViews so the fragment rebuilds from the updated AppConfig
        // values.
        readIntentExtras(intent);
        if (playerController != null) {
            playerController.initViews();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        AppUtils.logError(logTag, "onPictureInPictureModeChanged");
        if (isInPictureInPictureMode) {
            playerController.hideFlipper();
        } else {
            // stopped is set by onStop and cleared by onRestart; leaving PiP while stopped
            // finishes the activity, otherwise the fragment is told PiP is off.
            if (stopped) {
                AppUtils.logError(logTag, "onStopCalled");
                finish();
            } else {
                playerController.switchPictureInPicture(false);
            }

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppUtils.logError(logTag, "onRestart");
        stopped = false;
    }

    public boolean stopped = false;

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.logError(logTag, "onStop");
        stopped = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppUtils.logError(logTag, "onWindowFocusChanged");
    }

    // -------------------------------------------------- viewPager
    public void setupViewPager() {
        viewPager = (VerticalViewPager) findViewById(ViewIds.viewpager);
        setupAdapter();
        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The tracker's enter and exit calls bracket the handler, and try/finally
                        // makes the exit run even if the body throws.
                        ClickTracker.onPageSelectedEnter(position);
                        try {
                            currentPage = position;
                            AppUtils.logError(logTag, "onPageSelected=" + position);
                        } finally {
                            ClickTracker.onPageSelectedExit();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        AppUtils.logError(logTag, "onPageScrollStateChanged=" + state);
                        switch (state) {
                            case ViewPager.SCROLL_STATE_IDLE:
                                AppUtils.logError(logTag, "onPageScrollStateChanged focus" + currentPage);

                                break;

                            case ViewPager.SCROLL_STATE_DRAGGING:
                                break;

                            case ViewPager.SCROLL_STATE_SETTLING:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Keeps fragments in insertion order; getItem indexes the list directly, so positions must lie
     * in 0 to getCount()-1.
     */
    public class PlayerPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();

        public PlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    public void setupAdapter() {
        // One adapter with one page, the LiveWatchFragment, which is also kept as playerController
        // so activity callbacks can reach it.
        adapter = new PlayerPagerAdapter(getSupportFragmentManager());
        playerController = new LiveWatchFragment();
        playerController.setActivity(this);
        adapter.addFragment(playerController);
        viewPager.setAdapter(adapter);
    }

    // --------------------------------------------------
    public final void readIntentExtras(Intent i) {

        AppConfig.playerActivity = this;
        AppConfig.action = i.getStringExtra("action");
        AppConfig.localApiUrl = i.getStringExtra("LOCAL");
        if (AppConfig.localApiUrl == null || AppConfig.localApiUrl.isEmpty()) {
            // Without a LOCAL extra the base comes from the lorrevo.server system property, or the
            // local default, plus the API path.
            AppConfig.localApiUrl = System.getProperty("lorrevo.server", "http://127.0.0.1:8080") + "/tw.sampleapp/api/";
        }
        // Computed before localApiUrl is reassigned: a base B yields B+"app30/" and B+"app/";
        // swapping the two lines would give B+"app/app30/".
        AppConfig.localApi30Url = AppConfig.localApiUrl + "app30/";
        AppConfig.localApiUrl = AppConfig.localApiUrl + "app/";

        AppConfig.token = i.getStringExtra("TOKEN");
        // A null token becomes empty so the isEmpty checks below cannot throw; an empty token
        // skips the profile load.
        if (AppConfig.token == null) {
            AppConfig.token = "";
        }

        AppConfig.userHashcode = i.getStringExtra("user_hashcode");
        if (AppConfig.userHashcode == null || AppConfig.userHashcode.isEmpty()) {
            AppConfig.userHashcode = "testuser2";
        }

        AppConfig.nickname = i.getStringExtra("nickname");
        if (AppConfig.nickname == null || AppConfig.nickname.isEmpty()) {
            AppConfig.nickname = "test008";
        }

        AppConfig.shareLink = i.getStringExtra("sharelink");
        if (AppConfig.shareLink == null || AppConfig.shareLink.isEmpty()) {
            AppConfig.shareLink = "sampleapp";
        }

        String vid = i.getStringExtra("vid_id");
        // Compares before vidId is overwritten; TextUtils.equals treats two nulls as equal, so
        // only a change of video resets the saved position and reopening the same one keeps it.
        if (!TextUtils.equals(vid, AppConfig.vidId)) {
            AppConfig.savedVideoPosition = 0;
        }

        AppConfig.vidId = vid;

        AppConfig.vidPlugin = "1";
        AppConfig.vidLocation = i.getStringExtra("vid_location");

        if(AppConfig.vidLocation == null)
            AppConfig.vidLocation = "";
        AppConfig.videoSource = AppConfig.vidLocation;

        AppUtils.logError(logTag, "LOCAL=" + AppConfig.localApiUrl);
        AppUtils.logError(logTag, "LOCAL_30=" + AppConfig.localApi30Url);
        // The token value is not logged, only *** when one is present.
        AppUtils.logError(logTag, "TOKEN=" + (AppConfig.token.isEmpty() ? "" : "***"));
        AppUtils.logError(logTag, "nickname=" + AppConfig.nickname);
        AppUtils.logError(logTag, "Video_Vid_Id=" + AppConfig.vidId);
        AppUtils.logError(logTag, "Video_Vid_Plugin=" + AppConfig.vidPlugin);
        AppUtils.logError(logTag, "vid_location=" + AppConfig.vidLocation);
        AppUtils.logError(logTag, "language=" + AppConfig.language);

        if (!AppConfig.token.isEmpty()) {
            loadProfileTask = new LoadProfileTask();
            loadProfileTask.execute();
        }

        AppConfig.playbackProgress = 0;
    }

    private LoadProfileTask loadProfileTask;

    class LoadProfileTask extends AsyncTask<Bitmap, Void, Void> {
        public ProgressDialog progressDialog;

        /**
         * Reset to false at the start of each run and set from the status field; stays false if
         * the request or parsing fails first.
         */
        public boolean loggedIn;

        public LoadProfileTask() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground; the dialog is dismissed in
            // onPostExecute or in onDestroy.
            progressDialog = ProgressDialog.show(ActivityLorrevoPlayer.this, null, getString(StringIds.loading_text), true);
        }

        @Override
        public Void doInBackground(Bitmap... arg0) {

            loggedIn = false;

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("type", "list"));
            nameValuePairs.add(new BasicNameValuePair("token", AppConfig.token));
            String result;

            try {
                HttpClient httpClient = new DefaultHttpClient();
                // Form POST of type=list and the token, UTF-8 encoded, to the app API base joined
                // with a path string resource.
                HttpPost httpPost = new HttpPost(AppConfig.localApiUrl + getResources().getString(StringIds.api_app_editpersonal));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = httpClient.execute(httpPost);

                result = EntityUtils.toString(response.getEntity(), "UTF-8");
                JSONObject json = new JSONObject(result);

                loggedIn = json.getBoolean("status");

                JSONObject profile = json.getJSONObject("profile");

                String profileRealname = profile.getString("profile_realname");
                // The results are discarded, but getString throws if a key is missing, which
                // aborts before the nickname is updated.
                profile.getString("profile_photo");
                String profileNickname = profile.getString("profile_nickname");
                profile.getString("profile_gender");
                profile.getString("profile_birthday");
                profile.getString("profile_tel");
                profile.getString("profile_mobile");
                profile.getString("profile_address");
                profile.getString("user_email");
                AppConfig.nickname = profileNickname;
                // An empty profile_nickname falls back to profile_realname.
                if (AppConfig.nickname.isEmpty()) {
                    AppConfig.nickname = profileRealname;
                }

            } catch (Exception e) {
                // Any failure is logged and leaves AppConfig.nickname as it was set from the
                // intent extras.
                AppUtils.logError("edit error 1 ", e.toString());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground returns, whether or not the request
            // succeeded.
            progressDialog.dismiss();
        }
    }

}
