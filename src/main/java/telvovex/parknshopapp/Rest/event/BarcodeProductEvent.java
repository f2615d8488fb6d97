/*
 * Pairs the scanned barcode with the product found for it, so the code that was asked for travels
 * with its answer. Both fields stay null until their setters run.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.Product;

/** The product of a scanned barcode. */
public class BarcodeProductEvent extends BaseEvent {
    String barcode;
    Product product;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
