/*
 * Error handler for the config request: it logs the throwable's message and writes no preferences,
 * so values stored earlier stay.
 */
package com.selvevik.messanger.sns.net;

import com.selvevik.screenlocklibrary.b.Logger;

import io.reactivex.functions.Consumer;

class ConfigErrorConsumer implements Consumer<Throwable> {
    final AdDataLoader loader;

    ConfigErrorConsumer(AdDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.log("http---->", "====>>>" + throwable.getMessage());
    }
}
