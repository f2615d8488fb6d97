// Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served here). This host has
// no Google account with a card: it is never ready to pay, and the payment sheet closes without a
// payment (the request ends cancelled). No money is taken.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  PaymentsClient() {}

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    return Tasks.forResult(false);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
  }
}
