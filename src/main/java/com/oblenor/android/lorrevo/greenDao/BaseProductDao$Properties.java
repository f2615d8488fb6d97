package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Each entry's index and column name must match the position and name in
 * BaseProductDao.createTable; ORDER, for example, is position 3.
 */
public class BaseProductDao$Properties {
    public static final f BasePCode = new f(0, String.class, "basePCode", false, "BASE_PCODE");
    public static final f PCode = new f(1, String.class, "pCode", false, "P_CODE");
    public static final f PImgUrl = new f(2, String.class, "pImgUrl", false, "P_IMG_URL");
    public static final f Order = new f(3, Integer.class, "order", false, "ORDER");
    public static final f MultiColor = new f(4, Boolean.class, "multiColor", false, "MULTI_COLOR");
}
