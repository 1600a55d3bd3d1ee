/*
 * Shows a captcha image and a text field. loadCaptcha fetches the image from a URL with Picasso
 * into the layout's image view, and the enter button hands the typed text to the listener through
 * CaptchaSubmitListener. loadCaptcha relies on the layout set in onCreate, so it should run after
 * the dialog is created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import app.remote.ViewIds;

import com.squareup.picasso.Picasso;

import com.pelsanex.vkvideodownloader.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CaptchaDialog extends Dialog {

   public CaptchaDialog(Context context, Function1<? super String, Unit> listener) {
      super(context);
      if (context == null) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         throw null;
      } else if (listener == null) {
         Intrinsics.checkParameterIsNotNull(listener, "listener");
         throw null;
      } else {
         this.listener = (Function1<String, Unit>)listener;
      }
   }

   public final void loadCaptcha(String captchaUrl) {
      if (captchaUrl == null) {
         Intrinsics.checkParameterIsNotNull(captchaUrl, "captchaUrl");
         throw null;
      } else {
         Picasso imageLoader = Picasso.get();
         // Passing null as the callback means load success or failure is not reported back.
         imageLoader.load(captchaUrl).into((ImageView)this.findViewById(ViewIds.captcha_image_view), null);
      }
   }

   public static final Function1 access$getListener$p(CaptchaDialog dialog) {
      return dialog.listener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_captcha);
      Window window = this.getWindow();
      // Unlike the other dialogs here, a missing window only skips the full-width layout; the
      // button is still wired.
      if (window != null) {
         window.setLayout(-1, -2);
      }

      ((Button)this.findViewById(ViewIds.enter_captcha_button)).setOnClickListener(new CaptchaSubmitListener(this));
   }

   public final Function1<String, Unit> listener;
}
