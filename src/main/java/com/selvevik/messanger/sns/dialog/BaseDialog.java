/*
 * Base class for dialogs that wrap an Android Dialog. The constructor creates the Dialog with the
 * subclass's theme, asks the subclass for its content view, and sizes that view to 80% of the
 * display width. show and dismiss pass straight through to the Dialog.
 */
package com.selvevik.messanger.sns.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BaseDialog {

    protected Context context;

    private Display display;

    protected Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        display = windowManager.getDefaultDisplay();

        // A theme id of 0 selects the Dialog's default theme.
        if (getThemeResId() == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, getThemeResId());
        }

        // createContentView runs inside this constructor, before the subclass's own field
        // initializers, so it may rely only on context. For the width, a display 1080 pixels wide
        // gives 1080 × 0.8 = 864.
        dialog.setContentView(createContentView(),
                new FrameLayout.LayoutParams(
                        (int) (display.getWidth() * 0.8),
                        FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    protected abstract int getThemeResId();

    protected abstract View createContentView();
}
