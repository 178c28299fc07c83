/*
 * Delayed task from PageRefreshListener that ends the refresh spinner on the browse activity's
 * refreshLayout.
 */
package com.selvevik.messanger.sns.ui.browse;

class RefreshDoneRunnable implements Runnable {
    final PageRefreshListener refresher;

    RefreshDoneRunnable(PageRefreshListener refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener that posted this task.
        refresher.activity.refreshLayout.setRefreshing(false);
    }
}
