/*
 * Error handler for the update request: it logs the throwable's message and leaves the stored
 * latest version unchanged.
 */
package com.selvevik.messanger.sns.net;

import com.selvevik.screenlocklibrary.b.Logger;

import io.reactivex.functions.Consumer;

class UpdateErrorConsumer implements Consumer<Throwable> {
    final AdDataLoader loader;

    UpdateErrorConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.log("http---->", "====>>>" + throwable.getMessage());
    }
}
