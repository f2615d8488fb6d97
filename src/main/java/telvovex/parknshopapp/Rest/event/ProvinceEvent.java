/*
 * Carries a province list; the field is null until setProvinceResponse runs, and the setter keeps
 * the caller's list reference.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.List;

import telvovex.parknshopapp.Model.ProvinceResponse;

public class ProvinceEvent extends BaseEvent {

    List<ProvinceResponse> provinceResponse;

    public List<ProvinceResponse> getProvinceResponse() {
        return provinceResponse;
    }

    public void setProvinceResponse(List<ProvinceResponse> provinceResponse) {
        this.provinceResponse = provinceResponse;
    }
}
