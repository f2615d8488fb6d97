// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is not served here): when the
// task ends, its outcome comes back to the activity's onActivityResult with the request code, as
// the payment sheet's result would: RESULT_OK with the payment data, RESULT_CANCELED when the sheet
// was closed, RESULT_ERROR with the status otherwise.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
  public static final int RESULT_ERROR = 1;
  private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

  private AutoResolveHelper() {}

  public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(activity, done -> {
      Intent data = new Intent();
      int resultCode;
      if (done.isSuccessful()) {
        resultCode = Activity.RESULT_OK;
        if (done.getResult() instanceof PaymentData) {
          data.putExtra(PaymentData.EXTRA, ((PaymentData) done.getResult()).toJson());
        }
      } else if (done.getException() instanceof ApiException
          && ((ApiException) done.getException()).getStatusCode() == CommonStatusCodes.CANCELED) {
        resultCode = Activity.RESULT_CANCELED;
        data = null;
      } else {
        resultCode = RESULT_ERROR;
        ApiException error = done.getException() instanceof ApiException ? (ApiException) done.getException() : null;
        data.putExtra(EXTRA_STATUS, error != null
            ? new Status(error.getStatusCode(), error.getStatusMessage()) : new Status(CommonStatusCodes.INTERNAL_ERROR));
      }
      try {
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, requestCode, resultCode, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  public static Status getStatusFromIntent(Intent data) {
    return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
  }
}
