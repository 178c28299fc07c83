/*
 * Leaves a 2-pixel gap under every RecyclerView item and draws nothing itself; every override but
 * one only calls its parent.
 */
package com.selvevik.messanger.sns.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomDividerDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
    super.getItemOffsets(outRect, itemPosition, parent);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // set overwrites all four sides, so whatever the super call put in outRect becomes zero on the
    // left, top and right and 2 at the bottom.
    outRect.set(0, 0, 0, 2);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent) {
    super.onDraw(c, parent);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent) {
    super.onDrawOver(c, parent);
  }
}
