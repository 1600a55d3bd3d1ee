/*
 * Bridges Android's cancel callback to a Kotlin function: whenever the dialog is cancelled it
 * invokes the stored action, ignoring which dialog fired.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener
   implements DialogInterface.OnCancelListener {

   public final Function0 action;

   public DialogCancelListener(Function0 action) {
      this.action = action;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.action.invoke();
   }
}
