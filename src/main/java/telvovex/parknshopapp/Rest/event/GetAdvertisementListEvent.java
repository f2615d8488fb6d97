/*
 * Carries a list of Advertisement items and a type string, next to BaseEvent's outcome fields.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.Advertisement;

public class GetAdvertisementListEvent extends BaseEvent {
    /**
     * Has no default value, unlike the type in CartEvent or EmptyJsonEvent. getType returns null
     * until setType is called, so compare it as "literal".equals(type).
     */
    String type;
    ArrayList<Advertisement> advertisement;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Advertisement> getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(ArrayList<Advertisement> advertisement) {
        this.advertisement = advertisement;
    }
}
