/*
 * Serializable response holding a code and a list of AdConfig entries; only the list is exposed.
 */
package com.message.ads.config;

import java.io.Serializable;
import java.util.List;

public class AdConfigResponse implements Serializable {
    private int code;
    private List<AdConfig> datas;

    public List<AdConfig> getDatas() {
        return datas;
    }
}
