package telvovex.parknshopapp.EventUpdate;

/** A delivery frequency was picked on the selection panel (or picked for the shopper, isDefaultClicked). */
public class ProductPanelFrequencyUpdateEvent {
    String id;
    boolean isDefaultClicked;

    public ProductPanelFrequencyUpdateEvent(String id, boolean isDefaultClicked) {
        this.id = id;
        this.isDefaultClicked = isDefaultClicked;
    }

    public String getId() {
        return id;
    }

    public boolean isDefaultClicked() {
        return isDefaultClicked;
    }
}
