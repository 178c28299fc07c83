package com.selvevik.messanger.sns.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps for a grid of spanCount columns. It assumes positions fill columns in order, so the
 * column is position % spanCount.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

  private int spanCount;
  private int spacing;
  private boolean includeEdge;

  public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column

    // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and 10/30.
    // Each inner gap is 30, and integer division can make columns differ by 1 px.
    if (includeEdge) {
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

      // Only the first row gets a top gap; every other row sits below the bottom gap of the row
      // above it.
      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // Without edges, spanCount 3 and spacing 30 give offsets of 0/20, 10/10 and 20/0. Inner gaps
      // are 30, outer gaps 0.
      outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
      // Top gap for every row except the first, so there is no space above the grid.
      if (position >= spanCount) {
        outRect.top = spacing; // item top
      }
    }
  }
}
