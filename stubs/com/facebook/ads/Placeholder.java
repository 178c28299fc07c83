// Stand-in for Audience Network 5.8.0: the served one answers loads only from its ad servers, not reachable here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** The stand-in's answers: loads reply on the main looper, ads are a coloured view saying "Ad". */
class Placeholder {
    static void answer(String placementId, Runnable loaded, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(placementId) ? noFill : loaded);
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF0D47A1);
        view.setBackgroundColor(0xFFBBDEFB);
        return view;
    }
}
