// Stand-in for the AppLovin SDK, not served here.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
