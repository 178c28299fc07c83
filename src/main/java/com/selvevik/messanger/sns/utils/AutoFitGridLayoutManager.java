/*
 * A GridLayoutManager that, when its RecyclerView may size itself, sizes the list from its first
 * item, stretched by half again along the scroll axis once there are more than three items.
 * onMeasure calls measureItem, which fetches, binds, measures and recycles that one view and
 * writes its width and height, margins included, into a reusable two-slot array. A dimension given
 * as EXACTLY keeps the parent's size. Vertical scrolling is further gated by a flag.
 */
package com.selvevik.messanger.sns.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    /**
     * While true, canScrollVertically leaves the decision to the base class.
     */
    private boolean scrollVerticalEnabled = true;
    /**
     * Slot 0 holds the measured width and slot 1 the height; the array is reused across measure
     * passes.
     */
    private int[] itemSizeCache;

    public AutoFitGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        itemSizeCache = new int[2];
    }

    private void measureItem(RecyclerView.Recycler recycler, int itemPosition, int widthSpec, int heightSpec, int[] outSize) {
        // The view is bound to its data before measuring so its size reflects real content, and
        // goes back to the recycler afterwards for reuse.
        View view = recycler.getViewForPosition(itemPosition);
        recycler.bindViewToPosition(view, itemPosition);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The layout manager's padding is subtracted, and the item's own layout width and
            // height decide the child spec.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(childWidthSpec, childHeightSpec);

            outSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            outSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

            recycler.recycleView(view);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollVerticalEnabled && super.canScrollVertically();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);


        int width = 0;
        int height = 0;

        if (state.getItemCount() > 0) {
            // Width is measured unconstrained so the item takes its natural width, while height
            // follows the parent spec; with no items both sizes stay 0.
            measureItem(recycler, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec, itemSizeCache);
            width = itemSizeCache[0];
            height = itemSizeCache[1];
        }

        // Example: a vertical list of five items whose first item measures 300 by 100 gets height
        // 150 and width 300.
        if (getItemCount() > 3) {
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                width = (int) (width * 1.5f);
            } else {
                height = (int) (height * 1.5f);
            }
        }


        // EXACTLY means the parent fixed the size, so the computed value applies only in AT_MOST
        // or UNSPECIFIED mode.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height
        );

    }

}
