package com.oblenor.android.lorrevo.greenDao;

import b.a.a.f;

/**
 * Properties of entity CatDetail.<br/>
 * Can be used for referencing column names.
 */
public class CatDetailDao$Properties {
    /**
     * Each entry's first number equals the column's position in CAT_DETAIL, and its last string
     * equals the column name in CatDetailDao.createTable. Only Id passes true. Keep these in step
     * with the DAO when columns change.
     */
    public final static f Id = new f(0, Long.class, "id", true, "_id");
    public final static f ChildCategories = new f(1, String.class, "childCategories", false, "CHILD_CATEGORIES");
    public final static f CreateBy = new f(2, String.class, "createBy", false, "CREATE_BY");
    public final static f CreateTime = new f(3, String.class, "createTime", false, "CREATE_TIME");
    public final static f Deleted = new f(4, Integer.class, "deleted", false, "DELETED");
    public final static f Desc_en_US = new f(5, String.class, "desc_en_US", false, "DESC_EN__US");
    public final static f Desc_zh_CN = new f(6, String.class, "desc_zh_CN", false, "DESC_ZH__CN");
    public final static f Desc_zh_TW = new f(7, String.class, "desc_zh_TW", false, "DESC_ZH__TW");
    public final static f Display = new f(8, Integer.class, "display", false, "DISPLAY");
    public final static f Pid = new f(9, String.class, "pid", false, "PID");
    public final static f ParentId = new f(10, String.class, "parentId", false, "PARENT_ID");
    public final static f Remarks = new f(11, String.class, "remarks", false, "REMARKS");
    public final static f UpdateBy = new f(12, String.class, "updateBy", false, "UPDATE_BY");
    public final static f UpdateTime = new f(13, String.class, "updateTime", false, "UPDATE_TIME");
}
