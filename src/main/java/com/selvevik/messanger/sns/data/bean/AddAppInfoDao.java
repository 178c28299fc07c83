/*
 * Maps AddAppInfo objects to the ADD_APP_INFO SQLite table for greenDAO. The static createTable
 * and dropTable methods make and remove the table. bindValues copies an entity into statement
 * slots 1 to 3, and readKey and readEntity read it back from cursor columns offset to offset+2.
 * Properties, the CREATE statement, the bind slots and the cursor reads all rely on the same fixed
 * column order, so they must change together. After an insert, updateKeyAfterInsert stores the new
 * row id in the entity.
 */
package com.selvevik.messanger.sns.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "ADD_APP_INFO".
*/
public class AddAppInfoDao extends org.greenrobot.greendao.AbstractDao<AddAppInfo, Long> {

    public static final String TABLENAME = "ADD_APP_INFO";

    /**
     * Properties of entity AddAppInfo.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named _id, which differs from the Java
         * property name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PkgName = new Property(1, String.class, "mPkgName", false, "M_PKG_NAME");
        public final static Property AppName = new Property(2, String.class, "mAppName", false, "M_APP_NAME");
    }


    public AddAppInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating a table that already exists is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_APP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_PKG_NAME\" TEXT," + // 1: PkgName
                "\"M_APP_NAME\" TEXT);"); // 2: AppName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_APP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AddAppInfo entity) {
        // The statement is reused, so clearing comes first: a null field skips its bind and its
        // slot stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is bound only when id is set. Otherwise it stays NULL, and SQLite's INTEGER
            // PRIMARY KEY assigns a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.bindString(2, PkgName);
        }
 
        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(3, AppName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddAppInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.bindString(2, PkgName);
        }
 
        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(3, AppName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, for example 0 for a plain
        // query, so column offset+0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddAppInfo readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that SQL NULL becomes a Java null.
        AddAppInfo entity = new AddAppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PkgName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // AppName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddAppInfo entity, int offset) {
        // This refreshes an existing instance in place, using the same column layout as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AddAppInfo entity, long rowId) {
        // The SQLite row id becomes the entity's key, so later updates and deletes find the same
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AddAppInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddAppInfo entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
