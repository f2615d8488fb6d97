/*
 * Wraps one PurchaseCardForm; the no-argument constructor creates a fresh form so
 * updateProfileForm starts non-null.
 */
package telvovex.parknshopapp.Model;

public class PurchaseCardData{
    public PurchaseCardForm updateProfileForm;

    public PurchaseCardData() {
        this.updateProfileForm = new PurchaseCardForm();
    }

    public PurchaseCardData(PurchaseCardForm u) {
        this.updateProfileForm = u;
    }
}
