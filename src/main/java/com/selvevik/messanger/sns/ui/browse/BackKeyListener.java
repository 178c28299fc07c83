/*
 * Closes the apps popup when the back key reaches its list and consumes the event, so back closes
 * the popup rather than the activity; any other key returns false and is handled as usual.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class BackKeyListener implements View.OnKeyListener {
    final FreeAppsBrowseActivity activity;
    final PopupWindow popupWindow;

    BackKeyListener(FreeAppsBrowseActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey (View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The key action is not checked, so both the down and up events of back reach this
                // line.
                popupWindow.dismiss();
                return true;
            default:
                break;

        }
        return false;
    }
}
