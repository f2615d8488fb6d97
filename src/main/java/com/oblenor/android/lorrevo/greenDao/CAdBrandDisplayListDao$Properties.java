package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Indexes and column names must match CAdBrandDisplayListDao.createTable.
 */
public class CAdBrandDisplayListDao$Properties {
    public static final f CAdCode = new f(0, String.class, "CAdCode", false, "CAD_CODE");
    public static final f BrandCode = new f(1, String.class, "brandCode", false, "BRAND_CODE");
    public static final f Order = new f(2, Integer.class, "order", false, "ORDER");
}
