/*
 * Lazily creates one shared holder of a greenDAO session over messenger.db; getDaoSession returns
 * null until init has run.
 */
package com.selvevik.messanger.sns.utils.db;

import android.content.Context;

import com.selvevik.messanger.sns.data.bean.DaoMaster;
import com.selvevik.messanger.sns.data.bean.DaoSession;

/**
 * Holds the one greenDAO session of the app's database; MessengerApplication opens it at start.
 */
public class AppDataCenter {

    private static AppDataCenter instance;

    private DaoSession daoSession;

    /**
     * synchronized so two threads asking first cannot each build their own instance.
     */
    public static synchronized AppDataCenter getInstance() {
        if (instance == null) {
            instance = new AppDataCenter();
        }
        return instance;
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "messenger.db", null) {
        };
        // Opening the writable database does disk work on the caller's thread, and each call to
        // init replaces the session.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
