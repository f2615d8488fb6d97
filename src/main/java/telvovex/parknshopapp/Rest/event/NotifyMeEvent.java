package telvovex.parknshopapp.Rest.event;

/** The answer to adding a product to the notify-me list ("add") or taking it off ("remove"). */
public class NotifyMeEvent extends BaseEvent {
    String type;
    String productCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
