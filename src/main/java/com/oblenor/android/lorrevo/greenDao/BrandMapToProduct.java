/*
 * Pairs a brandCode with a brandToProductCode under an optional Long id, as a plain holder with
 * getters and setters and no logic.
 */
package com.oblenor.android.lorrevo.greenDao;

public class BrandMapToProduct {
  /**
   * The id is boxed so it can stay null until a value is assigned; the no-argument constructor
   * leaves all three fields null.
   */
  private Long id;
  private String brandCode;
  private String brandToProductCode;

  public BrandMapToProduct() {
  }

  public BrandMapToProduct(Long id) {
    this.id = id;
  }

  public BrandMapToProduct(Long id, String brandCode, String brandToProductCode) {
    this.id = id;
    this.brandCode = brandCode;
    this.brandToProductCode = brandToProductCode;
  }

  public String getBrandCode() {
    return brandCode;
  }

  public String getBrandToProductCode() {
    return brandToProductCode;
  }

  public Long getId() {
    return id;
  }

  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  public void setBrandToProductCode(String brandToProductCode) {
    this.brandToProductCode = brandToProductCode;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
