package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

/** The shop's stores, with where they are and what they offer. */
public class StoreListResponse extends BaseStatus {
    ArrayList<Store> data = new ArrayList<>();

    public List<Store> getStores() {
        return data;
    }

    public static class Store {
        int id;
        String code;
        String name;
        String address;
        String district;
        String region;
        String phone;
        String openingHours;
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

        public String getAddress() {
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
            List<String> services = new ArrayList<>();
            if (pharmacy) {
                services.add("p");
            }
            if (clickCollect) {
                services.add("c");
            }
            List<List<String>> features = new ArrayList<>();
            features.add(services);
            return features;
        }
    }
}
