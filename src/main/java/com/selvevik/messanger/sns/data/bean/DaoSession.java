package com.selvevik.messanger.sns.data.bean;

import java.util.Map;

/**
 * @see org.greenrobot.greendao.c_2
 */
public class DaoSession extends org.greenrobot.greendao.c_2 {

    private final org.greenrobot.greendao.c.a_2 addAppInfoDaoConfig;
    private final org.greenrobot.greendao.c.a_2 appInfoDaoConfig;
    private final org.greenrobot.greendao.c.a_2 freeAppsInfoDaoConfig;

    private final AddAppInfoDao addAppInfoDao;
    private final AppInfoDao appInfoDao;
    private final FreeAppsInfoDao freeAppsInfoDao;

    public DaoSession(org.greenrobot.greendao.a.a_2 db, org.greenrobot.greendao.b.d_2 type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.c.a_2> daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, or this line throws NullPointerException.
        // Each session sets the type on its own clone, leaving the map's entry unchanged.
        addAppInfoDaoConfig = daoConfigMap.get(AddAppInfoDao.class).clone();
        addAppInfoDaoConfig.a(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.a(type);

        freeAppsInfoDaoConfig = daoConfigMap.get(FreeAppsInfoDao.class).clone();
        freeAppsInfoDaoConfig.a(type);

        addAppInfoDao = new AddAppInfoDao(addAppInfoDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        freeAppsInfoDao = new FreeAppsInfoDao(freeAppsInfoDaoConfig, this);

        a(AddAppInfo.class, addAppInfoDao);
        a(AppInfo.class, appInfoDao);
        a(FreeAppsInfo.class, freeAppsInfoDao);
    }
    
    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

}
