/*
 * Two-button dialog inflated from layout_choice_dialog. Its cancel and confirm buttons get
 * listeners that call whichever callbacks are set on this dialog. The setters return this for
 * chaining and can be called after construction, because the listeners read the fields at click
 * time.
 */
package com.selvevik.messanger.sns.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvevik.messanger.sns.R;

public class ChoiceDialog extends BaseDialog {
    /**
     * The field is package-private so the click listeners can read it; while it is null, a cancel
     * click does nothing.
     */
    CancelCallback cancelCallback;

    ConfirmCallback confirmCallback;

    public ChoiceDialog(Context context) {
        super(context);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }

    @Override
    protected int getThemeResId() {
        // 0 tells BaseDialog to use the default Dialog theme.
        return 0;
    }

    @Override
    protected View createContentView() {
        // This runs from BaseDialog's constructor. It inflates with a null parent, and
        // BaseDialog's setContentView supplies the layout parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_choice_dialog, null);

        View cancel = root.findViewById(R.id.dialog_btn_cancel);
        View confirm = root.findViewById(R.id.dialog_btn_confirm);

        cancel.setOnClickListener(new CancelClickListener(this));
        confirm.setOnClickListener(new ConfirmClickListener(this));

        return root;
    }

    public ChoiceDialog setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;

        return this;
    }

    public ChoiceDialog setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;

        return this;
    }
}
