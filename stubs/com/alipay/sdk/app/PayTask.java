// Stand-in for the Alipay SDK's PayTask (not served by Maven Central): no payment service runs
// here, so pay() answers as a payment the user did not complete (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={};result={}";
    }
}
