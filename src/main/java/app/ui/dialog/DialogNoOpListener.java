/*
 * Dialog click handler that does nothing; the callback given to its constructor is not kept.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public class DialogNoOpListener implements DialogInterface.OnClickListener {
    public DialogNoOpListener(DialogCallback dialogCallback) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
