// Stand-in for Google Pay's PaymentData (play-services-wallet is not served here): the payment
// JSON that a result intent carries.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  static final String EXTRA = "com.google.android.gms.wallet.PaymentData";
  private final String json;

  PaymentData(String json) {
    this.json = json;
  }

  public static PaymentData getFromIntent(Intent data) {
    String json = data.getStringExtra(EXTRA);
    return json == null ? null : new PaymentData(json);
  }

  public String toJson() {
    return json;
  }
}
