/*
 * Wraps a plain-text ACTION_SEND intent in the system chooser and starts it from whatever Context
 * is given.
 */
package com.selvevik.messanger.sns.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the system share chooser for a plain text.
 */
public class ShareHelper {
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        // NEW_TASK lets the chooser start when context is not an Activity, such as the application
        // context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
