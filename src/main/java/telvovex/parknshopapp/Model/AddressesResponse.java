/*
 * Holds the saved address list from a response; addresses starts empty, so callers can iterate it
 * without a null check when the field is absent.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** The member's saved delivery addresses. */
public class AddressesResponse extends BaseStatus {
    ArrayList<AddressData.AddressForm> addresses = new ArrayList<>();

    public ArrayList<AddressData.AddressForm> getAddresses() {
        return addresses;
    }
}
