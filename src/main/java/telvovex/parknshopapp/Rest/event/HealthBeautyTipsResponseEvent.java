/*
 * Carries a HealthBeautyTipsResponse plus a type string next to BaseEvent's outcome fields. Both
 * are null until set.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;

public class HealthBeautyTipsResponseEvent extends BaseEvent {
    /**
     * Has no default value: getType returns null when setType was never called, so test it with
     * "literal".equals(type).
     */
    String type;
    HealthBeautyTipsResponse healthBeautyTipsResponse;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HealthBeautyTipsResponse getHealthBeautyTipsResponse() {
        return healthBeautyTipsResponse;
    }

    public void setHealthBeautyTipsResponse(HealthBeautyTipsResponse healthBeautyTipsResponse) {
        this.healthBeautyTipsResponse = healthBeautyTipsResponse;
    }
}
