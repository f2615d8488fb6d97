/*
 * Maps CAd objects to the 21-column CAD table in SQLite through greenDAO's AbstractDao, keyed by
 * the Long id in column 0. createTable and dropTable manage the schema, and bindValues copies an
 * entity's fields into an insert or update statement in column order. The two readEntity methods
 * copy a cursor row back, either into a new CAd through its full constructor or into an existing
 * one through setters. Each column has one fixed position from 0 to 20, used alike by the CREATE
 * TABLE text, the bind indexes (position plus one), the cursor offsets and the Properties
 * ordinals, so adding or moving a column means editing all four together.
 */
package com.oblenor.android.lorrevo.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAD".
*/
public class CAdDao extends AbstractDao<CAd, Long> {

    /**
     * Table name, the same literal written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CAD";

    /**
     * The config carries what AbstractDao needs to run statements against this table.
     */
    public CAdDao(DaoConfig config) {
        super(config);
    }

    public CAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'CAD' (...), so a call
        // when the table already exists is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY aliases SQLite's row id, so an insert with NULL there gets a
        // new unique id. No other column has NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CAD' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CADID' TEXT," + // 1: cadid
                "'URL_CN' TEXT," + // 2: urlCN
                "'URL_EN' TEXT," + // 3: urlEN
                "'URL_TW' TEXT," + // 4: urlTW
                "'DESC_CN' TEXT," + // 5: descCN
                "'DESC_EN' TEXT," + // 6: descEN
                "'DESC_TW' TEXT," + // 7: descTW
                "'CRAZY_AD_URL_CN' TEXT," + // 8: crazyAdUrlCN
                "'CRAZY_AD_URL_EN' TEXT," + // 9: crazyAdUrlEN
                "'CRAZY_AD_URL_TW' TEXT," + // 10: crazyAdUrlTW
                "'WELCOME_PAGE' INTEGER," + // 11: welcomePage
                "'NEW_IN' INTEGER," + // 12: newIn
                "'HOT' INTEGER," + // 13: hot
                "'TOP_SELL' INTEGER," + // 14: topSell
                "'RANK' INTEGER," + // 15: rank
                "'PERIOD' INTEGER," + // 16: period
                "'START_DATE_STR' TEXT," + // 17: startDateStr
                "'END_DATE_STR' TEXT," + // 18: endDateStr
                "'START_DATE' INTEGER," + // 19: startDate
                "'END_DATE' INTEGER);"); // 20: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CAd entity) {
        // The same statement object can serve many entities. Clearing it first resets all
        // parameters to NULL, so a field skipped below because it is null is written as NULL, not
        // as the value bound for the previous entity.
        stmt.clearBindings();
 
        // Binding starts at index 1 for column 0, and each index below is the column position plus
        // one; for example, cadid at position 1 binds to index 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cadid = entity.getCadid();
        if (cadid != null) {
            stmt.bindString(2, cadid);
        }
 
        String urlCN = entity.getUrlCN();
        if (urlCN != null) {
            stmt.bindString(3, urlCN);
        }
 
        String urlEN = entity.getUrlEN();
        if (urlEN != null) {
            stmt.bindString(4, urlEN);
        }
 
        String urlTW = entity.getUrlTW();
        if (urlTW != null) {
            stmt.bindString(5, urlTW);
        }
 
        String descCN = entity.getDescCN();
        if (descCN != null) {
            stmt.bindString(6, descCN);
        }
 
        String descEN = entity.getDescEN();
        if (descEN != null) {
            stmt.bindString(7, descEN);
        }
 
        String descTW = entity.getDescTW();
        if (descTW != null) {
            stmt.bindString(8, descTW);
        }
 
        String crazyAdUrlCN = entity.getCrazyAdUrlCN();
        if (crazyAdUrlCN != null) {
            stmt.bindString(9, crazyAdUrlCN);
        }
 
        String crazyAdUrlEN = entity.getCrazyAdUrlEN();
        if (crazyAdUrlEN != null) {
            stmt.bindString(10, crazyAdUrlEN);
        }
 
        String crazyAdUrlTW = entity.getCrazyAdUrlTW();
        if (crazyAdUrlTW != null) {
            stmt.bindString(11, crazyAdUrlTW);
        }
 
        Integer welcomePage = entity.getWelcomePage();
        if (welcomePage != null) {
            // Integer fields are bound with bindLong, which widens them; readEntity reads them
            // back with getInt.
            stmt.bindLong(12, welcomePage);
        }
 
        Integer newIn = entity.getNewIn();
        if (newIn != null) {
            stmt.bindLong(13, newIn);
        }
 
        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(14, hot);
        }
 
        Integer topSell = entity.getTopSell();
        if (topSell != null) {
            stmt.bindLong(15, topSell);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(16, rank);
        }
 
        Integer period = entity.getPeriod();
        if (period != null) {
            stmt.bindLong(17, period);
        }
 
        String startDateStr = entity.getStartDateStr();
        if (startDateStr != null) {
            stmt.bindString(18, startDateStr);
        }
 
        String endDateStr = entity.getEndDateStr();
        if (endDateStr != null) {
            stmt.bindString(19, endDateStr);
        }
 
        // startDate and endDate are bound as plain longs; nothing here derives them from the text
        // dates bound just above.
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(20, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(21, endDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset, returning null for a NULL id so that a row without a key
        // is told apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CAd readEntity(Cursor cursor, int offset) {
        // offset is the position of this table's first column in the cursor row, so the same code
        // can read a row where these columns follow others; with offset 5, id comes from column 5
        // and endDate from column 25. Each column is checked with isNull first, so NULL becomes
        // null rather than 0 or an empty value.
        CAd entity = new CAd( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cadid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // urlCN
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // urlEN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // urlTW
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descCN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // descEN
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // descTW
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // crazyAdUrlCN
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // crazyAdUrlEN
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // crazyAdUrlTW
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // welcomePage
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // newIn
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // hot
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // topSell
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // rank
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // period
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startDateStr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // endDateStr
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // startDate
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // endDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CAd entity, int offset) {
        // Fills an existing object in place, overwriting every field including id, using the same
        // offsets and null handling as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCadid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrlCN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrlEN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrlTW(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescCN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescEN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescTW(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCrazyAdUrlCN(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCrazyAdUrlEN(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCrazyAdUrlTW(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWelcomePage(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setNewIn(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setHot(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTopSell(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRank(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPeriod(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStartDateStr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEndDateStr(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStartDate(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setEndDate(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CAd entity, long rowId) {
        // Called by AbstractDao after an insert with the row id SQLite returned. Storing it in the
        // entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CAd entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored CAd objects.
        return true;
    }

    /**
     * Properties of entity CAd.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column position, Java type, field name, whether it is the
         * primary key, and the SQL column name. Queries built from these rely on the position and
         * column name matching createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cadid = new Property(1, String.class, "cadid", false, "CADID");
        public final static Property UrlCN = new Property(2, String.class, "urlCN", false, "URL_CN");
        public final static Property UrlEN = new Property(3, String.class, "urlEN", false, "URL_EN");
        public final static Property UrlTW = new Property(4, String.class, "urlTW", false, "URL_TW");
        public final static Property DescCN = new Property(5, String.class, "descCN", false, "DESC_CN");
        public final static Property DescEN = new Property(6, String.class, "descEN", false, "DESC_EN");
        public final static Property DescTW = new Property(7, String.class, "descTW", false, "DESC_TW");
        public final static Property CrazyAdUrlCN = new Property(8, String.class, "crazyAdUrlCN", false, "CRAZY_AD_URL_CN");
        public final static Property CrazyAdUrlEN = new Property(9, String.class, "crazyAdUrlEN", false, "CRAZY_AD_URL_EN");
        public final static Property CrazyAdUrlTW = new Property(10, String.class, "crazyAdUrlTW", false, "CRAZY_AD_URL_TW");
        public final static Property WelcomePage = new Property(11, Integer.class, "welcomePage", false, "WELCOME_PAGE");
        public final static Property NewIn = new Property(12, Integer.class, "newIn", false, "NEW_IN");
        public final static Property Hot = new Property(13, Integer.class, "hot", false, "HOT");
        public final static Property TopSell = new Property(14, Integer.class, "topSell", false, "TOP_SELL");
        public final static Property Rank = new Property(15, Integer.class, "rank", false, "RANK");
        public final static Property Period = new Property(16, Integer.class, "period", false, "PERIOD");
        public final static Property StartDateStr = new Property(17, String.class, "startDateStr", false, "START_DATE_STR");
        public final static Property EndDateStr = new Property(18, String.class, "endDateStr", false, "END_DATE_STR");
        /**
         * Typed Long to match the INTEGER column START_DATE; START_DATE_STR above is a separate
         * TEXT column.
         */
        public final static Property StartDate = new Property(19, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(20, Long.class, "endDate", false, "END_DATE");
    }

}
