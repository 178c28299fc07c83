/*
 * Opens FreeAppsBrowseActivity from the first free app on Home and checks its WebView,
 * pull-to-refresh, banner and "more" popup through Robolectric shadows. The page's refresh
 * listener is read from SwipeRefreshLayout by reflection, because a pull cannot be animated here.
 * Choosing another app in the popup finishes this page and starts a new one.
 */
package com.selvevik.messanger.sns.ui.browse;

import static com.selvevik.messanger.sns.ui.browse.HomeBoot.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvevik.messanger.sns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Job 4: a free app from Home's row, its page, refresh, banner and the "more" popup. */
@RunWith(RobolectricTestRunner.class)
public class FreeAppsBrowseTest {
    /**
     * Compares menu icons by the resource id their drawable was created from, which the drawable
     * shadow records.
     */
    private static int iconOf(ActionMenuItemView more) {
        return shadowOf(more.getItemData().getIcon()).getCreatedFromResId();
    }

    @Test
    public void freeAppPageRefreshesShowsBannerAndSwitchesApp() throws Exception {
        RecyclerView row = HomeBoot.launch().get().findViewById(R.id.free_apps_recycler);
        row.getChildAt(0).performClick();
        FreeAppsBrowseActivity page = follow(FreeAppsBrowseActivity.class);
        assertEquals("Facebook", page.getTitle().toString());
        // On creation the page loads its app's own link.
        assertEquals("https://m.facebook.com/", shadowOf(page.webView).getLastLoadedUrl());

        // Pulled down after browsing elsewhere, the page reloads its own link.
        page.webView.loadUrl("https://m.facebook.com/other");
        // (Robolectric runs no view animations, so the pull's end is its listener's call.)
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so the page's listener is read with
        // reflection and called directly.
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(page.refreshLayout)).onRefresh();
        // The flag is set after onRefresh, so it can read false later only if the page clears it
        // in a posted or delayed step, which 500 ms of main-looper time then runs.
        page.refreshLayout.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The reload returns to the page's own link, not to the last URL it loaded.
        assertEquals("https://m.facebook.com/", shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(page.refreshLayout.isRefreshing());

        // The loaded banner shows; its close removes it.
        assertEquals(View.VISIBLE, page.adContainer.getVisibility());
        assertEquals(1, page.adLayout.getChildCount());
        page.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, page.adContainer.getVisibility());
        assertEquals(0, page.adLayout.getChildCount());

        // "more": highlighted icon and the popup list; an entry opens that app, icon restored.
        ActionMenuItemView more = page.findViewById(R.id.free_apps_browser_activity_menu_more);
        more.performClick();
        HomeBoot.idle();
        assertEquals(R.mipmap.d_app_more_selected, iconOf(more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.app_list);
        // The popup lists eight apps, and index 2 is the entry clicked below.
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertFalse(popup.isShowing());
        assertEquals(R.mipmap.d_app_more, iconOf(more));
        // Choosing an entry dismisses the popup, restores the icon and finishes this page, and a
        // new page opens for the chosen app.
        assertTrue(page.isFinishing());
        assertEquals("Instagram", follow(FreeAppsBrowseActivity.class).getTitle().toString());
    }
}
