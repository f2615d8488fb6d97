/*
 * A plain holder linking a brandCode to a brandStruct string under an optional Long id; it stores
 * values as given and checks nothing.
 */
package com.oblenor.android.lorrevo.greenDao;

public class BrandStructure {
  private Long id;
  private String brandStruct;
  private String brandCode;

  public BrandStructure() {
  }

  public BrandStructure(Long id) {
    this.id = id;
  }

  /**
   * Arguments are taken in field order: id, then brandStruct, then brandCode.
   */
  public BrandStructure(Long id, String brandStruct, String brandCode) {
    this.id = id;
    this.brandStruct = brandStruct;
    this.brandCode = brandCode;
  }

  public String getBrandCode() {
    return brandCode;
  }

  public String getBrandStruct() {
    return brandStruct;
  }

  public Long getId() {
    return id;
  }

  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  public void setBrandStruct(String brandStruct) {
    this.brandStruct = brandStruct;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
