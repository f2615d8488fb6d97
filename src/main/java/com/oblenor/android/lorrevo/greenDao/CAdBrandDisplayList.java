/*
 * Holds one CAD_BRAND_DISPLAY_LIST row for CAdBrandDisplayListDao, whose readEntity calls the
 * three-argument constructor.
 */
package com.oblenor.android.lorrevo.greenDao;

public class CAdBrandDisplayList {
  private String CAdCode;
  private String brandCode;
  private Integer order;

  public CAdBrandDisplayList() {
  }

  /**
   * Argument order matches the columns CAD_CODE, BRAND_CODE and ORDER; order is boxed so a NULL
   * column stays null.
   */
  public CAdBrandDisplayList(String CAdCode, String brandCode, Integer order) {
    this.CAdCode = CAdCode;
    this.brandCode = brandCode;
    this.order = order;
  }

  public String getBrandCode() {
    return brandCode;
  }

  public String getCAdCode() {
    return CAdCode;
  }

  public Integer getOrder() {
    return order;
  }

  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  public void setCAdCode(String CAdCode) {
    this.CAdCode = CAdCode;
  }

  public void setOrder(Integer order) {
    this.order = order;
  }
}
