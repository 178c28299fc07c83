/*
 * Exit page that shows the sum of the counts of all stored apps and then closes itself. Without an
 * ad it finishes 2 s after creation. With an ad it waits for FinishEvent, which HomeAdListener
 * posts when the home exit ad closes, and then finishes 2 s later. All timing goes through message
 * 1, which onMessage turns into finish, and onPause cancels any pending one.
 */
package com.selvevik.messanger.sns.ui.exit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.utils.MessageListener;
import com.selvevik.messanger.sns.utils.WeakHandler;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;
import com.selvevik.messanger.sns.utils.event.EventBusUtils;
import com.selvevik.messanger.sns.utils.event.FinishEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExitAppActivity extends Activity implements MessageListener {

    private boolean showAd;
    private WeakHandler handler;
    private int totalCount;

    /**
     * Reads every stored row. A null list leaves totalCount unchanged, which is 0 on a new page.
     * Example: stored counts of 2 and 3 give 5.
     */
    private void computeTotalCount() {
        List<AppInfo> all = AppDataCenter.getInstance().getDaoSession().getAppInfoDao().queryBuilder().list();
        if (all == null) return;
        totalCount = 0;
        for (AppInfo info : all) {
            totalCount += info.getCount();
        }
    }

    private void updateCountViews() {
        TextView count = findViewById(R.id.exit_app_banner_number);
        count.setText(String.valueOf(totalCount));
        TextView text = findViewById(R.id.exit_app_banner_text);
        // The plural text is used only above 1, so both 0 and 1 get the single-item text.
        if (totalCount > 1) {
            text.setText(R.string.exit_app_more_notifications_body);
        } else {
            text.setText(R.string.exit_app_once_notification_body);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exit_app);
        EventBusUtils.register(this);
        if ((getIntent()) != null) {
            showAd = getIntent().getBooleanExtra("EXTRA_SHOW_AD", false);
            handler = new WeakHandler(this);
            computeTotalCount();
            updateCountViews();
            if (!showAd) {
                if (handler != null) {
                    // Removing first leaves at most one pending finish message.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread. Registering in onCreate and unregistering in onDestroy limit
     * delivery to the page's lifetime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page cancels the pending finish, and onResume does not schedule it again.
        if (handler != null) handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            finish();
        }

    }
}
