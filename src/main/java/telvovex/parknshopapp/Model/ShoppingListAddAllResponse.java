/*
 * Holds the result of adding a batch of products. It has three Data groups, each pairing a product
 * list with its own error code, plus a return string, an added-item count kept as text and a list
 * of products that could not be added. Getters return the stored references unchanged, so a field
 * never filled comes back as null.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingListAddAllResponse extends ErrorCode implements Serializable {

    private Data moneyBackMemberData;
    private Data lorrevoGoData;
    private Data regionData;
    private String returnString;

    /**
     * The count is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String numOfItemAdded;

    public ArrayList<Product> getInvalidAddToCart() {
        return invalidAddToCart;
    }

    private ArrayList<Product> invalidAddToCart;

    public Data getMoneyBackMemberData() {
        return moneyBackMemberData;
    }

    public Data getLorrevoGoData() {
        return lorrevoGoData;
    }

    public Data getRegionData() {
        return regionData;
    }

    public String getReturnString() { return returnString; }

    public String getNumOfItemAdded() { return numOfItemAdded; }

    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing response; the
     * three data fields share this shape.
     */
    public class Data {

        private ArrayList<Product> productEntries;
        private String errorCode;

        public String getErrorCode() { return errorCode; }

        public ArrayList<Product> getProductEntries() { return productEntries; }
    }
}
