/*
 * Carries a color product list response.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Watson.Model.ColorProductListResponse;

public class ProductListViaColorIdEvent extends BaseEvent {
    ColorProductListResponse colorProductListResponse;

    /**
     * The setter and getter names differ, but both use colorProductListResponse, so this fills
     * what getColorProductListResponse returns.
     */
    public void setResponse(ColorProductListResponse colorProductListResponse) {
        this.colorProductListResponse = colorProductListResponse;
    }

    public ColorProductListResponse getColorProductListResponse() {
        return colorProductListResponse;
    }
}
