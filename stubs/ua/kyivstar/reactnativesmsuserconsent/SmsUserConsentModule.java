// Stand-in for react-native-sms-user-consent's native module (a React Native library, which needs the React Native
// runtime): registered under its name "SmsUserConsent"; its methods are not called by the app's code.
package ua.kyivstar.reactnativesmsuserconsent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SmsUserConsentModule extends ReactContextBaseJavaModule {
  public SmsUserConsentModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "SmsUserConsent";
  }
}
