package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.remote.ViewIds;

import com.pelsanex.vkvideodownloader.R;
import com.google.android.material.textfield.TextInputLayout;

import d.b.a.a_2;
import d.b.a.b_2;
import d.b.b.g_2;
import d.m;

import unnamed.CodeInputClickListener;

/**
 * Asks for a two-factor code. It can show the target number, an inline error, or a progress-only
 * state.
 */
public final class TwoFactorDialog extends Dialog {

   public static final b_2 access$getListener$p(TwoFactorDialog dialog) {
      return dialog.listener;
   }

   public TwoFactorDialog(Context context, b_2<? super String, m> listener, a_2<m> cancelListener) {
      // false makes the dialog not cancelable, so back press and outside touch do not dismiss it.
      // The cancel listener fires only on an explicit cancel().
      super(context, false, new TwoFactorCancelListener(cancelListener));
      // Any null argument ends in an exception, so the listener field is never null.
      if (context == null) {
         g_2.a("context");
         throw null;
      } else if (listener == null) {
         g_2.a("listener");
         throw null;
      } else if (cancelListener == null) {
         g_2.a("cancelListener");
         throw null;
      } else {
         this.listener = (b_2<String, m>)listener;
      }
   }

   /**
    * Errors show under the code field. Before onCreate, findViewById returns null and the call
    * does nothing.
    */
   public final void showError(String error) {
      if (error == null) {
         g_2.a("error");
         throw null;
      } else {
         TextInputLayout inputLayout = (TextInputLayout)this.findViewById(ViewIds.code_input_layout);
         if (inputLayout != null) {
            // Error display is enabled before the text is set so the error line is laid out when
            // the message arrives.
            inputLayout.setErrorEnabled(true);
         }

         inputLayout = (TextInputLayout)this.findViewById(ViewIds.code_input_layout);
         if (inputLayout != null) {
            inputLayout.setError((CharSequence)error);
         }

      }
   }

   /**
    * Shows the number line and fills the two_factor_number string, with the number as its only
    * format argument.
    */
   public final void showNumber(String number) {
      if (number == null) {
         g_2.a("number");
         throw null;
      } else {
         TextView numberView = (TextView)this.findViewById(ViewIds.two_factor_number);
         if (numberView != null) {
            numberView.setVisibility(0);
         }

         numberView = (TextView)this.findViewById(ViewIds.two_factor_number);
         if (numberView != null) {
            Context context = this.getContext();
            g_2.a(context, "context");
            Resources resources = context.getResources();
            numberView.setText((CharSequence)resources.getString(R.string.two_factor_number, new Object[]{number}));
         }

      }
   }

   /**
    * Hides the number, both buttons and the input, leaving only the spinner. Nothing here restores
    * them, so a new code needs another dialog.
    */
   public final void showProgress() {
      TextView numberView = (TextView)this.findViewById(ViewIds.two_factor_number);
      if (numberView != null) {
         numberView.setVisibility(8);
      }

      Button button = (Button)this.findViewById(ViewIds.enter_code_button);
      if (button != null) {
         button.setVisibility(8);
      }

      button = (Button)this.findViewById(ViewIds.dismiss_code);
      if (button != null) {
         button.setVisibility(8);
      }

      TextInputLayout inputLayout = (TextInputLayout)this.findViewById(ViewIds.code_input_layout);
      if (inputLayout != null) {
         inputLayout.setVisibility(8);
      }

      ProgressBar progress = (ProgressBar)this.findViewById(ViewIds.dialog_progress);
      if (progress != null) {
         progress.setVisibility(0);
      }

      progress = (ProgressBar)this.findViewById(ViewIds.dialog_progress);
      if (progress != null) {
         progress.animate();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_two_factor);
      Window window = this.getWindow();
      if (window != null) {
         // Full screen width and height wrapped to the content, the same as the other dialogs.
         window.setLayout(-1, -2);
         Button button = (Button)this.findViewById(ViewIds.enter_code_button);
         if (button != null) {
            button.setOnClickListener(new CodeInputClickListener(0, this));
         }

         button = (Button)this.findViewById(ViewIds.dismiss_code);
         if (button != null) {
            button.setOnClickListener(new CodeInputClickListener(1, this));
         }

      } else {
         // A dialog without a window ends in an exception here, and no buttons are wired.
         g_2.a();
         throw null;
      }
   }

   public final b_2<String, m> listener;
}
