/*
 * Cancel callback for the clear-data dialog: it records a tracking event and dismisses the dialog,
 * which HomeActivity creates before attaching this listener.
 */
package com.selvevik.messanger.sns.ui.home;

import com.selvevik.messanger.sns.dialog.ChoiceDialog;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;

class ClearDataCancelListener implements ChoiceDialog.CancelCallback {
    final HomeActivity activity;

    ClearDataCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        AppsFlyerTracker.trackEventKey(activity, TrackingEvents.clearDataCancelClick);
        activity.clearDataDialog.dismiss();
    }
}
