package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.remote.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import d.b.a.b_2;
import d.b.b.g_2;

/**
 * Handles the captcha submit button by sending the typed text to the dialog's listener.
 */
public final class CaptchaSubmitListener
   implements View.OnClickListener {

   public final CaptchaDialog dialog;

   public CaptchaSubmitListener(CaptchaDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The listener and the input are looked up on each click, so the current text is what gets
      // sent.
      b_2 listener = CaptchaDialog.access$getListener$p(this.dialog);
      AppCompatEditText input = (TextInputEditText)this.dialog.findViewById(ViewIds.captcha_input);
      g_2.a(input, "captcha_input");
      // The listener receives a String snapshot, not the live Editable.
      listener.a(String.valueOf(input.getText()));
   }
}
