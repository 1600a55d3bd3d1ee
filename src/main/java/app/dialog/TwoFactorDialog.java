/*
 * Prompts for a two-factor code. onCreate inflates the layout and wires the enter and dismiss
 * buttons, and callers then drive the view through showNumber, showError and showProgress. Every
 * view lookup in those methods is null-checked, so calling them before onCreate, or with a layout
 * lacking a view, silently skips that view. The code callback is kept in a field exposed through a
 * static accessor, while the cancel callback goes only to TwoFactorCancelListener.
 */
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import unnamed.CodeInputClickListener;

public final class TwoFactorDialog extends Dialog {

   public static final Function1 access$getListener$p(TwoFactorDialog dialog) {
      return dialog.listener;
   }

   public TwoFactorDialog(Context context, Function1<? super String, Unit> listener, Function0<Unit> cancelListener) {
      // cancelable is false, so the back key does not cancel the dialog; cancelListener runs only
      // when cancel() is called on it. The super call precedes the null checks, which throw for
      // any null argument.
      super(context, false, new TwoFactorCancelListener(cancelListener));
      if (context == null) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         throw null;
      } else if (listener == null) {
         Intrinsics.checkParameterIsNotNull(listener, "listener");
         throw null;
      } else if (cancelListener == null) {
         Intrinsics.checkParameterIsNotNull(cancelListener, "cancelListener");
         throw null;
      } else {
         this.listener = (Function1<String, Unit>)listener;
      }
   }

   /**
    * Marks the code input as failed with the given message, enabling the layout's error area first
    * and then setting its text.
    */
   public final void showError(String error) {
      if (error == null) {
         Intrinsics.checkParameterIsNotNull(error, "error");
         throw null;
      } else {
         TextInputLayout inputLayout = (TextInputLayout)this.findViewById(ViewIds.code_input_layout);
         if (inputLayout != null) {
            inputLayout.setErrorEnabled(true);
         }

         inputLayout = (TextInputLayout)this.findViewById(ViewIds.code_input_layout);
         if (inputLayout != null) {
            inputLayout.setError((CharSequence)error);
         }

      }
   }

   /**
    * Reveals the number line and fills it from the two_factor_number string resource, with the
    * given number formatted into it.
    */
   public final void showNumber(String number) {
      if (number == null) {
         Intrinsics.checkParameterIsNotNull(number, "number");
         throw null;
      } else {
         TextView numberView = (TextView)this.findViewById(ViewIds.two_factor_number);
         if (numberView != null) {
            numberView.setVisibility(0);
         }

         numberView = (TextView)this.findViewById(ViewIds.two_factor_number);
         if (numberView != null) {
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Resources resources = context.getResources();
            numberView.setText((CharSequence)resources.getString(R.string.two_factor_number, new Object[]{number}));
         }

      }
   }

   /**
    * Switches the dialog to a waiting state: the number, both buttons and the input are set to 8
    * (View.GONE) and the progress bar to 0 (View.VISIBLE), so no further code can be entered while
    * it shows.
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
         // MATCH_PARENT width and WRAP_CONTENT height.
         window.setLayout(-1, -2);
         // Both buttons share CodeInputClickListener, told apart by its first constructor
         // argument.
         Button button = (Button)this.findViewById(ViewIds.enter_code_button);
         if (button != null) {
            button.setOnClickListener(new CodeInputClickListener(0, this));
         }

         button = (Button)this.findViewById(ViewIds.dismiss_code);
         if (button != null) {
            button.setOnClickListener(new CodeInputClickListener(1, this));
         }

      } else {
         // With no window the buttons stay unwired, and a NullPointerException is thrown.
         Intrinsics.throwNpe();
         throw null;
      }
   }

   public final Function1<String, Unit> listener;
}
