package telvovex.parknshopapp.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The brands whose names start with one letter (the prefix) in the A-Z brand list. */
public class BrandList implements Serializable {
    String prefix;
    List<TopBrandResponse> brands = new ArrayList<>();

    public String getPrefix() {
        return prefix;
    }

    public List<TopBrandResponse> getBrands() {
        return brands;
    }
}
