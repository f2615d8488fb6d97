package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity CAdBrandLinkList.<br/>
 */
public class CAdBrandLinkListDao$Properties {
    /**
     * The indexes 0 to 2 and the column names must match createTable and the readEntity offsets.
     */
    public final static f CAdCode = new f(0, String.class, "CAdCode", false, "CAD_CODE");
    public final static f BrandCode = new f(1, String.class, "brandCode", false, "BRAND_CODE");
    public final static f Order = new f(2, Integer.class, "order", false, "ORDER");
}
