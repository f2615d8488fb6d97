/*
 * Maps Prod_img_url objects to the PROD_IMG_URL table through greenDAO's AbstractDao, with the row
 * id as the key. The create statement, bindValues, readEntity and Properties all share one fixed
 * column order. Besides plain loads, it offers a cached query for every row with a given
 * PROD_IMG_URL__ID. It also offers deep loads that LEFT JOIN ALL_PRODUCT_DETAIL, so each result
 * can carry its AllProductDetail. The deep paths and attachEntity use the DaoSession, which only
 * the two-argument constructor sets.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class Prod_img_urlDao
  extends AbstractDao<Prod_img_url, Long>
{
  public static final String TABLENAME = "PROD_IMG_URL";
  /**
   * Built on first use while holding the lock on this DAO, then reused. Each call works on a
   * per-thread copy of it.
   */
  private Query<Prod_img_url> allProductDetail_Prod_img_url_IdQuery;
  /**
   * Stays null after the one-argument constructor, yet getSelectDeep and loadCurrentDeep
   * dereference it.
   */
  private DaoSession daoSession;
  private String selectDeep;
  
  public Prod_img_urlDao(DaoConfig config)
  {
    super(config);
  }
  
  public Prod_img_urlDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
    this.daoSession = daoSession;
  }
  
  public static void createTable(SQLiteDatabase db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // The column order here must stay aligned with the Properties ordinals 0 to 3 and the bind
    // indices 1 to 4. PROD_IMG_URL__ID is NOT NULL.
    db.execSQL("CREATE TABLE " + constraint + "'PROD_IMG_URL' (" + "'_id' INTEGER PRIMARY KEY ," + "'VIEW_CODE' TEXT," + "'URL' TEXT," + "'PROD_IMG_URL__ID' INTEGER NOT NULL );");
  }
  
  public static void dropTable(SQLiteDatabase db, boolean ifExists)
  {
    String constraint = ifExists ? "IF EXISTS " : "";
    db.execSQL("DROP TABLE " + constraint + "'PROD_IMG_URL'");
  }
  
  /**
   * Returns every row whose PROD_IMG_URL__ID equals the argument, or an empty list when none
   * match.
   */
  public List<Prod_img_url> _queryAllProductDetail_Prod_img_url_Id(long prodImgUrlId)
  {
    synchronized (this)
    {
      if (this.allProductDetail_Prod_img_url_IdQuery == null)
      {
        QueryBuilder<Prod_img_url> builder = queryBuilder();
        Property property = Properties.Prod_img_url_Id;
        // The null is only a placeholder for parameter 0, which is filled in on each call below.
        builder.where(new WhereCondition.PropertyCondition(property, "=?", (Object) null));
        this.allProductDetail_Prod_img_url_IdQuery = builder.build();
      }
    }
    // The id is set on the object returned by forCurrentThread(), not on the cached field itself.
    Query<Prod_img_url> query = this.allProductDetail_Prod_img_url_IdQuery.forCurrentThread();
    query.setParameter(0, Long.valueOf(prodImgUrlId));
    return query.list();
  }
  
  protected void attachEntity(Prod_img_url entity)
  {
    super.attachEntity(entity);
    entity.__setDaoSession(this.daoSession);
  }
  
  protected void bindValues(SQLiteStatement stmt, Prod_img_url entity)
  {
    // The statement is reused across entities. Clearing it stops a value from an earlier entity
    // staying bound when this entity's field is null; a skipped index then inserts NULL.
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    String viewCode = entity.getViewCode();
    if (viewCode != null) {
      stmt.bindString(2, viewCode);
    }
    String url = entity.getUrl();
    if (url != null) {
      stmt.bindString(3, url);
    }
    stmt.bindLong(4, entity.getProd_img_url_Id());
  }
  
  public Long getKey(Prod_img_url entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  protected String getSelectDeep()
  {
    if (this.selectDeep == null)
    {
      StringBuilder builder = new StringBuilder("SELECT ");
      // This table's four columns come first under alias T. The ALL_PRODUCT_DETAIL columns
      // therefore start at cursor index 4, which is the offset loadCurrentDeep uses.
      SqlUtils.appendColumns(builder, "T", getAllColumns());
      builder.append(',');
      SqlUtils.appendColumns(builder, "T0", this.daoSession.getAllProductDetailDao().getAllColumns());
      builder.append(" FROM PROD_IMG_URL T");
      // The LEFT JOIN keeps image rows that have no matching detail row; for those rows the T0
      // columns read as NULL.
      builder.append(" LEFT JOIN ALL_PRODUCT_DETAIL T0 ON T.'PROD_IMG_URL__ID'=T0.'_id'");
      // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
      builder.append(' ');
      this.selectDeep = builder.toString();
    }
    return this.selectDeep;
  }
  
  protected boolean isEntityUpdateable()
  {
    return true;
  }
  
  public List<Prod_img_url> loadAllDeepFromCursor(Cursor cursor)
  {
    int count = cursor.getCount();
    List<Prod_img_url> list = new ArrayList<Prod_img_url>(count);
    if (cursor.moveToFirst())
    {
      if (this.identityScope != null)
      {
        this.identityScope.lock();
        this.identityScope.reserveRoom(count);
      }
      try
      {
        do
        {
          // Passes false because the identity scope is already locked above.
          list.add(loadCurrentDeep(cursor, false));
        }
        while (cursor.moveToNext());
      }
      finally
      {
        // This is in finally so unlock() pairs with the earlier calls even when reading a row throws.
        if (this.identityScope != null) {
          this.identityScope.unlock();
        }
      }
    }
    return list;
  }
  
  protected Prod_img_url loadCurrentDeep(Cursor cursor, boolean lock)
  {
    // The entity is read from column 0. The detail entity is set only when one is read, so a
    // missing join leaves the relation untouched.
    Prod_img_url entity = (Prod_img_url)loadCurrent(cursor, 0, lock);
    int offset = getAllColumns().length;
    AllProductDetail allProductDetail = (AllProductDetail)loadCurrentOther(this.daoSession.getAllProductDetailDao(), cursor, offset);
    if (allProductDetail != null) {
      entity.setAllProductDetail(allProductDetail);
    }
    return entity;
  }
  
  public Prod_img_url loadDeep(Long key)
  {
    assertSinglePk();
    if (key == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder(getSelectDeep());
    builder.append("WHERE ");
    // Adds the primary-key equality with a ? placeholder, which is bound from the key's string
    // form.
    SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
    String sql = builder.toString();
    String[] keyArray = new String[1];
    keyArray[0] = key.toString();
    Cursor cursor = this.db.rawQuery(sql, keyArray);
    try
    {
      boolean available = cursor.moveToFirst();
      Prod_img_url entity = null;
      if (available)
      {
        // More than one row for a single key is rejected, and the message reports the row count.
        // The cursor is still closed in finally.
        if (!cursor.isLast()) {
          throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
        }
        // Passes true here because, unlike in loadAllDeepFromCursor, no outer lock is held.
        entity = loadCurrentDeep(cursor, true);
      }
      return entity;
    }
    finally
    {
      cursor.close();
    }
  }
  
  protected List<Prod_img_url> loadDeepAllAndCloseCursor(Cursor cursor)
  {
    try
    {
      return loadAllDeepFromCursor(cursor);
    }
    finally
    {
      cursor.close();
    }
  }
  
  /**
   * The where text is appended right after the join text, so it must start with WHERE or be empty,
   * and its ? marks must match selectionArg.
   */
  public List<Prod_img_url> queryDeep(String where, String... selectionArg)
  {
    return loadDeepAllAndCloseCursor(this.db.rawQuery(getSelectDeep() + where, selectionArg));
  }
  
  public Prod_img_url readEntity(Cursor cursor, int offset)
  {
    // The offsets 0 to 3, counted from offset, follow the Properties ordinals.
    Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    String viewCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    String url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    // The fourth column is read with no null check, because the schema forbids NULL there.
    return new Prod_img_url(id, viewCode, url, cursor.getLong(offset + 3));
  }
  
  public void readEntity(Cursor cursor, Prod_img_url entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setViewCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setProd_img_url_Id(cursor.getLong(offset + 3));
  }
  
  public Long readKey(Cursor cursor, int offset)
  {
    if (cursor.isNull(offset + 0)) {
      return null;
    }
    return Long.valueOf(cursor.getLong(offset + 0));
  }
  
  protected Long updateKeyAfterInsert(Prod_img_url entity, long rowId)
  {
    // The SQLite row id becomes the entity's id and is also returned as its key.
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }
  
  /**
   * Each ordinal gives the column's position; only Id is marked as the primary key.
   */
  public static class Properties {

    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property ViewCode = new Property(1, String.class, "viewCode", false, "VIEW_CODE");
    public static final Property Url = new Property(2, String.class, "url", false, "URL");
    public static final Property Prod_img_url_Id = new Property(3, Long.TYPE, "prod_img_url_Id", false, "PROD_IMG_URL__ID");
  }
}
