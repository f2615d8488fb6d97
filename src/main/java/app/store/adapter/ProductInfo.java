/*
 * Stores six of the eight constructor arguments as public fields; the width and height arguments
 * are accepted but not kept.
 */
package app.store.adapter;

public class ProductInfo {
    public String name;
    public String code;
    public String brand;
    public String imageUrl;
    public String unit;
    public String price;

    public ProductInfo(String name,
          String code,
          String brand,
          String imageUrl,
          String unit,
          String price,
          String width,
          String height) {

        this.name = name;
        this.code = code;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.unit = unit;
        this.price = price;
    }
}
