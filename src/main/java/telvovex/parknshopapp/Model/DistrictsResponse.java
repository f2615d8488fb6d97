/*
 * Holds districts with a name and region, and offers lookups by position plus a filter that lists
 * district names for one region.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

public class DistrictsResponse {
    private List<District> districts;

    /**
     * A null list counts as size zero, which the positional getters rely on.
     */
    public int size() {
        return districts != null ? districts.size() : 0;
    }

    public String getName(int position) {
        // Gives "" when position is at or past size(), including a null list; a negative position
        // still reaches get and throws.
        return position < size() ? districts.get(position).name : "";
    }

    public String getRegion(int position) {
        return position < size() ? districts.get(position).region : "";
    }

    public List<District> getDistricts() {
        return districts;
    }

    public class District {
        public String name;
        public String region;
    }

    public String[] getListOfDistrict(String region) {
        ArrayList<String> temp = new ArrayList<>();
        // A null or empty list returns null, not an empty array, while a list with no matching
        // region returns an empty array.
        if (districts == null || districts.size() == 0) {
            return null;
        }
        for (int i = 0; (districts != null) && (i < districts.size()); i++) {
            // Exact, case-sensitive match; a null region argument throws NullPointerException.
            if (region.equals(districts.get(i).region))
                temp.add(districts.get(i).name);
        }
        // convert to array
        return temp.toArray(new String[temp.size()]);
    }
}
