// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer extends MoPubStaticNativeAdRenderer {
    public MoPubVideoNativeAdRenderer(MediaViewBinder binder) {
        super(binder);
    }
}
