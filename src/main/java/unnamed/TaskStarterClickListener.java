/*
 * Forwards the add-video dialog's buttons to callbacks the dialog holds: kind 0 invokes the cancel
 * callback, kind 1 the album confirmation callback. The callbacks are read at click time, not at
 * construction, and other kinds throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.dialog.AddVideoDialog;

public final class TaskStarterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaskStarterClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AddVideoDialog.access$getCancelListener$p((AddVideoDialog) this.target).invoke();
        } else if (i != 1) {
            throw null;
        } else {
            AddVideoDialog.access$getOkAlbumListener$p((AddVideoDialog) this.target).invoke();
        }
    }
}
