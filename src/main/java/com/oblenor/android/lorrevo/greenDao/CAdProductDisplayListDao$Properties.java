package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity CAdProductDisplayList.<br/>
 */
public class CAdProductDisplayListDao$Properties {
    /**
     * Keep these indexes and column names aligned with createTable and the readEntity offsets.
     */
    public final static f CAdCode = new f(0, String.class, "CAdCode", false, "CAD_CODE");
    public final static f PCode = new f(1, String.class, "pCode", false, "P_CODE");
    public final static f Order = new f(2, Integer.class, "order", false, "ORDER");
}
