/*
 * Gson model of a store-list reply: the BaseStatus fields plus Store entries with a code, name,
 * district, phone, opening hours, coordinates and service flags. Addresses are read by
 * AddressReader, attached through @JsonAdapter, which accepts either a plain string or an object
 * of parts. The resulting Address then acts as a CharSequence over its line2 text. getFeatures
 * returns a features list when the reply supplies one; otherwise it builds one from the pharmacy
 * and clickCollect flags.
 */
package telvovex.parknshopapp.Model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The shop's stores, with where they are and what they offer. */
public class StoreListResponse extends BaseStatus {
    /**
     * Starts empty, so getStores gives an empty list rather than null when the reply has no data.
     * The list returned is this field itself.
     */
    ArrayList<Store> data = new ArrayList<>();

    public List<Store> getStores() {
        return data;
    }

    public static class Store {
        int id;
        String code;
        String name;
        Address address;
        String district;
        String region;
        String phone;
        String openingHours;
        /**
         * Primitive doubles default to 0.0, so a store sent without coordinates reads as 0, 0.
         */
        double latitude;
        double longitude;
        boolean clickCollect;
        boolean pharmacy;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Address getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getPhone() {
            return phone;
        }

        public String getOpeningHours() {
            return openingHours;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public boolean isClickCollect() {
            return clickCollect;
        }

        public boolean isPharmacy() {
            return pharmacy;
        }

        /** The store's service codes, as one list: "p" pharmacy, "c" click and collect. */
        public List<List<String>> getFeatures() {
            // A features list from the reply takes precedence, and the computed form is built only
            // when the reply sent none.
            if (features != null) {
                return features;
            }
            // With pharmacy and clickCollect both true the result is [["p", "c"]], and with both
            // false it is [[]]: one empty inner list, never null.
            List<String> services = new ArrayList<>();
            if (pharmacy) {
                services.add("p");
            }
            if (clickCollect) {
                services.add("c");
            }
            // This local shadows the field and is never stored back, so each call without a
            // supplied list builds a new list.
            List<List<String>> features = new ArrayList<>();
            features.add(services);
            return features;
        }

        // ---- checkout delivery ----
        /** The checkout's pick-up stores name their services as [code, name] pairs ("P" pharmacy, ...). */
        List<List<String>> features;

        /**
         * The numeric id as text: 42 gives "42", and a store without an id gives "0".
         */
        public String getId() {
            return String.valueOf(id);
        }
    }

    // ---- checkout delivery ----
    /**
     * A store's address. The store list sends it as one text; the checkout's pick-up stores send
     * its parts (line2 is the text shown). As a CharSequence it is that text.
     */
    @JsonAdapter(AddressReader.class)
    public static class Address implements CharSequence, Serializable {
        String line1;
        String line2;
        String streetName;
        String district;
        String regionCode;
        String postalCode;

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getDistrict() {
            return district;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getPostalCode() {
            return postalCode;
        }

        @Override
        public String toString() {
            // Only line2 counts, so parts with line1 "A" and line2 "B" read as "B", and a null
            // line2 reads as "", which keeps the CharSequence methods off null.
            return line2 == null ? "" : line2;
        }

        @Override
        public int length() {
            // Each CharSequence call rebuilds the text through toString, so length, charAt and
            // subSequence all agree with line2, and an index out of range throws as it would on a
            // String.
            return toString().length();
        }

        @Override
        public char charAt(int index) {
            return toString().charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return toString().subSequence(start, end);
        }
    }

    /** Reads an Address from its text or from its parts. */
    static class AddressReader implements JsonDeserializer<Address> {
        @Override
        public Address deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            Address address = new Address();
            // A bare string becomes line2 ("X" gives line2 "X") and leaves the other parts null,
            // whereas the object branch sets every part, using "" for any that are missing.
            if (json.isJsonPrimitive()) {
                address.line2 = json.getAsString();
                return address;
            }
            // Any other element, such as an array, reaches getAsJsonObject, which throws.
            JsonObject o = json.getAsJsonObject();
            address.line1 = text(o, "line1");
            address.line2 = text(o, "line2");
            address.streetName = text(o, "streetName");
            address.district = text(o, "district");
            address.regionCode = text(o, "regionCode");
            address.postalCode = text(o, "postalCode");
            return address;
        }

        static String text(JsonObject o, String key) {
            // A key that is missing or holds JSON null reads as "", so the parts parsed from an
            // object are never null.
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
        }
    }
}
