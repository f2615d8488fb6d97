package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity NewProduct.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class NewProductDao$Properties {
    /**
     * Ordinal 0 and NEW_PRODUCT_CODE must match readEntity's offset and the createTable column.
     */
    public final static f NewProductCode = new f(0, String.class, "newProductCode", false, "NEW_PRODUCT_CODE");
}
