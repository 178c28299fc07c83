/*
 * Opens the notification settings when the permission banner is tapped. This is the same target as
 * checking the switch, but the banner is not hidden here.
 */
package com.selvevik.messanger.sns.ui.home;

import android.view.View;

import com.selvevik.messanger.sns.utils.AppNavigator;

class SettingsClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    SettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openNotifySettings(fragment.getContext());
    }
}
