package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity CAdCatDisplayList.<br/>
 */
public class CAdCatDisplayListDao$Properties {
    /**
     * The first argument and the column name must agree with the createTable order and the
     * readEntity offsets.
     */
    public final static f CAdCode = new f(0, String.class, "CAdCode", false, "CAD_CODE");
    public final static f CatCode = new f(1, String.class, "catCode", false, "CAT_CODE");
    public final static f Order = new f(2, Integer.class, "order", false, "ORDER");
}
