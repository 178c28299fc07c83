package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.tracking.EventTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;
import com.selvevik.messanger.sns.widget.dialog.ClearDataDialog;

class ClearDataConfirmListener implements ClearDataDialog.OnConfirmListener {
    final HomeActivity activity;

    ClearDataConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        EventTracker.trackEventKey(activity, TrackingEvents.clearDateOkClick);
        AppDataCenter.getInstance().getDaoSession().getAppInfoDao().b();
        activity.appController.refreshAppInfos();
        activity.dataManager.dismissDialog();
        activity.drawerLayout.closeDrawers();
    }
}
