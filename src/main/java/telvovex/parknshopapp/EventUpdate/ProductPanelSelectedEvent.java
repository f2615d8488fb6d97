/*
 * BaseEvent subtype holding a ProductTemp.Product and an int index, both public fields.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.ProductTemp;
import telvovex.parknshopapp.Rest.event.BaseEvent;

public class ProductPanelSelectedEvent extends BaseEvent {

    public ProductTemp.Product product;
    /**
     * Has no accessor; callers read and write it directly, and it starts at 0.
     */
    public int index;

    public void setProduct(ProductTemp.Product product) {
        this.product = product;
    }

    public ProductTemp.Product getProduct() {
        return product;
    }

}
