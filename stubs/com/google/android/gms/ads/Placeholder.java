// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's answers: loads reply on the main looper, ads are a coloured view saying "Ad". */
public class Placeholder {
    public static void answer(String unitId, Runnable loaded, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(unitId) ? noFill : loaded);
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF212121);
        view.setBackgroundColor(0xFFFFE082);
        return view;
    }

    /** Full screen ad: opened now, closed when dismissed (back). */
    public static Dialog showFullScreen(Context context, AdListener listener) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(context));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
        return dialog;
    }
}
