package com.selvevik.messanger.sns.data.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.greendao.b_2 {
    /**
     * Passed to the open helper as the database version, so it must change whenever a DAO's table
     * layout changes.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        AddAppInfoDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        FreeAppsInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        AddAppInfoDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        FreeAppsInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class DevOpenHelper extends org.greenrobot.greendao.a.b_2 {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }


        /**
         * Runs CREATE TABLE without IF NOT EXISTS, so it expects none of the three tables to exist
         * yet.
         */
        @Override
        public void a(org.greenrobot.greendao.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.a.d_2(db));
    }
    
    public DaoMaster(org.greenrobot.greendao.a.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO registered here must also be configured in DaoSession, which looks up all
        // three by class.
        a(AddAppInfoDao.class);
        a(AppInfoDao.class);
        a(FreeAppsInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, org.greenrobot.greendao.b.d_2.Session, c);
    }

}
