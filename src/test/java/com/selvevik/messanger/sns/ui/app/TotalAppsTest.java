package com.selvevik.messanger.sns.ui.app;

import static com.selvevik.messanger.sns.ui.browse.HomeBoot.follow;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.ui.browse.FreeAppsBrowseActivity;
import com.selvevik.messanger.sns.ui.browse.HomeBoot;
import com.selvevik.messanger.sns.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: "see all" and the drawer open the grid of all free apps with ad cells; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class TotalAppsTest {
    @Test
    public void seeAllAndDrawerOpenTheGridWithAdCells() throws Exception {
        HomeActivity home = HomeBoot.launch().get();
        home.findViewById(R.id.free_app_more).performClick();
        RecyclerView grid = follow(TotalAppsActivity.class).findViewById(R.id.total_apps_recyclerview);
        // eight free apps; the one native ad requested for them lands at index 5
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(5));
        assertEquals(1, ((ViewGroup) grid.getChildAt(5)).getChildCount());
        grid.getChildAt(6).performClick();
        assertEquals("Pinterest", follow(FreeAppsBrowseActivity.class).getTitle().toString());

        home.findViewById(R.id.home_total_app).performClick();
        grid = follow(TotalAppsActivity.class).findViewById(R.id.total_apps_recyclerview);
        grid.getChildAt(0).performClick();
        assertEquals("Facebook", follow(FreeAppsBrowseActivity.class).getTitle().toString());
    }
}
