/*
 * Exposes a React Native module that lets JavaScript open a payment page in PaymentGatewayActivity
 * and hear about its navigation. paymentGateway packs the request details into an Intent along
 * with a ResultReceiver. Results that the activity sends back through that receiver become
 * "webviewOnNavigate" events via urlHistoryHandler. The JavaScript callback is stored on
 * MainActivity's paymentCallback field. getConstants gives JavaScript a fixed environment name
 * plus device manufacturer and SDK level.
 */
package com.lorrevo.RNModule;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lorrevo.MainActivity;
import com.lorrevo.paymentGateway.PaymentGatewayActivity;

import java.util.HashMap;
import java.util.Map;

public class RNModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;

    public RNModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }


    @Override
    public String getName() {
        return "RNModule";
    }

    /**
     * Wraps a url/status pair in a map and emits it to JavaScript listeners of
     * "webviewOnNavigate"; any exception from emitting is caught and dropped, so the receiver
     * callback that calls this does not throw.
     */
    private void urlHistoryHandler(String url, String status) {
        WritableMap onScreenMap = Arguments.createMap();
        onScreenMap.putString("url", url);
        onScreenMap.putString("status", status);
        try{
            this.reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("webviewOnNavigate", onScreenMap);
        }catch (Exception e){

        }
    }


    /**
     * OSVersion is the numeric SDK level (for example 33), not a release name.
     */
    @Override
    public Map<String, Object> getConstants() {
        HashMap constants = new HashMap();
        constants.put("environment", "hk_prod");
        constants.put("manufacturer", Build.MANUFACTURER);
        constants.put("OSVersion", Build.VERSION.SDK_INT);
        return constants;
    }

    @ReactMethod
    public void paymentGateway(String referer, String fragmentTitle, String paymentUrl, String body, String method, String userAgent, Callback paymentCallback) {
        // With no current activity nothing is launched and paymentCallback is never invoked.
        if (((MainActivity)getCurrentActivity()) != null) {
            Intent go = new Intent(reactContext, PaymentGatewayActivity.class);
            go.putExtra("referer", referer);
            go.putExtra("fragmentTitle", fragmentTitle);
            go.putExtra("paymentUrl", paymentUrl);
            go.putExtra("httpMethod", method);
            go.putExtra("body", body);
            go.putExtra("userAgent", userAgent);
            // Only resultCode -1 (the value of Activity.RESULT_OK) is forwarded, using the "value"
            // string as url and "value2" as status.
            go.putExtra("listner", new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, final Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    /**
                     * Data from Payment Gateway
                     */
                    if (resultCode == -1) {
                        String value1 = resultData.getString("value");
                        String value2 = resultData.getString("value2");
                        urlHistoryHandler(value1, value2);
                    }
                }
            });
            ((MainActivity)getCurrentActivity()).paymentCallback = paymentCallback;
            getCurrentActivity().startActivityForResult(go, 9999);
        }
    }
}
