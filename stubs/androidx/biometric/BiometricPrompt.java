// Stand-in for androidx.biometric's BiometricPrompt, playing the device's system prompt (its
// sensor can't be had here): a dialog on the activity with the prompt's title, a button standing
// for the enrolled finger on the sensor, and the negative button; backing out cancels.
package androidx.biometric;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt {
  public static final int ERROR_USER_CANCELED = 10;
  public static final int ERROR_NEGATIVE_BUTTON = 13;
  public static final String SENSOR_TOUCH = "Touch the fingerprint sensor";

  private final FragmentActivity mActivity;
  private final Executor mExecutor;
  private final AuthenticationCallback mCallback;

  public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
    mActivity = activity;
    mExecutor = executor;
    mCallback = callback;
  }

  public void authenticate(PromptInfo info) {
    new AlertDialog.Builder(mActivity)
        .setTitle(info.mTitle)
        .setPositiveButton(SENSOR_TOUCH,
            (dialog, which) -> mExecutor.execute(() -> mCallback.onAuthenticationSucceeded(new AuthenticationResult())))
        .setNegativeButton(info.mNegativeButtonText,
            (dialog, which) -> mExecutor.execute(() -> mCallback.onAuthenticationError(ERROR_NEGATIVE_BUTTON, info.mNegativeButtonText)))
        .setOnCancelListener(
            dialog -> mExecutor.execute(() -> mCallback.onAuthenticationError(ERROR_USER_CANCELED, "Authentication canceled")))
        .show();
  }

  public abstract static class AuthenticationCallback {
    public void onAuthenticationError(int errorCode, CharSequence errString) {}

    public void onAuthenticationSucceeded(AuthenticationResult result) {}

    /**
     * Never called by this stub, since its dialog has no rejected-finger path; androidx.biometric
     * calls it when a biometric is read but not recognised.
     */
    public void onAuthenticationFailed() {}
  }

  public static class AuthenticationResult {}

  public static class PromptInfo {
    final CharSequence mTitle;
    final CharSequence mNegativeButtonText;

    PromptInfo(CharSequence title, CharSequence negativeButtonText) {
      mTitle = title;
      mNegativeButtonText = negativeButtonText;
    }

    public static class Builder {
      private CharSequence mTitle;
      private CharSequence mNegativeButtonText;

      public Builder setTitle(CharSequence title) {
        mTitle = title;
        return this;
      }

      public Builder setNegativeButtonText(CharSequence negativeButtonText) {
        mNegativeButtonText = negativeButtonText;
        return this;
      }

      /**
       * Unlike androidx.biometric, whose build throws IllegalArgumentException for an empty title
       * or negative button text, this stub builds with whatever was set.
       */
      public PromptInfo build() {
        return new PromptInfo(mTitle, mNegativeButtonText);
      }
    }
  }
}
