package telvovex.parknshopapp.Rest.event;

/**
 * A checkbox with text was ticked or cleared (success tells which); the data id is the chosen
 * address's id, null when none is chosen. The success code is the box's hash code.
 */
public class CheckoutBoxEvent extends BaseEvent {
    String dataId;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
