package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity HotProduct.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class HotProductDao$Properties {
    /**
     * Ordinal 0 and HOT_PRODUCT_CODE must match readEntity's offset and the createTable column.
     */
    public final static f HotProductCode = new f(0, String.class, "hotProductCode", false, "HOT_PRODUCT_CODE");
}
