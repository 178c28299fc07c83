/*
 * Handles a tap in the apps popup: dismisses the popup, opens the details screen for the chosen
 * app with the full apps list, then finishes the browse activity so the new screen replaces it.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.view.View;
import android.widget.PopupWindow;

import com.selvevik.messanger.sns.adapter.ClickableAdapter;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;
import com.selvevik.messanger.sns.utils.AppNavigator;

class PopupItemSelectListener implements ClickableAdapter.OnItemClickListener {
    final FreeAppsBrowseActivity activity;
    final PopupWindow popupWindow;

    PopupItemSelectListener(FreeAppsBrowseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(View view, Object item) {
        // Dismissing first runs DismissIconListener while the activity is still alive.
        popupWindow.dismiss();
        AppNavigator.openFreeAppDetails(activity.getApplicationContext(), (FreeAppsInfo) item, activity.apps);
        activity.finish();
    }
}
