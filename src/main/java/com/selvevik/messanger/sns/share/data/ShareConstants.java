/*
 * Static tables. appPackages lists package names to look for; three parallel arrays describe the
 * web apps by name, icon and address.
 */
package com.selvevik.messanger.sns.share.data;

import com.selvevik.messanger.sns.R;

/**
 * The messenger apps the scanner looks for, and the free web apps offered on Home; appNames,
 * iconIds and appUrls are read at the same index.
 */
public class ShareConstants {

    /**
     * appPackages stands apart from the other three: it has 12 entries to their 8, and its index
     * never lines up with theirs.
     */
    public static final String[] appPackages = {
            "com.whatsapp", "com.facebook.orca", "org.telegram.messenger", "com.viber.voip",
            "com.skype.raider", "com.tencent.mm", "jp.naver.line.android", "com.kakao.talk",
            "com.snapchat.android", "com.imo.android.imoim", "com.discord", "org.thoughtcrime.securesms"
    };

    /**
     * appNames, iconIds and appUrls each hold 8 entries. Adding or removing one means changing all
     * three at the same index, or lookups shift or run past the end.
     */
    public static final String[] appNames = {
            "Facebook", "Twitter", "Instagram", "LinkedIn", "Reddit", "Pinterest", "Tumblr", "YouTube"
    };

    public static final int[] iconIds = {
            R.drawable.ic_free_facebook, R.drawable.ic_free_twitter, R.drawable.ic_free_instagram,
            R.drawable.ic_free_linkedin, R.drawable.ic_free_reddit, R.drawable.ic_free_pinterest,
            R.drawable.ic_free_tumblr, R.drawable.ic_free_youtube
    };

    public static final String[] appUrls = {
            "https://m.facebook.com/", "https://mobile.twitter.com/", "https://www.instagram.com/",
            "https://www.linkedin.com/", "https://www.reddit.com/", "https://www.pinterest.com/",
            "https://www.tumblr.com/", "https://m.youtube.com/"
    };
}
