// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
