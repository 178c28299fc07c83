/*
 * Handles a direct tap on a row checkbox. A checkbox toggles itself before onClick runs, so the
 * state read here is already the new one; it is copied into the AppInfo and reported to the
 * adapter's listener.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import android.view.View;
import android.widget.CheckBox;

import com.selvevik.messanger.sns.data.bean.AppInfo;

class CheckClickListener implements View.OnClickListener {
    final AppInfoAdapter adapter;
    final CheckBox checkBox;
    final AppInfo appInfo;

    CheckClickListener(AppInfoAdapter adapter,
                       CheckBox checkBox,
                       AppInfo appInfo) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, nothing happens, not even the update of the item's flag.
        if (adapter.listener != null) {
            if (checkBox.isChecked()) {
                appInfo.setChecked(true);
                adapter.listener.onCheckChanged(appInfo, true);
            } else {
                appInfo.setChecked(false);
                adapter.listener.onCheckChanged(appInfo, false);
            }
        }
    }
}
