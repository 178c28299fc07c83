package com.selvevik.messanger.sns.ui.home;

import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.utils.event.EventBusUtils;
import com.selvevik.messanger.sns.utils.event.FinishEvent;

class HomeAdListener extends AdListener2 {
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        EventBusUtils.post(new FinishEvent(0));
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
