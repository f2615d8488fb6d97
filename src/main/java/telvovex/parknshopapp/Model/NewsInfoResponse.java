/*
 * Wraps a NewsInfo payload inside a nested results object of a BackendResponse.
 */
package telvovex.parknshopapp.Model;

public class NewsInfoResponse  extends BackendResponse {
    public Results results;
    public class Results {
        public NewsInfo news_info;
    }
}
