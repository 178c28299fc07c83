/*
 * A screen without a title bar that shows the notify layout and closes either from its close
 * button or on the first touch anywhere on its root view.
 */
package com.selvevik.messanger.sns.ui.notify;

import android.os.Bundle;
import android.view.Window;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseActivity;

public class NotifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.root).setOnTouchListener(new CloseTouchListener(this));
    }
}
