/*
 * Shows and hides the soft keyboard, keeping KeyboardVisibility current: showing records whether
 * the input method accepted the request, while hiding clears the flag only when HideResultReceiver
 * later gets a hidden result.
 */
package com.selvevik.messanger.sns.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for an activity's focused view.
 */
public class KeyboardUtils {
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardVisibility.visible = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still names the window to hide the
        // keyboard from.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0, new HideResultReceiver());
    }

    static final class HideResultReceiver extends ResultReceiver {
        protected HideResultReceiver() {
            // A null handler means results are not posted to a looper but arrive on the thread
            // that sends them.
            super(null);
        }

        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // Both hidden results clear the flag, so a keyboard that was already hidden also ends
            // up marked not visible.
            if (resultCode == InputMethodManager.RESULT_HIDDEN
                    || resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                KeyboardVisibility.onKeyboardHidden();
            }
        }
    }
}
