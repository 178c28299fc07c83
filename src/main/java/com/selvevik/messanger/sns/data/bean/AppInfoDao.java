/*
 * Maps AppInfo objects to the APP_INFO SQLite table for greenDAO. createTable and dropTable make
 * and remove the table. bindValues fills statement slots 1 to 6 from an entity, and readKey and
 * readEntity read cursor columns offset to offset+5 back into one. Only id and package name are
 * nullable. The four primitive fields have NOT NULL columns, and checked is stored as 1 or 0.
 * Properties, the CREATE statement, the bind slots and the reads share one column order, and after
 * an insert the new row id is written back to the entity.
 */
package com.selvevik.messanger.sns.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "APP_INFO".
*/
public class AppInfoDao extends org.greenrobot.greendao.AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo.
    */
    public static class Properties {
        /**
         * Each Property's ordinal n matches bind slot n+1 and cursor column offset+n; ordinal 0 is
         * the _id primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PkgName = new Property(1, String.class, "mPkgName", false, "M_PKG_NAME");
        public final static Property LastTime = new Property(2, long.class, "mLastTime", false, "M_LAST_TIME");
        public final static Property Count = new Property(3, int.class, "mCount", false, "M_COUNT");
        public final static Property Status = new Property(4, int.class, "mStatus", false, "M_STATUS");
        /**
         * The column keeps the mixed-case name isCheck, and the CREATE statement quotes it to
         * match.
         */
        public final static Property Check = new Property(5, boolean.class, "isCheck", false, "isCheck");
    }


    public AppInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL because those fields always hold a value; only
        // _id and M_PKG_NAME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_PKG_NAME\" TEXT," + // 1: PkgName
                "\"M_LAST_TIME\" INTEGER NOT NULL ," + // 2: LastTime
                "\"M_COUNT\" INTEGER NOT NULL ," + // 3: Count
                "\"M_STATUS\" INTEGER NOT NULL ," + // 4: Status
                "\"isCheck\" INTEGER NOT NULL );"); // 5: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AppInfo entity) {
        // The statement is reused, so clearing first keeps a skipped nullable slot NULL instead of
        // holding the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.bindString(2, PkgName);
        }
        // Primitive fields are bound unconditionally, so 0 is stored as a real value and not as an
        // absent one.
        stmt.bindLong(3, entity.getLastTime());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getStatus());
        // SQLite has no boolean type, so checked becomes 1 or 0.
        stmt.bindLong(6, entity.isChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.bindString(2, PkgName);
        }
        stmt.bindLong(3, entity.getLastTime());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.isChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // Only _id and the package name are null-checked; the NOT NULL columns are read directly.
        AppInfo entity = new AppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PkgName
            cursor.getLong(offset + 2), // LastTime
            cursor.getInt(offset + 3), // Count
            cursor.getInt(offset + 4), // Status
            cursor.getShort(offset + 5) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // This refreshes an existing instance in place, using the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastTime(cursor.getLong(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setChecked(cursor.getShort(offset + 5) != 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // The SQLite row id becomes the entity's id, so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppInfo entity) {
        // An entity without an id is treated as not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
