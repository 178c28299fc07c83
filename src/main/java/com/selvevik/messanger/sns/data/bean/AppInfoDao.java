package com.selvevik.messanger.sns.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.f;

/**
 * DAO for table "APP_INFO".
*/
public class AppInfoDao extends org.greenrobot.greendao.a_2<AppInfo, Long> {

    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo.
    */
    public static class Properties {
        /**
         * Indexes 0-5 match the createTable column order and the cursor reads. Bind positions are
         * each index plus one.
         */
        public final static f id = new f(0, Long.class, "id", true, "_id");
        public final static f PkgName = new f(1, String.class, "mPkgName", false, "M_PKG_NAME");
        public final static f LastTime = new f(2, long.class, "mLastTime", false, "M_LAST_TIME");
        public final static f Count = new f(3, int.class, "mCount", false, "M_COUNT");
        public final static f Status = new f(4, int.class, "mStatus", false, "M_STATUS");
        /**
         * The database column is named isCheck, unlike the M_-prefixed columns, and queries must
         * use that name.
         */
        public final static f Check = new f(5, boolean.class, "isCheck", false, "isCheck");
    }


    public AppInfoDao(org.greenrobot.greendao.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns and are always bound. Only id and package name
        // may be NULL.
        db.a("CREATE TABLE " + constraint + "\"APP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_PKG_NAME\" TEXT," + // 1: PkgName
                "\"M_LAST_TIME\" INTEGER NOT NULL ," + // 2: LastTime
                "\"M_COUNT\" INTEGER NOT NULL ," + // 3: Count
                "\"M_STATUS\" INTEGER NOT NULL ," + // 4: Status
                "\"isCheck\" INTEGER NOT NULL );"); // 5: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"";
        db.a(sql);
    }

    @Override
    protected final void a(org.greenrobot.greendao.a.c_2 stmt, AppInfo entity) {
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        String PkgName = entity.getPkgName();
        if (PkgName != null) {
            stmt.a(2, PkgName);
        }
        stmt.a(3, entity.getLastTime());
        stmt.a(4, entity.getCount());
        stmt.a(5, entity.getStatus());
        // The boolean is stored as 1 or 0. Reads treat any non-zero value as true.
        stmt.a(6, entity.isChecked() ? 1L: 0L);
    }

    @Override
    protected final void a(SQLiteStatement stmt, AppInfo entity) {
        // Cleared first so a skipped null id or package name binds as NULL rather than the
        // previous entity's value.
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
    public Long b(Cursor cursor, int offset) {
        // The id is the first column at offset. For example, offset 2 reads the id from column 2
        // and the package name from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfo a(Cursor cursor, int offset) {
        // Only id and package name are checked with isNull. The NOT NULL columns are read
        // directly, and checked is true for any non-zero short.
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
    
    /** @inheritdoc */
    @Override
    protected final Long a(AppInfo entity, long rowId) {
        // The entity's id is overwritten with rowId, replacing any id it had.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long b(AppInfo entity) {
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
