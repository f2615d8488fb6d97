/*
 * Stores ProductRankList objects in PRODUCT_RANK_LIST, a keyless table holding a nullable text
 * code and a nullable integer order. Because the key type is Void, getKey, readKey and
 * updateKeyAfterInsert all return null. Rows can be inserted and read through cursors, but not
 * looked up or updated by key. Cursor positions 0 and 1 in readEntity match bind indices 1 and 2
 * and the Properties ordinals.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ProductRankListDao extends AbstractDao<ProductRankList, Void> {
	public static final String TABLENAME = "PRODUCT_RANK_LIST";

	public ProductRankListDao(DaoConfig config) {
		super(config);
	}

	public ProductRankListDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS "
				: "";
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "'PRODUCT_RANK_LIST' ("
				+ "'P_CODE' TEXT,"
				+ "'ORDER' INTEGER);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE "
				+ (ifExists ? "IF EXISTS " : "") + "'PRODUCT_RANK_LIST'";
		db.execSQL(sql);
	}
	@Override
	protected void bindValues(SQLiteStatement stmt, ProductRankList entity) {
		// Clearing first means a null field is inserted as NULL, not as a value left bound from
		// the previous entity.
		stmt.clearBindings();
		 
		String pcode = entity.getPCode();
		if (pcode != null) {
			stmt.bindString(1, pcode);
		}

		Integer order = entity.getOrder();
		if (order != null) {
			stmt.bindLong(2, order.intValue());
		}
	}

	@Override
	public Void getKey(ProductRankList entity) {
		return null;
	}

	@Override
	public ProductRankList readEntity(Cursor cursor, int offset) {
		ProductRankList entity = new ProductRankList( 
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pcode
				cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // order
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, ProductRankList entity, int offset) {

		entity.setPCode(cursor.isNull(offset + 0) ? null : cursor
				.getString(offset + 0));
		entity.setOrder(cursor.isNull(offset + 1) ? null : cursor
				.getInt(offset + 1));
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	@Override
	protected Void updateKeyAfterInsert(ProductRankList entity, long rowId) {
		return null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

    public static class Properties {
        public static final Property PCode = new Property(0, String.class, "pCode", false, "P_CODE");
        public static final Property Order = new Property(1, Integer.class, "order", false, "ORDER");
    }
}
