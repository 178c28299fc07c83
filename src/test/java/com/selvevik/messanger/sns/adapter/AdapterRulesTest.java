/*
 * Checks how ItemSpacingDecoration splits a 30-pixel gap across a three-column grid, with and
 * without outer edges, and how AppListAdapter shows a placeholder row and ignores clicks on it.
 * Both tests get a real, measured and laid-out RecyclerView from list(), whose click listener
 * records each item it receives in clicked.
 */
package com.selvevik.messanger.sns.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the free-app lists rest on: grid spacing and AppListAdapter's placeholder rows. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /**
     * Holds the items passed to the adapter's click listener; JUnit makes a new instance per test,
     * so each test starts with it empty.
     */
    private final List<Object> clicked = new ArrayList<>();

    /**
     * Ordinary rows get view type 1, and the list is measured and laid out at 600 by 800 so its
     * children exist; getChildAt finds nothing on a list that has not been laid out.
     */
    private RecyclerView list(List<FreeAppsInfo> items, int columns) {
        AppListAdapter adapter = new AppListAdapter();
        adapter.setDefaultViewType(1);
        adapter.setOnItemClickListener((view, item) -> clicked.add(item));
        adapter.setItems(items);
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(themed);
        list.setLayoutManager(new GridLayoutManager(themed, columns));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        return list;
    }

    private static FreeAppsInfo app(long id) {
        return new FreeAppsInfo(id, "App " + id, R.drawable.ic_free_facebook, "https://app.example/");
    }

    /** left, right, top, bottom of each of positions 0-3 in a 3-column grid with spacing 30. */
    private static int[] offsets(RecyclerView grid, boolean includeEdge) {
        ItemSpacingDecoration spacing = new ItemSpacingDecoration(3, 30, includeEdge);
        // Sixteen values: four sides for each of four positions, position i filling indexes 4i to
        // 4i+3.
        int[] all = new int[16];
        for (int i = 0; i < 4; i++) {
            Rect r = new Rect();
            spacing.getItemOffsets(r, grid.getChildAt(i), grid, null);
            System.arraycopy(new int[] {r.left, r.right, r.top, r.bottom}, 0, all, i * 4, 4);
        }
        return all;
    }

    @Test
    public void spacingSplitsGapsEvenlyWithAndWithoutOuterEdges() {
        RecyclerView grid = list(Arrays.asList(app(1), app(2), app(3), app(4)), 3);
        // With edges, column c gets left 30 - 10c and right 10(c + 1), so outer sides get the full
        // 30; only the first row gets a top of 30, and position 3, in the second row, gets 0.
        assertArrayEquals(new int[] {30, 10, 30, 30, 20, 20, 30, 30, 10, 30, 30, 30, 30, 10, 0, 30},
                offsets(grid, true));
        // Without edges, column c gets left 10c and right 20 - 10c, so column 0 is 0/20 and column
        // 2 is 20/0; top is 30 only from the second row on, and every bottom is 0.
        assertArrayEquals(new int[] {0, 20, 0, 0, 10, 10, 0, 0, 20, 0, 0, 0, 0, 20, 30, 0},
                offsets(grid, false));
    }

    @Test
    public void placeholderRowsAreBlankAndIgnoreClicks() {
        // A one-column list where the item with id -100 is the placeholder and the item with id 7
        // is an ordinary row.
        RecyclerView rows = list(Arrays.asList(app(-100), app(7)), 1);
        assertEquals(-100, rows.getAdapter().getItemViewType(0));
        assertEquals(1, rows.getAdapter().getItemViewType(1));
        assertTrue(rows.getChildViewHolder(rows.getChildAt(0)) instanceof AppListAdapter.PlaceholderViewHolder);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        // Both rows were clicked, but only the ordinary row reached the listener.
        assertEquals(1, clicked.size());
        assertEquals(Long.valueOf(7), ((FreeAppsInfo) clicked.get(0)).getId());
    }
}
