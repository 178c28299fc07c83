package com.selvevik.messanger.sns.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvevik.messanger.sns.utils.PreferenceHelper;

/**
 * The rate dialog's button: remembers the answer, opens this app's store page and closes the dialog.
 */
class RateClickListener implements View.OnClickListener {
    final HomeActivity activity;

    RateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferenceHelper.putBoolean(activity, "isShow", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        activity.rateDialog.dismiss();
    }
}
