package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

public class ProductRankListDao$Properties {
    /**
     * The numbers follow createTable: P_CODE at 0, ORDER at 1.
     */
    public static final f PCode = new f(0, String.class, "pCode", false, "P_CODE");
    public static final f Order = new f(1, Integer.class, "order", false, "ORDER");
}
