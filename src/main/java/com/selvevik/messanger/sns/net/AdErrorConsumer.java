/*
 * Error handler for the ad request: it only logs the throwable's message, with no retry, and
 * leaves any saved ads unchanged.
 */
package com.selvevik.messanger.sns.net;

import com.selvevik.screenlocklibrary.b.Logger;

import io.reactivex.functions.Consumer;

class AdErrorConsumer implements Consumer<Throwable> {
    final AdDataLoader loader;

    AdErrorConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.log("http---->", "====>>>" + throwable.getMessage());
    }
}
