/*
 * Carries a health tips response; the public field and the getter give the same reference, so
 * either can be used to read it.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.HealthTipsResponse;

public class HealthTipsEvent extends BaseEvent {
    public HealthTipsResponse healthTipsResponse;

    public void setHealthTipsResponse(HealthTipsResponse healthTipsResponse) {
        this.healthTipsResponse = healthTipsResponse;
    }

    public HealthTipsResponse getHealthTipsResponse() {
        return healthTipsResponse;
    }
}
