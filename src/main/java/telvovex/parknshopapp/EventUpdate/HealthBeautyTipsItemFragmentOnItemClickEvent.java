/*
 * Adapter event pairing the inherited position with one HealthBeautyTipsResponse, stored and read
 * through a plain setter and getter.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;

public class HealthBeautyTipsItemFragmentOnItemClickEvent extends BaseAdapterEvent {

    /**
     * Null until setHealthBeautyTipsResponse is called.
     */
    HealthBeautyTipsResponse healthBeautyTipsResponse;


    public void setHealthBeautyTipsResponse(HealthBeautyTipsResponse healthBeautyTipsResponse) {
        this.healthBeautyTipsResponse = healthBeautyTipsResponse;
    }

    public HealthBeautyTipsResponse getHealthBeautyTipsResponse() {
        return this.healthBeautyTipsResponse;
    }
}
