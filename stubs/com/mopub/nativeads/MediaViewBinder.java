// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.nativeads;

/** Binds a video ad: its media goes into mediaLayoutId instead of a main image. */
public class MediaViewBinder extends ViewBinder {
    MediaViewBinder(int layoutId) {
        super(layoutId);
    }

    public static class Builder {
        private final MediaViewBinder binder;

        public Builder(int layoutId) {
            binder = new MediaViewBinder(layoutId);
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder mediaLayoutId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public MediaViewBinder build() {
            return binder;
        }
    }
}
