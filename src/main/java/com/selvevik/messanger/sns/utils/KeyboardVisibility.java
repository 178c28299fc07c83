package com.selvevik.messanger.sns.utils;

/**
 * Last known soft-keyboard state: KeyboardUtils sets it on show, KeyboardUtils.HideResultReceiver clears it once
 * the keyboard reports hidden.
 */
final class KeyboardVisibility {
    static boolean visible;

    static void onKeyboardHidden() {
        visible = false;
    }
}
