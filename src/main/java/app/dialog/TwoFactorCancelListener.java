package app.dialog;

import android.content.DialogInterface;

import d.b.a.a_2;

/**
 * Calls the cancel action when the dialog is cancelled programmatically.
 */
public final class TwoFactorCancelListener
   implements DialogInterface.OnCancelListener {

   public final a_2 cancelListener;

   public TwoFactorCancelListener(a_2 cancelListener) {
      this.cancelListener = cancelListener;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.cancelListener.a();
   }
}
