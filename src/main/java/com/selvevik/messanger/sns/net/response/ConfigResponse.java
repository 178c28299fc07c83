package com.selvevik.messanger.sns.net.response;

/**
 * Answer to the "control" request.
 */
public class ConfigResponse {

    private int code;

    private ConfigData data;

    public ConfigData getData() {
        return data;
    }
}
