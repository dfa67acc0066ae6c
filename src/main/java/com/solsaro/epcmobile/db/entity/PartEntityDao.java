/*
 * Maps PartEntity to the PART_ENTITY table for greenDAO. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity into an insert or update statement, and
 * readKey and the two readEntity methods rebuild it from a cursor row. Properties, the CREATE
 * statement, the bind indexes and the cursor offsets all share the column order id, PART_NUMBER,
 * SEARCH_DATE, so all four must change together.
 */
package com.solsaro.epcmobile.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "PART_ENTITY". searchDate is stored as milliseconds.
 */
public class PartEntityDao extends AbstractDao<PartEntity, Long> {

    public static final String TABLENAME = "PART_ENTITY";

    /**
     * Properties of entity PartEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must match the cursor offset used in
         * readEntity; the last is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PartNumber = new Property(1, String.class, "partNumber", false, "PART_NUMBER");
        public final static Property SearchDate = new Property(2, Date.class, "searchDate", false, "SEARCH_DATE");
    }

    public PartEntityDao(DaoConfig config) {
        super(config);
    }

    public PartEntityDao(DaoConfig config, SearchSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "PART_ENTITY"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PART_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PART_NUMBER\" TEXT," + // 1: partNumber
                "\"SEARCH_DATE\" INTEGER);"); // 2: searchDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartEntity entity) {
        // The statement is reused, so clearing first makes a null field bind as NULL rather than
        // keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1 while cursor offsets start at 0, so column 0 binds at index
            // 1.
            stmt.bindLong(1, id);
        }

        String partNumber = entity.getPartNumber();
        if (partNumber != null) {
            stmt.bindString(2, partNumber);
        }

        Date searchDate = entity.getSearchDate();
        if (searchDate != null) {
            // Stored as epoch milliseconds: a Date of 1500 ms is written as 1500 and read back as
            // new Date(1500).
            stmt.bindLong(3, searchDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartEntity entity) {
        // Binds the same way as the overload above, but for the plain Android statement; the two
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String partNumber = entity.getPartNumber();
        if (partNumber != null) {
            stmt.bindString(2, partNumber);
        }

        Date searchDate = entity.getSearchDate();
        if (searchDate != null) {
            stmt.bindLong(3, searchDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PartEntity readEntity(Cursor cursor, int offset) {
        // offset allows reading a row whose entity columns do not start at 0, and each NULL column
        // gives a null field.
        PartEntity entity = new PartEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partNumber
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)) // searchDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PartEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PartEntity entity, long rowId) {
        // Writes the SQLite row id back into the entity, so a PartEntity inserted with a null id
        // has its id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PartEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PartEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
