/*
 * Wraps the update answer. data is null when the answer has none. latestVersion is text, so
 * comparing it with an int version code needs a parse first.
 */
package com.selvevik.messanger.sns.net.response;

/**
 * Answer to the "update" request.
 */
public class UpdateResponse {

    private int code;

    private UpdateData data;

    public UpdateData getData() {
        return data;
    }

    public static class UpdateData {

        private String latestVersion;

        public String getLatestVersion() {
            return latestVersion;
        }
    }
}
