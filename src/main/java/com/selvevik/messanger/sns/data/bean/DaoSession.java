/*
 * Builds one instance of each DAO for a single session. Each DAO gets its own copy of the master's
 * configuration with an identity scope of the requested type. The DAOs are registered against
 * their entity classes so that the base session can route generic entity calls to the right DAO.
 * Only the AppInfo DAO has a getter here.
 */
package com.selvevik.messanger.sns.data.bean;

import java.util.Map;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig addAppInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig appInfoDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig freeAppsInfoDaoConfig;

    private final AddAppInfoDao addAppInfoDao;
    private final AppInfoDao appInfoDao;
    private final FreeAppsInfoDao freeAppsInfoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone and leaves the shared config in DaoMaster's map untouched.
        addAppInfoDaoConfig = daoConfigMap.get(AddAppInfoDao.class).clone();
        addAppInfoDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        freeAppsInfoDaoConfig = daoConfigMap.get(FreeAppsInfoDao.class).clone();
        freeAppsInfoDaoConfig.initIdentityScope(type);

        // Each config's identity scope must be initialized before the DAO that receives that
        // config is constructed.
        addAppInfoDao = new AddAppInfoDao(addAppInfoDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        freeAppsInfoDao = new FreeAppsInfoDao(freeAppsInfoDaoConfig, this);

        registerDao(AddAppInfo.class, addAppInfoDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(FreeAppsInfo.class, freeAppsInfoDao);
    }
    
    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

}
