package com.selvevik.messanger.sns.net.request;

/**
 * Body of the config and update requests, sent as encrypted JSON; type ("control" or "update")
 * selects the answer.
 */
public class ControlRequest {

    private String channel;

    private String type;

    private int versionCode;

    public ControlRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ControlRequest setType(String type) {
        this.type = type;
        return this;
    }

    public ControlRequest setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
