package telvovex.parknshopapp.Model;

/** One row of the A-Z brand list: a brand under its letter. */
public class Brands {
    String prefix;
    TopBrandResponse brand;

    public Brands(String prefix, TopBrandResponse brand) {
        this.prefix = prefix;
        this.brand = brand;
    }

    public String getPrefix() {
        return prefix;
    }

    public TopBrandResponse getBrand() {
        return brand;
    }
}
