/*
 * Carries top brand data as a single response, a list, and a type string, with the same fields and
 * accessors as TopBrandAllResponseEvent. Nothing fills the fields by default, so each getter may
 * return null.
 */
package telvovex.parknshopapp.Rest.event;

import java.util.List;

import telvovex.parknshopapp.Model.TopBrandResponse;

public class TopBrandResponseEvent extends BaseEvent {
    TopBrandResponse topBrandResponse;
    List<TopBrandResponse> topBrandResponses;
    /**
     * Free-form tag that is neither validated nor defaulted by this class.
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
