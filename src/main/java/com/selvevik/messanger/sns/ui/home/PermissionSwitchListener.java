/*
 * Reacts to the notification-permission switch. Turning it on opens the notification settings and
 * hides the banner. Turning it off shows the banner again.
 */
package com.selvevik.messanger.sns.ui.home;

import android.view.View;
import android.widget.CompoundButton;

import com.selvevik.messanger.sns.utils.AppNavigator;

class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final HomeFragment fragment;

    PermissionSwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Only opens settings. Whether access was granted is re-checked when the fragment's
            // onResume runs.
            AppNavigator.openNotifySettings(fragment.getContext());
            fragment.permissionBanner.setVisibility(View.GONE);
        } else {
            fragment.permissionBanner.setVisibility(View.VISIBLE);
        }
    }
}
