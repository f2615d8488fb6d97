/*
 * Runs the splash screen: it plays a bundled intro video while firing many data requests whose
 * results arrive as onEvent calls, each caching its payload with Hawk and then calling
 * navigateIfReady. navigateIfReady counts calls in receivedResponseCount and, once the count
 * reaches expectedResponseCount and the video's completion callback has set videoCompleted, moves
 * to the home or tutorial fragment. A force-update response newer than CURRENT_VERSION pauses the
 * video and shows an update dialog, and onResume reloads data while that update stays pending and
 * undismissed. Deep-link arguments skip all of this and go straight to home.
 */
package telvovex.parknshopapp.Watson.Fragment.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Fragment.Tutorial.TutorialFragment;
import telvovex.parknshopapp.Model.Category.CategoryTree;
import telvovex.parknshopapp.Model.PromotionItemResponse;
import telvovex.parknshopapp.Model.RecipeListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.CategoryTreeEvent;
import telvovex.parknshopapp.Rest.event.ForceUpdateResponseEvent;
import telvovex.parknshopapp.Rest.event.GetAdvertisementListEvent;
import telvovex.parknshopapp.Rest.event.HealthBeautyTipsResponseEvent;
import telvovex.parknshopapp.Rest.event.HealthTipsEvent;
import telvovex.parknshopapp.Rest.event.NewPromotionEvent;
import telvovex.parknshopapp.Rest.event.PromotionItemEvent;
import telvovex.parknshopapp.Rest.event.RecipeListResponseEvent;
import telvovex.parknshopapp.Rest.event.RequestPharmacyItemEvent;
import telvovex.parknshopapp.SessionManager;
import telvovex.parknshopapp.Utils.AppInitializer;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.session.AppSession;

public class WatsonSplashFragment extends BaseFragment {

    /**
     * Set only by the video's completion listener and cleared in onResume when data is reloaded
     * for a pending update; navigateIfReady cannot navigate while it is false.
     */
    boolean videoCompleted = false;
    /**
     * Set when the user cancels a non-forced update dialog, after which onResume plays the video
     * instead of reloading data.
     */
    boolean updateDismissed = false;
    /**
     * Copied onto the TutorialFragment when navigateIfReady sends a first-time user to the
     * tutorial.
     */
    public boolean fromDeepLink;

    @Bind(R.id.background) ImageView background;
    @Bind(R.id.video_view) VideoView videoView;

    /**
     * Threshold for navigateIfReady; the counter below is bumped by every handler call and by
     * video completion rather than per distinct request, and is reset to 0 after navigating.
     */
    public int expectedResponseCount = 4;
    public int receivedResponseCount = 0;


    /**
     * Non-null while the last successful force-update response reported a newer version; with
     * updateDismissed false, onResume reloads data instead of playing the video.
     */
    ForceUpdateResponseEvent forceUpdateEvent;
    CategoryTreeEvent categoryTreeEvent;

    /**
     * Compared against the server's soft version in onEvent(ForceUpdateResponseEvent).
     */
    private static final String CURRENT_VERSION = "6.3.8";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.watson_splash_activity_layout, container, false);

        AnalyticsTracker.getInstance(getActivity());
        AnalyticsTracker.trackScreen("splash-screen");
        // check deep link
        if(getArguments() != null) {
            String goTo = getArguments().getString("goTo");
            String pk = getArguments().getString("PK");
            if(!TextUtils.isEmpty(goTo) && !TextUtils.isEmpty(pk)) {
                Bundle deepLinkBundle = new Bundle();
                HomeFragment homeFragment = new HomeFragment();
                deepLinkBundle.putString("goTo", goTo);
                deepLinkBundle.putString("PK", pk);
                homeFragment.setArguments(deepLinkBundle);
                replaceFragment(homeFragment);
                return view;
            }
        }

        Hawk.put("isFromSplashCallingRestart", "1");
        ButterKnife.bind(this, view);
        hideToolbar();


        hideBottomNavigation();

        // Resets launch and session state before loading; this method sets isLoggedIn only when a
        // non-empty token is stored and leaves it untouched otherwise.
        AppInitializer.initialize(getBaseActivity(), null);
        AppConfig2.launchFlag = false;
        AppConfig2.launchValue = null;
        SessionManager.reset();
        if (!TextUtils.isEmpty(AppSession.getToken(getBaseActivity()))) {
            AppConfig2.isLoggedIn = true;
        }


        // Below API 16 fullscreen uses the window flag, on newer versions the decor view's system
        // UI flag; onPause undoes the same choice.
        if (Build.VERSION.SDK_INT < 16) {
            getBaseActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getBaseActivity().getWindow().getDecorView();
            int uiOption = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOption);
        }
        getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(2);

        // The profile request checks the token only for null, so an empty stored token still
        // triggers it while not marking the user logged in above.
        if(AppSession.getToken(getBaseActivity()) != null){
            Navigator.getInstance(getBaseActivity()).requestMemberProfile(getBaseActivity());
        }

        // app data
        loadAppData();

        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        // videoView is null when onCreateView took the deep-link path and skipped binding.
        if (videoView == null) {
            return;
        }

        // While an update is pending and not dismissed, the video is not played; data is requested
        // again and videoCompleted is cleared so navigateIfReady keeps waiting.
        if(forceUpdateEvent != null && !updateDismissed) {
            videoCompleted = false;
            loadAppData();
        }else {
            Hawk.put("showGreeting", true);
            Hawk.put("collapsed", false);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            int screenWidth = displaySize.x;

            // The video is the raw resource splash_screen in this app's package, started 2600 ms
            // in; its completion sets videoCompleted and counts as one more navigateIfReady call.
            Uri video = Uri.parse("android.resource://" + getBaseActivity().getApplicationContext().getPackageName() + "/raw/" + "splash_screen");
            videoView.setVideoURI(video);
            videoView.seekTo(2600);
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoCompleted = true;
                    navigateIfReady();
                }
            });
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 3500);

            videoView.start();
        }
    }

    @Override
    public void onPause() {
        // Leaves fullscreen when the splash is paused so the next screen shows the system bars
        // again.
        super.onPause();

        if (Build.VERSION.SDK_INT < 16) {
            getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getBaseActivity().getWindow().getDecorView();
            int uiOption = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOption);
        }
        getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Chooses the delivery mode, then issues the startup requests whose results come back through
     * the onEvent handlers below. Example: stored mode equals deliveryModeStandard and language is
     * cn, so currentDeliveryMode becomes deliveryModeChina; any stored value matching neither
     * standard nor China selects the alternative mode. With no stored mode or the feature
     * disabled, only the language decides.
     */
    public void loadAppData() {
        String deliveryMode = (String) Hawk.get(AppConfig2.deliveryModeKey);
        LogUtils.log("WatsonSplashFragment", "deliveryMode:" + deliveryMode);
        if(deliveryMode != null && AppConfig2.deliveryModeEnabled){
            if (deliveryMode.equalsIgnoreCase(AppConfig2.deliveryModeStandard)) {
                AppConfig2.isAlternativeDelivery = false;
                if (LocaleUtils.getLanguage().equalsIgnoreCase("cn")) {
                    AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeChina;
                } else {
                    AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeStandard;
                }
            } else if (deliveryMode.equalsIgnoreCase(AppConfig2.deliveryModeChina)) {
                AppConfig2.isAlternativeDelivery = false;
                AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeChina;
            } else {
                AppConfig2.isAlternativeDelivery = true;
                AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeAlternative;
            }
        } else {
            AppConfig2.isAlternativeDelivery = false;
            if (LocaleUtils.getLanguage().equalsIgnoreCase("cn")) {
                AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeChina;
            } else {
                AppConfig2.currentDeliveryMode = AppConfig2.deliveryModeStandard;
            }
        }

        // Every handler below that calls navigateIfReady adds to the count whether its response
        // succeeded or failed, so failed responses also advance navigation.
        Navigator.getInstance(getActivity()).requestCategoryTree(getActivity(), LocaleUtils.getLanguage());
        Navigator.getInstance(getBaseActivity()).requestForceUpdate();
        Navigator.getInstance(getBaseActivity()).requestDeliveryFee();
        Navigator.getInstance(getActivity()).requestAdvertisements(getActivity());
        Navigator.getInstance(getActivity()).requestHomeAdvertisements(getActivity());
        Navigator.getInstance(getActivity()).requestNewPromotions();
        Navigator.getInstance(getActivity()).requestRecipeList();
        Navigator.getInstance(getActivity()).requestHealthBeautyTips(getActivity());
        Navigator.getInstance(getActivity()).requestPromotionItems();
        Navigator.getInstance(getBaseActivity()).requestStoreLocations();

        Navigator.getInstance(getBaseActivity()).requestEStoreList();
        Navigator.getInstance(getBaseActivity()).requestMemberOffers();
        Navigator.getInstance(getBaseActivity()).requestSocialMedia();
        Navigator.getInstance(getBaseActivity()).requestPrestigeService();
        Navigator.getInstance(getBaseActivity()).requestCustomerServiceList();
        Navigator.getInstance(getBaseActivity()).requestMemberBenefits();
        Navigator.getInstance(getBaseActivity()).requestPharmacyItem("memberRedemption");
        Navigator.getInstance(getBaseActivity()).requestPharmacyItem("memberRewards");
        Navigator.getInstance(getBaseActivity()).requestAboutUs();
        Navigator.getInstance(getBaseActivity()).requestHealthTips();
        
        Navigator.getInstance(getActivity()).requestShoppingCart(SessionManager.getCartId());
        Navigator.getInstance(getActivity()).requestMemberCart(AppSession.getUser().getUid(), SessionManager.getCartId());
    }


    /**
     * Caches successful tips under the fixed prefix plus the event type; failures are not cached
     * but still counted by navigateIfReady.
     */
    public void onEvent(HealthBeautyTipsResponseEvent event) {
        if (event.getSuccess()) {
            Hawk.put("healthAndBeaultyTips_" + event.getType(), event.getHealthBeautyTipsResponse());
        }
        navigateIfReady();
    }

    /**
     * Only types news and beaulty are stored, under newsAndEvent and healthAndBeaulty; any other
     * type is logged and dropped, yet every result still counts.
     */
    public void onEvent(PromotionItemEvent event) {
        if (event.getSuccess()) {
            Log.i("data type", "data type"+event.getType());
            PromotionItemResponse res = event.getPromotionItemResponse();

            if(event.getType().equals(("news"))) {
                Log.i("news data", "news data");
                Hawk.put("newsAndEvent", res);
            }
            if(event.getType().equals("beaulty")) {
                Log.i("beaulty data", "beaulty data");
                Hawk.put("healthAndBeaulty", res);
            }

        }
        navigateIfReady();
    }

    /**
     * Overrides the base handler: remembers the event, and on success with no cached categoryTree
     * turns caching off and requests the listed datasets a second time; on failure it falls back
     * to the cached tree via HomePresenter and shows the server message.
     */
    @Override
    public void onEvent(CategoryTreeEvent event) {
        hideLoading();
        categoryTreeEvent = event;
        if(event.getSuccess()){
            CategoryTree cache = (CategoryTree)Hawk.get("categoryTree", null);
            if(cache == null) {
                setCacheEnabled(false);
            }
            if(cache == null) {
                Navigator.getInstance(getBaseActivity()).requestEStoreList();
                Navigator.getInstance(getBaseActivity()).requestSocialMedia();
                Navigator.getInstance(getBaseActivity()).requestPrestigeService();
                Navigator.getInstance(getBaseActivity()).requestCustomerServiceList();
                Navigator.getInstance(getBaseActivity()).requestMemberBenefits();
                Navigator.getInstance(getBaseActivity()).requestPharmacyItem("memberRedemption");
                Navigator.getInstance(getBaseActivity()).requestPharmacyItem("memberRewards");
                Navigator.getInstance(getBaseActivity()).requestAboutUs();

                Navigator.getInstance(getBaseActivity()).requestMemberOffers();
                Navigator.getInstance(getActivity()).requestHealthBeautyTips(getActivity());
            }

        }else {

            HomePresenter.applyCategoryTree((CategoryTree) Hawk.get("categoryTree"), this);
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
        navigateIfReady();
    }

    // Leaves the splash once enough responses have arrived and the video has finished
    public void navigateIfReady(){
        // Every call counts, whether from a response or from video completion. Example: four
        // responses arrive with the video still playing, giving 4 but no move; completion makes it
        // 5 with videoCompleted true, so it navigates and resets the counter to 0.
        receivedResponseCount++;
        Log.i("apirecievedGot", "apirecievedGot" + receivedResponseCount + ", " + expectedResponseCount+", "+videoCompleted);

        if(receivedResponseCount >= expectedResponseCount && videoCompleted) {
            receivedResponseCount = 0;
            // firstOpened absent or false sends the user to the tutorial; otherwise home opens and
            // any pending actions queued on the activity are handled after it.
            if((Boolean)Hawk.get("firstOpened", false)) {
                replaceFragment(new HomeFragment());
                if(getBaseActivity().getPendingActions().size() > 0)
                    getBaseActivity().handlePendingActions(getBaseActivity().getPendingActions());
            }else {
                TutorialFragment tutorialFragment = new TutorialFragment();
                if (fromDeepLink)
                    tutorialFragment.fromDeepLink = this.fromDeepLink;
                replaceFragment(tutorialFragment);
            }
        }
    }

    public void onEvent(GetAdvertisementListEvent event) {
        if (event.getSuccess()) {

            if ((AppConfig2.countryCode).equals("th")) {
            }


            // ad results go to AppConfig2.advertisement and home results to the Hawk key home;
            // other types are not stored.
            if (event.getType().equals("ad"))
                AppConfig2.advertisement = event.getAdvertisement();
            else if (event.getType().equals("home"))
                Hawk.put("home", event.getAdvertisement());
        } else {
            // An unresolvable host returns here with no dialog and without calling
            // navigateIfReady, so this response does not count toward expectedResponseCount.
            if(event.getMessage().contains("Unable to resolve host")){
                return;
            }else {
                DialogUtils.showMessage(getActivity(), event.getMessage());
            }
        }

        // For a fullscreen launch ad, this builds a Glide request with DiskCacheStrategy.DATA,
        // so the original image is what goes into the disk cache.
        if (getBaseActivity().getLaunchAdvertisement() != null && getBaseActivity().getLaunchAdvertisement().getType().equals("fullscreen"))
            Glide.with(this).load(getBaseActivity().getLaunchAdvertisement().getImage()).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
        navigateIfReady();
    }


    /**
     * Stores the whole recipe response, not only its item list, and counts the response either
     * way.
     */
    public void onEvent(RecipeListResponseEvent event) {
        if (event.getSuccess()) {
            ArrayList<RecipeListResponse.RecipeListItem> recipeItems = event.getRemoteResponse().data;
            Hawk.put("recipeListResponse", event.getRemoteResponse());


        }
        navigateIfReady();
    }

    /**
     * Returns -1, 0 or 1 by comparing dot-separated numeric parts left to right, treating missing
     * trailing parts as 0. Examples: 6.3.8 vs 6.4 gives -1 at the second part; 6.3.8 vs 6.3 gives
     * 1 since the extra 8 is non-zero; 6.3 vs 6.3.0 gives 0. Null on either side gives 0, and a
     * non-numeric part makes parseInt throw NumberFormatException.
     */
    public int compareVersions(String currentVersion, String updateVersion){
        // in case same version
        if(currentVersion==null || updateVersion==null || currentVersion.equals(updateVersion))
            return 0;

        String[] currentVersionSplit = currentVersion.split("\\.");
        String[] updateVersionSplit = updateVersion.split("\\.");

        int i = 0;
        while(i < currentVersionSplit.length || i < updateVersionSplit.length) {
            if(i < currentVersionSplit.length && i < updateVersionSplit.length) {
                if(Integer.parseInt(currentVersionSplit[i]) < Integer.parseInt(updateVersionSplit[i])) {
                    // current < update
                    return -1;
                } else if(Integer.parseInt(currentVersionSplit[i]) > Integer.parseInt(updateVersionSplit[i])) {
                    // current > update
                    return 1;
                }
            }else if(i < currentVersionSplit.length) {
                if (Integer.parseInt(currentVersionSplit[i]) != 0) {
                    return 1;
                }
            }else{
                if (Integer.parseInt(updateVersionSplit[i]) != 0) {
                    return -1;
                }
            }

            i++;
        }
        return 0;
    }

    public void onEvent(ForceUpdateResponseEvent event) {
        String url = event.getForceUpdateResponse().getData().getUrl();
        if (event.getSuccess()) {
            String updateVersion = event.getForceUpdateResponse().getData().getSoft_version();
            Log.i("ForceUpdateResponse", "currentVersion:"+CURRENT_VERSION + ",updateVersion" + updateVersion);
            // Only a strictly older current version shows the dialog; an equal or newer one clears
            // forceUpdateEvent so onResume plays the video normally.
            if(compareVersions(CURRENT_VERSION, updateVersion) == -1 ){ // current vers < update vers
                forceUpdateEvent = event;
                showUpdateDialog(event.getForceUpdateResponse().getData().isForceUpdate(), event.getForceUpdateResponse().getData().getMessageEn(), url);
            } else
                forceUpdateEvent = null;

        }

        navigateIfReady();
    }

    /**
     * Builds a confirm dialog whose upgrade button opens url, falling back to the Play Store page
     * for this package when no activity can handle it; a cancel button appears only when
     * forceUpdate is false.
     */
    public void showUpdateDialog(boolean forceUpdate, String message, final String url){
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone =false;
        dialog.showCancelButton =false;
        dialog.message = message;
        dialog.confirmButtonText= getString(R.string.btn_ok);
        // Back press or an outside tap cannot dismiss it, so a forced update leaves only the
        // upgrade button.
        dialog.setCancelable(false);

        // Captured now so the button callback uses this activity and package name.
        final String packageName = getActivity().getPackageName();
        final BaseActivity activity = getBaseActivity();
        // Pausing stops playback so the completion callback does not fire while the dialog is
        // showing.
        videoView.pause();

        // This label replaces the btn_ok text set above, so the button shows app_update_title.
        dialog.confirmButtonText= getString(R.string.app_update_title);

        dialog.confirmAction = new Runnable() {
            @Override
            public void run() {

                AnalyticsTracker.getInstance(getActivity()).trackEvent("Version Upgrade", "click-upgrade-now", "");

                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }

        };

        dialog.cancelAction = new Runnable() {
            @Override
            public void run() {
                updateDismissed = true;
                // With updateDismissed now true, onResume takes its else branch and restarts the
                // video from 2600 ms.
                onResume();
            }
        };
        if(!forceUpdate){
            dialog.showCancelButton =true;
        }

        dialog.show(getActivityFragmentManager(), "");
    }


    /**
     * Stores the promotion list on success and counts the response either way.
     */
    public void onEvent(NewPromotionEvent event) {
        Log.i("newPromotionResponse", " " + event+ " "+event.getSuccess());
        if (event.getSuccess()) {
            ArrayList newPromotionResponse = event.getNewPromotionResponse();
            Log.i("newPromotionResponse", " " + newPromotionResponse.size());
            Hawk.put("newPromotionResponse", newPromotionResponse);
        }
        navigateIfReady();
    }

    /**
     * Each type maps to a Hawk key of the same spelling, except socialMedia, stored as
     * socialMediaResponse; matching ignores case, and an unknown type stores nothing but still
     * counts.
     */
    public void onEvent(RequestPharmacyItemEvent event) {
        if(event.getSuccess()) {
            if(event.getType().equalsIgnoreCase("socialMedia")) {
                Hawk.put("socialMediaResponse", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("eStoreList")) {
                Hawk.put("eStoreList", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("prestigeService")) {
                Hawk.put("prestigeService", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("customerServiceList")) {
                Hawk.put("customerServiceList", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("memberBenefits")) {
                Hawk.put("memberBenefits", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("memberOffers")) {
                Hawk.put("memberOffers", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("memberRedemption")) {
                Hawk.put("memberRedemption", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("memberRewards")) {
                Hawk.put("memberRewards", event.getRes());
            }
            if(event.getType().equalsIgnoreCase("aboutUs")) {
                Hawk.put("aboutUs", event.getRes());
            }
        }
        navigateIfReady();
    }

    /**
     * Caches the tips response under faq without checking success and, unlike the other handlers,
     * does not call navigateIfReady, so it never adds to the response count.
     */
    public void onEvent(HealthTipsEvent event) {
        Hawk.put("faq", event.getHealthTipsResponse());
    }

}
