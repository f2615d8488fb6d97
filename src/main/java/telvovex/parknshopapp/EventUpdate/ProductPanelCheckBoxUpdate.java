/*
 * Holds one boolean, isOneTimePurchase, which is false until setOneTimePurchase is called.
 */
package telvovex.parknshopapp.EventUpdate;

public class ProductPanelCheckBoxUpdate {

    boolean isOneTimePurchase;

    public boolean isOneTimePurchase() {
        return this.isOneTimePurchase;
    }

    public void setOneTimePurchase(boolean isOneTimePurchase) {
        this.isOneTimePurchase = isOneTimePurchase;
    }
}
