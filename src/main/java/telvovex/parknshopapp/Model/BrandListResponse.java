package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

/** The A-Z brand list: one group per letter. */
public class BrandListResponse extends BaseStatus {
    List<BrandList> data = new ArrayList<>();

    public List<BrandList> getBrandList() {
        return data;
    }
}
