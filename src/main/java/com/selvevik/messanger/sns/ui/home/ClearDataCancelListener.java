package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.tracking.EventTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.widget.dialog.ClearDataDialog;

class ClearDataCancelListener implements ClearDataDialog.OnCancelListener {
    final HomeActivity activity;

    ClearDataCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        EventTracker.trackEventKey(activity, TrackingEvents.clearDateCancelClick);
        activity.dataManager.dismissDialog();
    }
}
