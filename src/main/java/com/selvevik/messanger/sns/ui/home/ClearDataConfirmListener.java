/*
 * Confirm callback for the clear-data dialog. It deletes every stored AppInfo row, asks the home
 * presenter to refresh, dismisses the dialog and closes the drawer.
 */
package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.dialog.ChoiceDialog;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

class ClearDataConfirmListener implements ChoiceDialog.ConfirmCallback {
    final HomeActivity activity;

    ClearDataConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppsFlyerTracker.trackEventKey(activity, TrackingEvents.clearDataOkClick);
        // The rows are deleted before the refresh so the refresh runs against the emptied store.
        // Deleted apps then count as not stored and can appear in the app-choice list again.
        AppDataCenter.getInstance().getDaoSession().getAppInfoDao().deleteAll();
        activity.homePresenter.refreshAppInfos();
        activity.clearDataDialog.dismiss();
        activity.drawerLayout.closeDrawers();
    }
}
