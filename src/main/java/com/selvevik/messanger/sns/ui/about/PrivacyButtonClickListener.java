/*
 * Holds its AboutUsActivity, and each click starts an ACTION_VIEW intent for
 * ConsentManager.PRIVACY_URL, so the system picks the handler, such as a browser.
 */
package com.selvevik.messanger.sns.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvevik.messanger.sns.utils.consent.ConsentManager;

/**
 * The privacy row: opens the privacy policy page.
 */
class PrivacyButtonClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    PrivacyButtonClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No handler check is made; startActivity throws ActivityNotFoundException if no app can
        // view the address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentManager.PRIVACY_URL)));
    }
}
