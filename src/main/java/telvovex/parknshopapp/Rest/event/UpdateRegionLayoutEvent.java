/*
 * Carries one region string and does not extend BaseEvent.
 */
package telvovex.parknshopapp.Rest.event;

public class UpdateRegionLayoutEvent {
    String region;

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
