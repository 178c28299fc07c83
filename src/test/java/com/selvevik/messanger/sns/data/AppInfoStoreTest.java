/*
 * Checks the store behind the app list: InstalledAppScanner reads packages installed on
 * Robolectric's package manager, and the rows it writes are read back through AppInfoDao. A
 * changed row is updated and read back ordered by count. AppInfo and FreeAppsInfo objects that
 * were never saved keep a null id through a Parcel round trip.
 */
package com.selvevik.messanger.sns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Parcel;

import com.selvevik.messanger.sns.apps.InstalledAppScanner;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.AppInfoDao;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The scan stores the installed messenger apps as APP_INFO rows, which read back and update. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoStoreTest {

    @Test
    public void scannedAppsAreStoredAndRead() {
        Application app = RuntimeEnvironment.getApplication();
        // Three packages are installed, but two rows are stored after the scan, so
        // com.example.notes is skipped.
        for (String pkg : new String[] {"com.whatsapp", "org.telegram.messenger", "com.example.notes"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        new InstalledAppScanner(app).collectInstalledApps();

        AppInfoDao dao = AppDataCenter.getInstance().getDaoSession().getAppInfoDao();
        // unique() returns the single row for that package name.
        AppInfo telegram = dao.queryBuilder().where(AppInfoDao.Properties.PkgName.eq("org.telegram.messenger")).unique();
        telegram.setCount(3);
        dao.update(telegram);
        // Drops the session's cached entities, so the ordered query below builds fresh objects
        // from the stored rows instead of returning the instance just changed.
        dao.detachAll();

        // Count 3 puts the updated row first, and the other stored row follows it.
        List<AppInfo> rows = dao.queryBuilder().orderDesc(AppInfoDao.Properties.Count).list();
        assertEquals(2, rows.size());
        assertEquals("org.telegram.messenger", rows.get(0).getPkgName());
        assertEquals(3, rows.get(0).getCount());
        assertEquals("com.whatsapp", rows.get(1).getPkgName());
    }

    @Test
    public void rowsNotYetStoredParcelWithoutAnId() {
        AppInfo appInfo = new AppInfo();
        appInfo.setPkgName("com.whatsapp");
        FreeAppsInfo freeApp = new FreeAppsInfo();
        freeApp.setAppName("Mail");
        Parcel parcel = Parcel.obtain();
        // Both objects are written into one parcel back to back, so they must be read back in the
        // same order.
        appInfo.writeToParcel(parcel, 0);
        freeApp.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        AppInfo readApp = (AppInfo) AppInfo.CREATOR.createFromParcel(parcel);
        FreeAppsInfo readFreeApp = (FreeAppsInfo) FreeAppsInfo.CREATOR.createFromParcel(parcel);
        assertNull(readApp.getId());
        assertEquals("com.whatsapp", readApp.getPkgName());
        assertNull(readFreeApp.getId());
        assertEquals("Mail", readFreeApp.getAppName());
    }
}
