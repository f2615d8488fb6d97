/*
 * Holds the parsed bu-config reply: a status string and the nested settings map, both null when
 * the reply lacks them.
 */
package api;

import java.util.Map;

/** The business-unit config: data[region][feature][setting], e.g. data["HK"]["ONE_PASS"]. */
public class BuConfigResponse {
    private String status;
    private Map<String, Map<String, Map<String, Object>>> data;

    public String getStatus() {
        return status;
    }

    public Map<String, Map<String, Map<String, Object>>> getData() {
        return data;
    }
}
