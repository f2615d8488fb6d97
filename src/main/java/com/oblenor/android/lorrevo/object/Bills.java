/*
 * Keeps checkout state in static fields that the whole app shares: named amounts, the grouped
 * order list, payment and delivery strings, the billing address, ecoupon lists and the set of
 * checkout error types. The fee getters read fixed keys from amounts, and showErrorLog turns the
 * collected error types into toasts. amounts, orderList and catNameList start as null, so they
 * must be assigned before their getters run; otherwise a NullPointerException is thrown.
 */
package com.oblenor.android.lorrevo.object;

import android.content.Context;
import android.widget.Toast;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class Bills {
    public static HashMap<String, Double> amounts;
    /**
     * Each fee getter reads one fixed key and returns -1 when the key is absent or maps to null,
     * which keeps that case apart from a stored 0.0; for example {"delivery_fee": 20.0} gives
     * 20.0, and an empty map gives -1.
     */
    public static double getDeliFee() {
        if (amounts.containsKey("delivery_fee") && amounts.get("delivery_fee") != null) {
            return amounts.get("delivery_fee");
        }
        return -1;
    }

    public static double getECouponFee() {
        if (amounts.containsKey("ecoupon") && amounts.get("ecoupon") != null) {
            return amounts.get("ecoupon");
        }
        return -1;
    }

    public static double getSubtotalFee() {
        if (amounts.containsKey("subtotal") && amounts.get("subtotal") != null) {
            return amounts.get("subtotal");
        }
        return -1;
    }

    public static double getPromotionFee() {
        // HashMap lookups are case-sensitive, so this upper-case key must match exactly what was
        // put into amounts.
        if (amounts.containsKey("PROMOTION") && amounts.get("PROMOTION") != null) {
            return amounts.get("PROMOTION");
        }
        return -1;
    }

    public static double getTotalFee() {
        if (amounts.containsKey("total") && amounts.get("total") != null) {
            return amounts.get("total");
        }
        return -1;
    }

    public static LinkedHashMap<String, ArrayList<CheckoutProductItem>> orderList;
    /**
     * Builds a new list each call, in the order keys were inserted, because orderList is a
     * LinkedHashMap; changing the returned list leaves the map untouched.
     */
    public static ArrayList<String> getOrderListGroupArray() {
        ArrayList<String> list = new ArrayList<>();
        for (String pDesc : orderList.keySet()) {
            list.add(pDesc);
        }
        return list;
    }

    public static HashMap<String, String> catNameList;
    public static String paymentURL = "", paymentOrderId = "", auth = "", deliveryDate = "",deliveryRef = "" ;
    public static Address billAddress = new Address();

    public static HashMap<String, String> errPCodeHM = new HashMap<>();
    public static ArrayList<String> usedEcoupon = new ArrayList<>();
    public static ArrayList<String> selectedEcoupon = new ArrayList<>();
    public static LinkedHashMap<String, String> errorEcouponList = new LinkedHashMap<>();

    public enum errorType {
        ECOUPON_ERROR, EMPTY_CART_ERROR, PCODE_ERROR, GENERAL_ERROR
    }
    public static ArrayList<String> customErrMsg = new ArrayList<>();
    /**
     * Shows one toast per error type collected in checkoutErrorCodeList; HashSet order is
     * unspecified, so toast order can vary between runs. PCODE_ERROR reaches default and shows
     * nothing. Neither collection is cleared here, so the same toasts repeat on the next call
     * until something else clears them.
     */
    public static void showErrorLog(Context context) {
        if (checkoutErrorCodeList.size() > 0) {
            for (errorType type : checkoutErrorCodeList) {
                switch (type) {
                    case ECOUPON_ERROR: {
                        String log = "checkoutErrorCodeList = " + errorType.ECOUPON_ERROR;
                        Toast.makeText(context, R.string.product_ecoupon_invalid, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case EMPTY_CART_ERROR: {
                        String log = "checkoutErrorCodeList = " + errorType.EMPTY_CART_ERROR;
                        Toast.makeText(context, R.string.empty_cart_msg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case GENERAL_ERROR: {
                        String log = "checkoutErrorCodeList = " + errorType.GENERAL_ERROR;
                        // GENERAL_ERROR shows one toast for each string in customErrMsg, so an
                        // empty list shows nothing.
                        for (String err : customErrMsg) {
                            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
    /**
     * A set, so adding the same error type twice still yields one toast.
     */
    public static HashSet<errorType> checkoutErrorCodeList = new HashSet<>();
}
