/*
 * Maps FreeAppsInfo objects to the FREE_APPS_INFO SQLite table for greenDAO. createTable and
 * dropTable make and remove the table, and bindValues fills statement slots 1 to 4 from an entity.
 * readKey and readEntity read cursor columns offset to offset+3 back into one. The logo id is
 * always bound and read without a null check, while the id, name and link may be NULL. All of
 * these depend on the same column order as Properties and the CREATE statement.
 * updateKeyAfterInsert writes the new row id back after an insert.
 */
package com.selvevik.messanger.sns.data.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "FREE_APPS_INFO".
*/
public class FreeAppsInfoDao extends org.greenrobot.greendao.AbstractDao<FreeAppsInfo, Long> {

    public static final String TABLENAME = "FREE_APPS_INFO";

    /**
     * Properties of entity FreeAppsInfo.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "mAppName", false, "M_APP_NAME");
        /**
         * The Property name mAppLogoId differs from the Java field logoId, and the column is
         * M_APP_LOGO_ID.
         */
        public final static Property LogoId = new Property(2, int.class, "mAppLogoId", false, "M_APP_LOGO_ID");
        public final static Property LoginLink = new Property(3, String.class, "mAppLoginLink", false, "M_APP_LOGIN_LINK");
    }


    public FreeAppsInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_APP_LOGO_ID is NOT NULL because it comes from a primitive int, while the name and link
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_APPS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_APP_NAME\" TEXT," + // 1: AppName
                "\"M_APP_LOGO_ID\" INTEGER NOT NULL ," + // 2: LogoId
                "\"M_APP_LOGIN_LINK\" TEXT);"); // 3: LoginLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_APPS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, FreeAppsInfo entity) {
        // The statement is reused, so clearing first keeps each skipped nullable slot NULL instead
        // of holding the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(2, AppName);
        }
        // Slot 3 is bound even when the logo id is 0.
        stmt.bindLong(3, entity.getLogoId());
 
        String LoginLink = entity.getLoginLink();
        if (LoginLink != null) {
            // Slot 4 stays NULL when there is no link.
            stmt.bindString(4, LoginLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeAppsInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(2, AppName);
        }
        stmt.bindLong(3, entity.getLogoId());
 
        String LoginLink = entity.getLoginLink();
        if (LoginLink != null) {
            stmt.bindString(4, LoginLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FreeAppsInfo readEntity(Cursor cursor, int offset) {
        // The logo id column is read directly, and the id, name and link turn SQL NULL into Java
        // null.
        FreeAppsInfo entity = new FreeAppsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppName
            cursor.getInt(offset + 2), // LogoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // LoginLink
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeAppsInfo entity, int offset) {
        // This refreshes an existing instance in place, using the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoId(cursor.getInt(offset + 2));
        entity.setLoginLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FreeAppsInfo entity, long rowId) {
        // The SQLite row id becomes the entity's id, so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FreeAppsInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeAppsInfo entity) {
        // An entity without an id is treated as not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
