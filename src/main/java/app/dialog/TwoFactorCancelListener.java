/*
 * Runs the stored cancel function whenever the dialog it is attached to is cancelled; the
 * DialogInterface argument is not used.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class TwoFactorCancelListener
   implements DialogInterface.OnCancelListener {

   public final Function0 cancelListener;

   public TwoFactorCancelListener(Function0 cancelListener) {
      this.cancelListener = cancelListener;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.cancelListener.invoke();
   }
}
