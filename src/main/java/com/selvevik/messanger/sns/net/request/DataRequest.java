/*
 * The fluent setters return this, so a request is built in one chain; there are no getters.
 */
package com.selvevik.messanger.sns.net.request;

/**
 * Body of the ad-slot request, sent as encrypted JSON.
 */
public class DataRequest {

    /**
     * Left at 0 when setPage is never called, the int default.
     */
    private int page;

    private String channel;

    private int versionCode;

    public DataRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public DataRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public DataRequest setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
