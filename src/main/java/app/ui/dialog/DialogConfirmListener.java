/*
 * Calls the callback's onConfirm on any click, whichever button index arrives; the dialog itself
 * is not touched here.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final DialogCallback callback;

    public DialogConfirmListener(DialogCallback dialogCallback) {
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.callback.onConfirm();
    }
}
