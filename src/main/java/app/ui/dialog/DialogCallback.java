/*
 * Has a single abstract method, so callers can pass a lambda.
 */
package app.ui.dialog;

/**
 * What a confirm dialog runs when its positive button is pressed.
 */
public interface DialogCallback {
    void onConfirm();
}
