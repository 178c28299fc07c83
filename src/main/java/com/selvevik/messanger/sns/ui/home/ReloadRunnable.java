/*
 * Delayed task that reloads the installed-app list after an item is launched.
 */
package com.selvevik.messanger.sns.ui.home;

class ReloadRunnable implements Runnable {

    final HomeFragment fragment;

    ReloadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the reload when no presenter has been set.
        if (fragment.presenter != null) {
            fragment.presenter.loadAppInfos();
        }
    }
}
