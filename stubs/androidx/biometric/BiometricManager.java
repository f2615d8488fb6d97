// Stand-in for androidx.biometric's BiometricManager, answering for the device (its biometric
// sensor can't be had here): the device has a fingerprint sensor with an enrolled finger when it
// declares the fingerprint feature, and no biometric hardware otherwise.
package androidx.biometric;

import android.content.Context;
import android.content.pm.PackageManager;

public class BiometricManager {
  public static final int BIOMETRIC_SUCCESS = 0;
  public static final int BIOMETRIC_ERROR_HW_UNAVAILABLE = 1;
  public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;
  public static final int BIOMETRIC_ERROR_NO_HARDWARE = 12;

  private final Context mContext;

  private BiometricManager(Context context) {
    mContext = context;
  }

  public static BiometricManager from(Context context) {
    return new BiometricManager(context);
  }

  public int canAuthenticate() {
    return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        ? BIOMETRIC_SUCCESS
        : BIOMETRIC_ERROR_NO_HARDWARE;
  }
}
