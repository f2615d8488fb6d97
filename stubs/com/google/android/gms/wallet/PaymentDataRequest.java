// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet is not served here): the
// request JSON as the Google Pay API takes it.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
  private final String json;

  private PaymentDataRequest(String json) {
    this.json = json;
  }

  public static PaymentDataRequest fromJson(String json) {
    return new PaymentDataRequest(json);
  }

  public String toJson() {
    return json;
  }
}
