// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served here.
package com.chad.library.adapter.base.entity;

/** A row that names its own view type. */
public interface MultiItemEntity {
    int getItemType();
}
