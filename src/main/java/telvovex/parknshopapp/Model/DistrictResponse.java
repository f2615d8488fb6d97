/*
 * Single-district reply that exposes its code, name, postcode, region ISO code and store code,
 * alongside the inherited error details.
 */
package telvovex.parknshopapp.Model;

public class DistrictResponse extends ErrorCode {
    /**
     * The fields are public as well, so the getters below are not the only way to read or change
     * them.
     */
    public String code;
    public String name;
    public String postcode;
    public String regionIsoCode;
    public String storecode;

    public String getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
    public String getPostcode() {
        return postcode;
    }
    public String getRegionIsoCode() {
        return regionIsoCode;
    }
    public String getStorecode() {
        return storecode;
    }
}
