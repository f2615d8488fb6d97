/*
 * isSensorAvailable always resolves, never rejects: it gives available plus either a biometryType
 * or an error name. simplePrompt checks that there is a FragmentActivity, reads both texts, then
 * builds and shows a BiometricPrompt on the UI thread. The promise is settled only by the
 * callback: success resolves {success: true}, a cancel resolves {success: false, error}, and any
 * other error rejects. onAuthenticationFailed isn't overridden, so an unrecognised attempt leaves
 * the prompt open and the promise pending.
 */
package com.renrolio.reactnativebiometrics;

import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * The ReactNativeBiometrics module: whether the device can authenticate with biometrics, and a
 * simple prompt whose outcome JavaScript gets as {success, error}.
 */
public class ReactNativeBiometricsModule extends ReactContextBaseJavaModule {

    public ReactNativeBiometricsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module in NativeModules under this name.
        return "ReactNativeBiometrics";
    }

    @ReactMethod
    public void isSensorAvailable(Promise promise) {
        WritableMap result = Arguments.createMap();
        // canAuthenticate() with no argument checks the device's current biometric state, giving
        // success or one of the error codes below.
        int canAuthenticate = BiometricManager.from(getReactApplicationContext()).canAuthenticate();
        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
            result.putBoolean("available", true);
            // biometryType is always the generic "Biometrics", never a specific sensor kind.
            result.putString("biometryType", "Biometrics");
        } else {
            result.putBoolean("available", false);
            switch (canAuthenticate) {
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    result.putString("error", "BIOMETRIC_ERROR_NO_HARDWARE");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    result.putString("error", "BIOMETRIC_ERROR_HW_UNAVAILABLE");
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    result.putString("error", "BIOMETRIC_ERROR_NONE_ENROLLED");
                    break;
                // Any code not named above is reported as unknown.
                default:
                    result.putString("error", "BIOMETRIC_ERROR_UNKNOWN");
            }
        }
        // Unavailable sensors are still resolved, with available set to false, so the caller must
        // check the flag.
        promise.resolve(result);
    }

    @ReactMethod
    public void simplePrompt(ReadableMap params, Promise promise) {
        Activity activity = getCurrentActivity();
        // The prompt lives on a FragmentActivity; without one there is nothing to show it on.
        if (!(activity instanceof FragmentActivity)) {
            promise.reject("Error displaying local biometric prompt: no activity");
            return;
        }
        // Both texts are read before the hop to the UI thread.
        String promptMessage = params.getString("promptMessage");
        String cancelButtonText = params.getString("cancelButtonText");
        // BiometricPrompt must be built and started on the main thread.
        activity.runOnUiThread(() -> {
            BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Backing out and the cancel button are answers, not failures.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                            || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                        WritableMap result = Arguments.createMap();
                        result.putBoolean("success", false);
                        result.putString("error", "User cancellation");
                        promise.resolve(result);
                    } else {
                        // The platform's error text serves as both the rejection code and its
                        // message.
                        promise.reject(errString.toString(), errString.toString());
                    }
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
                    WritableMap result = Arguments.createMap();
                    result.putBoolean("success", true);
                    promise.resolve(result);
                }
            };
            // Callbacks are posted through runOnUiThread, so the promise is settled on the UI
            // thread.
            BiometricPrompt prompt = new BiometricPrompt((FragmentActivity) activity, activity::runOnUiThread, callback);
            // A tap on the negative button comes back as ERROR_NEGATIVE_BUTTON, which the callback
            // resolves as a cancellation rather than rejecting.
            prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(promptMessage)
                    .setNegativeButtonText(cancelButtonText)
                    .build());
        });
    }
}
