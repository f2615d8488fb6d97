/*
 * Exposes the app's native modules and view managers to React Native through a TurboReactPackage.
 * The names in getReactModuleInfos are the ones TurboReactPackage passes back into getModule,
 * which builds a module only when its name is asked for. getViewManagers returns specs whose
 * providers mostly build a manager on each request. The map and marker managers are the exception:
 * they are built up front, linked to each other, and handed out through provider objects that
 * always return those same two instances.
 */
package com.lorrevo.reactpackages;

import cl.json.RNShareModule;

import com.RNAppleAuthentication.AppleAuthenticationAndroidModule;
import com.RNFetchBlob.RNFetchBlob;
import com.agontuk.RNFusedLocation.RNFusedLocationModule;
import com.airbnb.android.react.maps.AirMapCalloutManager;
import com.airbnb.android.react.maps.AirMapCircleManager;
import com.airbnb.android.react.maps.AirMapLiteManager;
import com.airbnb.android.react.maps.AirMapLocalTileManager;
import com.airbnb.android.react.maps.AirMapManager;
import com.airbnb.android.react.maps.AirMapMarkerManager;
import com.airbnb.android.react.maps.AirMapModule;
import com.airbnb.android.react.maps.AirMapOverlayManager;
import com.airbnb.android.react.maps.AirMapPolygonManager;
import com.airbnb.android.react.maps.AirMapPolylineManager;
import com.airbnb.android.react.maps.AirMapUrlTileManager;
import com.airbnb.android.react.maps.AirMapWMSTileManager;
import com.beefe.picker.PickerViewModule;
import com.brentvatne.exoplayer.ReactExoplayerViewManager;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.oblador.keychain.KeychainModule;
import com.oblador.vectoricons.VectorIconsModule;
import com.ocetnik.timer.BackgroundTimerModule;
import com.reactnative.ivpusic.imagepicker.PickerModule;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;
import com.reactnativecommunity.clipboard.ClipboardModule;
import com.reactnativecommunity.geolocation.GeolocationModule;
import com.reactnativecommunity.netinfo.NetInfoModule;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.rnfingerprint.FingerprintAuthModule;
import com.rnfs.RNFSManager;
import com.swmansion.reanimated.ReanimatedModule;
import com.tectiv3.aes.RCTAes;
import com.pelteno.react.RNInsiderModule;
import com.zaldavel.react.selverel.SelverelColorPickerManager;
import com.zaldavel.react.selverel.SelverelHairManager;
import com.zaldavel.react.selverel.SelverelHairModule;
import com.zaldavel.react.selverel.SelverelManager;
import com.zaldavel.react.selverel.SelverelModule;
import com.zaldavel.react.zendesk.ZendeskModule;
import com.lorrevo.AkamaiBMP.RNAkamaibmpModule;
import com.lorrevo.AkamaiBAP.RNAkamaibapModule;
import com.lorrevo.NativeModule.OpenNativeActivityModule;
import com.lorrevo.InAppUpdate.InAppUpdateModule;
import com.lorrevo.GrayView.GrayViewManager;
import com.lorrevo.RNModule.RNModule;
import com.lorrevo.WhatsappStickers.WhatsappStickers;
import com.lorrevo.app2.LoginInfoModule;
import com.lorrevo.deviceInfoModule.DeviceInfoModule;
import com.lorrevo.newLiveStream.RNBytePlusLivestreamModule;
import com.lorrevo.pushNotification.PushNotificationModule;
import com.lorrevo.algolia.AlgoliaEventModule;
import com.lorrevo.atome.AtomeModule;
import com.lorrevo.googlepay.GooglePayModule;
import com.lorrevo.overallblur.ActivityBackgroundBlurManager;
import com.lorrevo.overallblur.OverallBlurManager;
import com.lorrevo.dynamicIcon.DynamicIconModule;
import com.lorrevo.liveStream.VelmedorModule;
import com.lorrevo.onePass.OnePassModule;
import com.lorrevo.queueId.QueueItModule;
import com.lorrevo.sskey.SSKeyModule;
import com.lorrevo.userAgent.UserAgentModule;
import com.wenkesj.voice.VoiceModule;
import com.zoontek.rnpermissions.RNPermissionsModule;

import dev.mcodex.RNSensitiveInfo.RNSensitiveInfoModule;

import fr.bamlab.rnimageresizer.ImageResizerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.kyivstar.reactnativesmsuserconsent.SmsUserConsentModule;

/**
 * Registers the app's native modules by name and its view managers. Every name handled in
 * getModule must also be a key in getReactModuleInfos. The two lists now hold the same 48 names,
 * so adding a module means adding it in both places.
 */
public class AppReactPackage extends TurboReactPackage {
    /**
     * Builds a new module bound to reactContext on each call, so any reuse of an instance is up to
     * the caller. Several switch labels differ from their class names, so the label, not the
     * class, is what has to match the key in the info map.
     */
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // A String switch compares with equals, so names are case-sensitive: "rnshare" falls
        // through to the default. A null name throws NullPointerException at the switch itself,
        // before any case or the default is reached.
        switch (name) {
            // The key drops the Module suffix that the class InAppUpdateModule carries; the info
            // map uses the same shortened key.
            case "InAppUpdate":
                return new InAppUpdateModule(reactContext);
            case "DynamicIcon":
                return new DynamicIconModule(reactContext);
            // ImageCropPicker builds PickerModule, while BEEPickerManager further down builds the
            // separate PickerViewModule; the similar class names must not be swapped.
            case "ImageCropPicker":
                return new PickerModule(reactContext);
            // This case and the next build only the module side of Selverel; the SelverelManager
            // and SelverelHairManager views are registered in getViewManagers.
            case "SelverelHandler":
                return new SelverelModule(reactContext);
            case "SelverelHairHandler":
                return new SelverelHairModule(reactContext);
            case "RNSensitiveInfo":
                return new RNSensitiveInfoModule(reactContext);
            case "SSKeyModule":
                return new SSKeyModule(reactContext);
            case "RNCGeolocation":
                return new GeolocationModule(reactContext);
            // RNDeviceInfo builds the library class RNDeviceModule, while DeviceSettings near the
            // end builds DeviceInfoModule from com.lorrevo, so the two names lead to different
            // classes.
            case "RNDeviceInfo":
                return new RNDeviceModule(reactContext);
            case "RNBackgroundTimer":
                return new BackgroundTimerModule(reactContext);
            case "RNCClipboard":
                return new ClipboardModule(reactContext);
            case "SmsUserConsent":
                return new SmsUserConsentModule(reactContext);
            case "FingerprintAuth":
                return new FingerprintAuthModule(reactContext);
            // Returns the web view module only; the RNCWebViewManager view manager is added
            // separately in getViewManagers.
            case "RNCWebView":
                return new RNCWebViewModule(reactContext);
            // The info entry for this key gives the class name as a string literal, so it is the
            // one place a move of ZendeskModule is not caught at compile time.
            case "Zendesk":
                return new ZendeskModule(reactContext);
            case "RNCNetInfo":
                return new NetInfoModule(reactContext);
            case "ReanimatedModule":
                return new ReanimatedModule(reactContext);
            case "RNVectorIconsModule":
                return new VectorIconsModule(reactContext);
            case "RNFetchBlob":
                return new RNFetchBlob(reactContext);
            case "RNFSManager":
                return new RNFSManager(reactContext);
            // The name RNC_AsyncSQLiteDBStorage shares no text with the class AsyncStorageModule,
            // so searching for the class name will not turn up the name callers use.
            case "RNC_AsyncSQLiteDBStorage":
                return new AsyncStorageModule(reactContext);
            case "RNInsider":
                return new RNInsiderModule(reactContext);
            case "RNPermissions":
                return new RNPermissionsModule(reactContext);
            case "RNKeychainManager":
                return new KeychainModule(reactContext);
            case "RCTAes":
                return new RCTAes(reactContext);
            case "AlgoliaEvent":
                return new AlgoliaEventModule(reactContext);
            // AirMapModule is the only map class built in this switch; the map views come from the
            // specs in getViewManagers.
            case "AirMapModule":
                return new AirMapModule(reactContext);
            case "QueueIt":
                return new QueueItModule(reactContext);
            // Key and simple class name are both RNModule, and the info entry takes its class name
            // from RNModule.class, so a rename there is tracked by the compiler.
            case "RNModule":
                return new RNModule(reactContext);
            // Registered as LiveStreaming, while the class is VelmedorModule. The info map uses
            // the same key.
            case "LiveStreaming":
                return new VelmedorModule(reactContext);
            case "Atome":
                return new AtomeModule(reactContext);
            // GooglePayModule is one of the few names equal to its simple class name.
            case "GooglePayModule":
                return new GooglePayModule(reactContext);
            // AkamaiBAP and AkamaiBMP further down point to two different classes,
            // RNAkamaibapModule and RNAkamaibmpModule, in separate packages.
            case "AkamaiBAP":
                return new RNAkamaibapModule(reactContext);
            case "WhatsappStickers":
                return new WhatsappStickers(reactContext);
            // OpenNativeBeautyFace is served by OpenNativeActivityModule; name and class share no
            // stem, and the info map pairs them the same way.
            case "OpenNativeBeautyFace":
                return new OpenNativeActivityModule(reactContext);
            // GPSMonitoringManager is served by OnePassModule. The info entry names that class by
            // string literal, so renaming either side alone breaks the pairing.
            case "GPSMonitoringManager":
                return new OnePassModule(reactContext);
            // RCTVoice maps to VoiceModule; the name carries a prefix that the class lacks.
            case "RCTVoice":
                return new VoiceModule(reactContext);
            case "RNShare":
                return new RNShareModule(reactContext);
            case "ImageResizerAndroid":
                return new ImageResizerModule(reactContext);
            case "BEEPickerManager":
                return new PickerViewModule(reactContext);
            case "RNFusedLocation":
                return new RNFusedLocationModule(reactContext);
            // The key ends in Android while the class is AppleAuthenticationAndroidModule; the
            // info entry uses the same key.
            case "RNAppleAuthModuleAndroid":
                return new AppleAuthenticationAndroidModule(reactContext);
            case "AkamaiBMP":
                return new RNAkamaibmpModule(reactContext);
            case "UserAgentModule":
                return new UserAgentModule(reactContext);
            case "LoginInfoModule":
                return new LoginInfoModule(reactContext);
            // DeviceSettings maps to DeviceInfoModule, not to the RNDeviceModule behind
            // RNDeviceInfo above.
            case "DeviceSettings":
                return new DeviceInfoModule(reactContext);
            case "RNBytePlusLivestream":
                return new RNBytePlusLivestreamModule(reactContext);
            case "PushNotification":
                return new PushNotificationModule(reactContext);
            // Any unlisted or misspelled non-null name ends here. The message carries the
            // requested name, so a request for RNShares fails with "Could not find module
            // RNShares".
            default:
                throw new IllegalArgumentException("Could not find module " + name);
        }
    }

    /**
     * Returns a new list of specs on each call; most entries are lambdas that build a manager only
     * when their provider is asked for one. The map and marker managers are instead built here,
     * once per call, and wrapped in AirMapManagerProvider and AirMapMarkerManagerProvider, so
     * every get on those providers returns the same two objects.
     */
    @Override
    protected List<ModuleSpec> getViewManagers(final ReactApplicationContext reactContext) {
        // Entries are appended one at a time below, so this list must be growable, unlike the
        // fixed-size lists from Arrays.asList in the other packages.
        List<ModuleSpec> viewManagerSpecs = new ArrayList<>();

        // Each viewManagerSpec takes a Provider; this lambda builds a new SelverelManager on every
        // get.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new SelverelManager()));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new SelverelHairManager()));
        // The activity is read inside the provider, so the value passed to setAcitiviy is whatever
        // reactContext reports as current when the manager is built, not when this list is put
        // together.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> {
            SelverelColorPickerManager colorPickerManager = new SelverelColorPickerManager();
            colorPickerManager.setAcitiviy(reactContext.getCurrentActivity());
            return colorPickerManager;
        }));

        /***** Register all react-native-maps view managers *****/
        // Instantiate delegates
        AirMapMarkerManager markerManager = new AirMapMarkerManager();
        // Unlike the marker manager, the map manager takes reactContext. Both are built eagerly so
        // that the setMarkerManager link made at the end of this method lands on the same
        // instances the two providers hand out.
        AirMapManager mapManager = new AirMapManager(reactContext);

        // Callout, polyline, polygon, circle, tile and overlay managers are plain lambdas that
        // build a new manager per get, with no tie to the shared map manager.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapCalloutManager()));
        // Wraps the shared markerManager, the same object later passed to
        // mapManager.setMarkerManager, so the registered marker manager and the one the map
        // manager holds are one instance.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(new AirMapMarkerManagerProvider(markerManager)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapPolylineManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapPolygonManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapCircleManager(reactContext)));
        // A provider object rather than a lambda, so the mapManager that receives setMarkerManager
        // is the instance that gets registered.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(new AirMapManagerProvider(mapManager)));
        // AirMapLiteManager is a separate manager from mapManager and is never given the marker
        // manager.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapLiteManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapUrlTileManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapWMSTileManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapLocalTileManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new AirMapOverlayManager(reactContext)));
        // The player, web view, gray view and two blur managers are built lazily like the lambdas
        // above; of these, only GrayViewManager takes reactContext.
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new ReactExoplayerViewManager()));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new RNCWebViewManager()));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new GrayViewManager(reactContext)));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new OverallBlurManager()));
        viewManagerSpecs.add(ModuleSpec.viewManagerSpec(() -> new ActivityBackgroundBlurManager()));
        // Runs after all the adds but before return. No provider is called inside this method, so
        // the link is in place before anyone can obtain mapManager; without this call the map
        // manager never gets the marker manager registered beside it.
        mapManager.setMarkerManager(markerManager);

        // Holds 19 specs: three Selverel managers, eleven map managers and five others.
        return viewManagerSpecs;
    }

    /**
     * Returns a new anonymous provider. Its map is rebuilt on every getReactModuleInfos call, so
     * each caller gets its own HashMap.
     */
    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {
            // Each ReactModuleInfo takes, in order, name, class name, canOverrideExistingModule,
            // needsEagerInit, hasConstants, isCxxModule and isTurboModule. Every entry passes
            // false, false, true, false, true: no module may replace one of the same name, none is
            // created eagerly, all report constants, none is a C++ module and all are marked as
            // TurboModules.
            @Override
            public Map<String, ReactModuleInfo> getReactModuleInfos() {
                // A HashMap keeps no order, so the order of the puts below does not matter. A
                // repeated key would silently replace the earlier entry and leave one module
                // unreachable.
                Map<String, ReactModuleInfo> reactModuleInfoMap = new HashMap<>();
                // The class name is a string literal here, unlike most entries. Renaming or moving
                // SelverelModule would still compile but leave this entry naming a class that no
                // longer exists.
                reactModuleInfoMap.put("SelverelHandler", new ReactModuleInfo(
                        "SelverelHandler",
                        "com.zaldavel.react.selverel.SelverelModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Same literal class name as above, so it must be kept in step with
                // SelverelHairModule by hand.
                reactModuleInfoMap.put("SelverelHairHandler", new ReactModuleInfo(
                        "SelverelHairHandler",
                        "com.zaldavel.react.selverel.SelverelHairModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // As in every entry here, the first argument repeats the map key; the two must
                // agree. The class name is again a literal.
                reactModuleInfoMap.put("SSKeyModule", new ReactModuleInfo(
                        "SSKeyModule",
                        "com.lorrevo.sskey.SSKeyModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal class name; it must follow InAppUpdateModule if that class moves to
                // another package.
                reactModuleInfoMap.put("InAppUpdate", new ReactModuleInfo(
                        "InAppUpdate",
                        "com.lorrevo.InAppUpdate.InAppUpdateModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The literal spells the package queueId while the key is QueueIt; it must match
                // the package of the QueueItModule imported above, not the key.
                reactModuleInfoMap.put("QueueIt", new ReactModuleInfo(
                        "QueueIt",
                        "com.lorrevo.queueId.QueueItModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNModule.class.getName() yields com.lorrevo.RNModule.RNModule from the import,
                // so unlike the literals a rename or move is caught by the compiler.
                reactModuleInfoMap.put("RNModule", new ReactModuleInfo(
                        "RNModule",
                        RNModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key equals the simple class name, and the full name comes from the import.
                reactModuleInfoMap.put("AirMapModule", new ReactModuleInfo(
                        "AirMapModule",
                        AirMapModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal naming com.lorrevo.dynamicIcon.DynamicIconModule, the class the
                // getModule case builds for DynamicIcon.
                reactModuleInfoMap.put("DynamicIcon", new ReactModuleInfo(
                        "DynamicIcon",
                        "com.lorrevo.dynamicIcon.DynamicIconModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Key RCTVoice, class VoiceModule; getName yields com.wenkesj.voice.VoiceModule.
                reactModuleInfoMap.put("RCTVoice", new ReactModuleInfo(
                        "RCTVoice",
                        VoiceModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key differs from the class AppleAuthenticationAndroidModule, and both sides
                // must match the getModule case exactly.
                reactModuleInfoMap.put("RNAppleAuthModuleAndroid", new ReactModuleInfo(
                        "RNAppleAuthModuleAndroid",
                        AppleAuthenticationAndroidModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key drops the Module suffix of RNShareModule.
                reactModuleInfoMap.put("RNShare", new ReactModuleInfo(
                        "RNShare",
                        RNShareModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Pairs ImageCropPicker with PickerModule, not with the PickerViewModule used two
                // entries down.
                reactModuleInfoMap.put("ImageCropPicker", new ReactModuleInfo(
                        "ImageCropPicker",
                        PickerModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key ends in Android while the class is ImageResizerModule.
                reactModuleInfoMap.put("ImageResizerAndroid", new ReactModuleInfo(
                        "ImageResizerAndroid",
                        ImageResizerModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Pairs BEEPickerManager with PickerViewModule; despite the Manager suffix this is
                // a module, not a view manager.
                reactModuleInfoMap.put("BEEPickerManager", new ReactModuleInfo(
                        "BEEPickerManager",
                        PickerViewModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Key and simple class name are both RNSensitiveInfo apart from the Module suffix.
                reactModuleInfoMap.put("RNSensitiveInfo", new ReactModuleInfo(
                        "RNSensitiveInfo",
                        RNSensitiveInfoModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNCGeolocation maps to GeolocationModule; the RNC prefix appears only in the
                // key.
                reactModuleInfoMap.put("RNCGeolocation", new ReactModuleInfo(
                        "RNCGeolocation",
                        GeolocationModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNDeviceInfo maps to RNDeviceModule, distinct from the DeviceSettings entry near
                // the end.
                reactModuleInfoMap.put("RNDeviceInfo", new ReactModuleInfo(
                        "RNDeviceInfo",
                        RNDeviceModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key carries an RN prefix that BackgroundTimerModule lacks.
                reactModuleInfoMap.put("RNBackgroundTimer", new ReactModuleInfo(
                        "RNBackgroundTimer",
                        BackgroundTimerModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNFusedLocation is a location module separate from RNCGeolocation above; each
                // name reaches its own class.
                reactModuleInfoMap.put("RNFusedLocation", new ReactModuleInfo(
                        "RNFusedLocation",
                        RNFusedLocationModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNCClipboard maps to ClipboardModule.
                reactModuleInfoMap.put("RNCClipboard", new ReactModuleInfo(
                        "RNCClipboard",
                        ClipboardModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key drops the Module suffix of SmsUserConsentModule.
                reactModuleInfoMap.put("SmsUserConsent", new ReactModuleInfo(
                        "SmsUserConsent",
                        SmsUserConsentModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // FingerprintAuth maps to FingerprintAuthModule.
                reactModuleInfoMap.put("FingerprintAuth", new ReactModuleInfo(
                        "FingerprintAuth",
                        FingerprintAuthModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Registers only the web view module; its view manager needs no entry here, since
                // view managers come from getViewManagers.
                reactModuleInfoMap.put("RNCWebView", new ReactModuleInfo(
                        "RNCWebView",
                        RNCWebViewModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal naming com.zaldavel.react.zendesk.ZendeskModule, as imported above.
                reactModuleInfoMap.put("Zendesk", new ReactModuleInfo(
                        "Zendesk",
                        "com.zaldavel.react.zendesk.ZendeskModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNCNetInfo maps to NetInfoModule.
                reactModuleInfoMap.put("RNCNetInfo", new ReactModuleInfo(
                        "RNCNetInfo",
                        NetInfoModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key is the full simple class name, ReanimatedModule.
                reactModuleInfoMap.put("ReanimatedModule", new ReactModuleInfo(
                        "ReanimatedModule",
                        ReanimatedModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key adds an RN prefix to VectorIconsModule.
                reactModuleInfoMap.put("RNVectorIconsModule", new ReactModuleInfo(
                        "RNVectorIconsModule",
                        VectorIconsModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNFetchBlob is both key and class, with no Module suffix.
                reactModuleInfoMap.put("RNFetchBlob", new ReactModuleInfo(
                        "RNFetchBlob",
                        RNFetchBlob.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Key and class are both RNFSManager; getName yields com.rnfs.RNFSManager.
                reactModuleInfoMap.put("RNFSManager", new ReactModuleInfo(
                        "RNFSManager",
                        RNFSManager.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key RNC_AsyncSQLiteDBStorage must match the getModule label character for
                // character, underscores included.
                reactModuleInfoMap.put("RNC_AsyncSQLiteDBStorage", new ReactModuleInfo(
                        "RNC_AsyncSQLiteDBStorage",
                        AsyncStorageModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal naming com.pelteno.react.RNInsiderModule, matching the import.
                reactModuleInfoMap.put("RNInsider", new ReactModuleInfo(
                        "RNInsider",
                        "com.pelteno.react.RNInsiderModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key drops the Module suffix of RNPermissionsModule.
                reactModuleInfoMap.put("RNPermissions", new ReactModuleInfo(
                        "RNPermissions",
                        RNPermissionsModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RNKeychainManager maps to KeychainModule; despite its name this is a module, not
                // a view manager.
                reactModuleInfoMap.put("RNKeychainManager", new ReactModuleInfo(
                        "RNKeychainManager",
                        KeychainModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // RCTAes is both key and class; getName yields com.tectiv3.aes.RCTAes.
                reactModuleInfoMap.put("RCTAes", new ReactModuleInfo(
                        "RCTAes",
                        RCTAes.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal for com.lorrevo.algolia.AlgoliaEventModule; the key drops the Module
                // suffix.
                reactModuleInfoMap.put("AlgoliaEvent", new ReactModuleInfo(
                        "AlgoliaEvent",
                        "com.lorrevo.algolia.AlgoliaEventModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Key LiveStreaming, class VelmedorModule, matching the getModule case.
                reactModuleInfoMap.put("LiveStreaming", new ReactModuleInfo(
                        "LiveStreaming",
                        VelmedorModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal for com.lorrevo.atome.AtomeModule.
                reactModuleInfoMap.put("Atome", new ReactModuleInfo(
                        "Atome",
                        "com.lorrevo.atome.AtomeModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Key and simple class name are both GooglePayModule.
                reactModuleInfoMap.put("GooglePayModule", new ReactModuleInfo(
                        "GooglePayModule",
                        GooglePayModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Takes its class name from the import, while the AkamaiBMP entry below uses a
                // literal, so only this one is tracked by the compiler.
                reactModuleInfoMap.put("AkamaiBAP", new ReactModuleInfo(
                        "AkamaiBAP",
                        RNAkamaibapModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Pairs OpenNativeBeautyFace with OpenNativeActivityModule, as the getModule case
                // does.
                reactModuleInfoMap.put("OpenNativeBeautyFace", new ReactModuleInfo(
                        "OpenNativeBeautyFace",
                        OpenNativeActivityModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // WhatsappStickers is both key and class, with no Module suffix.
                reactModuleInfoMap.put("WhatsappStickers", new ReactModuleInfo(
                        "WhatsappStickers",
                        WhatsappStickers.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal for com.lorrevo.AkamaiBMP.RNAkamaibmpModule; the key keeps the
                // upper-case BMP that the class spells as bmp.
                reactModuleInfoMap.put("AkamaiBMP", new ReactModuleInfo(
                        "AkamaiBMP",
                        "com.lorrevo.AkamaiBMP.RNAkamaibmpModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal for com.lorrevo.userAgent.UserAgentModule; key and simple name match.
                reactModuleInfoMap.put("UserAgentModule", new ReactModuleInfo(
                        "UserAgentModule",
                        "com.lorrevo.userAgent.UserAgentModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // A literal for com.lorrevo.onePass.OnePassModule under the key
                // GPSMonitoringManager, the least obvious pairing in this map.
                reactModuleInfoMap.put("GPSMonitoringManager", new ReactModuleInfo(
                        "GPSMonitoringManager",
                        "com.lorrevo.onePass.OnePassModule",
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // getName yields com.lorrevo.app2.LoginInfoModule.
                reactModuleInfoMap.put("LoginInfoModule", new ReactModuleInfo(
                        "LoginInfoModule",
                        LoginInfoModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // Pairs DeviceSettings with DeviceInfoModule from com.lorrevo.deviceInfoModule.
                reactModuleInfoMap.put("DeviceSettings", new ReactModuleInfo(
                        "DeviceSettings",
                        DeviceInfoModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // The key drops the Module suffix of RNBytePlusLivestreamModule.
                reactModuleInfoMap.put("RNBytePlusLivestream", new ReactModuleInfo(
                        "RNBytePlusLivestream",
                        RNBytePlusLivestreamModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));
                // PushNotification maps to PushNotificationModule.
                reactModuleInfoMap.put("PushNotification", new ReactModuleInfo(
                        "PushNotification",
                        PushNotificationModule.class.getName(),
                        false,
                        false,
                        true,
                        false,
                        true
                ));

                // Holds the same 48 names as the switch in getModule. A name present in one but
                // not the other leaves the two out of step.
                return reactModuleInfoMap;
            }
        };
    }

}
