/*
 * Wraps push history entries in a nested Results object alongside a next value.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

public class PushHistoryResponse extends BackendResponse {

    private Results results;

    /**
     * Returns null if results is absent, but an empty list if only its entry list is.
     */
    public List<PushHistoryInfo> getData() {

        if (results == null) {
            return null;
        } else {
            if (results.push_history_info == null) {
                return new ArrayList<>();
            } else {
                return results.push_history_info;
            }
        }

    }

    public int next;

    public class Results {
        private List<PushHistoryInfo> push_history_info;

    }
}
