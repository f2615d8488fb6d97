/*
 * Turns card settings and JavaScript request data into Google Pay API JSON. getBaseRequest adds
 * the version fields, and getBaseCardPaymentMethod adds the CARD method with its networks and auth
 * methods. getIsReadyToPayRequest adds only that method. getPaymentDataRequest also adds
 * tokenization, transaction and merchant info read from the ReadableMap. createPaymentsClient
 * makes the client for the given environment.
 */
package com.lorrevo.googlepay;

import android.app.Activity;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds the Google Pay API requests (API version 2.0) for GooglePayModule and its payments client.
 * requestPayment's data from JavaScript: {cardPaymentMethod: {tokenizationSpecification: {type,
 * ...its parameters}, allowedCardNetworks, allowedCardAuthMethods}, transaction: {totalPrice,
 * totalPriceStatus, currencyCode}, merchantName}.
 */
public class PaymentRequests {

    /**
     * Each call returns a new object, because the callers put their own fields into it.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod(ArrayList<String> allowedCardNetworks,
                                                       ArrayList<String> allowedCardAuthMethods) throws JSONException {
        // Lists are copied as JSON arrays, so auth methods ["PAN_ONLY","CRYPTOGRAM_3DS"] become a
        // JSON array in the same order.
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(allowedCardAuthMethods))
                .put("allowedCardNetworks", new JSONArray(allowedCardNetworks));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    public static JSONObject getIsReadyToPayRequest(ArrayList<String> allowedCardNetworks,
                                                    ArrayList<String> allowedCardAuthMethods) throws JSONException {
        return getBaseRequest().put("allowedPaymentMethods",
                new JSONArray().put(getBaseCardPaymentMethod(allowedCardNetworks, allowedCardAuthMethods)));
    }

    public static JSONObject getPaymentDataRequest(ReadableMap requestData) throws JSONException {
        ReadableMap card = requestData.getMap("cardPaymentMethod");
        // Copied into a HashMap so that "type" can be taken out and everything left becomes the
        // parameters.
        Map<String, Object> tokenization = card.getMap("tokenizationSpecification").toHashMap();
        // {type: "PAYMENT_GATEWAY", gateway: "example", gatewayMerchantId: "m1"} gives type
        // "PAYMENT_GATEWAY" with parameters {gateway, gatewayMerchantId}.
        JSONObject tokenizationSpecification = new JSONObject().put("type", tokenization.remove("type"));
        tokenizationSpecification.put("parameters", new JSONObject(tokenization));

        // Reuses the same CARD method shape as the ready-to-pay request, then adds tokenization to
        // it.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod(strings(card.getArray("allowedCardNetworks")),
                strings(card.getArray("allowedCardAuthMethods")));
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);

        ReadableMap transaction = requestData.getMap("transaction");
        // The price fields are passed on as strings, such as "12.50", and are not parsed as
        // numbers.
        JSONObject transactionInfo = new JSONObject()
                .put("totalPrice", transaction.getString("totalPrice"))
                .put("totalPriceStatus", transaction.getString("totalPriceStatus"))
                .put("currencyCode", transaction.getString("currencyCode"));

        return getBaseRequest()
                .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod))
                .put("transactionInfo", transactionInfo)
                .put("merchantInfo", new JSONObject().put("merchantName", requestData.getString("merchantName")));
    }

    public static PaymentsClient createPaymentsClient(int environment, Activity activity) {
        // The environment is a Wallet constant that chooses between the test and production
        // environments.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(environment).build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * Copies a ReadableArray of strings into the list type that getBaseCardPaymentMethod takes,
     * and an empty array gives an empty list.
     */
    private static ArrayList<String> strings(ReadableArray array) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            out.add(array.getString(i));
        }
        return out;
    }
}
