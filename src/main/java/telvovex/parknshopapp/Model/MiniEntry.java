/*
 * Holds an entry, a quantity and a product code, all as strings.
 */
package telvovex.parknshopapp.Model;

public class MiniEntry {
    String entry;
    String qty;
    String productCode;

    public MiniEntry(String entry, String qty, String productCode) {
        this.entry = entry;
        this.qty = qty;
        this.productCode = productCode;
    }

    /**
     * Arguments come in (productCode, qty) order, unlike the three-argument form, and entry stays
     * null.
     */
    public MiniEntry(String productCode, String qty) {
        this.qty = qty;
        this.productCode = productCode;
    }
}
