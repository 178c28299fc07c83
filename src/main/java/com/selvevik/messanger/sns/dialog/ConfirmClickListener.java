/*
 * Click handler for ChoiceDialog's confirm button: it calls the dialog's confirm callback when one
 * is set and does not dismiss the dialog itself.
 */
package com.selvevik.messanger.sns.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ChoiceDialog dialog;

    ConfirmClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.onConfirm();
        }
    }
}
