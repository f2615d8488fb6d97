/*
 * Holds a CAdCode, a brandCode and a boxed order, the same three fields as CAdBrandDisplayList,
 * with plain getters and setters.
 */
package com.oblenor.android.lorrevo.greenDao;

public class CAdBrandLinkList {
  private String CAdCode;
  private String brandCode;
  private Integer order;

  public CAdBrandLinkList() {
  }

  /**
   * Stores the three values as given, with no null or range checks.
   */
  public CAdBrandLinkList(String CAdCode, String brandCode, Integer order) {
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
