package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

public class Prod_img_urlDao$Properties {

    /**
     * The leading numbers and column names follow createTable's order, 0 through 3.
     */
    public static final f Id = new f(0, Long.class, "id", true, "_id");
    public static final f ViewCode = new f(1, String.class, "viewCode", false, "VIEW_CODE");
    public static final f Url = new f(2, String.class, "url", false, "URL");
    public static final f Prod_img_url_Id = new f(3, Long.TYPE, "prod_img_url_Id", false, "PROD_IMG_URL__ID");
}
