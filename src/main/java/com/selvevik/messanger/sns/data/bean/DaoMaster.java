/*
 * Registers the three DAO classes against one database at schema version 2 and hands out
 * DaoSession objects built from their configurations. createAllTables and dropAllTables call each
 * DAO's table helper in a fixed order. DevOpenHelper creates all tables when a new database file
 * is made. The call order is to build a DaoMaster from a database and then call newSession to get
 * working DAOs.
 */
package com.selvevik.messanger.sns.data.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        AddAppInfoDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        FreeAppsInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        AddAppInfoDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        FreeAppsInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * The class is abstract, so a subclass must be written to open the database. It passes
     * SCHEMA_VERSION so the platform helper can tell when the stored schema is older.
     */
    public static abstract class DevOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }


        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false leaves out IF NOT EXISTS, because onCreate runs only for a fresh database
            // where none of the tables exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }
    
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which DaoSession clones. A DAO class
        // missing here would make DaoSession's map lookup return null.
        registerDaoClass(AddAppInfoDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(FreeAppsInfoDao.class);
    }

    public DaoSession newSession() {
        // The default is Session identity scope, where entities are cached per session, so loading
        // the same key twice in one session gives back the same object.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
