package com.pelsanex.vkvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.api2.ApiModule;
import app.dialog.CaptchaDialog;
import app.dialog.TwoFactorDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.pelsanex.data.local.LocalDataSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign in: the log-in screen the launch opens without a session, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest extends ServerSupport {
    /**
     * Relies on no session being stored, so the splash's next activity is the log-in screen; its
     * intent is handed on unchanged.
     */
    private static LogInActivity open() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(LogInActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static void type(LogInActivity activity, String username, String password) {
        ((TextView) activity.findViewById(R.id.login_username)).setText(username);
        ((TextView) activity.findViewById(R.id.login_password)).setText(password);
    }

    /**
     * Gives the TextInputLayout's current error text, or null when the field shows none.
     */
    private static CharSequence error(LogInActivity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /**
     * Peeks rather than pops, so waitFor can call it over and over without using up the started
     * intent. It is false until the screen has started MainActivity.
     */
    private static boolean opensMain(LogInActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    /** The session the app keeps: the store's user id, and a token the API server accepts. */
    private static void assertSignedInAs(String userId) throws Exception {
        assertEquals(userId, LocalDataSource.INSTANCE.getUserId());
        assertEquals(200, ApiModule.getVkApi().getUsers(Collections.singletonList(userId), null).execute().code());
    }

    @Test
    public void signsInAndOpensMain() throws Exception {
        LogInActivity activity = open();
        type(activity, "alex@example.test", "river-stone-42");
        activity.findViewById(R.id.login_button).performClick();
        // The progress dialog shows as soon as the request starts and is hidden again by the time
        // main opens.
        assertTrue(LogInActivity.getProgressDialog(activity).isShowing());
        waitFor(() -> opensMain(activity));
        assertFalse(LogInActivity.getProgressDialog(activity).isShowing());
        assertTrue(activity.isFinishing());
        assertSignedInAs("1");
    }

    @Test
    public void checksTheFieldsAndCancels() {
        LogInActivity activity = open();
        // Validation runs on click before any request. An empty username is reported first, then
        // one that is too short ("al"). The password is judged only once the username passes,
        // which is why the username error is gone by the end.
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("Enter your e-mail or phone", error(activity, R.id.login_username_layout));
        type(activity, "al", "");
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("The e-mail or phone is too short", error(activity, R.id.login_username_layout));
        type(activity, "alex@example.test", "");
        // The keyboard's send action on the password field signs in as the button does.
        ((TextView) activity.findViewById(R.id.login_password)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("Enter your password", error(activity, R.id.login_password_layout));
        type(activity, "alex@example.test", "river");
        activity.findViewById(R.id.login_button).performClick();
        assertEquals("The password is too short", error(activity, R.id.login_password_layout));
        assertNull(error(activity, R.id.login_username_layout));
        // None of the invalid attempts sent a request, so the progress dialog never showed.
        assertFalse(LogInActivity.getProgressDialog(activity).isShowing());

        // Cancel finishes the screen without starting anything, so no session is stored.
        activity.findViewById(R.id.login_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        LogInActivity activity = open();
        type(activity, "alex@example.test", "river-stone-41");
        activity.findViewById(R.id.login_button).performClick();
        TextView error = activity.findViewById(R.id.login_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Wrong e-mail, phone or password", error.getText().toString());
        assertFalse(LogInActivity.getProgressDialog(activity).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void captchaThenSignsIn() throws Exception {
        LogInActivity activity = open();
        type(activity, "ivo@example.test", "copper-kite-08");
        ((TextView) activity.findViewById(R.id.login_password)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ImageView image = captcha.findViewById(R.id.captcha_image_view);
        waitFor(() -> image.getDrawable() != null);
        ((TextView) captcha.findViewById(R.id.captcha_input)).setText("k4t7");
        captcha.findViewById(R.id.enter_captcha_button).performClick();
        // The dialog closes on submit, and sign-in then goes on with the answer until main opens.
        assertFalse(captcha.isShowing());
        waitFor(() -> opensMain(activity));
        assertSignedInAs("3");
    }

    @Test
    public void twoFactorWrongThenRightCode() throws Exception {
        LogInActivity activity = open();
        // This account asks for a second factor. The dialog shows the masked number the code was
        // sent to.
        type(activity, "rita@example.test", "maple-leaf-17");
        activity.findViewById(R.id.login_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoFactorDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.two_factor_number).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.two_factor_number)).getText().toString().contains("+1 *** *** ** 37"));

        ((TextView) dialog.findViewById(R.id.code_input)).setText("111111");
        dialog.findViewById(R.id.enter_code_button).performClick();
        TextInputLayout code = dialog.findViewById(R.id.code_input_layout);
        waitFor(() -> code.getError() != null);
        assertEquals("Wrong code", code.getError().toString());
        assertFalse(LogInActivity.getProgressDialog(activity).isShowing());

        ((TextView) dialog.findViewById(R.id.code_input)).setText("482913");
        dialog.findViewById(R.id.enter_code_button).performClick();
        waitFor(() -> opensMain(activity));
        assertFalse(dialog.isShowing());
        assertSignedInAs("2");
    }
}
