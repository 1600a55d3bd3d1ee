package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.remote.ViewIds;

import c.e.a.E;

import com.pelsanex.vkvideodownloader.R;

import d.b.a.b_2;
import d.b.b.g_2;
import d.m;

/**
 * Shows a captcha image and hands the user's answer to the listener. It keeps the default
 * cancelable behaviour.
 */
public final class CaptchaDialog extends Dialog {

   public CaptchaDialog(Context context, b_2<? super String, m> listener) {
      super(context);
      if (context == null) {
         g_2.a("context");
         throw null;
      } else if (listener == null) {
         g_2.a("listener");
         throw null;
      } else {
         this.listener = (b_2<String, m>)listener;
      }
   }

   /**
    * Call this after onCreate. Before that, the image view is not found by findViewById.
    */
   public final void loadCaptcha(String captchaUrl) {
      // A null URL ends in an exception before any load starts.
      if (captchaUrl == null) {
         g_2.a("captchaUrl");
         throw null;
      } else {
         E imageLoader = E.a();
         imageLoader.a(captchaUrl).a((ImageView)this.findViewById(ViewIds.captcha_image_view), null);
      }
   }

   public static final b_2 access$getListener$p(CaptchaDialog dialog) {
      return dialog.listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_captcha);
      Window window = this.getWindow();
      // Unlike the other dialogs, a missing window only skips the sizing, and the submit button is
      // still wired.
      if (window != null) {
         window.setLayout(-1, -2);
      }

      ((Button)this.findViewById(ViewIds.enter_captcha_button)).setOnClickListener(new CaptchaSubmitListener(this));
   }

   public final b_2<String, m> listener;
}
