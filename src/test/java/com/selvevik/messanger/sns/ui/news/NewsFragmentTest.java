/*
 * Robolectric tests of the News tab. The first test opens the tab in Home by clicking its label in
 * the PagerTabStrip, then checks the row texts, the ad row at position 5 and the view intent sent
 * by a tapped document. The second test sets the mobitech.documents system property to a temporary
 * file holding an empty JSON array and hosts NewsFragment alone, then checks for the empty text
 * and for no rows or ads. The property is cleared in a finally block so later tests do not read
 * the empty file.
 */
package com.selvevik.messanger.sns.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.ui.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private static void settle() {
        // Each settle moves the main looper forward by 100 ms, enough for the tests' posted loads
        // and scrolls to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Job 15: Home's News tab lists the documents, promoted ones as "Sponsored", with ad rows. */
    @Test
    public void newsTabShowsDocumentsAndAdsAndOpensATappedOne() {
        // Home is built directly, without the splash.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        // The tab strip is the pager's first child; the loop clicks the child whose text is
        // "News", which must select page 1.
        PagerTabStrip tabs = (PagerTabStrip) pager.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView && "News".equals(((TextView) tab).getText().toString())) tab.performClick();
        }
        settle();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = pager.findViewById(R.id.rv_news);
        // 13 items in total, counting documents and ad rows; row 1 is a promoted document, so its
        // info line reads "Sponsored".
        assertEquals(13, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Mia Hart", text(first, R.id.tv_info));
        assertEquals("Try the new Quick Reply keyboard", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("Sponsored", text(list.getChildAt(1), R.id.tv_info));

        // Scrolling to position 5 makes the list bind the ad row; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(5);
        settle();
        ViewGroup adRow = (ViewGroup) list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(R.id.rl_ad, adRow.getId());
        // A root with at least one child means an ad view was put into the rl_ad container.
        assertTrue(adRow.getChildCount() > 0);

        list.scrollToPosition(0);
        settle();
        list.getChildAt(0).performClick();
        // The start is read from the activity's shadow because the fragment starts it through
        // Home.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/news/1", opened.getDataString());
    }

    @Test
    public void emptyAnswerShowsTheEmptyTextAndNoRows() throws Exception {
        File empty = File.createTempFile("documents", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        // Set before the fragment is created, so its load reads the empty file.
        System.setProperty("mobitech.documents", empty.getPath());
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsFragment news = NewsFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, news).commitNow();
            settle();
            RecyclerView list = news.getView().findViewById(R.id.rv_news);
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, news.getView().findViewById(R.id.tv_news_empty).getVisibility());
            // news.ads is read directly; empty means no ad was requested for an empty list.
            assertTrue(news.ads.isEmpty());
        } finally {
            System.clearProperty("mobitech.documents");
            // Clearing the property and deleting the file keeps other tests on the default
            // document source.
            empty.delete();
        }
    }
}
