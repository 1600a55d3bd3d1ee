package app.dialog;

import android.content.DialogInterface;

import d.b.a.a_2;

/**
 * Passes a dialog cancel straight to the wrapped action and ignores which dialog was cancelled.
 */
public final class DialogCancelListener
   implements DialogInterface.OnCancelListener {

   public final a_2 action;

   public DialogCancelListener(a_2 action) {
      this.action = action;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.action.a();
   }
}
