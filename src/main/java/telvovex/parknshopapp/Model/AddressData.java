/*
 * Holds one delivery address as plain serializable fields, reached through the nested AddressForm.
 * AddressForm and Country are Serializable too, so a whole AddressData can travel in an Intent
 * extra or a Bundle. AddressForm has a getter and setter per field, with a few extras that read
 * the same storage. Country has only getters.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

/**
 * A delivery address as the address book sends it and as the address forms fill it.
 */
public class AddressData implements Serializable {
    /**
     * Starts as an empty form, so a new AddressData can be filled through getAddressForm's setters
     * without creating a form first.
     */
    AddressForm addressForm = new AddressForm();

    public AddressForm getAddressForm() {
        return addressForm;
    }

    /**
     * Must stay Serializable along with Country; a field of a non-serializable type would make
     * serializing the outer object fail.
     */
    public static class AddressForm implements Serializable {
        /**
         * No check is made on id; it is stored and returned as given, and may be null.
         */
        String id;
        String firstName;
        String lastName;
        String mobile;
        String phone;
        /**
         * room, floor and line3 to line5 are free-text parts of the address, each kept as is with
         * no joining or trimming.
         */
        String room;
        String floor;
        String line3;
        String line4;
        String line5;
        String alley;
        String lane;
        String streetNumber;
        String streetName;
        /**
         * district and cnDistrict are separate fields; setting one leaves the other unchanged.
         */
        String district;
        String cnDistrict;
        String town;
        String province;
        String city;
        String postalCode;
        /**
         * Unlike addressForm, country has no default and stays null until it is set.
         */
        Country country;
        /**
         * The five flags start false and change only through their setters or the data read in.
         */
        boolean defaultAddress;
        boolean shippingAddress;
        boolean contactAddress;
        boolean billingAddress;
        boolean savedInAddressBook;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getLine3() {
            return line3;
        }

        public void setLine3(String line3) {
            this.line3 = line3;
        }

        public String getLine4() {
            return line4;
        }

        public void setLine4(String line4) {
            this.line4 = line4;
        }

        public String getLine5() {
            return line5;
        }

        public void setLine5(String line5) {
            this.line5 = line5;
        }

        public String getAlley() {
            return alley;
        }

        public void setAlley(String alley) {
            this.alley = alley;
        }

        public String getLane() {
            return lane;
        }

        public void setLane(String lane) {
            this.lane = lane;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCnDistrict() {
            return cnDistrict;
        }

        public void setCnDistrict(String cnDistrict) {
            this.cnDistrict = cnDistrict;
        }

        public String getTown() {
            return town;
        }

        /** The town as its key (HKI, KLN, NT), the value the town chooser keeps. */
        public String getTownByKey() {
            return town;
        }

        /**
         * Reads the same field as isSavedInAddressBook; the two getters always agree.
         */
        public boolean isSaveInAddressBook() {
            return savedInAddressBook;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public Country getCountry() {
            return country;
        }

        public void setCountry(Country country) {
            this.country = country;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public boolean isShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(boolean shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public boolean isContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(boolean contactAddress) {
            this.contactAddress = contactAddress;
        }

        public boolean isBillingAddress() {
            return billingAddress;
        }

        public void setBillingAddress(boolean billingAddress) {
            this.billingAddress = billingAddress;
        }

        public boolean isSavedInAddressBook() {
            return savedInAddressBook;
        }

        public void setSavedInAddressBook(boolean savedInAddressBook) {
            this.savedInAddressBook = savedInAddressBook;
        }


        // ---- checkout delivery ----
        /** An address the Lorrevo Go delivery serves. */
        boolean lorrevoGoAddr;

        public boolean isLorrevoGoAddr() {
            return lorrevoGoAddr;
        }
    }

    /**
     * Has no setters and no constructor with arguments, so its values come only from the data read
     * in.
     */
    public static class Country implements Serializable {
        String isocode;
        String name;

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }
    }
}
