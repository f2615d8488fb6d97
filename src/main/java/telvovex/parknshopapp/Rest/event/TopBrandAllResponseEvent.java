/*
 * Carries top brand data in two slots, a single response and a list, plus a type string. Each slot
 * has its own setter and none is filled by default, so any of them may be null when read.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.List;

import telvovex.parknshopapp.Model.TopBrandResponse;

public class TopBrandAllResponseEvent extends BaseEvent {
    TopBrandResponse topBrandResponse;
    List<TopBrandResponse> topBrandResponses;
    /**
     * Not checked or given a default here; getType returns null until setType runs.
     */
    String type;

    public void setTopBrandResponse(TopBrandResponse topBrandResponse) {
        this.topBrandResponse = topBrandResponse;
    }

    public TopBrandResponse getTopBrandResponse() {
        return topBrandResponse;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTopBrandResponses(List<TopBrandResponse> topBrandResponses) {
        this.topBrandResponses = topBrandResponses;
    }

    public List<TopBrandResponse> getTopBrandResponses() {
        return topBrandResponses;
    }
}
