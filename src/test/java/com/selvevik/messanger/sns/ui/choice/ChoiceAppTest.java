/*
 * Robolectric test that goes from Home to the choose-apps screen and back. It installs three user
 * apps and one system app, opens the screen from Home's control, and checks the loading dialog,
 * which rows are listed, the label search and the check toggles. Pressing back must write the
 * checked apps to the AppInfo DAO. Home must show the new row only after it is paused and resumed.
 * The labels helper reads the title text of the row views the list currently holds.
 */
package com.selvevik.messanger.sns.ui.choice;

import static com.selvevik.messanger.sns.ui.browse.HomeBoot.idle;
import static com.selvevik.messanger.sns.ui.browse.HomeBoot.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.ui.browse.HomeBoot;
import com.selvevik.messanger.sns.ui.choice.app.ChoiceAppActivity;
import com.selvevik.messanger.sns.ui.home.HomeActivity;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 6: the drawer's choose-apps screen lists unstored user apps; back stores the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceAppTest {
    /**
     * Reads only the child views attached to the list, not the adapter's items, so it reflects
     * what has been laid out.
     */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.app_list_item_title)).getText().toString());
        }
        return labels;
    }

    @Test
    public void choosesInstalledUserAppsAndHomeListsThem() throws Exception {
        // Flag 0 makes this a user app; the test later expects WhatsApp among the stored rows and
        // absent from the choice list.
        install("com.whatsapp", "WhatsApp", 0);
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        // FLAG_SYSTEM marks Clock as a system app, which the screen is expected to leave out.
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<HomeActivity> home = HomeBoot.launch();
        home.get().findViewById(R.id.home_choice_app).performClick();
        // The click only records the start; the test builds the choice activity itself from that
        // recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only create() runs at first, so the loading dialog can be seen before start and resume
        // fill the list.
        ActivityController<ChoiceAppActivity> screen = Robolectric.buildActivity(ChoiceAppActivity.class, intent).create();
        // The loading dialog is up while the list loads and fades out once it is filled.
        assertNotNull(screen.get().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container));
        ChoiceAppActivity choice = screen.start().resume().visible().get();
        // Advances the main looper by 1 s so the dialog's fade-out finishes and its container
        // leaves the view tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(choice.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container));
        RecyclerView list = choice.findViewById(R.id.choice_app_list);
        // Stored WhatsApp, the system Clock and this app are left out.
        assertEquals(Arrays.asList("Notes", "Maps"), labels(list));

        // Search by label: an empty search keeps all, no match shows none, case is ignored;
        // closing the search restores the list.
        choice.findViewById(R.id.choice_app_search).performClick();
        EditText search = choice.findViewById(R.id.choice_app_search_et);
        for (String text : new String[] {"", "zz", "NOT"}) {
            search.setText(text);
            idle();
            // Expected counts traced: "" gives 2, "zz" gives 0, "NOT" gives 1 because it matches
            // "Notes" when case is ignored. The loop ends on "NOT", which is why the next line
            // sees Notes alone.
            assertEquals(text.equals("zz") ? 0 : text.isEmpty() ? 2 : 1, list.getChildCount());
        }
        assertEquals(Arrays.asList("Notes"), labels(list));
        choice.findViewById(R.id.choice_app_search_close).performClick();
        idle();
        assertEquals(Arrays.asList("Notes", "Maps"), labels(list));

        // Notes by its box; Maps by its row, checked then unchecked. Back stores only Notes.
        list.getChildAt(0).findViewById(R.id.app_list_item_check).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        choice.findViewById(R.id.choice_app_back).performClick();
        assertTrue(choice.isFinishing());
        List<String> stored = new ArrayList<>();
        // The assertion below expects loadAll to return WhatsApp, which was stored earlier, ahead
        // of Notes.
        for (AppInfo app : AppDataCenter.getInstance().getDaoSession().getAppInfoDao().loadAll()) {
            stored.add(app.getPkgName());
        }
        assertEquals(Arrays.asList("com.whatsapp", "com.example.notes"), stored);
        RecyclerView homeList = home.get().findViewById(R.id.installed_apps_recycler);
        // Right after the choice screen closes, Home's adapter still holds the 2 items it had at
        // launch; the stored Notes row appears only after pause and resume.
        assertEquals(2, homeList.getAdapter().getItemCount());
        home.pause().resume();
        idle();
        // WhatsApp and Notes, then the native-ad row
        assertEquals(3, homeList.getAdapter().getItemCount());
    }
}
