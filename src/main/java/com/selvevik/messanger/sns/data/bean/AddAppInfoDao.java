package com.selvevik.messanger.sns.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.f;

/**
 * DAO for table "ADD_APP_INFO".
*/
public class AddAppInfoDao extends org.greenrobot.greendao.a_2<AddAppInfo, Long> {

    public static final String TABLENAME = "ADD_APP_INFO";

    /**
     * Properties of entity AddAppInfo.
    */
    public static class Properties {
        /**
         * Indexes 0-2 must match the column order in createTable and in the cursor reads below.
         */
        public final static f id = new f(0, Long.class, "id", true, "_id");
        public final static f PkgName = new f(1, String.class, "mPkgName", false, "M_PKG_NAME");
        public final static f AppName = new f(2, String.class, "mAppName", false, "M_APP_NAME");
    }


    public AddAppInfoDao(org.greenrobot.greendao.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When a row is inserted with a NULL id, SQLite assigns the next key through
        // AUTOINCREMENT.
        db.a("CREATE TABLE " + constraint + "\"ADD_APP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_PKG_NAME\" TEXT," + // 1: PkgName
                "\"M_APP_NAME\" TEXT);"); // 2: AppName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_APP_INFO\"";
        db.a(sql);
    }

    /**
     * Uses the same positions as the SQLiteStatement overload below: 1 id, 2 package name, 3 app
     * name.
     */
    @Override
    protected final void a(org.greenrobot.greendao.a.c_2 stmt, AddAppInfo entity) {
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.a(2, PkgName);
        }
 
        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.a(3, AppName);
        }
    }

    @Override
    protected final void a(SQLiteStatement stmt, AddAppInfo entity) {
        // Cleared first so a skipped null field binds as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind positions are 1-based, one above the property index.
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
    public Long b(Cursor cursor, int offset) {
        // The id sits in the first column of this row's block. For example, offset 3 reads the id
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AddAppInfo a(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong or getString on NULL would not
        // yield a null id or name.
        AddAppInfo entity = new AddAppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PkgName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // AppName
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long a(AddAppInfo entity, long rowId) {
        // The entity's id is overwritten with rowId, replacing any id it had.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long b(AddAppInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean g() {
        return true;
    }
    
}
