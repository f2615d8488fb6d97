/*
 * Response model for the customer service offices: one list of Data records, each an office with
 * its name, address, phone numbers, fax, email, hours and coordinates.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

/** The customer service offices: the head office first fills the contact screen's header. */
public class ContactResponse {
    /**
     * Starts as an empty list, so getData returns a list, not null, before any answer fills it.
     */
    ArrayList<Data> data = new ArrayList<>();

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        int id;
        int headOffice;
        String name;
        String address;
        String telephone1;
        String telephone2;
        String fax;
        String email;
        String officeHours;
        /**
         * These are primitive doubles, so an office sent without coordinates reads as 0.0, 0.0.
         */
        double latitude;
        double longitude;

        public int getId() { return id; }
        public int getHeadOffice() { return headOffice; }
        public String getName() { return name; }
        public String getAddress() { return address; }
        public String getTelephone1() { return telephone1; }
        public String getTelephone2() { return telephone2; }
        public String getFax() { return fax; }
        public String getEmail() { return email; }
        public String getOfficeHours() { return officeHours; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }
}
