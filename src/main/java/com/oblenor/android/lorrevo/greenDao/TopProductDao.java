/*
 * Stores TopProduct objects in TOP_PRODUCT, a one-column table of nullable text codes with no
 * primary key. The Void key type makes the key methods all return null. The DAO can therefore
 * insert and read rows but cannot address a single row by key.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class TopProductDao extends AbstractDao<TopProduct, Void> {
	public static final String TABLENAME = "TOP_PRODUCT";

	public TopProductDao(DaoConfig config) {
		super(config);
	}

	public TopProductDao(DaoConfig config,
			DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS "
				: "";
		// The single column sits at cursor position 0 and bind index 1, matching the Properties
		// ordinal 0.
		db.execSQL("CREATE TABLE " + constraint + "'TOP_PRODUCT' ("
				+ "'TOP_PRODUCT_CODE' TEXT);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "'TOP_PRODUCT'";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, TopProduct entity) {
		// Clearing ensures a null code is inserted as NULL instead of repeating a previous
		// entity's code.
		stmt.clearBindings();

		String toppcode = entity.getTopProductCode();
		if (toppcode != null) {
			stmt.bindString(1, toppcode);
		}
	}

	@Override
	public Void getKey(TopProduct entity) {
		return null;
	}

	@Override
	public TopProduct readEntity(Cursor cursor,
			int offset) {
		TopProduct entity = new TopProduct(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) 
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, TopProduct entity,
			int offset) {

		// Fills an existing object in place instead of creating a new one.
		entity.setTopProductCode(cursor.isNull(offset + 0) ? null
				: cursor.getString(offset + 0));
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	@Override
	protected Void updateKeyAfterInsert(TopProduct entity, long rowId) {
		return null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

    public static class Properties {
        public static final Property TopProductCode = new Property(0, String.class, "topProductCode", false, "TOP_PRODUCT_CODE");
    }
}
