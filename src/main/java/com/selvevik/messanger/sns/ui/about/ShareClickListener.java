/*
 * Builds one share text from three parts and hands it to ShareHelper.shareText: the
 * share_to_friends string, the store address for this package in parentheses, and app_name.
 */
package com.selvevik.messanger.sns.ui.about;

import android.view.View;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.utils.ShareHelper;

/**
 * The share row: the same share text as the About menu's share item.
 */
class ShareClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    ShareClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is read at run time, so each application id gets its own link; no
        // spaces are put between the three parts.
        ShareHelper.shareText(activity, activity.getString(R.string.share_to_friends)
                + "(http://play.google.com/store/apps/details?id=" + activity.getPackageName() + ")"
                + activity.getString(R.string.app_name));
    }
}
