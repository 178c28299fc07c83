package com.selvevik.messanger.sns.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvevik.messanger.sns.R;

/**
 * The feedback row: starts an e-mail to the feedback address, the app's name as subject.
 */
class FeedbackClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    FeedbackClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
