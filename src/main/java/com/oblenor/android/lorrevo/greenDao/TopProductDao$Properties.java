package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

public class TopProductDao$Properties {
    /**
     * 0 is the only column, TOP_PRODUCT_CODE, as in createTable.
     */
    public static final f TopProductCode = new f(0, String.class, "topProductCode", false, "TOP_PRODUCT_CODE");
}
