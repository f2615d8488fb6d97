package com.oblenor.android.lorrevo.greenDao;

import de.greenrobot.dao.Property;

public class Prod_img_urlDao$Properties {

    /**
     * The leading numbers and column names follow createTable's order, 0 through 3.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property ViewCode = new Property(1, String.class, "viewCode", false, "VIEW_CODE");
    public static final Property Url = new Property(2, String.class, "url", false, "URL");
    public static final Property Prod_img_url_Id = new Property(3, Long.TYPE, "prod_img_url_Id", false, "PROD_IMG_URL__ID");
}
