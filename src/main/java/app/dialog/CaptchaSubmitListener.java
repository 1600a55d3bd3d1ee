/*
 * Handles the captcha enter button: it reads the dialog's captcha input field, converts its text
 * with String.valueOf and passes the string to the dialog's listener. The not-null check throws if
 * the field is absent from the layout.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.remote.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CaptchaSubmitListener
   implements View.OnClickListener {

   public final CaptchaDialog dialog;

   public CaptchaSubmitListener(CaptchaDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Function1 listener = CaptchaDialog.access$getListener$p(this.dialog);
      AppCompatEditText input = (TextInputEditText)this.dialog.findViewById(ViewIds.captcha_input);
      Intrinsics.checkExpressionValueIsNotNull(input, "captcha_input");
      listener.invoke(String.valueOf(input.getText()));
   }
}
