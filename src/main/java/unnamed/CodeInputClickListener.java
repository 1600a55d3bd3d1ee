/*
 * Handles the two buttons of the two-factor dialog: kind 0 passes the typed code to the dialog's
 * listener, kind 1 cancels the dialog, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.remote.ViewIds;
import app.dialog.TwoFactorDialog;

import com.google.android.material.textfield.TextInputEditText;

public final class CodeInputClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CodeInputClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            kotlin.jvm.functions.Function1 listener = TwoFactorDialog.access$getListener$p((TwoFactorDialog) this.target);
            AppCompatEditText codeInput = (TextInputEditText) ((TwoFactorDialog) this.target).findViewById(ViewIds.code_input);
            // String.valueOf turns a null Editable into the text "null" rather than failing, so
            // the listener always receives a non-null string.
            listener.invoke(String.valueOf(codeInput.getText()));
        } else if (i != 1) {
            throw null;
        } else {
            ((TwoFactorDialog) this.target).cancel();
        }
    }
}
