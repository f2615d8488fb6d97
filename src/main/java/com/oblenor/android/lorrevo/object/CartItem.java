/*
 * Declares CartItem, an empty class with no fields or methods.
 */
package com.oblenor.android.lorrevo.object;

public class CartItem {
}
