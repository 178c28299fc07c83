/*
 * Opens the store web page for this app's package with ACTION_VIEW; the system picks the app that
 * handles it.
 */
package com.selvevik.messanger.sns.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The update row: opens this app's store page.
 */
class UpdateClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    UpdateClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getPackageName gives the running application id, so the link follows whichever id the
        // build uses.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
