package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Each entry's index and column name must match the position and name in
 * BrandDetailDao.createTable. Id is the only entry with true as its fourth argument, and it maps
 * to '_id', the primary key.
 */
public class BrandDetailDao$Properties {
    public static final f Id = new f(0, Long.class, "id", true, "_id");
    public static final f Code = new f(1, String.class, "code", false, "CODE");
    public static final f CreateBy = new f(2, String.class, "createBy", false, "CREATE_BY");
    public static final f CreateTime = new f(3, String.class, "createTime", false, "CREATE_TIME");
    public static final f Deleted = new f(4, Integer.class, "deleted", false, "DELETED");
    public static final f Eid = new f(5, String.class, "eid", false, "EID");
    public static final f IsFavourite = new f(6, Integer.class, "isFavourite", false, "IS_FAVOURITE");
    public static final f NameCN = new f(7, String.class, "nameCN", false, "NAME_CN");
    public static final f NameTW = new f(8, String.class, "nameTW", false, "NAME_TW");
    public static final f NameUS = new f(9, String.class, "nameUS", false, "NAME_US");
    public static final f Pid = new f(10, String.class, "pid", false, "PID");
    public static final f Remarks = new f(11, String.class, "remarks", false, "REMARKS");
    public static final f UpdateBy = new f(12, String.class, "updateBy", false, "UPDATE_BY");
    public static final f UpdateTime = new f(13, String.class, "updateTime", false, "UPDATE_TIME");
}
