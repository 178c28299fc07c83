/*
 * Robolectric checks of the rules that Home's flows depend on, run without launching any activity.
 * RandomGate.passesPercentage is sampled at 0, 50 and 100. AppInfo ordering is checked with
 * Collections.sort, including an ad row. AppPackageUtils is checked for a package that is not
 * installed. InstalledAppAdapter is checked for where it inserts ad rows, first after the main
 * looper runs and again when the same apps are set a second time.
 */
package com.selvevik.messanger.sns.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.selvevik.messanger.sns.adapter.InstalledAppAdapter;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.utils.AppPackageUtils;
import com.selvevik.messanger.sns.utils.RandomGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules Home's flows rest on: the percentage gate, row ordering and ad-row slots. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void randomGatePassesNeverAtZeroAlwaysAtHundredAndBothWaysBetween() {
        // 500 draws at each rate: 0 must never pass, 100 must always pass, and 50 must produce
        // both true and false at least once.
        Set<Boolean> half = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            assertEquals(false, RandomGate.passesPercentage(0));
            assertEquals(true, RandomGate.passesPercentage(100));
            half.add(RandomGate.passesPercentage(50));
        }
        assertEquals(2, half.size());
    }

    /**
     * The fourth constructor argument is the value the sort test treats as the open count.
     */
    private static AppInfo app(String pkg, int count) {
        return new AppInfo(null, pkg, 0L, count, 0, false);
    }

    @Test
    public void appsSortByOpenCountDescendingAndAnAdRowComparesEqual() {
        AppInfo ad = new AppInfo();
        // Type 1 marks an ad row; it compares as 0 against an app in both directions, so the
        // stable Collections.sort leaves ad rows where they are among equal elements.
        ad.setType(1);
        List<AppInfo> rows = new ArrayList<>(Arrays.asList(app("a", 1), app("b", 5), app("c", 3)));
        // Counts 1, 5, 3 sort descending to 5, 3, 1, so the order becomes b, c, a.
        Collections.sort(rows);
        assertEquals("b", rows.get(0).getPkgName());
        assertEquals("c", rows.get(1).getPkgName());
        assertEquals("a", rows.get(2).getPkgName());
        assertEquals(0, rows.get(0).compareTo(ad));
        assertEquals(0, ad.compareTo(rows.get(0)));
    }

    @Test
    public void labelAndIconOfAPackageThatIsNotInstalledFallBack() {
        Application context = RuntimeEnvironment.getApplication();
        // For a package that is not installed, the label falls back to the package name and an
        // icon is still returned.
        assertEquals("com.removed.app", AppPackageUtils.getAppLabel(context, "com.removed.app"));
        assertNotNull(AppPackageUtils.getAppIcon(context, "com.removed.app"));
    }

    @Test
    public void adapterPutsAnAdRowAfterEveryFiveAppsOnLoadAndReusesThem() {
        Application context = RuntimeEnvironment.getApplication();
        List<AppInfo> stored = new ArrayList<>();
        // 12 installed packages with counts 0 to 11 feed the adapter.
        for (int i = 0; i < 12; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.messenger" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(context.getPackageManager()).installPackage(info);
            stored.add(app(info.packageName, i));
        }
        InstalledAppAdapter adapter = new InstalledAppAdapter(context, null);
        adapter.setApps(stored);
        // setApps shows only the 12 apps at first; the ad rows are added by main-thread work,
        // which makes 14 items after idle.
        assertEquals(12, adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, adapter.getItemCount());
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 14; i++) {
                // Ad slots traced: apps 0-4 fill positions 0-4, an ad takes 5, apps 5-9 fill 6-10,
                // an ad takes 11, and apps 10-11 fill 12-13.
                assertEquals("row " + i, i == 5 || i == 11 ? 1 : 0, adapter.getItemViewType(i));
            }
            // A second setApps with the same list gives 14 items at once, without idling, with the
            // ads in the same slots.
            adapter.setApps(stored);
            assertEquals(14, adapter.getItemCount());
        }
    }
}
