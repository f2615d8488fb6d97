/*
 * Holds one catalogue product's brand, category, product code and shade list, each fixed at
 * construction; the list is stored as the reference given, so changes made through that reference
 * show here too.
 */
package com.selverel.mfemakeupkit.effects;

import java.util.List;

/**
 * A catalogue product with its shades.
 */
public class MFEMakeupProductInfo {
    public final String brandName;
    public final MFEMakeupProductCategory category;
    public final String productCode;
    public final List<MFEMakeupShadeInfo> shadeInfoList;

    public MFEMakeupProductInfo(String brandName, MFEMakeupProductCategory category, String productCode, List<MFEMakeupShadeInfo> shadeInfoList) {
        this.brandName = brandName;
        this.category = category;
        this.productCode = productCode;
        this.shadeInfoList = shadeInfoList;
    }
}
