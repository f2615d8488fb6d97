/*
 * Bridges React Native JavaScript to the Google Pay Wallet API, with request JSON built by
 * PaymentRequests. JavaScript calls setEnvironment first, then isReadyToPay, which builds the
 * PaymentsClient kept in a field, then requestPayment, which stores its promise and opens the
 * payment sheet through AutoResolveHelper. The sheet's outcome returns through the activity
 * listener registered in init. That listener settles the stored promise with a JSON string whose
 * status is success or cancel, or rejects it.
 */
package com.lorrevo.googlepay

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.WalletConstants
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONException
import org.json.JSONObject

class GooglePayModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  private var paymentsClient: PaymentsClient? = null
  /**
   * Holds the promise of the latest requestPayment call until the listener settles it; a second
   * call before the first result arrives replaces it.
   */
  private lateinit var loadPaymentDataPromise: Promise
  /**
   * Set only by setEnvironment and read by isReadyToPay, so setEnvironment must run first or the
   * lateinit read throws.
   */
  private lateinit var env: String

  init {
    reactContext.addActivityEventListener(object : BaseActivityEventListener() {
      override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, so other activities' results never
        // touch the stored promise.
        when (requestCode) {
          LOAD_PAYMENT_DATA_REQUEST_CODE -> {
            when (resultCode) {
              Activity.RESULT_OK -> data?.let {
                try {
                  val paymentData = PaymentData.getFromIntent(data)!!
                  val paymentDataJsonString = paymentData.toJson()
                  val paymentDataJson = JSONObject(paymentDataJsonString)
                  // Reads paymentMethodData.info.cardNetwork and
                  // paymentMethodData.tokenizationData.token; a missing key throws JSONException,
                  // which the catch below turns into a rejection.
                  val paymentMethodData = paymentDataJson.getJSONObject("paymentMethodData")
                  val cardInfo = paymentMethodData.getJSONObject("info")
                  val cardNetwork = cardInfo.getString("cardNetwork")
                  val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                  val token = tokenizationData.getString("token")
                  if (token.isEmpty() || cardNetwork.isEmpty()) {
                    loadPaymentDataPromise.reject("loadPaymentData error empty token or cardNetwork")
                    return@let
                  }
                  // Resolves with a string, not a map, such as
                  // {"token":"…","cardNetwork":"VISA","status":"success"}, so JavaScript must
                  // parse it.
                  val result = JSONObject()
                  result.put("token", token)
                  result.put("cardNetwork", cardNetwork)
                  result.put("status", "success")
                  loadPaymentDataPromise.resolve(result.toString())
                } catch (e: JSONException) {
                  loadPaymentDataPromise.reject(e)
                }
              }
              // Cancellation resolves rather than rejects, so JavaScript tells it apart only by
              // status "cancel".
              Activity.RESULT_CANCELED -> {
                val result = JSONObject()
                result.put("status", "cancel")
                loadPaymentDataPromise.resolve(result.toString())
              }
              AutoResolveHelper.RESULT_ERROR -> {
                // Rejects with the fixed code "loadPaymentData error" and the Wallet status code,
                // as a string, in the message slot.
                AutoResolveHelper.getStatusFromIntent(data)?.let {
                  loadPaymentDataPromise.reject("loadPaymentData error", it.statusCode.toString())
                }
              }
            }
          }
        }
      }
    })
  }

  override fun getName(): String = NAME

  @ReactMethod
  fun isReadyToPay(allowedCardNetworks: ReadableArray, allowedCardAuthMethods: ReadableArray, promise: Promise) {
    // Rebuilds the client on every call from env and the current activity; requestPayment reuses
    // this client, so isReadyToPay must run before it.
    paymentsClient = createPaymentsClient(reactContext, env)
    val isReadyToPayRequestJson: JSONObject
    try {
      isReadyToPayRequestJson = PaymentRequests.getIsReadyToPayRequest(
        allowedCardNetworks.toArrayList() as ArrayList<String>?,
        allowedCardAuthMethods.toArrayList() as ArrayList<String>?
      )
    } catch (e: JSONException) {
      SentryLogcatAdapter.e("GooglePayModule", "GooglePay JSONException", e)
      promise.reject(e)
      return
    }

    val request = IsReadyToPayRequest.fromJson(isReadyToPayRequestJson.toString())

    val task = paymentsClient!!.isReadyToPay(request)
    task.addOnCompleteListener { completedTask ->
      if (completedTask.isSuccessful) {
        // The task result is the Boolean readiness answer.
        promise.resolve(completedTask.getResult())
      } else {
        val exception = completedTask.exception
        when (exception) {
          is ApiException -> {
            // The code carries the API status, so status 7 gives "isReadyToPay_error_7"; the
            // message prefers statusMessage over localizedMessage.
            promise.reject(
              "isReadyToPay_error_" + exception.statusCode,
              exception.statusMessage ?: exception.localizedMessage,
              exception
            )
          }
          else -> {
            promise.reject(
              "isReadyToPay_error",
              exception?.message,
              exception
            )
          }
        }
      }
    }
  }

  @ReactMethod
  fun requestPayment(requestData: ReadableMap, promise: Promise) {
    // This call sits outside the try, so only a JSONException from fromJson is caught below.
    val paymentDataRequestJson = PaymentRequests.getPaymentDataRequest(requestData)
    val request: PaymentDataRequest
    try {
      request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
    } catch (e: JSONException) {
      SentryLogcatAdapter.e("GooglePayModule", "loadPaymentData JSONException", e)
      promise.reject(e)
      return
    }

    // Stored before launch so the activity listener can settle it later.
    loadPaymentDataPromise = promise

    val activity = currentActivity
    if (activity != null) {
      // Shows the payment sheet and routes its outcome to onActivityResult under request code 991.
      AutoResolveHelper.resolveTask(
        paymentsClient!!.loadPaymentData(request),
        activity,
        LOAD_PAYMENT_DATA_REQUEST_CODE
      )
    } else {
      promise.reject("loadPaymentData error", "no current activity")
    }
  }

  @ReactMethod
  fun setEnvironment(env: String) {
    this.env = env
  }

  companion object {
    private const val NAME = "GooglePayModule"
    private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    private fun createPaymentsClient(context: ReactApplicationContext, env: String): PaymentsClient {
      Log.d("GooglePayModule", "createPaymentsClient env=$env")
      // Only the exact string "PROD" selects production; "prod", "production" or anything else
      // selects the test environment.
      val defaultEnv = if (env == "PROD") WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
      return PaymentRequests.createPaymentsClient(defaultEnv, context.currentActivity)
    }
  }
}
