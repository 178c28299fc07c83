/*
 * Holds the view resource ids that an ad layout uses, one per ad element, plus the layout itself.
 * Instances come from the public constructor or from Builder, whose build is the only place that
 * checks the layout id.
 */
package com.message.ads;

/**
 * Every id is an int resource id, and 0 means the element was never set. Only the getters read the
 * fields after construction.
 */
public class AdLayoutConfig {
    private int layoutId;
    private int titleId;
    private int bodyId;
    private int iconId;
    private int ctaId;
    private int mediaId;
    private int adChoicesId;
    private int privacyId;
    private int closeId;
    private int adLogoId;

    public int getCtaId() {
        return ctaId;
    }

    public int getPrivacyId() {
        return privacyId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getAdLogoId() {
        return adLogoId;
    }

    public int getBodyId() {
        return bodyId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getAdChoicesId() {
        return adChoicesId;
    }

    public int getCloseId() {
        return closeId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Takes all ten ids in declaration order and does no checking, so a zero layoutId passes here
     * although build would reject it.
     */
    public AdLayoutConfig(int layoutId, int titleId, int bodyId, int iconId, int ctaId, int mediaId, int adChoicesId, int privacyId, int closeId, int adLogoId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.bodyId = bodyId;
        this.iconId = iconId;
        this.ctaId = ctaId;
        this.mediaId = mediaId;
        this.adChoicesId = adChoicesId;
        this.privacyId = privacyId;
        this.closeId = closeId;
        this.adLogoId = adLogoId;
    }

    /**
     * Fields start at 0, and each setter returns this for chaining. Calling a setter again
     * replaces the earlier value.
     */
    public static class Builder {
        private int layoutId;
        private int titleId;
        private int bodyId;
        private int iconId;
        private int ctaId;
        private int mediaId;
        private int adChoicesId;
        private int privacyId;
        private int closeId;
        private int adLogoId;

        public Builder setCtaId(int ctaId) {
            this.ctaId = ctaId;
            return this;
        }

        public Builder setPrivacyId(int privacyId) {
            this.privacyId = privacyId;
            return this;
        }

        public Builder setAdChoicesId(int adChoicesId) {
            this.adChoicesId = adChoicesId;
            return this;
        }

        public Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setAdLogoId(int adLogoId) {
            this.adLogoId = adLogoId;
            return this;
        }

        public Builder setBodyId(int bodyId) {
            this.bodyId = bodyId;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setMediaId(int mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setCloseId(int closeId) {
            this.closeId = closeId;
            return this;
        }

        public Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        /**
         * Only layoutId is checked. Every other id stays 0 if its setter was never called, for
         * example a config with just setLayoutId(5) builds with nine zero ids.
         */
        public AdLayoutConfig build() {
            if (layoutId == 0) {
                throw new RuntimeException("layout id must be not null");
            }
            return new AdLayoutConfig(layoutId, titleId, bodyId, iconId, ctaId, mediaId, adChoicesId, privacyId, closeId, adLogoId);
        }
    }


}
